package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.ConnectionHandle;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Wraps a result set, with or without its owning statement wrapper. Built by the class creators;
 * it keeps the arguments it was created with.
 */
public class ResultSetWrapper {
	public StatementWrapper owner;
	public ResultSet rsHandle;
	public ConnectionHandle conEvents;

	public ResultSetWrapper() {
	}

	public ResultSetWrapper(StatementWrapper owner, ResultSet rsHandle, ConnectionHandle conEvents)
			throws SQLException {
		init(owner, rsHandle, conEvents);
	}

	public ResultSetWrapper(ResultSet rsHandle, ConnectionHandle conEvents) throws SQLException {
		init(rsHandle, conEvents);
	}

	public void init(StatementWrapper owner, ResultSet rsHandle, ConnectionHandle conEvents)
			throws SQLException {
		this.owner = owner;
		this.rsHandle = rsHandle;
		this.conEvents = conEvents;
	}

	public void init(ResultSet rsHandle, ConnectionHandle conEvents) throws SQLException {
		this.rsHandle = rsHandle;
		this.conEvents = conEvents;
	}
}
