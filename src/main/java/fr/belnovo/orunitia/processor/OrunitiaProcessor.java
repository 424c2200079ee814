package fr.belnovo.orunitia.processor;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.persistence.Entity;
import javax.tools.JavaFileObject;

/**
 * Only classes annotated with javax.persistence.Entity are handed to this processor.
 */
@SupportedAnnotationTypes("javax.persistence.Entity")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class OrunitiaProcessor extends AbstractProcessor {

	@Override
	public boolean process(Set<? extends TypeElement> annotations,
			RoundEnvironment roundEnv) {
		// Each CLASS-kind entity of the round gets its own set of three files.
		// Rounds without an entity class, including the round that compiles the generated files,
		// create nothing, so the Filer is not asked for the same file twice.
		for (Element e : roundEnv.getElementsAnnotatedWith(Entity.class)) {
			if (e.getKind() == ElementKind.CLASS) {
				String className = e.getSimpleName().toString();
				generateTemplate(className, "daoTemplate.ftl", "fr.belnovo.dao", "DAO");
				generateTemplate(className, "serviceTemplate.ftl", "fr.belnovo.service", "Service");
				generateTemplate(className, "daoImplTemplate.ftl", "fr.belnovo.daoimpl", "DAOImpl");
			}
		}
		// Returning true claims the Entity annotation, so later processors do not receive it.
		return true;
	}

	/***
	 * 
	 * @param className
	 *            name of Class for this Entitie
	 * @param nameTemplate
	 *            name of template to process
	 * @param namePackage
	 *            name of package where we generate the class
	 * @param suffixeNameClassGenerated
	 *            suffix of the name of the generated class 
	 */
	private void generateTemplate(String className, String nameTemplate,
			String namePackage, String suffixeNameClassGenerated) {
		// Create your Configuration instance => Freemarker configuration
		Configuration cfg = new Configuration();
		// Templates are looked up on the classpath under this package folder.
		cfg.setClassForTemplateLoading(getClass(), "/fr/belnovo/orunitia/template/");
		Template template = null;
		try {
			// Load template from the classpath
			template = cfg.getTemplate(nameTemplate);

		} catch (IOException loadException) {
			loadException.printStackTrace();
		}
		// Build the data-model
		Map<String, Object> input = new HashMap<String, Object>();
		input.put("className", className);
		input.put("classNameLowerCase", className.toLowerCase());
		// Writer java file
		JavaFileObject jfo = null;
		try {
			// Example: "User" with "fr.belnovo.dao" and "DAO" gives fr.belnovo.dao.UserDAO.
			jfo = processingEnv.getFiler().createSourceFile(namePackage + "."
					+ className + suffixeNameClassGenerated);
		} catch (IOException filerException) {
			filerException.printStackTrace();
		}
		Writer writer = null;
		try {
			writer = jfo.openWriter();
		} catch (IOException writerException) {
			writerException.printStackTrace();
		}
		try {
			template.process(input, writer);

		} catch (TemplateException | IOException processException) {
			processException.printStackTrace();
		}

		try {
			// Closing flushes the generated source to the Filer.
			writer.close();
		} catch (IOException closeException) {
			closeException.printStackTrace();
		}
	}

}
