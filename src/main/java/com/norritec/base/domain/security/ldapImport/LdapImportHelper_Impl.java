/*
 * Builds an LDAPImport SOAP request, sends it through the XAI server, parses the reply and turns
 * the returned child elements into result rows for a user or group search. Callers first run
 * checkRequiredInput, then queryXaiLdapServer, which raises an ApplicationError on a SOAP fault,
 * and then pass an element of the reply to createListFromResponse. getLdapEntityParamName maps the
 * entity lookup to the element name used both in the request and when reading the reply. The class
 * keeps no per-call state; only the logger and fixed strings are shared.
 */
package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.xai.XAICallHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Utility methods for the LdapImport service script
 * because of the similarity of the LdapUserSearch and LdapGroupSearch
 * service scripts.
 */
public class LdapImportHelper_Impl extends GenericBusinessComponent implements LdapImportHelper{

	/**
	 * These have the same values as the interface constants. They serve as XML element names and
	 * as the childElementName that createListFromResponse compares against.
	 */
	public static final String ENTITY_GROUP = "Group";
	public static final String ENTITY_USER = "User";
	
	private final static Logger logger = LoggerFactory.getLogger(LdapImportHelper_Impl.class);
	/**
	 * Only slot {2} holds raw attribute text and is inserted as is, so each value must be escaped
	 * before formatting. The template has no apostrophes, so MessageFormat's quoting rules leave
	 * it unchanged.
	 */
	private static final String LDAP_IMPORT_REQUEST_FORMAT = 
	"<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
	"<SOAP-ENV:Body>\n" +
	"<LDAPImport transactionType=\"{0}\" JNDIServer=\"{1}\" {2} >\n" +
	"<{3} searchParm=\"{4}\"/>\n" +
	"</LDAPImport>\n "+
	"</SOAP-ENV:Body>\n" +
	"</SOAP-ENV:Envelope>\n";
	
  
  	/**
   * Execute the LDAPImport XAI transaction.
   */
  public Document queryXaiLdapServer(String transactionType, String jndiUser, String jndiEncPassword, LdapEntityLookup ldapEntity,
		  String searchParameterString, String jndiServer) {
    Document responseDoc;
    // User and password go into one string so the template needs only a single slot for both
    // attributes.
    StringBuffer jndiAuthParms = new StringBuffer();
    Object [] formatParmList = new Object [5];
    jndiAuthParms.append("JNDIUser=\"").append(escapeXmlAttribute(jndiUser)).append('"');
    jndiAuthParms.append(" JNDIEncryptedPassword=\"").append(escapeXmlAttribute(jndiEncPassword)).append('"');
    formatParmList[0] = transactionType;
    formatParmList[1] = escapeXmlAttribute(jndiServer);
    formatParmList[2] = jndiAuthParms.toString();
    formatParmList[3] = getLdapEntityParamName(ldapEntity);
    formatParmList[4] = escapeXmlAttribute(searchParameterString);

    // Slots are {0} type, {1} server, {2} the prebuilt, already escaped auth attributes, {3}
    // element name and {4} search value. For example, user a"b is sent as JNDIUser="a&quot;b".
    String xaiRequest = new MessageFormat(LDAP_IMPORT_REQUEST_FORMAT).format(formatParmList);

    String xaiResponse;
    // Any failure of the XAI call is wrapped and logged. The message lists the type, server,
    // entity and search string, but never the user or the password.
    try{
    	xaiResponse = XAICallHelper.callXAIServer(xaiRequest);
    }catch(Exception e){
    	String errorStr = "TransactionType="+transactionType+
    	", jndiServer= "+jndiServer+
    	", ldapEntity= "+ getLdapEntityParamName(ldapEntity) +
    	", searchParameterString="+searchParameterString;
    	throw LoggedException.wrap(logger,
    			"Error encountered processing xai request:\n"+ errorStr, e);
    }

    // If parsing fails, the whole response text goes into the logged message.
    try {
      responseDoc = Dom4JHelper.parseText(xaiResponse);
    }
    catch (DocumentException e) {
      throw LoggedException.wrap( logger,
          "An exception occurred processing xaiResponse:\n" + xaiResponse, e );
    }

    // A SOAP Fault under the Body counts as failure even though the call returned normally, and
    // the error text is built from the full response document.
    Node fault = responseDoc.selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/SOAP-ENV:Fault");
    if (fault != null) {

      throw new ApplicationError(MessageRepository.xaiError(responseDoc));
    }

    return responseDoc;
  }

  /**
   * Escape a value for use inside a double-quoted XML attribute.
   */
  private static String escapeXmlAttribute(String value){
    // A null value stays null, and MessageFormat then writes it into the request as the text null.
    if (value == null) {
      return null;
    }
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        // Each special character becomes its entity; for example, a&b<c becomes a&amp;b&lt;c.
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&apos;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Only GROUP gives "Group"; USER and every other lookup value give "User". ldapEntity must not
   * be null, because equals is called on it.
   */
  public String getLdapEntityParamName(LdapEntityLookup ldapEntity){
    if( ldapEntity.equals(LdapEntityLookup.constants.GROUP)){
        return ENTITY_GROUP;
    }
    return ENTITY_USER;
  }

  /**
   * Create list of data elements from the list of Element objects returned
   *	by the LDAPImport XAI service
   */
  public List<DataElement> createListFromResponse(Element parent, String childElementName){
	List<DataElement> entityList = new ArrayList<DataElement>();
    // With "User" the name is stored as USER_ID; with any other child name it is stored as
    // LDAP_GROUP, together with a description.
    boolean isUserNeeded = childElementName.equals(ENTITY_USER);
	DataElement entityBody;
    // Only direct children with exactly this element name are visited; an empty result gives an
    // empty list, not null.
    Iterator<Element> iter = parent.elementIterator(childElementName);
	while (iter.hasNext()) {
	  Element element = iter.next();
      entityBody = new DataElement();
      String name = element.attributeValue("name");
      // filter any elements with no name
      if (name == null) {
        continue;
      }
      if(isUserNeeded){
        // For example, <User name="foo"/> gives USER_ID=foo, LDAP_GROUP="" and LDAP_DESCR="".
        entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.USER_ID, name);
        entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.LDAP_GROUP,"");
        entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.LDAP_DESCR,"");
      }else{
        entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.USER_ID, "");
        entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.LDAP_GROUP, name);
        // If a group has no description attribute, LDAP_DESCR is not set at all, whereas user rows
        // always get an empty string.
        String description = element.attributeValue("description");
        if( description != null ){
          entityBody.put(LdapImportUserGroupSearch_Gen.RESULT.LDAP_DESCR, description);
        }
      }
      entityList.add(entityBody);
    }
    return entityList;
  }
  
  /**
   * The checks run in order: user, then password, then entity type, and the first that fails
   * throws. An empty string fails the same way as null, but ldapEntity itself must not be null.
   */
  public void checkRequiredInput(String jndiUser, String jndiEncPassword, LdapEntityLookup ldapEntity){
	    if (jndiUser == null || jndiUser.length() == 0) {
	      throw new ApplicationError(MessageRepository.ldapUserMissing());
	    }

	    if (jndiEncPassword == null || jndiEncPassword.length() == 0) {
	      throw new ApplicationError(MessageRepository.ldapPasswordMissing());
	    }

	    if (ldapEntity.isBlankLookupValue()) {
	      throw new ApplicationError(MessageRepository.ldapEntityTypeMissing());
	    }
	  }
}
