package com.valmeto.installer;

import java.io.FileReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * The home repository of the tests: an H2 TCP server on a free local port, reached through the
 * Oracle driver stand-in as user am, password secret.
 */
public class HomeRepo {
	private static Server server;

	public static synchronized int port() throws Exception {
		if (server == null)
			server = Server.createTcpServer("-tcpPort", "0", "-tcpDaemon", "-ifNotExists", "-baseDir",
					Files.createTempDirectory("homerepo").toString()).start();
		return server.getPort();
	}

	/** Loads stubs/homerepo.sql into a new database named sid; returns the Oracle URL of it. */
	public static String create(String sid) throws Exception {
		String url = "jdbc:oracle:thin:@localhost:" + port() + ":" + sid;
		Class.forName("oracle.jdbc.OracleDriver");
		try (Connection conn = DriverManager.getConnection(url, "am", "secret")) {
			RunScript.execute(conn, new FileReader("stubs/homerepo.sql"));
		}
		return url;
	}

	public static String menuFlag(String url) throws Exception {
		try (Connection conn = DriverManager.getConnection(url, "am", "secret");
				ResultSet rs = conn.createStatement()
						.executeQuery("SELECT ENABLED_FLAG FROM AM_WEB_MENUS WHERE MENU_ID = 2141")) {
			rs.next();
			return rs.getString(1);
		}
	}
}
