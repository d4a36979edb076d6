package com.norritec.xai.adapters.LDAPImport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.mpl.request.Request;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.util.xml.XMLUtil;

import java.util.List;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import org.junit.jupiter.api.Test;

/**
 * Where the value of a mapped request field comes from: the first value of a multi-valued LDAP
 * attribute, a format conversion that fails, a Java class given in the mapping, and a default that
 * only a new entity gets.
 */
class CDXValueSetterTest {

	/** Gives the entry's value of the attribute named by idParm, prefixed with the name. */
	public static class PrefixingObtainer implements ICDXValueObtainer {
		@Override
		public String getValue(String pIdParm, Attributes pLDAPEntryAttributes) {
			try {
				Attribute attribute = pLDAPEntryAttributes.get(pIdParm);
				return attribute == null ? null : pIdParm + ":" + attribute.get();
			} catch (NamingException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static final String CONFIG = "<LDAPImportConfig initialContextFactory=\"" + TestDirectory.class.getName() + "\">"
			+ "<LDAPEntries><LDAPEntry name=\"User\" cdxEntity=\"User\" baseDN=\"ou=people\" searchFilter=\"(uid=%searchParm%)\">"
			+ "<LDAPCDXAttrMappings>"
			+ "<LDAPCDXAttrMapping cdxName=\"user\" ldapAttr=\"uid\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Email\" ldapAttr=\"mail\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Created\" ldapAttr=\"createTimestamp\" format=\"yyyyMMddHHmmss'Z'|yyyy-MM-dd\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Dept\" javaClass=\"" + PrefixingObtainer.class.getName() + "\" idParm=\"ou\" default=\"NONE\"/>"
			+ "<LDAPCDXAttrMapping cdxName=\"Broken\" javaClass=\"com.norritec.xai.NoSuchObtainer\" default=\"ZZ\"/>"
			+ "</LDAPCDXAttrMappings></LDAPEntry></LDAPEntries></LDAPImportConfig>";

	@Test
	void fieldValuesComeFromAttributeClassOrDefault() throws Exception {
		TestDirectory.clear();
		TestDirectory.add("uid=jsmith,ou=people", "uid", "jsmith", "mail", "j@one.test", "mail", "j@two.test",
				"createTimestamp", "yesterday", "ou", "Sales");
		TestDirectory.add("uid=adoe,ou=people", "uid", "adoe");
		LDAPImportAdapterTest.MaintenanceServices services = new LDAPImportAdapterTest.MaintenanceServices();
		LDAPImportAdapter adapter = new LDAPImportAdapter(ExternalParameterFactory.createExternalParameterObject(
				new XMLUtil().getDomDocumentFromString(CONFIG).getDocumentElement()), services);
		Request request = new Request();
		request.setData("<LDAPImport runNumber=\"1\"><User searchParm=\"*\"/></LDAPImport>");

		assertEquals("<LDAPImport runNumber=\"1\" added=\"2\" updated=\"0\" failed=\"0\"/>", adapter.process(request));

		// each user is first sent as an update, refused, then added
		List<String> sent = services.received;
		assertEquals(4, sent.size());
		String jsmith = sent.get(1);
		assertTrue(jsmith.contains("transactionType=\"ADD\"") && jsmith.contains(" user=\"JSMITH\""), jsmith);
		assertTrue(jsmith.contains(" Email=\"j@one.test\""), jsmith);
		// a value its format does not fit is sent empty, not left out
		assertTrue(jsmith.contains(" Created=\"\""), jsmith);
		assertTrue(jsmith.contains(" Dept=\"ou:Sales\""), jsmith);
		// a class that cannot be loaded gives no value, not even its default
		assertFalse(jsmith.contains("Broken"), jsmith);

		// without the attribute the class gives nothing: the default is only for the added entity
		assertFalse(sent.get(2).contains("Dept"), sent.get(2));
		String adoe = sent.get(3);
		assertTrue(adoe.contains(" user=\"ADOE\"") && adoe.contains(" Dept=\"NONE\""), adoe);
		assertFalse(adoe.contains("Created") || adoe.contains("Email"), adoe);
	}
}
