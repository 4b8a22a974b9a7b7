package com.valmeto.jdbc.oraclebase;

import com.valmeto.jdbcx.oraclebase.PooledConnectionImpl;

/**
 * A handle on a pooled connection. Built by the class creators; it keeps the arguments it was
 * created with.
 */
public class ConnectionHandle {
	public PooledConnectionImpl pool;
	public Messages messages;

	public ConnectionHandle() {
	}

	public ConnectionHandle(PooledConnectionImpl pool, Messages messages) {
		init(pool, messages);
	}

	public void init(PooledConnectionImpl pool, Messages messages) {
		this.pool = pool;
		this.messages = messages;
	}
}
