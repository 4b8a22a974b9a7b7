/*
 * Holds the fixed strings the installer code shares: property keys written to amhome.properties,
 * keys of the argument map, install-relative paths, jar name prefixes, product names and conf file
 * names. Paths are built with File.separator when the class loads, so they match the running
 * platform.
 */
package com.valmeto.installer;

import java.io.File;

/**
 * Names and values shared by the installer's custom code.
 */
public class InstallerConstants {

	// keys of amhome.properties
	public static final String AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY = "amhome.connection.driver";
	/**
	 * Each amhome key pairs with a value that ConfigureProperties derives from the map keys below.
	 */
	public static final String AMHOME_CONNECTION_URL_PROPERTY = "amhome.connection.url";
	public static final String AMHOME_CONNECTION_SCHEMA_NAME_PROPERTY = "amhome.connection.schema";
	public static final String AMHOME_CONNECTION_VALIDATE_SQL_PROPERTY = "amhome.connection.validate.sql";
	public static final String AMHOME_CONNECTION_USER_NAME_PROPERTY = "amhome.connection.user";
	public static final String AMHOME_CONNECTION_PASSWORD_PROPERTY = "amhome.connection.password";
	public static final String AMHOME_CONNECTION_HOME_PLATFORM_PROPERTY = "amhome.connection.platform";

	// keys of the map handed to ConfigureProperties.Run
	public static final String DBTYPE = "DBTYPE";
	/**
	 * CreateJDBCConnection reads HOST, PORT, SID and AM_DATABASE to build the URL, and UID and PWD
	 * to log in.
	 */
	public static final String HOST = "HOST";
	public static final String PORT = "PORT";
	public static final String SID = "SID";
	/**
	 * Read only when DBTYPE contains SQLSERVER; Oracle and DB2 use SID instead.
	 */
	public static final String AM_DATABASE = "AM_DATABASE";
	public static final String SCHEMA = "SCHEMA";
	public static final String UID = "UID";
	public static final String PWD = "PWD";
	/**
	 * Matched against AM_PLATFORMS.DB_VERSION, together with the database type, to find the
	 * platform id.
	 */
	public static final String DB_VERSION = "DB_VERSION";
	/**
	 * The directory that holds amhome.properties.
	 */
	public static final String RESOURCE_BUNDLE_LOCATION = "RESOURCE_BUNDLE_LOCATION";

	// paths relative to the install directory
	public static final String visualizationRelativePath = File.separator + "webapp" + File.separator + "visualization";
	/**
	 * Each path starts with a separator so it can be appended straight to the install directory;
	 * on Unix this one is /webapp/visualization/WEB-INF/lib.
	 */
	public static final String visualizationLibRelativePath = visualizationRelativePath + File.separator + "WEB-INF" + File.separator + "lib";
	public static final String newINFRelativePath = File.separator + "webapp" + File.separator + "WEB-INF";
	/**
	 * Ends with a separator, so appending webXMLFileName gives
	 * /webapp/visualization/WEB-INF/web.xml on Unix.
	 */
	public static final String webXMLFilePath = visualizationRelativePath + File.separator + "WEB-INF" + File.separator;
	public static final String webXMLFileName = "web.xml";

	// jar name prefixes
	public static final String ORACLE_DRIVER_FILENAME = "oracle";
	/**
	 * These are prefixes rather than full jar names.
	 */
	public static final String ORACLE_JDBC_DRIVER_FILENAME = "ojdbc";
	public static final String MICROSOFT_SQL_SERVER_DRIVER_FILENAME = "sqlserver";
	public static final String DB2_DRIVER_FILENAME = "db2";
	public static final String nucleusJarFileName = "nucleus";
	public static final String ilmVisualizationJar = "visualization";
	public static final String gsonJarFileName = "gson";
	public static final String jdbcDriverJarFileName = "jdbc-driver";
	public static final String jsqlparserDriverJarFileName = "jsqlparser";

	public static final String MICROSOFT_SQL_SERVER_DRIVER = "com.valmeto.jdbc.sqlserver.SQLServerDriver";

	public static final String PATCH = "PATCH";
	/**
	 * Boolean and number values are kept as strings.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String ONE = "1";
	public static final String ZERO = "0";
	public static final String COMMA = ",";
	public static final int LINE_LENGTH = 60;

	// product names, as listed in $ILM_PRODUCTS$
	public static final String INFORMATICA_DATA_ARCHIVE = "Data Archive";
	/**
	 * They must match the spelling in $ILM_PRODUCTS$ exactly.
	 */
	public static final String INFORMATICA_DATA_VISUALIZATION = "Data Visualization";
	public static final String INFORMATICA_DATA_ARCHIVE_BRIDGE = "Archive Bridge";
	public static final String INFORMATICA_DATA_SUBSET_FOR_NON_ORACLE_SRC = "Data Subset for Non-Oracle Sources";

	// conf files and the archive-as-subset property
	public static final String CONF_PROPERTIES = "conf.properties";
	/**
	 * Holds the defaults that sit alongside conf.properties.
	 */
	public static final String CONF_PROPERTIES_DEFAULT = "conf.properties.default";
	public static final String ARCHIVE_AS_SUBSET_PROPERTY_NAME = "archive.as.subset";
	/**
	 * The value archive.as.subset is given, the same text as TRUE.
	 */
	public static final String ARCHIVE_AS_SUBSET_PROPERTY_VALUE = "true";
}
