package fr.belnovo.orunitia.processor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Compiles entities with javac, which finds the processor through its META-INF/services entry
 * on the class path, as a user's build does.
 */
public class OrunitiaProcessorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/***
	 * 
	 * @param kind
	 *            kind of type annotated with Entity (class, interface)
	 * @param names
	 *            names of the types, all compiled in one javac run
	 * @return the folder holding the compiled classes
	 */
	private File compile(String kind, String... names) throws Exception {
		File out = folder.newFolder("out");
		List<String> args = new ArrayList<String>(Arrays.asList("-d", out.getPath(),
				"-classpath", System.getProperty("java.class.path")));
		for (String name : names) {
			File source = folder.newFile(name + ".java");
			Files.write(source.toPath(), ("@javax.persistence.Entity public " + kind + " "
					+ name + " {}").getBytes("UTF-8"));
			args.add(source.getPath());
		}
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				args.toArray(new String[0])));
		return out;
	}

	@Test
	public void eachEntityOfOneCompileGetsItsThreeClasses() throws Exception {
		File out = compile("class", "Order", "Customer");
		for (String name : new String[] { "Order", "Customer" }) {
			assertTrue(new File(out, "fr/belnovo/dao/" + name + "DAO.class").isFile());
			assertTrue(new File(out, "fr/belnovo/daoimpl/" + name + "DAOImpl.class").isFile());
			assertTrue(new File(out, "fr/belnovo/service/" + name + "Service.class").isFile());
		}
	}

	@Test
	public void anEntityInterfaceCreatesNothing() throws Exception {
		File out = compile("interface", "Shape");
		assertTrue(new File(out, "Shape.class").isFile());
		assertFalse(new File(out, "fr").exists());
	}
}
