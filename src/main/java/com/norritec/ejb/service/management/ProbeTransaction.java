/*
 * Probes three tiers of the running system and reports how long each took. One call sends an HTTP
 * request to the web server built from environment properties, one reads a service through the
 * service dispatcher, and one runs a trivial query in a read-only database session. Each returns a
 * readable string with elapsed milliseconds or the caught exception's message, and none throws.
 * The class is registered as a managed bean, so these results are reachable through management
 * tools.
 */
package com.norritec.ejb.service.management;

import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.oem.OEMTargetEntryHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.management.ManagedResource;
import com.norritec.shared.common.StringUtilities;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class ProbeTransaction extends ManagedResource implements
		ProbeTransactionMBean {

	/**
	 * Dividing a nanoTime difference by this truncates to whole milliseconds, e.g. 2,500,000 ns
	 * gives 2 ms.
	 */
	private final static long NANOS_PER_MILLI = 1000000;

	public String checkApplicationServer() {
		String results = "";
		String urlString = "";
		Properties props = OEMTargetEntryHelper.getEnvironIniProperties(null);

		if (props == null) {
			return "Unable to get App server URL from configuration";
		}

		String sslPort = props.getProperty("WEB_WLSSLPORT");

		if (!StringUtilities.isBlankOrNull(sslPort)) {
			// Use https if a ssl port is specified.
			urlString = "https://" + props.getProperty("WEB_WLHOST") + ":"
					+ sslPort + "/" + props.getProperty("WEB_CONTEXT_ROOT");
		} else {
			// Otherwise use http
			urlString = "http://" + props.getProperty("WEB_WLHOST") + ":"
					+ props.getProperty("WEB_WLPORT") + "/"
					+ props.getProperty("WEB_CONTEXT_ROOT");
		}

		try {
			URL url = new URL(urlString);
			long fromTime = System.nanoTime();
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Asking for the response code sends the request, so the timing spans connect plus
			// response.
			int responseCode = con.getResponseCode();
			long toTime = System.nanoTime();
			long elapsedTime = (toTime - fromTime) / NANOS_PER_MILLI;
			results = "Response code: " + responseCode + " in " + elapsedTime
					+ " ms";
		} catch (Exception e) {
			results = "Error connecting to web server: " + e.getLocalizedMessage() ;
		}

		return results;
	}

	public String checkBusinessApplicationServer() {
		String results = "";
		try {
			long fromTime = System.nanoTime();
			// The result is discarded; only success and elapsed time are reported.
			ServiceDispatcher.readItem("F1CLUSTP", new PageHeader(),
					new RequestContext());
			long toTime = System.nanoTime();
			long elapsedTime = (toTime - fromTime) / NANOS_PER_MILLI;
			results = "Executed service in " + elapsedTime + " ms";
		} catch (Exception e) {
			results = "Error executing service: " + e.getLocalizedMessage();
		}

		return results;
	}

	public String checkDatabaseConnectivity() {

		SessionExecutable<String> exec = new SessionExecutable<String>() {
			public String execute() throws Exception {

				String results = "";
				String sql = "SELECT SYSDATE FROM DUAL";
				FrameworkSession session = (FrameworkSession) SessionHolder
						.getSession();
				PreparedStatement statement = session.createPreparedStatement(
						sql, "ProbeTransaction");
				try {
					long fromTime = System.nanoTime();
					// Fetching the first row executes the query, so statement creation is outside
					// the timing.
					statement.firstRow();
					long toTime = System.nanoTime();
					long elapsedTime = (toTime - fromTime) / NANOS_PER_MILLI;
					results = "Successfully connected to database in "
							+ elapsedTime + " ms";
				} catch (Exception e) {
					results = "Error connecting to database: " + e.getLocalizedMessage();
				} finally {
					// Closing in finally releases the statement whether or not the query failed.
					statement.close();
				}
				return results;
			}
		};

		// The executable fetches its session from SessionHolder, so it must run through this call.
		return exec.doInReadOnlySession("ProbeTransaction",
				new RequestContext());

	}

	@Override
	protected String getParameters() {
		return "name=ProbeTransactionMBean";
	}
}
