package com.valmeto.installer.db.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads attributes of the home repository.
 */
public class HomeRepoAttributeUtil {

	/**
	 * Returns the id of the platform of the given database type and version.
	 */
	public static String getPlatformId(Connection conn, String dbType, String dbVersion) throws SQLException {
		PreparedStatement stmt = conn.prepareStatement(
				"SELECT PLATFORM_ID FROM AM_PLATFORMS WHERE DB_TYPE = ? AND DB_VERSION = ?");
		try {
			stmt.setString(1, dbType);
			stmt.setString(2, dbVersion);
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				throw new SQLException("No platform for database type " + dbType + " version " + dbVersion);
			}
			return rs.getString(1);
		} finally {
			stmt.close();
		}
	}
}
