package com.valmeto.installer.step.impl;

import static com.valmeto.installer.InstallerConstants.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.applimation.server.util.StringEncryptor;
import com.valmeto.installer.HomeRepo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurePropertiesTest {

	@TempDir
	File dir;

	@BeforeAll
	static void homeRepo() throws Exception {
		HomeRepo.create("CONF");
	}

	private Map<String, String> args(String dbType, String schema, String dbVersion) throws Exception {
		Map<String, String> args = new HashMap<String, String>();
		args.put(DBTYPE, dbType);
		args.put(HOST, "localhost");
		args.put(PORT, String.valueOf(HomeRepo.port()));
		args.put(SID, "CONF");
		args.put(UID, "am");
		args.put(PWD, "secret");
		args.put(SCHEMA, schema);
		args.put(DB_VERSION, dbVersion);
		args.put(RESOURCE_BUNDLE_LOCATION, dir.getPath());
		return args;
	}

	private static Properties props(File file) throws IOException {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			props.load(in);
		}
		return props;
	}

	private static void write(File file, String key, String value) throws IOException {
		Properties props = new Properties();
		props.setProperty(key, value);
		try (FileOutputStream out = new FileOutputStream(file)) {
			props.store(out, null);
		}
	}

	/** Runs ConfigureProperties over an amhome.properties holding one other key. */
	private Properties run(Map<String, String> args) throws Exception {
		File amhome = new File(dir, "amhome.properties");
		write(amhome, "kept", "yes");
		assertEquals(0, new ConfigureProperties().Run(args));
		return props(amhome);
	}

	@Test
	void runRewritesAmhomeProperties() throws Exception {
		Properties p = run(args("ORACLE", "AMS", "19"));
		assertEquals("oracle.jdbc.OracleDriver", p.getProperty(AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY));
		assertEquals("jdbc:oracle:thin:@localhost:" + HomeRepo.port() + ":CONF",
				p.getProperty(AMHOME_CONNECTION_URL_PROPERTY));
		assertEquals("AMS", p.getProperty(AMHOME_CONNECTION_SCHEMA_NAME_PROPERTY));
		assertEquals("SELECT COUNT(*) FROM AMS.AM_PRODUCTS", p.getProperty(AMHOME_CONNECTION_VALIDATE_SQL_PROPERTY));
		assertEquals("am", p.getProperty(AMHOME_CONNECTION_USER_NAME_PROPERTY));
		assertEquals("secret", StringEncryptor.decrypt(p.getProperty(AMHOME_CONNECTION_PASSWORD_PROPERTY)));
		assertEquals("1", p.getProperty(AMHOME_CONNECTION_HOME_PLATFORM_PROPERTY));
		assertEquals("yes", p.getProperty("kept"));
	}

	@Test
	void blankSchemaFallsBackToTheUserId() throws Exception {
		for (String blank : new String[] { "", null }) {
			Properties p = run(args("ORACLE", blank, "19"));
			assertEquals("am", p.getProperty(AMHOME_CONNECTION_SCHEMA_NAME_PROPERTY));
			assertEquals("SELECT COUNT(*) FROM am.AM_PRODUCTS", p.getProperty(AMHOME_CONNECTION_VALIDATE_SQL_PROPERTY));
		}
	}

	@Test
	void unknownTypeOrMissingPlatformFailsNamingThem() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> run(args("SYBASE", "AMS", "19")));
		assertTrue(e.getMessage().contains("SYBASE"), e.getMessage());
		e = assertThrows(RuntimeException.class, () -> run(args("ORACLE", "AMS", "8i")));
		assertTrue(e.getMessage().contains("ORACLE") && e.getMessage().contains("8i"), e.getMessage());
	}

	@Test
	void archiveAsSubsetIsSetInEachConfFilePresent() throws Exception {
		File one = new File(dir, "one");
		File both = new File(dir, "both");
		one.mkdir();
		both.mkdir();
		write(new File(one, CONF_PROPERTIES_DEFAULT), "a", "1");
		write(new File(both, CONF_PROPERTIES_DEFAULT), "a", "1");
		write(new File(both, CONF_PROPERTIES), "b", "2");

		assertTrue(new ConfigureProperties().configureArchiveAsSubset(one.getPath()));
		assertTrue(new ConfigureProperties().configureArchiveAsSubset(both.getPath()));

		assertFalse(new File(one, CONF_PROPERTIES).exists());
		for (File file : new File[] { new File(one, CONF_PROPERTIES_DEFAULT), new File(both, CONF_PROPERTIES_DEFAULT),
				new File(both, CONF_PROPERTIES) })
			assertEquals(ARCHIVE_AS_SUBSET_PROPERTY_VALUE, props(file).getProperty(ARCHIVE_AS_SUBSET_PROPERTY_NAME));
		assertEquals("1", props(new File(one, CONF_PROPERTIES_DEFAULT)).getProperty("a"));
		assertEquals("2", props(new File(both, CONF_PROPERTIES)).getProperty("b"));
	}
}
