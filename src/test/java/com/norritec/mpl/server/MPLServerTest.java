/*
 * Runs the whole listener against an in-memory H2 database whose schema is loaded from a classpath
 * script when the first connection opens. The test writes a request schema, two CSV files and a
 * settings file that ties one processor and the staging upload receiver to the same named
 * connection. It then seeds three pending control rows and starts the server from the settings
 * path. It polls until no row is pending or in progress, stops the server, and checks control
 * statuses, the staged XML requests and the message log.
 */
package com.norritec.mpl.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The listener as its start runs it from a settings file: the staging upload receiver picks up the
 * pending control rows and the upload service stores each file's requests in the staging table; a
 * row whose service the listener has no processor for is put in error with the upload's message.
 */
class MPLServerTest {

	@TempDir
	Path dir;

	@Test
	void startedFromItsSettingsItUploadsPendingStagingControlRows() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps this named in-memory database open after connections close, so
		// the test's connection and the server's connections share the same tables.
		String url = "jdbc:h2:mem:mpl;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'";
		Files.writeString(dir.resolve("account.xml"), "<Account><attribute name=\"id\" required=\"true\"/><Name contentType=\"textOnly\"/></Account>");
		Files.writeString(dir.resolve("a.csv"), "A1,Alice\nA2,Bob\n");
		Files.writeString(dir.resolve("b.csv"), "B1,Carol\n");
		Path settings = dir.resolve("mpl.xml");
		Files.writeString(settings, "<MPLServer adminPort=\"6502\"><JDBCConnections>"
				+ "<JDBCConnection name=\"staging\" url=\"" + url + "\" user=\"sa\" password=\"\"/></JDBCConnections>"
				+ "<Processors><Processor name=\"CMAccountUpload\" class=\"com.norritec.xai.stagingtable.XMLStagingTableUploadAdapter\""
				+ " jdbcConnection=\"staging\" applicationService=\"CMACCOUNT\" requestSchema=\"" + dir.resolve("account.xml")
				+ "\" stagingFileType=\"CSV\"/></Processors>"
				+ "<Receivers><Receiver name=\"StagingUpload\" class=\"com.norritec.mpl.stagingtable.upload.StagingTableUploadInitiatorReceiver\""
				+ " jdbcConnection=\"staging\" readInterval=\"1\"/></Receivers></MPLServer>");
		try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement stmt = con.createStatement()) {
			// Only CMACCTUP maps to the processor named in the settings; CMNOSVC names a service
			// with no processor, which is what puts row 3 in error.
			stmt.execute("insert into CI_XAI_IN_SVC (XAI_IN_SVC_ID, XAI_IN_SVC_NAME) values ('CMACCTUP', 'CMAccountUpload'), ('CMNOSVC', 'CMNoSuchUpload')");
			// Statuses are written as two characters with a trailing space, 'P ', and the polling
			// query below compares against the same padded values.
			stmt.execute("insert into CI_XML_STG_CTL (XML_STG_CTL_ID, USER_ID, XAI_IN_SVC_ID, XML_STG_FILE_NAME, SCHEDULER_ID, XML_STG_STATUS_FLG) values"
					+ " (1, 'SYSUSER', 'CMACCTUP', '" + dir.resolve("a.csv") + "', 11, 'P '),"
					+ " (2, 'SYSUSER', 'CMACCTUP', '" + dir.resolve("b.csv") + "', 12, 'P '),"
					+ " (3, 'SYSUSER', 'CMNOSVC', '" + dir.resolve("b.csv") + "', 13, 'P ')");

			MPLServer server = MPLServer.start(settings.toString());
			try {
				// The wait is bounded at 20 seconds; if the rows never settle the loop still ends
				// and the assertions report whatever state was reached.
				long until = System.currentTimeMillis() + 20000;
				while (!rows(stmt, "select 1 from CI_XML_STG_CTL where XML_STG_STATUS_FLG in ('P ', 'I ')").isEmpty()
						&& System.currentTimeMillis() < until) {
					Thread.sleep(200);
				}
			} finally {
				// Stopped in finally so the receiver's work ends even if the wait is interrupted.
				server.stop();
			}

			// Record counts follow the files: a.csv has 2 lines and b.csv 1; the row in error has
			// no count, read back as the text null.
			assertEquals(List.of("1|C|2", "2|C|1", "3|E|null"),
					rows(stmt, "select XML_STG_CTL_ID, XML_STG_STATUS_FLG, NBR_RECORD_UPLD from CI_XML_STG_CTL order by 1"));
			// Expected ids pair control row and line: 100001 and 100002 for the two lines of row
			// 1, 200001 for the single line of row 2.
			assertEquals(List.of("100001|<Account id=\"A1\"><Name>Alice</Name></Account>",
					"100002|<Account id=\"A2\"><Name>Bob</Name></Account>", "200001|<Account id=\"B1\"><Name>Carol</Name></Account>"),
					rows(stmt, "select XML_STGUP_ID, XML_REQUEST from CI_XML_STGUP order by 1"));
			assertEquals(List.of("13|11011|5003"), rows(stmt, "select SCHEDULER_ID, MESSAGE_CAT_NBR, MESSAGE_NBR from CI_MSG_LOG"));
		}
	}

	/**
	 * Renders each row as its columns joined by |, trimmed so padded char columns compare cleanly,
	 * with SQL null written as the text null.
	 */
	private static List<String> rows(Statement pStmt, String pSql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (ResultSet rs = pStmt.executeQuery(pSql)) {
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
}
