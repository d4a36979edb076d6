/*
 * Runs the staging upload receiver against an H2 database whose control rows cover a
 * parameter-built LDAP import, a generic upload, an import lacking its search value and an already
 * complete row. setUp seeds a test directory with one group entry and wires a server with
 * recording stubs for the upload and the user group maintenance service, plus a real LDAP import
 * adapter. An import therefore travels through the adapter and surfaces as a maintenance request.
 * One test polls until every pending row settles and checks statuses, signatures, delivered
 * requests and the message log; the other checks that an unknown connection name fails the
 * receiver's start.
 */
package com.norritec.mpl.stagingtable.upload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.mpl.receiving.ReceiverInitException;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.server.MPLServer;
import com.norritec.mpl.server.jdbc.JDBCConnection;
import com.norritec.xai.adapters.LDAPImport.LDAPImportAdapter;
import com.norritec.xai.adapters.LDAPImport.TestDirectory;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.externalparameters.IUpdatableExternalParameters;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StagingTableUploadInitiatorReceiverTest {

	/**
	 * Adapter configuration: the test directory serves as initial context factory, and the single
	 * Group entry searches under its baseDN with a %searchParm% placeholder and maps cn to the
	 * group field.
	 */
	private static final String LDAP_CONFIG = "<LDAPImportConfig initialContextFactory=\"" + TestDirectory.class.getName()
			+ "\"><LDAPEntries>"
			+ "<LDAPEntry name=\"Group\" cdxEntity=\"Group\" baseDN=\"ou=groups,dc=example\" searchFilter=\"(cn=%searchParm%)\">"
			+ "<LDAPCDXAttrMappings><LDAPCDXAttrMapping cdxName=\"group\" ldapAttr=\"cn\"/></LDAPCDXAttrMappings>"
			+ "</LDAPEntry></LDAPEntries></LDAPImportConfig>";

	private String url;
	private Connection con;
	private MPLServer server;
	private final List<IRequest> uploads = Collections.synchronizedList(new ArrayList<IRequest>());
	/**
	 * Requests that the LDAP import adapter passes on through the server to the maintenance
	 * service.
	 */
	private final List<IRequest> maintenance = Collections.synchronizedList(new ArrayList<IRequest>());

	@BeforeEach
	void setUp() throws Exception {
		url = "jdbc:h2:mem:receiver" + System.nanoTime() + ";DB_CLOSE_DELAY=-1";
		con = DriverManager.getConnection(url, "sa", "");
		try (Statement stmt = con.createStatement()) {
			stmt.execute("create table CI_XAI_IN_SVC (XAI_IN_SVC_ID char(10), XAI_IN_SVC_NAME varchar(50))");
			stmt.execute("create table CI_XML_STG_CTL (XML_STG_CTL_ID numeric(12), USER_ID varchar(8), XAI_IN_SVC_ID char(10),"
					+ " XML_STG_FILE_NAME varchar(254), SCHEDULER_ID numeric(12), XML_STG_STATUS_FLG char(2), PROC_SIGN varchar(100))");
			stmt.execute("create table CI_XML_STGCTL_P (XML_STG_CTL_ID numeric(12), XML_STG_CTL_PARM varchar(30), XML_STG_CTL_PVAL varchar(254))");
			stmt.execute("create table CI_MSG_LOG (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), MESSAGE_CAT_NBR numeric(5),"
					+ " MESSAGE_NBR numeric(5), MSG_SEVERITY_FLG char(2))");
			stmt.execute("create table CI_MSG_LOGPARM (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), PARM_SEQ numeric(3),"
					+ " MESSAGE_PARM varchar(30))");
			stmt.execute("insert into CI_XAI_IN_SVC values ('S1', 'LDAPImport'), ('S2', 'AccountUpload')");
			// Row 3 has no user, a blank file name and only an entity parameter, so it lacks a
			// search value; row 4 is already complete before the pass starts.
			stmt.execute("insert into CI_XML_STG_CTL values (1, 'SYSUSER', 'S1', null, 5, 'P ', null),"
					+ " (2, 'SYSUSER', 'S2', null, 0, 'P ', null), (3, null, 'S1', ' ', 6, 'P ', null),"
					+ " (4, null, 'S2', null, 0, 'C ', null)");
			stmt.execute("insert into CI_XML_STGCTL_P values (1, 'entity', 'Group'), (1, 'searchParm', 'admins'),"
					+ " (1, 'JNDIServer', 'ldap://directory.test'), (3, 'entity', 'Group')");
		}
		con.commit();
		// The directory is reached through static methods, so it is cleared before the single
		// group entry is added.
		TestDirectory.clear();
		// The entry's DN lies under the configured baseDN and its cn matches the filter once
		// searchParm is admins.
		TestDirectory.add("cn=admins,ou=groups,dc=example", "objectClass", "groupOfNames", "cn", "admins");

		Properties options = new Properties();
		options.setProperty("adminPort", "6502");
		ServerUtil serverUtil = new ServerUtil(options);
		serverUtil.getJDBCUtil().addJDBCConnection("staging", new JDBCConnection(url, "sa", ""));
		server = new MPLServer(serverUtil);
		server.registerProcessor("AccountUpload", request -> {
			uploads.add(request);
			return "<ok/>";
		});
		server.registerProcessor("CDxUserGroupMaintenance", request -> {
			maintenance.add(request);
			return "<ok/>";
		});
		// The real adapter is registered under its own service name constant and gets the server,
		// through which it sends on its maintenance requests.
		server.registerProcessor(LDAPImportAdapter.SERVICE_NAME, new LDAPImportAdapter(
				ExternalParameterFactory.createExternalParameterObject(
						new XMLUtil().getDomDocumentFromString(LDAP_CONFIG).getDocumentElement()), server));
	}

	@AfterEach
	void tearDown() throws Exception {
		server.stop();
		con.close();
	}

	private static IUpdatableExternalParameters receiverParameters(String pConnectionName) {
		IUpdatableExternalParameters parameters = ExternalParameterFactory.createUpdatableExternalParameterObject();
		parameters.setParameter("jdbcConnection", pConnectionName);
		// A one-second interval lets the receiver make repeated passes within the test's wait.
		parameters.setParameter("readInterval", "1");
		return parameters;
	}

	private List<String> rows(String pSql) throws Exception {
		List<String> rows = new ArrayList<String>();
		con.commit();
		try (Statement stmt = con.createStatement(); ResultSet rs = stmt.executeQuery(pSql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					row.append(i > 1 ? "|" : "").append(rs.getString(i) == null ? null : rs.getString(i).trim());
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@Test
	void pendingControlRowsAreClaimedAndHandedToTheirServices() throws Exception {
		server.startReceiver(new StagingTableUploadInitiatorReceiver(), receiverParameters("staging"));
		long until = System.currentTimeMillis() + 10000;
		// Waits up to 10 seconds until both stubs hold a request, no row is pending and row 3 has
		// left in-progress.
		while ((uploads.isEmpty() || maintenance.isEmpty()
				|| rows("select 1 from CI_XML_STG_CTL where XML_STG_STATUS_FLG = 'P '"
						+ " or (XML_STG_CTL_ID = 3 and XML_STG_STATUS_FLG = 'I ')").size() > 0)
				&& System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}

		String token = MPLServer.getRegisteringToken("6502");
		// Each row claimed in the pass, the failed one included, carries this server's token; row
		// 4 was already complete and keeps a null signature.
		assertEquals(List.of("1|I|" + token, "2|I|" + token, "3|E|" + token, "4|C|null"),
				rows("select XML_STG_CTL_ID, XML_STG_STATUS_FLG, PROC_SIGN from CI_XML_STG_CTL order by 1"));

		// the generic service gets the control row's run number, user and id
		assertEquals(1, uploads.size());
		IRequest upload = uploads.get(0);
		assertTrue(upload.getData().contains("<AccountUpload>\n<Request runNumber=\"2\"/>\n</AccountUpload>"), upload.getData());
		assertEquals("SYSUSER", upload.getUserId());
		assertEquals("2", upload.getSenderParameters().getParameterValue("stagingTableCtlId"));

		// the LDAP import, built from the parameters table, imported the group it searched
		assertEquals(1, maintenance.size());
		// The group value reaches the maintenance request as ADMINS, taken from the entry's cn
		// admins.
		assertTrue(maintenance.get(0).getData().contains(" group=\"ADMINS\""), maintenance.get(0).getData());
		assertEquals("SYSUSER", maintenance.get(0).getUserId());

		// the import without search value is in error, with its message in the scheduler's log
		assertEquals(List.of("6|11011|5011"), rows("select SCHEDULER_ID, MESSAGE_CAT_NBR, MESSAGE_NBR from CI_MSG_LOG"));
	}

	@Test
	void unknownJdbcConnectionStopsTheReceiver() {
		// The start call itself throws, and its message names the connection that was not found.
		ReceiverInitException e = assertThrows(ReceiverInitException.class,
				() -> server.startReceiver(new StagingTableUploadInitiatorReceiver(), receiverParameters("other")));
		assertTrue(e.getMessage().contains("other"));
	}
}
