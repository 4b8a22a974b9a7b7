package com.valmeto.installer.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.applimation.server.util.StringEncryptor;
import com.valmeto.installer.HomeRepo;
import com.valmeto.installer.InstallerConstants;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JReportInstallCustomCodeActionTest {

	static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app><display-name>v</display-name></web-app>\n";

	static final String VIS = "webapp/visualization/";

	static final String VIS_LIB = VIS + "WEB-INF/lib/";

	@TempDir
	File dir;

	private static File write(File base, String path, String text) throws Exception {
		File file = new File(base, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	/** An install tree whose amhome.properties names the driver and URL given (null: key left out). */
	private File tree(String name, String driver, String url) throws Exception {
		File inst = new File(dir, name);
		for (String jar : new String[] { "ojdbc8.jar", "gson-2.jar", "other.jar", "JREngine-11.jar" })
			write(inst, "webapp/WEB-INF/lib/" + jar, jar);
		write(inst, "lib/nucleus-6.1.jar", "n");
		write(inst, VIS_LIB + "JREngine.jar", "e");
		write(inst, VIS + "WEB-INF/web.xml", WEB_XML);
		Properties props = new Properties();
		if (driver != null)
			props.setProperty(InstallerConstants.AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY, driver);
		if (url != null)
			props.setProperty(InstallerConstants.AMHOME_CONNECTION_URL_PROPERTY, url);
		try (FileOutputStream out = new FileOutputStream(new File(inst, "webapp/WEB-INF/amhome.properties"))) {
			props.store(out, null);
		}
		return inst;
	}

	/** Runs install with the home repository user and the given variables (name, value, ...). */
	private static String run(File inst, String... variables) throws Exception {
		InstallerProxy ip = new InstallerProxy(null);
		ip.setVariable("USER_INSTALL_DIR", inst.getPath());
		ip.setVariable("AM_UID", "am");
		ip.setVariable("AM_PWD", "secret");
		for (int i = 0; i < variables.length; i += 2)
			ip.setVariable(variables[i], variables[i + 1]);
		new JReportInstallCustomCodeAction().install(ip);
		return ip.substitute("$DATA_VISUALIZATION_FAILED$");
	}

	private static List<String> entries(File inst) throws Exception {
		String xml = new String(Files.readAllBytes(new File(inst, VIS + "WEB-INF/web.xml").toPath()));
		Matcher m = Pattern.compile("<env-entry-value>(.*?)</env-entry-value>").matcher(xml);
		List<String> values = new ArrayList<String>();
		while (m.find())
			values.add(m.group(1));
		return values;
	}

	@Test
	void newInstall() throws Exception {
		String url = HomeRepo.create("NEWINSTALL");
		File inst = tree("inst", "oracle.jdbc.OracleDriver", url);
		assertEquals("", run(inst, "NEW_INSTALL", "1", "AM_PWD", StringEncryptor.encrypt("secret")));

		for (String jar : new String[] { "ojdbc8.jar", "gson-2.jar", "nucleus-6.1.jar" })
			assertTrue(new File(inst, VIS_LIB + jar).exists(), jar);
		assertFalse(new File(inst, VIS_LIB + "other.jar").exists());
		String entry = "jdbc://am:secret@" + url + " #driver=oracle.jdbc.OracleDriver";
		assertEquals(List.of(entry, entry, entry), entries(inst));
		assertEquals("Y", HomeRepo.menuFlag(url));
		assertFalse(new File(inst, "webapp/WEB-INF/lib/JREngine-11.jar").exists());
		assertFalse(new File(inst, VIS_LIB + "JREngine.jar").exists());
	}

	@Test
	void upgrade() throws Exception {
		String url = HomeRepo.create("UPGRADE");
		File inst = tree("inst", "oracle.jdbc.OracleDriver", url);
		String newVis = new File(inst, VIS).getPath();
		File backup = new File(dir, "backup");
		write(backup, VIS + "bin/report.ini", "logPath=" + newVis + "/logs\n");
		write(backup, VIS + "logs/a.log", "log");
		write(backup, VIS + "tmp/t.txt", "t");
		write(backup, VIS + "style/main.css", "css");
		write(backup, VIS + "style/jinfonet/j.css", "css");
		write(backup, VIS + "WEB-INF/web.xml", "<web-app><display-name>backed up</display-name></web-app>");
		write(backup, "lib/nucleus-6.1.jar", "n");

		assertEquals("", run(inst, "UPGRADE", "1", "BACKUP_DIR", backup.getPath()));

		assertEquals("Y", HomeRepo.menuFlag(url));
		assertTrue(new File(inst, VIS_LIB + "ojdbc8.jar").exists());
		assertEquals("<web-app><display-name>backed up</display-name></web-app>",
				new String(Files.readAllBytes(new File(inst, VIS + "WEB-INF/web.xml").toPath())));
		for (String path : new String[] { "reporthome/logs/a.log", "reporthome/tmp/t.txt", "style/main.css",
				"style/jinfonet/j.css", "WEB-INF/lib/nucleus-6.1.jar" })
			assertTrue(new File(inst, VIS + path).exists(), path);
		assertEquals("logPath=" + newVis + "/reporthome/logs\n",
				new String(Files.readAllBytes(new File(inst, VIS + "reporthome/bin/report.ini").toPath())));
	}

	@Test
	void patch() throws Exception {
		String url = HomeRepo.create("PATCH");
		File inst = tree("inst", "oracle.jdbc.OracleDriver", url);
		write(inst, VIS_LIB + "JRWebDesign.jar", "w");
		write(inst, VIS_LIB + "JReport.jar", "r");

		assertEquals("", run(inst, "INSTALLATION_TYPE", "PATCH"));

		assertEquals("Y", HomeRepo.menuFlag(url));
		for (String jar : new String[] { VIS_LIB + "JRWebDesign.jar", VIS_LIB + "JREngine.jar",
				"webapp/WEB-INF/lib/JREngine-11.jar" })
			assertFalse(new File(inst, jar).exists(), jar);
		assertTrue(new File(inst, "webapp/WEB-INF/lib/JReport.jar").exists());
	}

	@Test
	void withoutAmhomePropertiesTheInstallFails() throws Exception {
		File inst = new File(dir, "empty");
		inst.mkdir();
		assertEquals("1", run(inst, "NEW_INSTALL", "1"));

		Process silent = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-DINSTALLER_UI=SILENT", "-DUSER_INSTALL_DIR=" + inst,
				JReportInstallCustomCodeAction.class.getName()).redirectErrorStream(true).start();
		String output = new String(silent.getInputStream().readAllBytes());
		assertEquals(1, silent.waitFor(), output);
		assertTrue(output.contains("Silent installation aborted"), output);
	}

	/** The web.xml entry of a new install on SQL Server; no SQL Server runs, so the menu update fails. */
	private String sqlServerEntry(String name, String url) throws Exception {
		File inst = tree(name, "com.microsoft.sqlserver.jdbc.SQLServerDriver", url);
		assertEquals("1", run(inst, "NEW_INSTALL", "1"));
		return entries(inst).get(0);
	}

	@Test
	void sqlServerUrlsAreRewritten() throws Exception {
		String plain = sqlServerEntry("plain", "jdbc:sqlserver://dbhost:1433;databaseName=AM;encrypt=false");
		String other = sqlServerEntry("other", "jdbc:datadirect:sqlserver://dbhost:1433;databaseName=AM;encrypt=false");
		assertEquals(plain, other);
		assertTrue(plain.matches("jdbc://am:secret@jdbc:\\w+:sqlserver://dbhost:1433;databaseName=AM;encrypt=false #driver="
				+ Pattern.quote(InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER)), plain);
	}

	@Test
	void aMissingConnectionPropertyFailsTheInstall() throws Exception {
		String url = HomeRepo.create("MISSING");
		File noDriver = tree("nodriver", null, url);
		assertEquals("1", run(noDriver, "NEW_INSTALL", "1"));
		assertEquals(List.of(), entries(noDriver));
		assertEquals("1", run(tree("nourl", "oracle.jdbc.OracleDriver", null), "NEW_INSTALL", "1"));
		assertEquals("N", HomeRepo.menuFlag(url));
	}
}
