package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.DatabaseMetaData;

/**
 * The metadata wrapper that the Finalizer class creators build.
 */
public class FinalizingMetaDataWrapper extends MetaDataWrapper {
	public FinalizingMetaDataWrapper() {
	}

	public FinalizingMetaDataWrapper(DatabaseMetaData meta, ConnectionHandle owner) {
		super(meta, owner);
	}
}
