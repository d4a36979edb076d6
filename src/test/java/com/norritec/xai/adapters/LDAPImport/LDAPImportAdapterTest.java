/*
 * Runs the LDAP import adapter against the in-memory TestDirectory and a MaintenanceServices
 * object that records every request and refuses updates of entities it does not hold. setUp
 * refills the directory and builds the adapter from CONFIG before each test. Each test then sends
 * a SOAP LDAPImport request made by importRequest and checks two things: the summary reply with
 * its added, updated and failed counts, and the XML the services received, in order. A refused
 * UPDATE carrying the "not on file" message is followed by an ADD of the same entity. Any other
 * service error only counts as failed.
 */
package com.norritec.xai.adapters.LDAPImport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.xai.ldap.LdapDirectory;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.request.Request;
import com.norritec.mpl.server.IRequestProcessor;
import com.norritec.xai.common.CorDaptixMessage;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.util.xml.XMLUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.naming.Context;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LDAPImportAdapterTest {

	/**
	 * Two entries, User and Group, point at each other through memberOf and member, so importing
	 * one also brings in the other. Language has only a default. Created is converted with its
	 * format pair, so 20230115093000Z arrives as 2023-01-15, as asserted below.
	 */
	static final String CONFIG = "<LDAPImportConfig initialContextFactory=\"" + TestDirectory.class.getName() + "\""
			+ " providerURL=\"ldap://directory.test:389\">"
			+ "<LDAPEntries>"
			+ "<LDAPEntry name=\"User\" cdxEntity=\"User\" baseDN=\"ou=people,dc=example\" searchFilter=\"(uid=%searchParm%)\">"
			+ "<LDAPCDXAttrMappings>"
			+ "<LDAPCDXAttrMapping cdxName=\"user\" ldapAttr=\"uid\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Name\" ldapAttr=\"cn\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Language\" default=\"ENG\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Created\" ldapAttr=\"createTimestamp\" format=\"yyyyMMddHHmmss'Z'|yyyy-MM-dd\"/>"
			+ "</LDAPCDXAttrMappings>"
			+ "<LDAPEntryLinks><LDAPEntryLink linkingLDAPAttr=\"memberOf\" linkedToLDAPEntity=\"Group\"/></LDAPEntryLinks>"
			+ "</LDAPEntry>"
			+ "<LDAPEntry name=\"Group\" cdxEntity=\"Group\" baseDN=\"ou=groups,dc=example\" searchFilter=\"(cn=%searchParm%)\">"
			+ "<LDAPCDXAttrMappings>"
			+ "<LDAPCDXAttrMapping cdxName=\"group\" ldapAttr=\"cn\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Description\" ldapAttr=\"description\" default=\"Imported &amp; synced\"/>"
			+ "</LDAPCDXAttrMappings>"
			+ "<LDAPEntryLinks><LDAPEntryLink linkingLDAPAttr=\"member\" linkedToLDAPEntity=\"User\"/></LDAPEntryLinks>"
			+ "</LDAPEntry>"
			+ "</LDAPEntries>"
			+ "</LDAPImportConfig>";

	/**
	 * The user and group maintenance services: an update of an entity they do not hold is refused
	 * with the "not on file" message.
	 */
	static class MaintenanceServices implements IRequestProcessor {
		/**
		 * Keys are held in upper case, as the adapter sends them, e.g. JSMITH, and are matched
		 * against the user or group attribute of an UPDATE.
		 */
		final Set<String> existing = new HashSet<String>();
		/**
		 * Every request in arrival order, refused ones included.
		 */
		final List<String> received = new ArrayList<String>();

		@Override
		public String process(IRequest pRequest) throws XAI_Exception {
			String xml = pRequest.getData();
			// Recorded before the check, so refused UPDATEs also count towards the message totals
			// the tests assert.
			received.add(xml);
			// Only UPDATEs are checked, so an ADD is always accepted. The leading space and the
			// quotes make the match exact: key JSMITH does not match user="JSMITHX".
			if (xml.contains("transactionType=\"UPDATE\"")
					&& existing.stream().noneMatch(
							key -> xml.contains(" user=\"" + key + "\"") || xml.contains(" group=\"" + key + "\""))) {
				// This message is what makes the adapter retry as an ADD;
				// otherServiceErrorsCountAsFailedWithoutAdding shows that a different message does
				// not.
				throw new XAI_Exception("not on file", new CorDaptixMessage(2, 261));
			}
			return "<ok/>";
		}
	}

	private MaintenanceServices services;
	private LDAPImportAdapter adapter;

	@BeforeEach
	void setUp() throws Exception {
		// TestDirectory keeps its entries and recorded environments in static fields, so clearing
		// them here stops one test's directory from leaking into the next.
		TestDirectory.clear();
		// jsmith has a timestamp to convert, and adoe has none. adoe's cn holds angle brackets to
		// test XML escaping. Both users name admins in memberOf, and admins lists both as member,
		// so either import direction finds the link.
		TestDirectory.add("uid=jsmith,ou=people,dc=example", "objectClass", "person", "uid", "jsmith", "cn",
				"John Smith", "createTimestamp", "20230115093000Z", "memberOf", "cn=admins,ou=groups,dc=example");
		TestDirectory.add("uid=adoe,ou=people,dc=example", "objectClass", "person", "uid", "adoe", "cn",
				"Alice <Doe>", "memberOf", "cn=admins,ou=groups,dc=example");
		TestDirectory.add("cn=admins,ou=groups,dc=example", "objectClass", "groupOfNames", "cn", "admins", "member",
				"uid=jsmith,ou=people,dc=example", "member", "uid=adoe,ou=people,dc=example");
		// A fresh instance per test, so existing and received start empty.
		services = new MaintenanceServices();
		adapter = new LDAPImportAdapter(ExternalParameterFactory.createExternalParameterObject(
				new XMLUtil().getDomDocumentFromString(CONFIG).getDocumentElement()), services);
	}

	/**
	 * runNumber 7 is echoed in the reply. JNDIUser ends up as Context.SECURITY_PRINCIPAL in the
	 * environment that TestDirectory records.
	 */
	private static IRequest importRequest(String pEntityElement) {
		IRequest request = new Request();
		request.setData("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Body><LDAPImport transactionType=\"import\" runNumber=\"7\" JNDIUser=\"cn=admin\">"
				+ pEntityElement + "</LDAPImport></SOAP-ENV:Body></SOAP-ENV:Envelope>");
		return request;
	}

	@Test
	void importsGroupWithItsMembersAddingThoseNotYetDefined() throws Exception {
		// Only JSMITH is on file, so ADOE and the group ADMINS both take the
		// refused-UPDATE-then-ADD path.
		services.existing.add("JSMITH");

		String response = adapter.process(importRequest("<Group searchParm=\"admins\"/>"));

		// added 2 is ADOE and ADMINS, updated 1 is JSMITH. This gives five messages: three UPDATE
		// attempts plus two ADDs.
		assertEquals("<LDAPImport runNumber=\"7\" added=\"2\" updated=\"1\" failed=\"0\"/>", response);
		assertEquals("ldap://directory.test:389", TestDirectory.ENVIRONMENTS.get(0).get(Context.PROVIDER_URL));
		assertEquals("cn=admin", TestDirectory.ENVIRONMENTS.get(0).get(Context.SECURITY_PRINCIPAL));

		List<String> sent = services.received;
		assertEquals(5, sent.size());
		// users first: JSMITH is updated, ADOE is not on file and is added
		assertTrue(sent.get(0).contains("<CDxUserMaintenance transactionType=\"UPDATE\""));
		assertTrue(sent.get(0).contains(" user=\"JSMITH\""));
		assertTrue(sent.get(0).contains(" Name=\"John Smith\""));
		assertTrue(sent.get(0).contains(" Created=\"2023-01-15\""));
		assertFalse(sent.get(0).contains("Language"), "defaults are only given to new entities");
		assertTrue(sent.get(1).contains("transactionType=\"UPDATE\"") && sent.get(1).contains(" user=\"ADOE\""));
		assertTrue(sent.get(2).contains("<CDxUserMaintenance transactionType=\"ADD\""));
		assertTrue(sent.get(2).contains(" user=\"ADOE\""));
		// The cn "Alice <Doe>" must reach the service escaped inside the attribute value.
		assertTrue(sent.get(2).contains(" Name=\"Alice &lt;Doe&gt;\""));
		assertTrue(sent.get(2).contains(" Language=\"ENG\""));
		// then the group, added with both members
		assertTrue(sent.get(3).contains("<CDxUserGroupMaintenance transactionType=\"UPDATE\""));
		String groupAdd = sent.get(4);
		assertTrue(groupAdd.contains("<CDxUserGroupMaintenance transactionType=\"ADD\""));
		assertTrue(groupAdd.contains(" group=\"ADMINS\""));
		assertTrue(groupAdd.contains(" Description=\"Imported &amp; synced\""));
		// The rows list ADOE before JSMITH, the reverse of the order of the member values in the
		// directory.
		assertTrue(groupAdd.contains("<Ugu><UguRow  User=\"ADOE\" /><UguRow  User=\"JSMITH\" /></Ugu>"), groupAdd);
	}

	@Test
	void userFoundBySearchIsLinkedToItsGroups() throws Exception {
		// With both on file, each import is a single accepted UPDATE, so exactly two messages are
		// expected.
		services.existing.add("JSMITH");
		services.existing.add("ADMINS");

		adapter.process(importRequest("<User searchParm=\"jsmith\"/>"));

		List<String> sent = services.received;
		assertEquals(2, sent.size());
		assertTrue(sent.get(0).contains(" user=\"JSMITH\""));
		assertTrue(sent.get(1).contains(" group=\"ADMINS\""));
		assertTrue(sent.get(1).contains("<UguRow  User=\"JSMITH\" />"), sent.get(1));
		// ADOE is also a member of admins, yet the group is sent with only the user this request
		// imported.
		assertFalse(sent.get(1).contains("ADOE"), "only the imported user is linked");
	}

	@Test
	void searchValueIsMatchedAsWrittenInTheDirectory() throws Exception {
		// A real directory reached through the JDK's LDAP provider replaces TestDirectory. CONFIG
		// is rewritten for the factory, the URL and the group base.
		try (LdapDirectory directory = new LdapDirectory()) {
			// In the DN the backslash is written as the hex escape \5c, while the cn value holds a
			// literal R\D.
			directory.add("dn: cn=R\\5cD,ou=groups," + LdapDirectory.BASE, "objectClass: groupOfNames", "cn: R\\D");
			adapter = new LDAPImportAdapter(ExternalParameterFactory.createExternalParameterObject(new XMLUtil()
					.getDomDocumentFromString(CONFIG.replace(TestDirectory.class.getName(), "com.sun.jndi.ldap.LdapCtxFactory")
							.replace("ldap://directory.test:389", directory.url())
							.replace("ou=groups,dc=example", "ou=groups," + LdapDirectory.BASE))
					.getDocumentElement()), services);

			// The search value is the literal R\D, which must find the group whose cn holds that
			// backslash; the reply expects one entity added.
			IRequest request = importRequest("<Group searchParm=\"R\\D\"/>");
			// Without JNDIUser no security principal is passed to the directory.
			request.setData(request.getData().replace(" JNDIUser=\"cn=admin\"", ""));

			assertEquals("<LDAPImport runNumber=\"7\" added=\"1\" updated=\"0\" failed=\"0\"/>", adapter.process(request));
			// Index 1 is the ADD; index 0 is the refused UPDATE.
			assertTrue(services.received.get(1).contains(" group=\"R\\D\""), services.received.get(1));
		}
	}

	@Test
	void otherServiceErrorsCountAsFailedWithoutAdding() throws Exception {
		// Refuses every request with a message other than "not on file", so nothing is ever
		// retried as an ADD.
		IRequestProcessor refusing = request -> {
			throw new XAI_Exception("security", new CorDaptixMessage(3, 100));
		};
		adapter = new LDAPImportAdapter(ExternalParameterFactory.createExternalParameterObject(
				new XMLUtil().getDomDocumentFromString(CONFIG).getDocumentElement()), refusing);

		String response = adapter.process(importRequest("<User searchParm=\"adoe\"/>"));

		// failed 2 is the user adoe and the group admins it links to; neither is added.
		assertEquals("<LDAPImport runNumber=\"7\" added=\"0\" updated=\"0\" failed=\"2\"/>", response);
	}

	@Test
	void unknownLdapEntryIsRefused() {
		// Person is not an LDAPEntry name in CONFIG, and the exception message names it.
		XAI_Exception e = assertThrows(XAI_Exception.class,
				() -> adapter.process(importRequest("<Person searchParm=\"x\"/>")));
		assertTrue(e.getMessage().contains("Person"));
	}
}
