/*
 * Enables and upgrades a reporting/visualization web component as a custom installer action,
 * driven entirely by installer variables. install chooses one of three branches: a new install or
 * UPGRADE_JASPER run, a plain upgrade, or a patch. Every branch first copies connection values
 * into instance fields, tries to decrypt the password, and loads the driver class and JDBC URL
 * from amhome.properties. It then enables a menu row in AM_WEB_MENUS and deletes older engine
 * jars, with the branches differing in which jars they copy. The new-install branch also writes
 * env-entry elements into web.xml through modifyXML, which reads those fields, so it must run
 * after they are set. The upgrade branch instead restores folders, styles and report.ini from
 * BACKUP_DIR into a reporthome folder, and failures in all branches set DATA_VISUALIZATION_FAILED
 * to "1" and call abortSilentInstallation.
 */
package com.valmeto.installer.action;

import com.applimation.server.util.StringEncryptor;
import com.valmeto.installer.InstallerConstants;
import com.valmeto.installer.db.util.CreateJDBCConnection;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Per-call connection and path values live in the instance fields below, filled at the start of
 * each install branch and read later by modifyXML; only userInstallDir is static.
 */
public class JReportInstallCustomCodeAction extends AbstractInstallerAction {

	
	static Logger	log				= Logger.getLogger(JReportInstallCustomCodeAction.class);
	
	/**
	 * Static, so the directory set by the most recent install call is seen by every instance of
	 * this action, not just the one that set it.
	 */
	static String		userInstallDir		= null;

	private String	tempDir				= null;
	private String	dbType				= null;
	private String	dbHost				= null;
	private String	dbSchema			= null;
	private String	dbUsername			= null;
	/**
	 * Holds the substituted password, replaced by its decrypted form only when
	 * StringEncryptor.decrypt succeeds; modifyXML embeds whichever form remains into web.xml.
	 */
	private String	dbPassword			= null;
	private String	dbPort				= null;
	private String	appServerDir		= null;
	private String	sid					= null;
	private String	driverClass			= null;
	/**
	 * JDBC URL from amhome.properties, possibly rewritten for SQL Server below, and later used
	 * both to connect and as part of the web.xml env-entry value.
	 */
	private String	dbURL				= null;
	/**
	 * Filled from the os.name system property in the upgrade branch to decide how paths inside
	 * report.ini are rewritten.
	 */
	private String os                   =  null;
	/**
	 * Receives the whole report.ini text after path rewriting, just before it is written back to
	 * the same file.
	 */
	private String newtext;

	/**
	 * Manual entry point: builds an installer proxy with no backing installer, sets the
	 * UPGRADE_JASPER variable and calls install, aiming at the first install branch.
	 */
	public static void main(String[] args) throws InstallException{
		InstallerProxy ip = new InstallerProxy(null);
		JReportInstallCustomCodeAction action = new JReportInstallCustomCodeAction();
		ip.setVariable("$UPGRADE_JASPER$", 1);
		action.install(ip);
	}
	
	/**
	 * Both status getters return null, so this action supplies no status text of its own.
	 */
	public String getInstallStatusMessage() {
		return null;
	}

	@Override
	public String getUninstallStatusMessage() {
		return null;
	}

	/**
	 * Branches are tested in order and the first match wins; when none matches, nothing is done.
	 * The "1".equals and PATCH.equalsIgnoreCase forms keep a null substitution from throwing.
	 * Exceptions that escape a branch reach the two outer catches, which set the failure flag and
	 * abort.
	 */
	public void install(InstallerProxy ip) throws InstallException {
		try {
			// Tested first, so a run with NEW_INSTALL or UPGRADE_JASPER at "1" takes this path
			// even when UPGRADE is also "1".
			if("1".equals(ip.substitute("$NEW_INSTALL$")) || "1".equals(ip.substitute("$UPGRADE_JASPER$"))){
			userInstallDir = ip.substitute("$USER_INSTALL_DIR$");
			tempDir = ip.substitute("$TEMP_DIR$");
			dbType = ip.substitute("$PC_REPO_DBTYPE$");
			dbHost = ip.substitute("$AM_HOST$");
			dbSchema = ip.substitute("$AM_SCHEMA$");
			dbUsername = ip.substitute("$AM_UID$");
			dbPassword = ip.substitute("$AM_PWD$");
			dbPort = ip.substitute("$AM_PORT$");
			appServerDir = userInstallDir;
			sid = ip.substitute("$AM_SID$");
			try {
				// A decryption exception is swallowed and the substituted value is used unchanged,
				// so both encrypted and plain values reach the connection code.
				dbPassword = StringEncryptor.decrypt(dbPassword);
			} catch (Exception e) {
				// Ignore
			}
			
			// Get connection parameters
			Properties amhomeproperties = new Properties();
			FileInputStream fin = null;
			try{
				// amhome.properties in the INF folder is the only source of the driver class and
				// URL; if it cannot be opened or loaded, the branch flags failure and returns
				// before touching any file or the database.
				fin = new FileInputStream(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "amhome.properties");
				amhomeproperties.load(fin);
			}catch(Exception e){
				log.error("Exception while opening amhome.properties", e);
				ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
				abortSilentInstallation();
				return;
			}finally{
				if(fin!=null){
					// A failing close throws IOException, which skips the rest of the branch and
					// lands in the outer IOException handler.
					fin.close();
				}
			}
			// A missing key gives null here, and the contains call below then throws; the outer
			// catch turns that into DATA_VISUALIZATION_FAILED.
			driverClass = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY);
			dbURL = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_URL_PROPERTY);
			
			// Any driver class containing "sqlserver" is replaced by the configured SQL Server
			// driver constant and the URL prefix is swapped to match. The two URL forms are
			// disjoint, since "jdbc:datadirect:sqlserver" does not contain "jdbc:sqlserver".
			if (driverClass.contains("sqlserver"))
			{
				driverClass = InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER;
				
				if (dbURL.contains("jdbc:datadirect:sqlserver")) 
				{
					dbURL = dbURL.replaceFirst("jdbc:datadirect", "jdbc:informatica");
				} 
				else if (dbURL.contains("jdbc:sqlserver"))
				{
					dbURL = dbURL.replaceFirst("jdbc", "jdbc:informatica");
				}
			}
			
			Connection conn = null;
			Statement stmt = null;
			try {
				String visualizationLib	= userInstallDir + InstallerConstants.visualizationLibRelativePath;
				
				String ilmLib = userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator;
				
				// Each listing matches "<name>*.jar" against file names in the INF lib folder, so
				// every versioned jar of that name is copied; no match gives an empty array and
				// the loop copies nothing.
				File[] fileList = listFiles(ilmLib, InstallerConstants.ORACLE_DRIVER_FILENAME + "*.jar");
				// copyFileToDirectory logs and swallows its own failures, so a single failed copy
				// does not stop the remaining copies or reach the catch below.
				for(File file : fileList)
					copyFileToDirectory(file, visualizationLib);
				
				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER_FILENAME + "*.jar");
				for(File file : fileList)
					copyFileToDirectory(file, visualizationLib);
				
				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.DB2_DRIVER_FILENAME + "*.jar");
				for(File file : fileList)
					copyFileToDirectory(file, visualizationLib);
				
				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.ORACLE_JDBC_DRIVER_FILENAME + "*.jar");
				for(File file : fileList)
					copyFileToDirectory(file, visualizationLib);
				
				fileList = null;
				// The nucleus jar is taken from the top-level lib folder under the install
				// directory, not from the INF lib folder used by the other listings.
				fileList = listFiles(userInstallDir + File.separator + "lib" + File.separator, InstallerConstants.nucleusJarFileName + "*.jar");
				for(File file : fileList)
					copyFileToDirectory(file, visualizationLib);				

				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.ilmVisualizationJar + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
				
				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.gsonJarFileName + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);

				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.jdbcDriverJarFileName + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);

				fileList = null;
				fileList = listFiles(ilmLib, InstallerConstants.jsqlparserDriverJarFileName + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);

				
				log.info("Jars copied");
			} catch (Exception e) {
				// Any exception from listing or copying, including iterating the null result of
				// listFiles for a missing folder, flags failure and ends install before web.xml is
				// touched.
				log.error("Error copying files!");
				e.printStackTrace();
				ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
				abortSilentInstallation();
				return;
			}
			
			// The web.xml folder must exist; the FileNotFoundException thrown here ends the branch
			// through the outer IOException handler.
			if(!(new File(userInstallDir + InstallerConstants.webXMLFilePath).exists()))
			{
				ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
				abortSilentInstallation();
				throw new FileNotFoundException();
				 
			}
			// modifyXML builds its env-entry value from dbUsername, dbPassword, dbURL and
			// driverClass, so it has to run after those fields are loaded and the SQL Server
			// rewrite is applied.
			modifyXML(userInstallDir + InstallerConstants.webXMLFilePath + InstallerConstants.webXMLFileName);
			
			// Enable data visualization menu
			log.info(driverClass + " " + dbURL + " " + dbType + " " + dbSchema + " " + dbUsername);
			
			// Menu enabling and jar removal happen only when the visualization folder exists;
			// otherwise the branch ends with no failure flag set.
			if(new File(userInstallDir + InstallerConstants.visualizationRelativePath).exists()){
			
					try {
						conn = CreateJDBCConnection.getHomeConnection(driverClass, dbURL, dbType, dbSchema, dbUsername, dbPassword);
						stmt = conn.createStatement();
						// No commit is issued here, so whether the update persists depends on the
						// commit mode of the connection returned by getHomeConnection.
						stmt.executeUpdate("UPDATE AM_WEB_MENUS SET ENABLED_FLAG = 'Y' where MENU_ID = 2141");
						
						// The older engine jars are deleted only after the update succeeds; an
						// exception from the update skips every deletion.
						File JRESServlets = new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  +"JRESServlets-11.0.jar");
						File JREngine = new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  + "JREngine-11.jar");
						File JREngine1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator +  "JREngine.jar");
						File JRESServlets1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRESServlets.jar");
						
						if(JRESServlets.exists()){							
						// The boolean from delete is ignored, so a file that cannot be removed is
						// left without notice.
						JRESServlets.delete();		
						}
						if(JREngine.exists()){
						JREngine.delete();
						}
						if(JREngine1.exists()){
						JREngine1.delete();
						}
						if(JRESServlets1.exists()){
						JRESServlets1.delete();
						}																	        
					} catch (Exception e) {
						// This handler sets the flag and aborts but does not return, so control
						// passes to the finally and then leaves install normally.
						log.error("Exception while updating AM_WEB_MENUS", e);
						ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
						abortSilentInstallation();
						
					} finally {
						try {
							if (stmt != null) {
								stmt.close();
							}
							// Statement and connection are closed in that order, the connection
							// only if still open; a SQLException from either close is logged, not
							// rethrown.
							if (conn != null && !conn.isClosed()) {
								conn.close();
							}
						} catch (SQLException e) {
							log.error("Error closing connection", e);
						}
					}
			}
		 }
			
			else if("1".equals(ip.substitute("$UPGRADE$")) && !"1".equals(ip.substitute("$UPGRADE_JASPER$"))){
				// Reached only when UPGRADE is "1" and UPGRADE_JASPER is not; the content to
				// restore is read from BACKUP_DIR rather than copied fresh.
				log.debug("Visualization upgrade");
				userInstallDir = ip.substitute("$USER_INSTALL_DIR$");
				// This backed-up webapp/visualization folder decides below whether there is
				// anything to restore.
				String dataVisualizationDirPath = ip.substitute("$BACKUP_DIR$") + File.separator + "webapp" + File.separator
				+ "visualization";
				tempDir = ip.substitute("$TEMP_DIR$");				
				dbType = ip.substitute("$PC_REPO_DBTYPE$");
				dbHost = ip.substitute("$AM_HOST$");				
				dbSchema = ip.substitute("$AM_SCHEMA$");
				dbUsername = ip.substitute("$AM_UID$");
				dbPassword = ip.substitute("$AM_PWD$");
				dbPort = ip.substitute("$AM_PORT$");
				appServerDir = userInstallDir;
				sid = ip.substitute("$AM_SID$");
				try {
					dbPassword = StringEncryptor.decrypt(dbPassword);
				} catch (Exception e) {
					// Ignore
				}
				
				// Get connection parameters
				Properties amhomeproperties = new Properties();
				FileInputStream fin = null;
				try{
					fin = new FileInputStream(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "amhome.properties");
					amhomeproperties.load(fin);
				}catch(Exception e){
					log.error("Exception while opening amhome.properties", e);
					ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
					abortSilentInstallation();
					return;
				}finally{
					if(fin!=null){
						fin.close();
					}
				}
				driverClass = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY);
				dbURL = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_URL_PROPERTY);
				
				if (driverClass.contains("sqlserver"))
				{
					driverClass = InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER;
					
					if (dbURL.contains("jdbc:datadirect:sqlserver")) 
					{
						dbURL = dbURL.replaceFirst("jdbc:datadirect", "jdbc:informatica");
					} 
					else if (dbURL.contains("jdbc:sqlserver"))
					{
						dbURL = dbURL.replaceFirst("jdbc", "jdbc:informatica");
					}
				}
				
				Connection conn = null;
				Statement stmt = null;
				
				
				// Enable data visualization menu
				
				try {
					// With no backed-up visualization folder the method returns before connecting;
					// finally still runs but finds stmt and conn null.
					if(!(new File(dataVisualizationDirPath).exists()))
					{
						return;
					}   					
					// Unlike the new-install branch, the menu update runs before any copying, so a
					// database failure here skips all jar, web.xml and folder restoration.
					conn = CreateJDBCConnection.getHomeConnection(driverClass, dbURL, dbType, dbSchema, dbUsername, dbPassword);
					stmt = conn.createStatement();
					stmt.executeUpdate("UPDATE AM_WEB_MENUS SET ENABLED_FLAG = 'Y' where MENU_ID = 2141");
					String visualizationLib	= userInstallDir + InstallerConstants.visualizationLibRelativePath;
					String ilmLib = userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator;
					String backupVisualizationPath = ip.substitute("$BACKUP_DIR$") + InstallerConstants.visualizationRelativePath;
					String newVisualizationPath = userInstallDir + InstallerConstants.visualizationRelativePath;
					
					File[] fileList = listFiles(ilmLib, InstallerConstants.ORACLE_DRIVER_FILENAME + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER_FILENAME + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.DB2_DRIVER_FILENAME + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.ORACLE_JDBC_DRIVER_FILENAME + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(userInstallDir + File.separator + "lib" + File.separator, InstallerConstants.nucleusJarFileName + "*.jar");
					for(File file : fileList)
						copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.ilmVisualizationJar + "*.jar");
						for(File file : fileList)
							copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.gsonJarFileName + "*.jar");
						for(File file : fileList)
							copyFileToDirectory(file, visualizationLib);
					
					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.jdbcDriverJarFileName + "*.jar");
						for(File file : fileList)
							copyFileToDirectory(file, visualizationLib);

					fileList = null;
					fileList = listFiles(ilmLib, InstallerConstants.jsqlparserDriverJarFileName + "*.jar");
						for(File file : fileList)
							copyFileToDirectory(file, visualizationLib);
					//upgrade of Web.xml 
					fileList = null;
					// The pattern is the plain file name with no wildcard, so it matches only that
					// exact file; the backed-up web.xml overwrites the new one, and this branch
					// never calls modifyXML.
					fileList = listFiles(ip.substitute("$BACKUP_DIR$") + InstallerConstants.webXMLFilePath, InstallerConstants.webXMLFileName);
					
					for(File file : fileList)
					copyFileToDirectory(file, userInstallDir + InstallerConstants.webXMLFilePath);
					
           //Upgrade logic for Jasper Started here
					File bindirtest = new File(backupVisualizationPath + File.separator + "bin");
					if(bindirtest.exists()){
					   // mkdir creates a single level, so reporthome is made only if
					   // newVisualizationPath already exists.
					   File repodir = new File(newVisualizationPath + File.separator + "reporthome");
	                        if(!repodir.exists()){
					          repodir.mkdir();							
					        }
	                        log.debug("Copying dir from backupVisualizationPath to newVisualizationPath" + backupVisualizationPath + File.separator + "bin" + newVisualizationPath + File.separator + "bin");
	                        String[] bkpfolder = {"logs","bin","dynamiclasses","history","lib","profiling","properties","temp","templates","script_files","help","font","style","tmp"};
	                        // Each listed name present in the backup runs the whole block of
	                        // copyDir calls below, which also covers realm; names not present are
	                        // only logged. copyDir skips missing sources and overwrites same-named
	                        // files, so repeated runs of the block yield the same result.
	                        for(int i=0;i<bkpfolder.length;i++){
	                        	File bkpfolderdir = new File(backupVisualizationPath +  File.separator + bkpfolder[i]);
	                        	if(bkpfolderdir.exists()){							
							copyDir(backupVisualizationPath + File.separator + "logs" , newVisualizationPath + File.separator + "reporthome" +  File.separator + "logs");
							copyDir(backupVisualizationPath + File.separator + "bin" , newVisualizationPath +  File.separator + "reporthome" + File.separator + "bin");
							copyDir(backupVisualizationPath + File.separator + "dynamiclasses", newVisualizationPath + File.separator + "reporthome" +  File.separator + "dynamiclasses");
							copyDir(backupVisualizationPath + File.separator + "history" , newVisualizationPath + File.separator + "reporthome" + File.separator + "history");
							copyDir(backupVisualizationPath + File.separator + "lib" , newVisualizationPath + File.separator + "reporthome" + File.separator + "lib");
							copyDir(backupVisualizationPath + File.separator + "profiling" , newVisualizationPath + File.separator + "reporthome" +File.separator + "profiling");
							copyDir(backupVisualizationPath + File.separator + "properties" , newVisualizationPath + File.separator + "reporthome" + File.separator + "properties");
							copyDir(backupVisualizationPath + File.separator + "realm" , newVisualizationPath + File.separator + "reporthome" + File.separator + "realm");
							copyDir(backupVisualizationPath + File.separator + "temp" , newVisualizationPath + File.separator + "reporthome"  + File.separator + "temp");
							copyDir(backupVisualizationPath + File.separator + "templates" , newVisualizationPath + File.separator + "reporthome" + File.separator + "templates");
							copyDir(backupVisualizationPath + File.separator + "script_files" , newVisualizationPath + File.separator + "reporthome" + File.separator + "script_files");
							copyDir(backupVisualizationPath + File.separator + "help" , newVisualizationPath + File.separator + "reporthome" + File.separator + "help");
							copyDir(backupVisualizationPath + File.separator + "font" , newVisualizationPath + File.separator + "reporthome"+ File.separator + "font");
							copyDir(backupVisualizationPath + File.separator + "style" , newVisualizationPath + File.separator + "reporthome" + File.separator + "style");
							copyDir(backupVisualizationPath + File.separator + "tmp" , newVisualizationPath + File.separator + "reporthome" + File.separator + "tmp");
                        	}
                        	else{
                        		log.info("Folder doesn't exist in upgrade backup folder "+bkpfolder[i]);
                        	}
	                        }                        
					// Hyperlink.txt, when present in the backup, goes into the root of reporthome.
					File  Hyperlinkfile = new File(backupVisualizationPath + File.separator + "Hyperlink.txt");
					if(Hyperlinkfile.exists()){
					   copyFileToDirectory(Hyperlinkfile , newVisualizationPath + File.separator + "reporthome");
					}
					//For Clear directories
					File jinfonetdir = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "jinfonet");
					if(jinfonetdir.exists()){
					   // deleteQuietly removes the folder recursively and never throws, so a
					   // partial delete does not end the upgrade.
					   FileUtils.deleteQuietly(jinfonetdir);
					}
					File dhtmldir = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "dhtml");
					if(dhtmldir.exists()){
					   FileUtils.deleteQuietly(dhtmldir);
					}
					File componentsdir = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "components");
					if(componentsdir.exists()){
					   FileUtils.deleteQuietly(componentsdir);
					}
					File admindir = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "admin");
					if(admindir.exists()){
					   FileUtils.deleteQuietly(admindir);
					}
					File specialfile = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "special.css");
					if(specialfile.exists()){
					   specialfile.delete();
					}
					File mainfile = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "main.css");
					if(mainfile.exists()){
					   mainfile.delete();
					}
					File launchpadfile = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "launchpad.css");
					if(launchpadfile.exists()){
					   launchpadfile.delete();
					}
					
					File jqueryfile = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "jquery.dialog.css");
					if(jqueryfile.exists()){
					   jqueryfile.delete();
					}
					File calendarfile = new File(newVisualizationPath + File.separator + "reporthome"+ File.separator + "style"+ File.separator + "calendar.css");
					if(calendarfile.exists()){
					   calendarfile.delete();
					}
					
					// Point the paths in report.ini at the reporthome directory
					log.debug("End of Copying dir from backupVisualizationPath to newVisualizationPath" + backupVisualizationPath + File.separator + "temp" + newVisualizationPath + File.separator + "temp");
					// Only the report.ini inside reporthome/bin is rewritten, and only if the
					// restore put one there.
					File file = new File(newVisualizationPath + File.separator  + "reporthome" + File.separator + "bin"  + File.separator + "report.ini");
					os = System.getProperty("os.name");
					if(file.exists()){
						// Lines are joined with "\n", so the rewritten file gets "\n" endings and
						// a trailing newline whatever its original line endings were; FileReader
						// and FileWriter use the platform default charset.
						BufferedReader reader = new BufferedReader(new FileReader (file));
						String line = "" ;
						String oldtext =  "";
						while((line = reader.readLine()) !=null ){
							oldtext += line + "" + "\n";							
						}
						reader.close();

						if(os.contains("Windows")){
							// The replacement string holds four backslashes, which replaceAll
							// turns into two literal ones, so every occurrence of "visualization"
							// becomes "visualization", two backslashes, then "reporthome".
							newtext = oldtext.replaceAll("visualization", "visualization\\\\\\\\reporthome");
						}else{
							// replaceAll treats the path as a regular expression; for a plain path
							// such as /i/vis, the text /i/vis/bin becomes /i/vis/reporthome/bin.
							newtext = oldtext.replaceAll(newVisualizationPath, newVisualizationPath + File.separator + "reporthome");
						}
						// Opening FileWriter on the same path truncates the file, so the whole
						// content must already be read into oldtext, as it is above.
						FileWriter writer = new FileWriter(newVisualizationPath + File.separator  + "reporthome" + File.separator + "bin"  + File.separator + "report.ini");
						writer.write(newtext);
						writer.close();
						}
					//Delete the existing report engine jars
					File JRESServlets =new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  +"JRESServlets-11.0.jar");
					File JREngine = new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  + "JREngine-11.jar");
					File JREngine1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JREngine.jar");
					File JRESServlets1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRESServlets.jar");								
					File JRStructuredClient = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRStructuredClient.jar");
					File JRStructuredEngine = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRStructuredEngine.jar");
					File JRWebDesign = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRWebDesign.jar");
					
					if(JRESServlets.exists()){							
							JRESServlets.delete();		
							}
							if(JREngine.exists()){
							JREngine.delete();
							}
							if(JREngine1.exists()){
							JREngine1.delete();
							}
							if(JRESServlets1.exists()){
							JRESServlets1.delete();
							}
							if(JRStructuredClient.exists()){
								JRStructuredClient.delete();
								}
							if(JRStructuredEngine.exists()){
								JRStructuredEngine.delete();
								}
							if(JRWebDesign.exists()){
							JRWebDesign.delete();
							}
							//coping nucleus jar for user installation path	
					File srcJReport1  = new File(ip.substitute("$BACKUP_DIR$") + File.separator + "lib" + File.separator + "nucleus-6.1.jar");
					String destJReportpth1	= userInstallDir + InstallerConstants.visualizationLibRelativePath;	
					String destJReportpth2	= userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib";
					log.debug("srcJreport1"+srcJReport1 + "destJreportpth1" +destJReportpth1);
					if(srcJReport1.exists()){	
					copyFileToDirectory(srcJReport1, destJReportpth1);
					}
					//End of copy code
					//Upgrade logic for Jasper Ends here
					   
					String[] stylefiles = {"jinfonet","dhtml","components","admin","special.css","main.css","launchpad.css","jquery.dialog.css","calendar.css"};
					
					// mkdir makes only the style folder itself, so its parent visualization folder
					// must already exist.
					String deststylepth = userInstallDir + InstallerConstants.visualizationRelativePath + File.separator + "style";
					File deststyledir = new File(deststylepth);

					if(!deststyledir.exists()){
					deststyledir.mkdir();
					}
					
				// Backed-up style entries are restored under visualization/style by type: folders
				// are merged with copyDir under the same name, and single files are copied into
				// the folder.
				for(int i=0;i<stylefiles.length;i++){	
						
				File srcF = new File(backupVisualizationPath + File.separator + "style" + File.separator + stylefiles[i]);
					if(srcF.exists()){
						if(srcF.isDirectory()){
							copyDir(backupVisualizationPath + File.separator + "style" + File.separator + stylefiles[i] , deststylepth + File.separator + stylefiles[i]);
						}else{
						 copyFileToDirectory(srcF , deststylepth);
						}
					   }  
					}
					}
			        } catch (Exception e) {
					// Any failure in this body, the menu update included, flags failure and
					// returns; finally then closes the statement and connection.
					log.error("IOException while copying directory", e);
					ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
					abortSilentInstallation();
					return;
				} finally {
					try {
						if (stmt != null) {
							stmt.close();
						}
						if (conn != null && !conn.isClosed()) {
							conn.close();
						}
					} catch (SQLException e) {
						log.error("Error closing connection", e);
					}
				}
					
			}
			else if (InstallerConstants.PATCH.equalsIgnoreCase(ip.substitute("$INSTALLATION_TYPE$")))
				{
					userInstallDir = ip.substitute("$USER_INSTALL_DIR$");
					tempDir = ip.substitute("$TEMP_DIR$");
					dbType = ip.substitute("$PC_REPO_DBTYPE$");
					dbHost = ip.substitute("$AM_HOST$");
					dbSchema = ip.substitute("$AM_SCHEMA$");
					dbUsername = ip.substitute("$AM_UID$");
					dbPassword = ip.substitute("$AM_PWD$");
					dbPort = ip.substitute("$AM_PORT$");
					appServerDir = userInstallDir;
					sid = ip.substitute("$AM_SID$");
					try {
						dbPassword = StringEncryptor.decrypt(dbPassword);
					} catch (Exception e) {
						// Ignore
					}
			
					// Get connection parameters
					Properties amhomeproperties = new Properties();
					FileInputStream fin = null;
					try{
						fin = new FileInputStream(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "amhome.properties");
						amhomeproperties.load(fin);
					}catch(Exception e){
						log.error("Exception while opening amhome.properties", e);
						ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
						abortSilentInstallation();
						return;
					}finally{
						if(fin!=null){
							fin.close();
						}
					}
					driverClass = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_DRIVER_CLASS_PROPERTY);
					dbURL = amhomeproperties.getProperty(InstallerConstants.AMHOME_CONNECTION_URL_PROPERTY);

					if (driverClass.contains("sqlserver"))
					{
						driverClass = InstallerConstants.MICROSOFT_SQL_SERVER_DRIVER;
						
						if (dbURL.contains("jdbc:datadirect:sqlserver")) 
						{
							dbURL = dbURL.replaceFirst("jdbc:datadirect", "jdbc:informatica");
						} 
						else if (dbURL.contains("jdbc:sqlserver"))
						{
							dbURL = dbURL.replaceFirst("jdbc", "jdbc:informatica");
						}
					}
					
					Connection conn = null;
					Statement stmt = null;
			
					
					// Enable data visualization menu
					
					if(new File(userInstallDir + InstallerConstants.visualizationRelativePath).exists()){
					
							try {
								conn = CreateJDBCConnection.getHomeConnection(driverClass, dbURL, dbType, dbSchema, dbUsername, dbPassword);
								stmt = conn.createStatement();
								stmt.executeUpdate("UPDATE AM_WEB_MENUS SET ENABLED_FLAG = 'Y' where MENU_ID = 2141");
								File JRESServlets = new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  +"JRESServlets-11.0.jar");
								File JREngine = new File(userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator  + "JREngine-11.jar");
								File JREngine1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator +  "JREngine.jar");
								File JRESServlets1 = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRESServlets.jar");	
								File JRStructuredClient = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRStructuredClient.jar");
								File JRStructuredEngine = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRStructuredEngine.jar");
								File JRWebDesign = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JRWebDesign.jar");

								// Deletes run without existence checks; File.delete returns false
								// for a missing file instead of throwing, so the sequence
								// continues.
								JRESServlets.delete();
								JREngine.delete();
								JREngine1.delete();
								JRESServlets1.delete();
								JRStructuredClient.delete();
								JRStructuredEngine.delete();
								JRWebDesign.delete();

								// JReport.jar is copied from the visualization lib folder into the
								// INF lib folder; if it is missing, copyFileToDirectory logs and
								// returns, and destJReport is used only in the debug message.
								File srcJReport  = new File(userInstallDir + InstallerConstants.visualizationLibRelativePath + File.separator + "JReport.jar");
								String destJReport	= userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib" + File.separator + "JReport.jar";	
								String destJReportpth	= userInstallDir + InstallerConstants.newINFRelativePath + File.separator + "lib";	
								log.debug("srcJreport"+srcJReport + "destJreport" +destJReport);
								copyFileToDirectory(srcJReport, destJReportpth);
										        
							} catch (Exception e) {
								// As in the new-install branch, this handler flags and aborts
								// without returning.
								log.error("Exception while updating AM_WEB_MENUS", e);
								ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
								abortSilentInstallation();
								
							}
							finally {
								try {
									if (stmt != null) {
										stmt.close();
									}
									if (conn != null && !conn.isClosed()) {
										conn.close();
									}
								} catch (SQLException e) {
									log.error("Error closing connection", e);
								}
							}
					}
					} 
		}	
		catch (IOException e) {
			// Catches IOExceptions escaping the branches, such as the missing web.xml folder or a
			// failing properties-stream close; only the message is logged.
			log.error(e.getMessage());
			ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
			abortSilentInstallation();
			return;
	    }
		catch (Exception e) {
			// Catches everything else, including the NullPointerException from a missing
			// properties key and any parse or transform error thrown by modifyXML.
			log.error(e.getMessage());
			ip.setVariable("DATA_VISUALIZATION_FAILED", "1");
			abortSilentInstallation();
			return;
		}
	
	}
	/**
	 * Lists files in the given directory matching the given pattern
	 * 
	 * @param dir
	 *            - directory path in which file search is to be done
	 * @param pattern
	 *            - Wild card pattern for which files should be searched e.g.
	 *            <b>"sapjco*.jar"</b>
	 * @return Array of matching files, or null if the directory does not exist
	 */
	
	private File[] listFiles(String dir, String pattern) {
		// WildcardFileFilter compares the pattern with file names only and is case-sensitive by
		// default, so "ojdbc*.jar" does not match "OJDBC8.JAR".
		File srcDir = new File(dir);
		
		try {
			// A missing directory is reported through a FileNotFoundException that is caught at
			// once, so callers get null rather than an exception.
			if (!srcDir.exists()) {
				log.error("Source directory -" + srcDir + " does not exist!!");
				throw new FileNotFoundException("Source directory -" + srcDir
						+ " does not exist!!");
			}
			
			FileFilter fileFilter = new WildcardFileFilter(pattern);
			// File.listFiles also returns null when the path exists but is not a directory, a case
			// the existence check above lets through.
			File[] files = srcDir.listFiles(fileFilter);
			return files;
		} catch (FileNotFoundException e) {
			log.error(e.getMessage());
			return null;
		}
	}	
	
	/**
	 * Copies one file into destPath under the same name and, unlike copyFileToDirectory, reports
	 * every failure by throwing.
	 */
	private void copyFiles(String srcPath, String destPath) throws Exception {
		
		File srcFile = new File(srcPath);
		File destDir = new File(destPath);
		int index = srcPath.lastIndexOf(File.separator);
		// The substring keeps the separator, so "/a/b/x.jar" copied to "/d" gives "/d" + "/x.jar".
		// A path with no separator gives index -1, and substring(-1) throws
		// StringIndexOutOfBoundsException.
		String fileName = srcPath.substring(index);
		File destFile = new File(destDir + fileName);
		
		if (!srcFile.exists()) {
			log.error("Error copying files! Source file -" + srcFile
					+ " does not exist!!");
			throw new FileNotFoundException(
					"Error copying files! Source file -" + srcFile
							+ " does not exist!!");
		}
	
		if (!destDir.isDirectory()) {
			log.error("Error copying files! Destination directory -" + destDir
					+ " does not exist!!");
			throw new FileNotFoundException(
					"Error copying files! Destination directory -" + destDir
							+ " does not exist!!");
		}
		
		FileUtils.copyFile(srcFile, destFile);
		// Turns a copy that returned but left no destination file into a RuntimeException, so
		// callers see it as a failure.
		if (!destFile.exists()) {
			throw new RuntimeException("File copy -" + destFile
					+ " not successful");
		}
	}
	/**
	 * Never throws for a missing source, a missing destination folder or a copy IOException; each
	 * is logged, and callers continue as if the copy were done.
	 */
	private void copyFileToDirectory(File srcFile, String destPath) {
		
		File destDir = new File(destPath);
		try{
		if (!srcFile.exists()) {
			log.error("Error copying files! Source file -" + srcFile
					+ " does not exist!!");
			throw new FileNotFoundException(
					"Error copying files! Source file -" + srcFile
							+ " does not exist!!");
		}
		if (!destDir.isDirectory()) {
			log.error("Error copying files! Destination directory -" + destDir
					+ " does not exist!!");
			throw new FileNotFoundException(
					"Error copying files! Destination directory -" + destDir
							+ " does not exist!!");
		}
		
		// FileUtils.copyFileToDirectory keeps the file name and overwrites any same-named file
		// already in destDir.
		FileUtils.copyFileToDirectory(srcFile, destDir);
		log.info("File Copied - " + srcFile);
		System.out.println("File Copied - " + srcFile);
		}catch(FileNotFoundException e){
			log.error(e.getMessage());
		}catch(IOException ie){
			log.error(ie.getMessage());
		}
	}
	
	/**
	 * Returns false without copying when the source is missing or not a directory; otherwise
	 * merges the source tree into the destination, overwriting same-named files, and returns
	 * whether the destination exists afterwards.
	 */
	private boolean copyDir(String srcPath,String destPath) throws IOException{
		File srcDir = new File(srcPath);
		File destDir = new File(destPath);
		if (srcDir.exists() && srcDir.isDirectory()) {
			if(!destDir.isDirectory()){
				// mkdir creates a single level; copyDirectory would create missing parents itself,
				// so both paths copy the same way.
				destDir.mkdir();
				FileUtils.copyDirectory(srcDir, destDir);
			}
			else {
			FileUtils.copyDirectory(srcDir, destDir);
			}
			
			if (destDir.exists()){ return true; }
			else { return false; }
		}
		return false;
	}
	
	
	/**
	 * Parses web.xml, adds three env-entry elements when the document has none, and writes the
	 * document back to the same path.
	 */
	private void modifyXML(String filePath) throws Exception
	{
		  DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		  // Validation is off and every external entity request is answered with an in-memory
		  // reader, so parsing never opens the DOCTYPE system id.
		  docFactory.setValidating(false);
		  DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		  docBuilder.setEntityResolver(new EntityResolver() {
	         
	          @Override
	          public InputSource resolveEntity(String publicId, String systemId)
	                  throws SAXException, IOException {
	              return new InputSource(new StringReader(""));
	          }
		  });
		  Document doc = docBuilder.parse(filePath);
		  
		  // Value format: jdbc://<user>:<password>@<url> #driver=<driverClass>
		  String ilmEntry = "jdbc://" + dbUsername + ":" + dbPassword + "@" + dbURL + " #driver="+driverClass;
		  // All three entries get this same value and type; only their descriptions and
		  // env-entry-name values differ.
		  String envValue = ilmEntry;
		  String envEntryType = "java.lang.String";

		// Get the root element

		Element root = doc.getDocumentElement();
		// getElementsByTagName searches the whole document, so an env-entry of any name anywhere
		// in web.xml means none of the three entries is added.
		NodeList envs = doc.getElementsByTagName("env-entry");
		if(envs.getLength() == 0) 
		{
			Element envSystem = doc.createElement("env-entry");
			Element systemDescription = doc.createElement("description");
			envSystem.appendChild(systemDescription);
			systemDescription.appendChild(doc.createTextNode("Notify JReport server DB 'systemtables' to use J2EE DataSource."));
			Element systemEnvEntryName = doc.createElement("env-entry-name");
			envSystem.appendChild(systemEnvEntryName);
			systemEnvEntryName.appendChild(doc.createTextNode("jreport.datasource.systemtables"));

			Element systemEnvEntryValue = doc.createElement("env-entry-value");
			envSystem.appendChild(systemEnvEntryValue);
			systemEnvEntryValue.appendChild(doc.createTextNode(envValue));

			Element systemEnvEntryType = doc.createElement("env-entry-type");
			envSystem.appendChild(systemEnvEntryType);
			systemEnvEntryType.appendChild(doc.createTextNode(envEntryType));


			Element envRealm = doc.createElement("env-entry");
			Element realmDescription = doc.createElement("description");
			envRealm.appendChild(realmDescription);
			realmDescription.appendChild(doc.createTextNode("Notify JReport server DB 'realmtables' to use J2EE DataSource."));
			Element realmEnvEntryName = doc.createElement("env-entry-name");
			envRealm.appendChild(realmEnvEntryName);
			realmEnvEntryName.appendChild(doc.createTextNode("jreport.datasource.realmtables"));

			Element realmEnvEntryValue = doc.createElement("env-entry-value");
			envRealm.appendChild(realmEnvEntryValue);
			realmEnvEntryValue.appendChild(doc.createTextNode(envValue));

			Element realmEnvEntryType = doc.createElement("env-entry-type");
			envRealm.appendChild(realmEnvEntryType);
			realmEnvEntryType.appendChild(doc.createTextNode(envEntryType));
			
			
			Element envProfile = doc.createElement("env-entry");
			Element profileDescription = doc.createElement("description");
			envProfile.appendChild(profileDescription);
			profileDescription.appendChild(doc.createTextNode("Notify JReport server DB 'profile' to use J2EE DataSource."));
			Element profileEnvEntryName = doc.createElement("env-entry-name");
			envProfile.appendChild(profileEnvEntryName);
			profileEnvEntryName.appendChild(doc.createTextNode("jreport.datasource.profiling"));
			
			Element profileEnvEntryValue = doc.createElement("env-entry-value");
			envProfile.appendChild(profileEnvEntryValue);
			profileEnvEntryValue.appendChild(doc.createTextNode(envValue));

			Element profileEnvEntryType = doc.createElement("env-entry-type");
			envProfile.appendChild(profileEnvEntryType);
			profileEnvEntryType.appendChild(doc.createTextNode(envEntryType));

			
			// The new entries go at the end of the root element, after all existing children.
			root.appendChild(envSystem);
			root.appendChild(envRealm);
			root.appendChild(envProfile);
		}

		// Save the document to the disk file
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		// A DOCTYPE node is not written by this identity transform of a DOMSource, so the public
		// and system ids are set explicitly to keep a web-app 2.3 DOCTYPE in the output.
		transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN");
		transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://java.sun.com/dtd/web-app_2_3.dtd");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// This output key sets a two-space indent for the Apache-based serializer; serializers
		// that do not know it may ignore it.
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		
		doc.setXmlStandalone(true);
		DOMSource source = new DOMSource(doc);
		// The output stream targets the same path that was parsed, replacing the original file in
		// place.
		StreamResult result = new StreamResult(new File(filePath));
		transformer.transform(source, result);
		System.out.println("Done");
	}

	/**
	 * Uninstall does nothing: copied jars, the enabled menu row and web.xml edits all stay in
	 * place.
	 */
	@Override
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException {
	}

}
