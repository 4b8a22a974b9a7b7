package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

/**
 * The messages of a connection. Built by the class creators, either for a puid or under a parent;
 * it keeps the arguments it was created with.
 */
public class Messages extends BaseMessages {
	public String puid;
	public BaseMessages parent;
	public boolean useParentPuid;

	public Messages() {
	}

	public Messages(String puid) throws SQLException {
		init(puid);
	}

	public Messages(BaseMessages parent, boolean useParentPuid) throws SQLException {
		init(parent, useParentPuid);
	}

	public void init(String puid) throws SQLException {
		this.puid = puid;
	}

	public void init(BaseMessages parent, boolean useParentPuid) throws SQLException {
		this.parent = parent;
		this.useParentPuid = useParentPuid;
	}
}
