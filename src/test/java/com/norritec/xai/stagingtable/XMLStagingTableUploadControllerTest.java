/*
 * Runs the staging-table upload against a fresh in-memory H2 database that holds the control,
 * staged-request and message-log tables. Some tests drive the controller directly; others go
 * through the adapter, which a request carrying a run number drives. Each test writes a CSV file
 * to a temporary folder and points a control record at it. It then reads the tables back as
 * pipe-joined rows to check what was staged, how the control record ended and which messages were
 * logged. A CSV line's columns fill, in order, the required id, the Name text and the nbr of each
 * of the two Phone elements.
 */
package com.norritec.xai.stagingtable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.request.Request;
import com.norritec.mpl.server.jdbc.JDBCConnection;
import com.norritec.xai.adapters.batchinterfacesinput.CSVFileRequestSource;
import com.norritec.xai.schema.SchemaNode;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLStagingTableUploadControllerTest {

	/**
	 * Name falls back to "unknown" when its column is empty, Phone repeats exactly twice with a
	 * missing column giving an empty nbr, and a line without id fails the required check.
	 */
	private static final String SCHEMA = "<Account><attribute name=\"id\" required=\"true\"/>"
			+ "<Name contentType=\"textOnly\" default=\"unknown\"/>"
			+ "<Phone size=\"2\"><attribute name=\"nbr\"/></Phone></Account>";

	@TempDir
	Path dir;

	private String url;
	private Connection con;
	private final List<String> logged = new ArrayList<String>();

	@BeforeEach
	void setUp() throws Exception {
		// The nano-time suffix gives each test its own database name, so no rows leak between
		// tests; the open connection keeps that in-memory database alive until tearDown closes it,
		// which lets the adapter tests reach it through a second connection on the same URL.
		url = "jdbc:h2:mem:upload" + System.nanoTime();
		con = DriverManager.getConnection(url, "sa", "");
		try (Statement stmt = con.createStatement()) {
			stmt.execute("create table CI_XML_STG_CTL (XML_STG_CTL_ID numeric(12) primary key, XML_STG_FILE_NAME varchar(254),"
					+ " SCHEDULER_ID numeric(12), XML_STG_STATUS_FLG char(2), NBR_RECORD_UPLD numeric(10), RUN_DTTM timestamp)");
			stmt.execute("create table CI_XML_STGUP (XML_STGUP_ID numeric(12) primary key, XML_STG_CTL_ID numeric(12),"
					+ " CRE_DTTM timestamp, XML_STG_STATUS_FLG char(2), XML_REQUEST clob, APP_SVC_ID char(20))");
			stmt.execute("create table CI_XML_STGUP_EX (XML_STGUP_ID numeric(12))");
			stmt.execute("create table CI_XML_STGUPEXP (XML_STGUP_ID numeric(12))");
			stmt.execute("create table CI_MSG_LOG (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), MESSAGE_CAT_NBR numeric(5),"
					+ " MESSAGE_NBR numeric(5), MSG_SEVERITY_FLG char(2))");
			stmt.execute("create table CI_MSG_LOGPARM (MESSAGE_SEQ numeric(10), SCHEDULER_ID numeric(12), PARM_SEQ numeric(3),"
					+ " MESSAGE_PARM varchar(30))");
		}
	}

	@AfterEach
	void tearDown() throws Exception {
		con.close();
	}

	private XMLStagingTableUploadController upload(String pCsv) throws Exception {
		Path file = dir.resolve("accounts.csv");
		Files.write(file, pCsv.getBytes(StandardCharsets.UTF_8));
		try (Statement stmt = con.createStatement()) {
			// Control record 42 names the file and scheduler 9; NBR_RECORD_UPLD starts at 0, and
			// the tests expect it to be replaced by the number of lines read.
			stmt.execute("insert into CI_XML_STG_CTL values (42, '" + file + "', 9, 'I ', 0, null)");
			// left from an earlier run of the same control record
			stmt.execute("insert into CI_XML_STGUP values (4200001, 42, null, 'P ', '<old/>', 'OLD')");
			// A message already logged for scheduler 9; the clean upload expects the log to be
			// empty afterwards, and the failing upload expects numbering to start again at 1.
			stmt.execute("insert into CI_MSG_LOG values (1, 9, 1, 1, '30')");
		}
		con.commit();
		SchemaNode schema = SchemaNode.fromLayout(new XMLUtil().getDomDocumentFromString(SCHEMA).getDocumentElement());
		CSVFileRequestSource source = new CSVFileRequestSource(new ServerUtil(null), schema, null, null, "CSV", "UTF-8");
		XMLStagingTableUploadController controller = new XMLStagingTableUploadController();
		// The lambda collects every logged message in the list, which the unknown-control test
		// counts.
		controller.init(42, source, "ACCOUNTSVC", (message, e) -> logged.add(message), con);
		controller.upload();
		return controller;
	}

	/**
	 * Columns are joined with "|" and trimmed, so CHAR(2) flags such as 'P ' read as "P"; a null
	 * column appears as the text "null".
	 */
	private List<String> rows(String pSql) throws Exception {
		List<String> rows = new ArrayList<String>();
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
	void uploadsEachCsvLineAsRequestOfTheSchema() throws Exception {
		// The leading byte order mark must not end up in the first id; the second line leaves Name
		// empty and gives only one phone.
		XMLStagingTableUploadController controller = upload("\uFEFFA1,Alice,555-1,555-2\nA2,,555-3\n");

		assertEquals(2, controller.getTotalRequestCount());
		assertEquals(0, controller.getErrorRequestCount());
		// Staged ids continue from the control id as 4200001 and 4200002, and the pre-existing
		// '<old/>' row under 4200001 is gone, replaced by the first new request.
		assertEquals(List.of(
				"4200001|P|<Account id=\"A1\"><Name>Alice</Name><Phone nbr=\"555-1\"></Phone><Phone nbr=\"555-2\"></Phone></Account>|ACCOUNTSVC",
				"4200002|P|<Account id=\"A2\"><Name>unknown</Name><Phone nbr=\"555-3\"></Phone><Phone nbr=\"\"></Phone></Account>|ACCOUNTSVC"),
				rows("select XML_STGUP_ID, XML_STG_STATUS_FLG, XML_REQUEST, APP_SVC_ID from CI_XML_STGUP order by 1"));
		assertEquals(List.of("C|2"), rows("select XML_STG_STATUS_FLG, NBR_RECORD_UPLD from CI_XML_STG_CTL"));
		assertEquals(List.of(), rows("select * from CI_MSG_LOG"));
	}

	@Test
	void recordMissingRequiredValueIsStoredInErrorAndLogged() throws Exception {
		XMLStagingTableUploadController controller = upload("A1,Alice & Co\n,Bob\nA3,Carol\n");

		assertEquals(3, controller.getTotalRequestCount());
		assertEquals(1, controller.getErrorRequestCount());
		List<String> staged = rows("select XML_STGUP_ID, XML_STG_STATUS_FLG, XML_REQUEST from CI_XML_STGUP order by 1");
		assertEquals(3, staged.size());
		assertEquals("4200001|P|<Account id=\"A1\"><Name>Alice &amp; Co</Name><Phone nbr=\"\"></Phone><Phone nbr=\"\"></Phone></Account>",
				staged.get(0));
		// The line without id is still staged under its own sequence number, with status "UE", as
		// an UploadError element naming record 2.
		assertTrue(staged.get(1).startsWith("4200002|UE|<UploadError record=\"2\""), staged.get(1));
		assertTrue(staged.get(1).contains("Account/id is required"), staged.get(1));
		assertTrue(staged.get(2).startsWith("4200003|P|<Account id=\"A3\">"), staged.get(2));
		// The count is 3 although one line failed: failed records are counted among those
		// uploaded.
		assertEquals(List.of("C|3"), rows("select XML_STG_STATUS_FLG, NBR_RECORD_UPLD from CI_XML_STG_CTL"));
		// the record's own message, then the upload's: some records failed (1 of them)
		assertEquals(List.of("1|11011|5002", "2|11011|5001"),
				rows("select MESSAGE_SEQ, MESSAGE_CAT_NBR, MESSAGE_NBR from CI_MSG_LOG order by 1"));
		// The first message's parameter is the failing record number, 2; the second's is the count
		// of failed records, 1.
		assertEquals(List.of("1|1|2", "2|1|1"),
				rows("select MESSAGE_SEQ, PARM_SEQ, MESSAGE_PARM from CI_MSG_LOGPARM order by 1"));
	}

	@Test
	void uploadServiceRunsTheUploadOfTheControlRecordItIsHanded() throws Exception {
		Path file = dir.resolve("accounts.csv");
		Files.write(file, "B1,Bea\n,none\n".getBytes(StandardCharsets.UTF_8));
		try (Statement stmt = con.createStatement()) {
			stmt.execute("insert into CI_XML_STG_CTL values (42, '" + file + "', 9, 'I ', 0, null)");
		}
		con.commit();
		ServerUtil serverUtil = new ServerUtil(null);
		serverUtil.getJDBCUtil().addJDBCConnection("staging", new JDBCConnection(url, "sa", ""));
		SchemaNode schema = SchemaNode.fromLayout(new XMLUtil().getDomDocumentFromString(SCHEMA).getDocumentElement());
		// The adapter takes a supplier instead of a source and reaches the database through the
		// connection registered as "staging" on the same URL.
		XMLStagingTableUploadAdapter adapter = new XMLStagingTableUploadAdapter(serverUtil, "staging", "ACCOUNTSVC",
				() -> new CSVFileRequestSource(serverUtil, schema, null, null, "CSV", null));
		IRequest request = new Request();
		// The SOAP envelope and the whitespace around the body are accepted; runNumber picks
		// control record 42.
		request.setData("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n<SOAP-ENV:Body>\n"
				+ "<AccountUpload>\n<Request runNumber=\"42\"/>\n</AccountUpload>\n </SOAP-ENV:Body>\n</SOAP-ENV:Envelope>\n");

		// The answer repeats the body's root element name with the run number and the counts: 2
		// lines uploaded, 1 of them in error.
		assertEquals("<AccountUpload runNumber=\"42\" uploaded=\"2\" errors=\"1\"/>", adapter.process(request));
		con.commit();
		assertEquals(List.of("4200001|P", "4200002|UE"),
				rows("select XML_STGUP_ID, XML_STG_STATUS_FLG from CI_XML_STGUP order by 1"));
		assertEquals(List.of("C|2"), rows("select XML_STG_STATUS_FLG, NBR_RECORD_UPLD from CI_XML_STG_CTL"));
	}

	@Test
	void uploadServiceLeavesControlRecordOfMissingFileInError() throws Exception {
		try (Statement stmt = con.createStatement()) {
			// Control record 44 names a file that was never written.
			stmt.execute("insert into CI_XML_STG_CTL values (44, '" + dir.resolve("none.csv") + "', 9, 'I ', 0, null)");
		}
		con.commit();
		ServerUtil serverUtil = new ServerUtil(null);
		serverUtil.getJDBCUtil().addJDBCConnection("staging", new JDBCConnection(url, "sa", ""));
		SchemaNode schema = SchemaNode.fromLayout(new XMLUtil().getDomDocumentFromString(SCHEMA).getDocumentElement());
		XMLStagingTableUploadAdapter adapter = new XMLStagingTableUploadAdapter(serverUtil, "staging", "ACCOUNTSVC",
				() -> new CSVFileRequestSource(serverUtil, schema, null, null, "CSV", null));
		IRequest request = new Request();
		request.setData("<AccountUpload><Request runNumber=\"44\"/></AccountUpload>");

		adapter.process(request);
		con.commit();
		// The missing file leaves the control record at "E" with nothing uploaded.
		assertEquals(List.of("E|0"), rows("select XML_STG_STATUS_FLG, NBR_RECORD_UPLD from CI_XML_STG_CTL"));
	}

	@Test
	void unknownControlRecordIsSevere() {
		XMLStagingTableUploadController controller = new XMLStagingTableUploadController();
		// No control record 77 exists: init fails with the severe exception and logs exactly one
		// message.
		assertThrows(UploadProcessSevereErrorException.class,
				() -> controller.init(77, null, "ACCOUNTSVC", (message, e) -> logged.add(message), con));
		assertEquals(1, logged.size());
	}
}
