/*
 * Rewrites the installer's properties files once the database details are known. Run reads its
 * settings from the argument map and opens the home repository connection, first selecting the
 * database on SQL Server. It then looks up the platform id, loads amhome.properties from the
 * resource bundle location, overwrites its connection keys and writes the file back to the same
 * path. configureArchiveAsSubset sets one fixed key in the default conf file and in the regular
 * conf file, each only if that file exists. Both methods write through the shared fout field,
 * which Run closes in its finally block along with the connection.
 */
package com.valmeto.installer.step.impl;

import com.applimation.server.util.StringEncryptor;
import com.valmeto.installer.InstallerConstants;
import com.valmeto.installer.db.ProcessSQL;
import com.valmeto.installer.db.util.CreateJDBCConnection;
import com.valmeto.installer.db.util.HomeRepoAttributeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigureProperties {
	
	Logger log = Logger.getLogger(ConfigureProperties.class);
	private FileOutputStream fout=null;
	
	public ConfigureProperties() {
		
	}
	public Logger getLogger(){
		 log = Logger.getLogger(ConfigureProperties.class);
		 return log;
	 }

	/**
	 * Returns 0 on success. Any failure inside the try, including a null DB type or a missing
	 * file, is logged and rethrown as a RuntimeException carrying only the original message, so
	 * callers never see another return value.
	 */
	public int Run(Map<String, String> args) {
		String dbType = null;
		String schema = null;
		String uid = null;
		String pwd = null;
		String dbVersion = null;
		String propertiesFileLocation = null;

		dbType = args.get(InstallerConstants.DBTYPE);
		schema = args.get(InstallerConstants.SCHEMA);
		uid = args.get(InstallerConstants.UID);
		pwd = args.get(InstallerConstants.PWD);
		dbVersion = args.get(InstallerConstants.DB_VERSION);
		propertiesFileLocation = args
				.get(InstallerConstants.RESOURCE_BUNDLE_LOCATION);

		getLogger()
				.debug("configuring properties  resource bundle location is "
						+ propertiesFileLocation);
		
		getLogger().debug("Configuring amhome.properties");
		// set all available properties
		String driver = "";
		String url = "";
		Connection conn = null;
		try {
			getLogger().debug("Configuring amhome.properties");
			getLogger().debug("DBType: " + dbType);

			// open the home repository connection
			conn = CreateJDBCConnection.getHomeConnection(args);
			
			// Matching ignores case and works by substring, e.g. "sqlServer2019" matches. dbType
			// is then replaced with MICROSOFT_SQL_SERVER, so the platform lookup and the
			// validation branch below see that name.
			if(dbType.toUpperCase().contains("SQLSERVER")){
				
				dbType="MICROSOFT_SQL_SERVER";
				String owner = args.get(InstallerConstants.AM_DATABASE);
				// The database name comes from AM_DATABASE and falls back to SID when that value
				// is null or blank.
				if( owner == null || owner.trim().length() == 0 )
					owner = args.get(InstallerConstants.SID);
				String lstrUseOwnerStmt = "USE "+owner;
				ProcessSQL.executeSQLUpdate(conn, lstrUseOwnerStmt);
			}
			String dbPlatformId = HomeRepoAttributeUtil.getPlatformId(conn,
					dbType, dbVersion);

			getLogger().debug("platform id is " + dbPlatformId);

			// get driver class name and url
			driver = CreateJDBCConnection.getDriverAndURL(args).get(0);
			url = CreateJDBCConnection.getDriverAndURL(args).get(1);

			// Create new properties and load the amhome.property file in it
			Properties amhomeProps = new Properties();
			// The file is read completely and closed before the FileOutputStream below truncates
			// the same path, so keys this method does not set survive the rewrite.
			FileInputStream fin=new FileInputStream(propertiesFileLocation
					+ "/amhome.properties");
			try {
				amhomeProps.load(fin);
			} finally {
				if(fin!=null)
					fin.close();
			}

			getLogger().debug("URL: " + url);
			getLogger().debug("URL after setting host, port and sid: "
					+ url);

			amhomeProps
					.setProperty(
							InstallerConstants.AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY,
							driver);
			amhomeProps.setProperty(
					InstallerConstants.AMHOME_CONNECTION_URL_PROPERTY, url);
			// A missing or empty schema falls back to the user id, and the local schema variable
			// is reassigned as well so the validation SQL uses it; e.g. schema "" and uid "AMUSER"
			// give SELECT COUNT(*) FROM AMUSER.AM_PRODUCTS.
			if(schema==null||schema.isEmpty()){
				schema=uid;
				amhomeProps
						.setProperty(
								InstallerConstants.AMHOME_CONNECTION_SCHEMA_NAME_PROPERTY,
								uid);
			}else{
				amhomeProps
				.setProperty(
						InstallerConstants.AMHOME_CONNECTION_SCHEMA_NAME_PROPERTY,
						schema);
			}

			// build the validation SQL from the schema; SQL Server also needs the dbo owner
			String validateSQL = null;
			// This holds only after the rename above; e.g. schema "AMDB" gives
			// AMDB.dbo.AM_PRODUCTS here and AMDB.AM_PRODUCTS on other databases.
			if ("MICROSOFT_SQL_SERVER"
					.equalsIgnoreCase(dbType))
				validateSQL = "SELECT COUNT(*) FROM &schemaName.AM_PRODUCTS"
						.replace("&schemaName", schema + ".dbo");
			else
				validateSQL = "SELECT COUNT(*) FROM &schemaName.AM_PRODUCTS"
						.replace("&schemaName", schema);
			
			amhomeProps
					.setProperty(
							InstallerConstants.AMHOME_CONNECTION_VALIDATE_SQL_PROPERTY,
							validateSQL);
			amhomeProps.setProperty(
					InstallerConstants.AMHOME_CONNECTION_USER_NAME_PROPERTY,
					uid);
			// Only the StringEncryptor output is stored under the password key; the plain value
			// from args is not written to the file.
			String encryptedPassword=StringEncryptor.encrypt(pwd);
			amhomeProps
					.setProperty(
							InstallerConstants.AMHOME_CONNECTION_PASSWORD_PROPERTY,
							encryptedPassword);
			amhomeProps
					.setProperty(
							InstallerConstants.AMHOME_CONNECTION_HOME_PLATFORM_PROPERTY,
							dbPlatformId);
			// The stream is opened only after every value has been set, so a failure earlier in
			// the try leaves the file as it was; store writes both the loaded keys and the new
			// ones.
			fout = new FileOutputStream(propertiesFileLocation+"/amhome.properties");
			amhomeProps.store(fout, null);

		} catch (Exception e) {
			getLogger().error("error configuring properties " + e.getMessage());
			e.printStackTrace();
			throw new RuntimeException("error configuring properties "
					+ e.getMessage());

		}finally
		{
			// Close failures are printed and swallowed, so they cannot replace an exception
			// already thrown from the try.
			if(conn!=null){
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(fout!=null){
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return 0;
	}
	
	/**
	 * Returns true even when neither file exists, while read or write errors propagate as
	 * IOException.
	 */
	public boolean configureArchiveAsSubset (String propertiesFileLocation) throws IOException 
	{
		Properties confProperties = new Properties();
		File confPropertiesFile = new File(propertiesFileLocation + File.separator + InstallerConstants.CONF_PROPERTIES);
		File confPropertiesDefaultFile = new File(propertiesFileLocation + File.separator + InstallerConstants.CONF_PROPERTIES_DEFAULT);
		
		if (confPropertiesDefaultFile.exists()) 
		{
			FileInputStream fin=new FileInputStream(confPropertiesDefaultFile);
			try {
				confProperties.load(fin);
			} finally {
				if(fin!=null)
					fin.close();
			}
			
			confProperties.setProperty(InstallerConstants.ARCHIVE_AS_SUBSET_PROPERTY_NAME, InstallerConstants.ARCHIVE_AS_SUBSET_PROPERTY_VALUE);
			fout = new FileOutputStream(confPropertiesDefaultFile);
			try {
				confProperties.store(fout, null);
			} finally {
				if(fout!=null)
					fout.close();
			}
		}
		
		if (confPropertiesFile.exists()) 
		{
			// A Properties of its own, so no key of the default file is written into this file.
			confProperties = new Properties();
			FileInputStream fin=new FileInputStream(confPropertiesFile);
			try {
				confProperties.load(fin);
			} finally {
				if(fin!=null)
					fin.close();
			}
			
			confProperties.setProperty(InstallerConstants.ARCHIVE_AS_SUBSET_PROPERTY_NAME, InstallerConstants.ARCHIVE_AS_SUBSET_PROPERTY_VALUE);
			fout = new FileOutputStream(confPropertiesFile);
			try {
				confProperties.store(fout, null);
			} finally {
				if(fout!=null)
					fout.close();
			}
			
		}
		
		return true;
		
	}
	
}
