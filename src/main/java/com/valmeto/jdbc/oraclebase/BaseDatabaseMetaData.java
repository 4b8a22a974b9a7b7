package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * The metadata of a connection. Built by the class creators; it keeps the arguments it was
 * created with.
 */
public class BaseDatabaseMetaData {
	public BaseConnection conn;
	public MetaDataProvider provider;

	public BaseDatabaseMetaData() {
	}

	public BaseDatabaseMetaData(BaseConnection conn, MetaDataProvider provider) throws SQLException {
		init(conn, provider);
	}

	public void init(BaseConnection conn, MetaDataProvider provider) throws SQLException {
		this.conn = conn;
		this.provider = provider;
	}
}
