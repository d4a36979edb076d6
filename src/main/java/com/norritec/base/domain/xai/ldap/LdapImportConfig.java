package com.norritec.base.domain.xai.ldap;

import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.URIHelper;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The LDAP import configuration: an XML file whose root holds one {@code <LDAPEntry>} element for
 * each kind of entry to import (see {@link LdapEntry}).
 */
public class LdapImportConfig {

  private final Map<String, LdapEntry> entries = new LinkedHashMap<String, LdapEntry>();

  /**
   * Reads the configuration file; the file name may hold variables to expand.
   *
   * @throws ApplicationError when the file cannot be found or read
   */
  public LdapImportConfig(String fileName) {
    if (fileName == null || fileName.trim().isEmpty()) {
      throw new ApplicationError(LdapMessages.noLdapConfigFile());
    }
    String path;
    try {
      path = URIHelper.getExpandedAndValidatedValue(fileName.trim());
    } catch (URIHelper.URIHelperException e) {
      throw new ApplicationError(LdapMessages.ldapConfigFileNotRead(fileName, e.getMessage()));
    }
    Document document;
    try {
      SAXReader reader = new SAXReader();
      reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      document = reader.read(new File(path));
    } catch (DocumentException | org.xml.sax.SAXException e) {
      throw new ApplicationError(LdapMessages.ldapConfigFileNotRead(fileName, e.getMessage()));
    }
    readEntries(document.getRootElement());
  }

  /**
   * Builds the configuration from an already parsed root element.
   */
  LdapImportConfig(Element root) {
    readEntries(root);
  }

  private void readEntries(Element root) {
    for (Element each : root.elements("LDAPEntry")) {
      LdapEntry entry = LdapEntry.from(each);
      entries.put(entry.getName(), entry);
    }
  }

  /**
   * The entry of the given name.
   *
   * @throws ApplicationError when the configuration has no such entry
   */
  public LdapEntry getLdapEntry(String name) {
    LdapEntry entry = entries.get(name);
    if (entry == null) {
      throw new ApplicationError(LdapMessages.noLdapEntry(name));
    }
    return entry;
  }
}
