package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.BaseConnection;

/**
 * A pooled connection. Built by the class creators; it keeps the arguments it was created with.
 */
public class PooledConnectionImpl {
	public BaseConnection conn;

	public PooledConnectionImpl() {
	}

	public PooledConnectionImpl(BaseConnection conn) {
		init(conn);
	}

	public void init(BaseConnection conn) {
		this.conn = conn;
	}
}
