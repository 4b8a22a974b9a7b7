package com.valmeto.jdbcx.oraclebase;

import com.valmeto.jdbc.oraclebase.BaseConnection;
import java.sql.SQLException;

/**
 * An XA connection. Built by the class creators; it keeps the arguments it was created with.
 */
public class XAConnectionImpl {
	public XAConnectionOwner parent;
	public BaseConnection connection;

	public XAConnectionImpl() {
	}

	public XAConnectionImpl(XAConnectionOwner parent, BaseConnection connection) throws SQLException {
		init(parent, connection);
	}

	public void init(XAConnectionOwner parent, BaseConnection connection) throws SQLException {
		this.parent = parent;
		this.connection = connection;
	}
}
