/*
 * Exercises one pass of the staging upload receiver over a fresh H2 database per test, built by
 * setUp with the control, parameter and message log tables and two service rows. Each test inserts
 * its own control rows, then startReceiver builds a server whose stub processors record each
 * delivered request and starts the receiver on the named connection. await polls until the awaited
 * outcome shows, and assertions read the tables through rows, which commits first so the test's
 * connection sees what the receiver committed. The tests cover an LDAP import read from a file or
 * built from parameters, and the per-server cap on executing rows.
 */
package com.norritec.mpl.stagingtable.upload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.server.MPLServer;
import com.norritec.mpl.server.jdbc.JDBCConnection;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.externalparameters.IUpdatableExternalParameters;
import com.norritec.xai.server.ServerUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/**
 * The receiver's pass over the control table: the LDAP import request read from the control row's
 * file (named with or without folder, or as a file URL) or built from its parameters, and the cap on the rows one server has executing at once.
 */
class StagingTableUploadInitiatorReceiverClaimTest {

	@TempDir
	Path dir;

	private String url;
	private Connection con;
	private MPLServer server;
	/**
	 * Synchronized because the stub processors may add requests from another thread while the test
	 * thread reads the list in await and the assertions.
	 */
	private final List<IRequest> delivered = Collections.synchronizedList(new ArrayList<IRequest>());

	@BeforeEach
	void setUp() throws Exception {
		// The nanoTime suffix gives each test its own named database, which DB_CLOSE_DELAY=-1
		// keeps open, so one test's rows do not leak into another.
		url = "jdbc:h2:mem:claim" + System.nanoTime() + ";DB_CLOSE_DELAY=-1";
		con = DriverManager.getConnection(url, "sa", "");
		try (Statement stmt = con.createStatement()) {
			stmt.execute("create table CI_XAI_IN_SVC (XAI_IN_SVC_ID char(10), XAI_IN_SVC_NAME varchar(50))");
			stmt.execute("create table CI_XML_STG_CTL (XML_STG_CTL_ID numeric(12), USER_ID varchar(8), XAI_IN_SVC_ID char(10),"
					+ " XML_STG_FILE_NAME varchar(254), SCHEDULER_ID numeric(12), XML_STG_STATUS_FLG char(2), PROC_SIGN varchar(100))");
			stmt.execute("create table CI_MSG_LOG (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), MESSAGE_CAT_NBR numeric(5),"
					+ " MESSAGE_NBR numeric(5), MSG_SEVERITY_FLG char(2))");
			stmt.execute("create table CI_MSG_LOGPARM (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), PARM_SEQ numeric(3),"
					+ " MESSAGE_PARM varchar(30))");
			stmt.execute("create table CI_XML_STGCTL_P (XML_STG_CTL_ID numeric(12), XML_STG_CTL_PARM varchar(30), XML_STG_CTL_PVAL varchar(254))");
			stmt.execute("insert into CI_XAI_IN_SVC values ('S1', 'LDAPImport'), ('S2', 'AccountUpload')");
		}
		con.commit();
	}

	@AfterEach
	void tearDown() throws Exception {
		// server stays null when a test fails before startReceiver, so it is stopped only if it
		// was built.
		if (server != null) {
			server.stop();
		}
		con.close();
	}

	private void insertControlRow(long pId, String pServiceId, String pFileName, long pSchedulerId, String pStatus,
			String pSign) throws Exception {
		// Values in table column order: id, the fixed user SYSUSER, service id, file name,
		// scheduler id, status and processing signature.
		try (PreparedStatement stmt = con.prepareStatement("insert into CI_XML_STG_CTL values (?, 'SYSUSER', ?, ?, ?, ?, ?)")) {
			stmt.setLong(1, pId);
			stmt.setString(2, pServiceId);
			stmt.setString(3, pFileName);
			stmt.setLong(4, pSchedulerId);
			stmt.setString(5, pStatus);
			stmt.setString(6, pSign);
			stmt.execute();
		}
		con.commit();
	}

	/** Starts the receiver; with a read interval of a minute, it makes one pass during the test. */
	private void startReceiver(Properties pServerOptions) throws Exception {
		// The cap test passes options with the admin port and slot count; the other tests pass
		// null.
		ServerUtil serverUtil = new ServerUtil(pServerOptions);
		// The receiver's jdbcConnection parameter below names this registered connection.
		serverUtil.getJDBCUtil().addJDBCConnection("staging", new JDBCConnection(url, "sa", ""));
		server = new MPLServer(serverUtil);
		// Both stubs record the request and answer a fixed body, so the tests judge only what the
		// receiver built and sent.
		server.registerProcessor("LDAPImport", request -> {
			delivered.add(request);
			return "<ok/>";
		});
		server.registerProcessor("AccountUpload", request -> {
			delivered.add(request);
			return "<ok/>";
		});
		IUpdatableExternalParameters parameters = ExternalParameterFactory.createUpdatableExternalParameterObject();
		parameters.setParameter("jdbcConnection", "staging");
		parameters.setParameter("readInterval", "60");
		server.startReceiver(new StagingTableUploadInitiatorReceiver(), parameters);
	}

	/**
	 * Polls every 50 ms for up to 10 seconds and returns either way, leaving the assertions to
	 * fail if the condition never held.
	 */
	private void await(BooleanSupplier pCondition) throws Exception {
		long until = System.currentTimeMillis() + 10000;
		while (!pCondition.getAsBoolean() && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
	}

	private List<String> rows(String pSql) {
		List<String> rows = new ArrayList<String>();
		try {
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
		} catch (Exception e) {
			// Rethrown unchecked so rows can be called inside the BooleanSupplier lambdas passed
			// to await.
			throw new IllegalStateException(e);
		}
		return rows;
	}

	@Test
	void ldapImportIsReadFromTheRowsFileAndAnUnreadableFileIsInError() throws Exception {
		// a file name without folder is found in the server's working directory
		Path work = Paths.get("").toAbsolutePath();
		// Created under target of the working directory so row 1 can name it by its path relative
		// to that directory rather than by an absolute path.
		Path good = Files.createTempFile(Files.createDirectories(work.resolve("target")), "ldapimport", ".xml");
		// The file lies outside the TempDir, so it is removed when the JVM exits instead of with
		// the test folder.
		good.toFile().deleteOnExit();
		Files.write(good, "<LDAPImport transactionType=\"import\" runNumber=\"old\"><Group searchParm=\"admins\"/></LDAPImport>"
				.getBytes(StandardCharsets.UTF_8));
		Path bad = dir.resolve("broken.xml");
		// The Group element is never closed, so the file cannot be parsed as XML.
		Files.write(bad, "<LDAPImport><Group></LDAPImport>".getBytes(StandardCharsets.UTF_8));
		// Row 2 names its file as a file URL built from the absolute path.
		String badName = "file://" + bad;
		insertControlRow(1, "S1", work.relativize(good).toString(), 5, "P ", null);
		insertControlRow(2, "S1", badName, 6, "P ", null);

		startReceiver(null);
		// rows are claimed together, then processed in order
		await(() -> !rows("select 1 from CI_XML_STG_CTL where XML_STG_CTL_ID = 2 and XML_STG_STATUS_FLG = 'E '").isEmpty());

		// Row 1 is still in progress after its request was delivered, while row 2 has already gone
		// to error.
		assertEquals(List.of("1|I", "2|E"), rows("select XML_STG_CTL_ID, XML_STG_STATUS_FLG from CI_XML_STG_CTL order by 1"));
		assertEquals(1, delivered.size());
		String data = delivered.get(0).getData();
		assertTrue(data.startsWith("<SOAP-ENV:Envelope"), data);
		assertEquals("LDAPImport", MPLServer.getServiceElement(data).getTagName());
		// the file's request keeps its content and gets the control row's run number
		assertEquals("1", MPLServer.getServiceElement(data).getAttribute("runNumber"));
		assertEquals("import", MPLServer.getServiceElement(data).getAttribute("transactionType"));
		assertTrue(data.contains("<Group searchParm=\"admins\"/>"), data);
		// The delivered request's user comes from the control row's USER_ID.
		assertEquals("SYSUSER", delivered.get(0).getUserId());

		// the unreadable file is logged for the row's scheduler, with the file name cut to 30
		assertEquals(List.of("6|11011|5010"), rows("select SCHEDULER_ID, MESSAGE_CAT_NBR, MESSAGE_NBR from CI_MSG_LOG"));
		List<String> parms = rows("select PARM_SEQ, MESSAGE_PARM from CI_MSG_LOGPARM order by 1");
		assertEquals(2, parms.size());
		// The first message parameter is the file URL cut to its first 30 characters, the width of
		// the MESSAGE_PARM column; only the count and the first parameter are checked.
		assertEquals("1|" + badName.substring(0, 30), parms.get(0));
	}

	@Test
	void ldapImportParametersBecomeTheRequestsAttributes() throws Exception {
		try (Statement stmt = con.createStatement()) {
			// Row 3's parameters cover each mapping case: a name padded with spaces, searchParm
			// given twice, the short name JNDIEncryptedPassw, a null value and a plain attribute.
			stmt.execute("insert into CI_XML_STGCTL_P values (3, ' entity ', 'User'), (3, 'searchParm', 'old'),"
					+ " (3, 'searchParm', ' jsmith '), (3, 'JNDIEncryptedPassw', 'x9'), (3, 'JNDIUser', null),"
					+ " (3, 'JNDIServer', 'ldap://dir.test')");
		}
		// With no file name the request is built from the rows of CI_XML_STGCTL_P.
		insertControlRow(3, "S1", null, 7, "P ", null);

		startReceiver(null);
		await(() -> !delivered.isEmpty());

		Element service = MPLServer.getServiceElement(delivered.get(0).getData());
		assertEquals("3", service.getAttribute("runNumber"));
		assertEquals("import", service.getAttribute("transactionType"));
		// the stored short name stands for the encrypted password; a parameter without value is left out
		assertEquals("x9", service.getAttribute("JNDIEncryptedPassword"));
		assertEquals("ldap://dir.test", service.getAttribute("JNDIServer"));
		assertFalse(service.hasAttribute("JNDIUser"));
		assertFalse(service.hasAttribute("entity") || service.hasAttribute("searchParm"));
		// entity names the element; names and values are trimmed, and the last value read wins
		assertTrue(delivered.get(0).getData().contains("<User searchParm=\"jsmith\"/>"), delivered.get(0).getData());
	}

	@Test
	void claimsNoMoreThanTheServersFreeSlots() throws Exception {
		// The signature this server writes on rows it claims, derived from its admin port, so row
		// 10 counts as one of its own executing rows.
		String token = MPLServer.getRegisteringToken("6502");
		insertControlRow(10, "S2", null, 0, "I ", token);
		// Row 11 executes under another server's signature and does not use a slot of this one.
		insertControlRow(11, "S2", null, 0, "I ", "otherhost:6502");
		insertControlRow(12, "S2", null, 0, "P ", null);
		insertControlRow(13, "S2", null, 0, "P ", null);
		insertControlRow(14, "S2", null, 0, "P ", null);
		Properties options = new Properties();
		options.setProperty("adminPort", "6502");
		// At most two rows executing at once for this server.
		options.setProperty("numberRecordsMPLprocess", "2");

		startReceiver(options);
		await(() -> !delivered.isEmpty());
		// A short extra wait after the first delivery, so a second claim would have time to show
		// in the table before it is read.
		Thread.sleep(200);

		// two at once for this server, one of them already executing: one row is claimed
		assertEquals(List.of("10|I|" + token, "11|I|otherhost:6502", "12|I|" + token, "13|P|null", "14|P|null"),
				rows("select XML_STG_CTL_ID, XML_STG_STATUS_FLG, PROC_SIGN from CI_XML_STG_CTL order by 1"));
		assertEquals(1, delivered.size());
		// Of the three pending rows only 12 is expected to be claimed and delivered, and 13 must
		// not appear.
		assertTrue(delivered.get(0).getData().contains("<Request runNumber=\"12\"/>"), delivered.get(0).getData());
		assertFalse(delivered.get(0).getData().contains("runNumber=\"13\""));
	}
}
