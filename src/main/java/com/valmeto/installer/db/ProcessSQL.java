/*
 * Runs single update statements on a connection that the caller opens and still owns afterwards.
 */
package com.valmeto.installer.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Runs SQL statements on an open connection.
 */
public class ProcessSQL {

	static Logger	log				= Logger.getLogger(ProcessSQL.class);

	/**
	 * Runs the statement.
	 */
	public static void executeSQLUpdate(Connection conn, String sql) throws SQLException {
		log.debug("Executing " + sql);
		Statement stmt = conn.createStatement();
		try {
			stmt.executeUpdate(sql);
		} finally {
			// The statement is closed even when executeUpdate throws; the connection is left open.
			stmt.close();
		}
	}
}
