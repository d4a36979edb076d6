package com.norritec.xai.server;

import com.norritec.mpl.server.jdbc.IJDBCConnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JDBC connections defined for the server, by name.
 */
public class JDBCUtil {

	private final Map<String, IJDBCConnection> oConnections = new ConcurrentHashMap<String, IJDBCConnection>();

	public void addJDBCConnection(String pName, IJDBCConnection pConnection) {
		oConnections.put(pName, pConnection);
	}

	/**
	 * @return the named connection, or null when the name is missing or not defined
	 */
	public IJDBCConnection getJDBCConnection(String pName) {
		return pName == null ? null : oConnections.get(pName);
	}
}
