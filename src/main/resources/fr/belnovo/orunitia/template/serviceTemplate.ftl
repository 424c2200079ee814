package fr.belnovo.service;

import fr.belnovo.dao.${className}DAO;
import java.util.List;

public class ${className}Service {

	private final ${className}DAO ${classNameLowerCase}DAO;

	public ${className}Service(${className}DAO ${classNameLowerCase}DAO) {
		this.${classNameLowerCase}DAO = ${classNameLowerCase}DAO;
	}

	public List<?> findAll() {
		return ${classNameLowerCase}DAO.findAll();
	}
}
