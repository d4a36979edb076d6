package com.norritec.ejb.service.management;

/**
 * Management interface of {@link ProbeTransaction}: each operation probes one tier of the
 * installation and reports the outcome, with its time, as text.
 */
public interface ProbeTransactionMBean {

	/**
	 * Connects to the web application server named in the environment settings.
	 */
	public String checkApplicationServer();

	/**
	 * Runs a read service in the business application server.
	 */
	public String checkBusinessApplicationServer();

	/**
	 * Fetches a row from the database in a read-only session.
	 */
	public String checkDatabaseConnectivity();
}
