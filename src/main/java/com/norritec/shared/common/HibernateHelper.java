package com.norritec.shared.common;

import java.sql.Connection;

import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * Helpers for the persistence library's sessions.
 */
public final class HibernateHelper {

	private HibernateHelper() {
	}

	/**
	 * @param session an open session
	 * @return the JDBC connection the session works on
	 */
	public static Connection getConnection(Session session) {
		return ((SessionImplementor) session).connection();
	}
}
