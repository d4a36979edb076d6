package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Utility methods for the LdapImport service script
 * because of the similarity of the LdapUserSearch and LdapGroupSearch
 * service scripts.
 */
public interface LdapImportHelper extends BusinessComponent {
  /**
   * Sends an LDAPImport request through XAI and returns the parsed SOAP response. A SOAP fault in
   * the response is raised as an ApplicationError rather than returned.
   */
  public Document queryXaiLdapServer(String transactionType, String jndiUser, String jndiEncPassword, LdapEntityLookup ldapEntity,
    String searchParameterString, String jndiServer);

  /**
   * GROUP maps to "Group", and every other value maps to "User".
   */
  public String getLdapEntityParamName(LdapEntityLookup ldapEntity);
  
  public List<DataElement> createListFromResponse(Element parent, String childElementName);
  
  public void checkRequiredInput(String jndiUser, String jndiEncPassword, LdapEntityLookup ldapEntity);
  
  
  /**
   * These strings are used as XML element names in the request and the response, so their exact
   * case matters.
   */
  static final String ENTITY_GROUP = "Group";
  static final String ENTITY_USER  = "User";

  /**
   * Creates LdapImportHelper instances.
   */
  public static class Factory {
    /**
     * Returns a new instance of LdapImportHelper.
     */
    public static LdapImportHelper newInstance() {
      return SessionHolder.getSession().getBusinessComponent(LdapImportHelper.class);
    }
  }
}
