package com.valmeto.installer.db.util;

import com.valmeto.installer.InstallerConstants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Opens connections to the home repository.
 */
public class CreateJDBCConnection {

	static Logger	log				= Logger.getLogger(CreateJDBCConnection.class);

	/**
	 * Loads the driver class and connects with the URL, user and password.
	 */
	public static Connection getHomeConnection(String driverClass, String url, String dbType, String schema,
			String user, String pwd) throws Exception {
		Class.forName(driverClass);
		log.debug("Connecting to " + url + " as " + user);
		return DriverManager.getConnection(url, user, pwd);
	}

	/**
	 * Connects with the driver and URL of getDriverAndURL and the map's UID and PWD.
	 */
	public static Connection getHomeConnection(Map<String, String> args) throws Exception {
		List<String> driverAndURL = getDriverAndURL(args);
		return getHomeConnection(driverAndURL.get(0), driverAndURL.get(1), args.get(InstallerConstants.DBTYPE),
				args.get(InstallerConstants.SCHEMA), args.get(InstallerConstants.UID), args.get(InstallerConstants.PWD));
	}

	/**
	 * Returns the driver class name and the URL for the map's DBTYPE, HOST, PORT and SID; on SQL
	 * Server the database is AM_DATABASE.
	 */
	public static List<String> getDriverAndURL(Map<String, String> args) throws Exception {
		String dbType = args.get(InstallerConstants.DBTYPE).toUpperCase();
		String host = args.get(InstallerConstants.HOST);
		String port = args.get(InstallerConstants.PORT);
		List<String> driverAndURL = new ArrayList<String>();
		if (dbType.contains("SQLSERVER")) {
			driverAndURL.add("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			driverAndURL.add("jdbc:sqlserver://" + host + ":" + port + ";databaseName="
					+ args.get(InstallerConstants.AM_DATABASE));
		} else if (dbType.equals("ORACLE")) {
			driverAndURL.add("oracle.jdbc.OracleDriver");
			driverAndURL.add("jdbc:oracle:thin:@" + host + ":" + port + ":" + args.get(InstallerConstants.SID));
		} else if (dbType.equals("DB2")) {
			driverAndURL.add("com.ibm.db2.jcc.DB2Driver");
			driverAndURL.add("jdbc:db2://" + host + ":" + port + "/" + args.get(InstallerConstants.SID));
		} else {
			throw new Exception("Unknown database type " + args.get(InstallerConstants.DBTYPE));
		}
		return driverAndURL;
	}
}
