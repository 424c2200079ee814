package fr.belnovo.dao;

import java.util.List;

public interface ${className}DAO {

	List<?> findAll();
}
