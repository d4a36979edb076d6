/*
 * Runs the LDAP import end to end: an embedded LdapDirectory, an in-memory H2 database in Oracle
 * mode built from SQL scripts, and an MPLServer started from a settings file filled with those
 * URLs and the copied schema paths. Each import is requested by inserting staging control rows
 * through importRow. The server picks these up on its own threads, so awaitRows polls until the
 * expected rows appear before the assertions. The steps must run in order: the first import adds
 * the users and the group, and the later ones change a directory value and re-import to check the
 * update. The finally block undoes the process-wide state the server leaves behind.
 */
package com.norritec.xai.adapters.LDAPImport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.domain.xai.ldap.LdapDirectory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.mpl.server.MPLServer;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The LDAP import as the listener runs it: a staging control row of service LDAPImport names the
 * group to import; the LDAP import service reads it and its members from the directory and sends
 * each user to the user maintenance (CILTUSEP, as XAI service CDxUserMaintenance), added when new,
 * changed when the directory changed, and the group with its users to the user group maintenance
 * (CILTUSGP, as XAI service CDxUserGroupMaintenance), likewise.
 */
class LDAPImportThroughListenerTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection closes,
	 * so the server's connections and the test's see the same data.
	 */
	private static final String DB = "jdbc:h2:mem:ldapListener;MODE=Oracle;DB_CLOSE_DELAY=-1";

	@TempDir
	Path dir;

	@Test
	void importsTheUsersOfAGroupThenChangesOne() throws Exception {
		// The key store must exist before the server starts adding users.
		systemKeyStore();
		// The backslash escapes the semicolon, so both RUNSCRIPT commands belong to INIT instead
		// of being read as separate URL settings.
		String url = DB + ";INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
		try (LdapDirectory directory = new LdapDirectory();
				Connection con = DriverManager.getConnection(url, "sa", ""); Statement stmt = con.createStatement()) {
			stmt.execute("RUNSCRIPT FROM 'classpath:xai/ldap-listener-rows.sql'");
			// Row 21 asks for the group CMLDAP, whose members are imported along with it.
			importRow(stmt, 21, "Group", "CMLDAP");
			H2Settings.use(url);
			ApplicationProperties.putProperty("hibernate.connection.username", "sa");
			// The service schemas are copied into the temporary directory, and their paths are
			// substituted into the settings file below.
			Files.writeString(dir.resolve("user.xml"), resource("xai/CDxUserMaintenance.xml"));
			Files.writeString(dir.resolve("group.xml"), resource("xai/CDxUserGroupMaintenance.xml"));
			Path settings = dir.resolve("mpl.xml");
			Files.writeString(settings, resource("xai/ldap-listener.xml").replace("@DBURL@", DB)
					.replace("@LDAPURL@", directory.url()).replace("@USERSCHEMA@", dir.resolve("user.xml").toString())
					.replace("@GROUPSCHEMA@", dir.resolve("group.xml").toString()));

			MPLServer server = MPLServer.start(settings.toString());
			try {
				// Waits for both users before the assertion, since the listener inserts them
				// asynchronously.
				awaitRows(stmt, "SELECT 1 FROM SC_USER WHERE TRIM(USER_ID) IN ('JSMITH', 'MJONES')", 2);
				assertEquals(List.of("JSMITH|John|Smith|jsmith|john.smith@example.com|CM-DEFAULT",
						"MJONES|Mary|Jones|mjones|mary.jones@example.com|CM-DEFAULT"),
						rows(stmt, "SELECT USER_ID, FIRST_NAME, LAST_NAME, EXT_USER_ID, EMAILID, DISP_PROF_CD FROM SC_USER"
								+ " WHERE USER_ID <> 'SYSUSER' ORDER BY 1"));
				awaitRows(stmt, "SELECT 1 FROM SC_USR_GRP_USR WHERE TRIM(USR_GRP_ID) = 'CMLDAP'", 2);
				assertEquals(List.of("CMLDAP|Imported from LDAP"),
						rows(stmt, "SELECT USR_GRP_ID, DESCR FROM SC_USER_GROUP_L WHERE LANGUAGE_CD = 'ENG' AND USR_GRP_ID = 'CMLDAP'"));
				assertEquals(List.of("CMLDAP|JSMITH", "CMLDAP|MJONES"),
						rows(stmt, "SELECT USR_GRP_ID, USER_ID FROM SC_USR_GRP_USR WHERE USR_GRP_ID = 'CMLDAP' ORDER BY 2"));

				// After the surname changes, only JSMITH's VERSION should move from 0 to 1; MJONES
				// stays at 0, showing that an unchanged user is not rewritten.
				directory.replace("uid=jsmith,ou=people", "sn", "Smythe");
				importRow(stmt, 22, "User", "jsmith");
				awaitRows(stmt, "SELECT 1 FROM SC_USER WHERE TRIM(USER_ID) = 'JSMITH' AND LAST_NAME = 'Smythe'", 1);
				assertEquals(List.of("JSMITH|Smythe|1", "MJONES|Jones|0"),
						rows(stmt, "SELECT USER_ID, LAST_NAME, VERSION FROM SC_USER WHERE USER_ID <> 'SYSUSER' ORDER BY 1"));

				// A changed group description followed by a third staging row checks that the
				// group's language row is updated in place.
				directory.replace("cn=CMLDAP,ou=groups", "description", "LDAP users");
				importRow(stmt, 23, "Group", "CMLDAP");
				awaitRows(stmt, "SELECT 1 FROM SC_USER_GROUP_L WHERE TRIM(USR_GRP_ID) = 'CMLDAP' AND DESCR = 'LDAP users'", 1);
				assertEquals(List.of("CMLDAP|LDAP users"),
						rows(stmt, "SELECT USR_GRP_ID, DESCR FROM SC_USER_GROUP_L WHERE LANGUAGE_CD = 'ENG' AND USR_GRP_ID = 'CMLDAP'"));
			} finally {
				// Stops the server, then shuts down the shared context and resets
				// ApplicationProperties, so later tests in the same JVM do not inherit them.
				server.stop();
				if (ContextHolder.getContext() != null) {
					ContextHolder.getContext().shutdown();
				}
				ApplicationProperties.initialize();
			}
		}
	}

	private static void importRow(Statement pStmt, int pId, String pEntity, String pSearch) throws Exception {
		// Each row gets its own id and a scheduler id derived from it, e.g. 21 gives 31. That
		// keeps the three imports of the test distinct.
		pStmt.execute("INSERT INTO CI_XML_STG_CTL (XML_STG_CTL_ID, USER_ID, XAI_IN_SVC_ID, SCHEDULER_ID, XML_STG_STATUS_FLG)"
				+ " VALUES (" + pId + ", 'SYSUSER', 'CMLDAPIMP', " + (pId + 10) + ", 'P ')");
		// Two parameter rows under the same id carry the entity name and the search value.
		pStmt.execute("INSERT INTO CI_XML_STGCTL_P VALUES (" + pId + ", 'entity', '" + pEntity + "'), (" + pId
				+ ", 'searchParm', '" + pSearch + "')");
	}

	private static void awaitRows(Statement pStmt, String pSql, int pCount) throws Exception {
		// Polls every 200 ms for up to 60 seconds, then returns quietly on timeout, leaving the
		// assertion that follows to report the missing rows.
		long until = System.currentTimeMillis() + 60000;
		while (rows(pStmt, pSql).size() < pCount && System.currentTimeMillis() < until) {
			Thread.sleep(200);
		}
	}

	/**
	 * The system key store: the security hash of each user added is made with its key.
	 */
	private void systemKeyStore() throws Exception {
		// The same password protects the store and its entry, and is written to system.pwd, the
		// file the properties below point to.
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("JCEKS");
		keyStore.load(null, password);
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(256);
		keyStore.setEntry("system", new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
		Path store = dir.resolve("system.jceks");
		try (OutputStream out = Files.newOutputStream(store)) {
			keyStore.store(out, password);
		}
		Files.writeString(dir.resolve("system.pwd"), "changeit\n");
		// These properties point the application at the generated store and its alias "system".
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.type", "JCEKS");
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.file", store.toString());
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.passwordFileName", dir.resolve("system.pwd").toString());
		ApplicationProperties.putProperty("com.oracle.ouaf.system.keystore.alias", "system");
	}

	private static String resource(String pName) throws Exception {
		try (InputStream in = LDAPImportThroughListenerTest.class.getClassLoader().getResourceAsStream(pName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static List<String> rows(Statement pStmt, String pSql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (ResultSet rs = pStmt.executeQuery(pSql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// Values are trimmed because CHAR columns come back padded; a null column
					// appears as "null". A row reads like "JSMITH|Smythe|1".
					row.append(i > 1 ? "|" : "").append(rs.getString(i) == null ? null : rs.getString(i).trim());
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
