package fr.belnovo.daoimpl;

import fr.belnovo.dao.${className}DAO;
import java.util.List;
import javax.persistence.EntityManager;

public class ${className}DAOImpl implements ${className}DAO {

	private final EntityManager entityManager;

	public ${className}DAOImpl(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public List<?> findAll() {
		// A fixed alias: one made from the entity name could be a JPQL keyword (Order gives order).
		return entityManager.createQuery("SELECT e FROM ${className} e").getResultList();
	}
}
