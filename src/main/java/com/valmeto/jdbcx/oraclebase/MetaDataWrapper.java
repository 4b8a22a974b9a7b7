package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.DatabaseMetaData;

/**
 * Wraps database metadata. Built by the class creators; it keeps the arguments it was created
 * with.
 */
public class MetaDataWrapper {
	public DatabaseMetaData meta;
	public ConnectionHandle owner;

	public MetaDataWrapper() {
	}

	public MetaDataWrapper(DatabaseMetaData meta, ConnectionHandle owner) {
		init(meta, owner);
	}

	public void init(DatabaseMetaData meta, ConnectionHandle owner) {
		this.meta = meta;
		this.owner = owner;
	}
}
