/*
 * Tests the reader of the LDAP import configuration. A small XML document with a User entry and a
 * Group entry is written to a temporary file and loaded by LdapImportConfig, and each entry is
 * then looked up by name. The User entry links to the Group entry, so the second lookup follows
 * that link by its name. A session with a server message factory registered is opened before each
 * test and closed after it.
 */
package com.norritec.base.domain.xai.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.shared.common.ApplicationError;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchControls;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The LDAP import reads its configuration file and takes the entry of the kind it imports (User or
 * Group) by name: how to search for such entries and which attribute identifies one.
 */
class LdapImportConfigTest {

	/**
	 * User sets scope subtree and trims its id attribute. Group gives neither scope nor cdxEntity,
	 * and the test expects one-level search and type GROUP for it.
	 */
	private static final String CONFIG = "<LDAPImportConfig>"
			+ "<LDAPEntry name=\"User\" cdxEntity=\"User\" baseDN=\"ou=people,dc=example\" searchFilter=\"(uid=%searchParm%)\""
			+ " scope=\"subtree\">"
			+ "<LDAPCDXAttrMappings><LDAPCDXAttrMapping cdxName=\"externalUserId\" ldapAttr=\"uid\" transforms=\"trim\"/>"
			+ "</LDAPCDXAttrMappings>"
			+ "<LDAPEntryLinks><LDAPEntryLink linkingLDAPAttr=\"memberOf\" linkedToLDAPEntity=\"Group\"/></LDAPEntryLinks>"
			+ "</LDAPEntry>"
			+ "<LDAPEntry name=\"Group\" baseDN=\"ou=groups,dc=example\" searchFilter=\"(cn=%searchParm%)\">"
			+ "<LDAPCDXAttrMappings><LDAPCDXAttrMapping cdxName=\"group\" ldapAttr=\"cn\"/></LDAPCDXAttrMappings>"
			+ "</LDAPEntry>"
			+ "</LDAPImportConfig>";

	private InMemorySession session;

	/**
	 * A fresh session per test, so nothing registered in one test carries over to the next.
	 */
	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	@Test
	void entriesAreReadFromTheFileByTheirName(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("ldap.xml");
		Files.write(file, CONFIG.getBytes(StandardCharsets.UTF_8));
		// The file is read when the object is constructed, so a missing file fails here already,
		// as the second test checks.
		LdapImportConfig config = new LdapImportConfig(file.toString());

		// Entries are found by their name attribute, and the import type's string form is used as
		// the key. ImportType.USER must therefore render as 'User'.
		LdapEntry user = config.getLdapEntry(LdapImport.ImportType.USER.toString());
		assertEquals(LdapImport.ImportType.USER, user.getType());
		assertEquals(SearchControls.SUBTREE_SCOPE, user.getSearchControls().getSearchScope());
		// getId reads uid through its mapping's trim transform, so ' jsmith ' comes back as
		// 'jsmith'.
		assertEquals("jsmith", user.getId(new BasicAttributes("uid", " jsmith ")));
		assertEquals("Group", user.getEntryLinks().get(0).getLinkTo());

		// The link's target is itself an entry name, which can be looked up again.
		LdapEntry group = config.getLdapEntry(user.getEntryLinks().get(0).getLinkTo());
		assertEquals(LdapImport.ImportType.GROUP, group.getType());
		assertEquals(SearchControls.ONELEVEL_SCOPE, group.getSearchControls().getSearchScope());
		// The cn mapping of Group has no transforms, so the value is returned unchanged.
		assertEquals("admins", group.getId(new BasicAttributes("cn", "admins")));
	}

	@Test
	void missingFileOrEntryIsAnError(@TempDir Path dir) throws Exception {
		// A path in the temporary folder that was never written.
		assertThrows(ApplicationError.class, () -> new LdapImportConfig(dir.resolve("none.xml").toString()));
		Path file = dir.resolve("ldap.xml");
		Files.write(file, CONFIG.getBytes(StandardCharsets.UTF_8));
		LdapImportConfig config = new LdapImportConfig(file.toString());
		// The file loads, but it has no entry named 'Person'.
		assertThrows(ApplicationError.class, () -> config.getLdapEntry("Person"));
	}
}
