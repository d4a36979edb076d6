/*
 * Backs an LDAP import search page. read copies the inputs from the page header into the root
 * element, encrypting a plain password and writing it back to the header on the way.
 * createList_LDAP checks the inputs, asks the LDAP server for the entities linked to the searched
 * user or group, or uses a built-in reply when test mode is on, and lists them. add only echoes
 * its input as a page header. Private helpers can also build an XML staging control request for
 * the LDAPImport adapter from the root element's fields. The static test flag is shared by every
 * instance.
 */
package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControlMaintenance_Gen;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControlParameter_DTO;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControlParameter_Id;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl_DTO;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.environ.DataElementDefinition;

import java.math.BigInteger;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class LdapImportMaintenance extends LdapImportMaintenance_Gen {

	/**
	 * This flag is static, so setIsJunitTestMode changes behaviour for all instances at once. When
	 * it is true, createList_LDAP never contacts the XAI server.
	 */
	private static boolean isJunitTestMode = false;
	private static final String STG_CTL_SERVICE_NAME = "CILXXSCP";
	/**
	 * Every query from this class sends this transaction type, and the reply is read as the
	 * entities linked to the one searched for.
	 */
	private static final String TRANSACTION_TYPE = "searchLinked";
	
	/**
	 * afterReadRoot runs before populateLists, so any plain header password has already been
	 * replaced by its encrypted form when the lists are filled.
	 */
	@Override
	  protected DataElement read(PageHeader commarea) throws ApplicationError {
	    DataElement rootTargetElement = new DataElement();
	    afterReadRoot(rootTargetElement);
	    populateLists(rootTargetElement, null, this.getServiceDefinition().getBody());
	    return rootTargetElement;
	  }
	@Override
	protected PageHeader add(DataElement inputElement) throws ApplicationError {
		PageHeader rootOutputElement = new PageHeader();
	    rootOutputElement.putAll(inputElement.getAttributes());

	    return rootOutputElement;
	}
	  
	  protected void afterReadRoot(DataElement targetElement) {
	    targetElement.put(STRUCTURE.XAI_JNDI_SVR_ID, this.getInputHeader().getString(STRUCTURE.HEADER.XAI_JNDI_SVR_ID));
	    targetElement.put(STRUCTURE.LDAP_USER, this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_USER));
	    String jndiEncPassword = this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_PASSWORD_ENC);
	    
	    // Check if 'LDAP_PASSWORD_ENC' is not encrypted.  If yes, do the encrypt.
	    if (jndiEncPassword != null && !Cryptography.isEncrypted(jndiEncPassword)) {
	    	jndiEncPassword = Cryptography.encryptAndWrap(jndiEncPassword);
	    	this.getInputHeader().put(STRUCTURE.HEADER.LDAP_PASSWORD_ENC, jndiEncPassword);
	    }
	    
	    targetElement.put(STRUCTURE.LDAP_PASSWORD_ENC, jndiEncPassword);
	    targetElement.put(STRUCTURE.LDAP_ENTITY_FLG, this.getInputHeader().get(STRUCTURE.HEADER.LDAP_ENTITY_FLG));
	    targetElement.put(STRUCTURE.USER_ID, this.getInputHeader().getString(STRUCTURE.HEADER.USER_ID));
	    targetElement.put(STRUCTURE.LDAP_GROUP, this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_GROUP));
	    // The sync switch is always set to true on read, whatever the header holds.
	    targetElement.put(STRUCTURE.SYNC_ACTION_SW, Bool.TRUE);
	    targetElement.put(STRUCTURE.LDAP_GROUP, this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_GROUP));
	    BigInteger stagingControlId = this.getInputHeader().get(STRUCTURE.HEADER.XML_STG_CTL_ID);
	    if (stagingControlId == null) {
	        stagingControlId = BigInteger.ZERO;
	    }
	  }
	
	  @Override
	  protected void createList_LDAP(ItemList<DataElement> output, DataElement parent, BusinessEntity instance,
		    DataElementDefinition defn, ListLastInfo lastInfo) {
	    String jndiUser        = this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_USER);
	    String jndiEncPassword = this.getInputHeader().getString(STRUCTURE.HEADER.LDAP_PASSWORD_ENC);
	    LdapEntityLookup ldapEntity = this.getInputHeader().get(STRUCTURE.HEADER.LDAP_ENTITY_FLG);
	    LdapImportHelper importHelper = LdapImportHelper.Factory.newInstance();
	    // All validation happens before any remote call. Missing credentials or entity type fail
	    // first, then getSearchParameterString rejects an empty search value or one that contains
	    // an asterisk.
	    importHelper.checkRequiredInput(jndiUser, jndiEncPassword, ldapEntity);
	    String searchParameterString = getSearchParameterString(ldapEntity);
	    String jndiServer = this.getInputHeader().getString(STRUCTURE.HEADER.XAI_JNDI_SVR_ID);
	    
	    Document responseDoc;
	    if (!isJunitTestMode) {
	      responseDoc = importHelper.queryXaiLdapServer(TRANSACTION_TYPE, jndiUser, jndiEncPassword, ldapEntity, searchParameterString, jndiServer);
	    } else {
	      responseDoc = getJunitTestResponse(ldapEntity);
	    }

	    // The reply must contain, under LDAPImport, an element named after the searched entity;
	    // otherwise the search fails with notInLdap. For example, a group search reads <Group>,
	    // and getLinkedEntity gives "User", so <User name="foo"/><User name="bar"/> become two
	    // rows with USER_ID foo and bar.
	    Element parentElement = (Element) responseDoc.selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/LDAPImport/"+importHelper.getLdapEntityParamName(ldapEntity));

	    if (parentElement == null) {
	      throw new ApplicationError(MessageRepository.notInLdap());
	    }
	    
	    List<DataElement> entityList = importHelper.createListFromResponse(parentElement, getLinkedEntity(ldapEntity));
	    output.getHeader().put("LAST_XAI_JNDI_SVR_ID", "");
	    output.setList(entityList);
	  }

	  private Document getJunitTestResponse(LdapEntityLookup ldapEntity) {
	    String response;
	    // Both canned replies have the same shape that createList_LDAP reads: a group search
	    // returns users, and any other entity returns groups that carry descriptions.
	    if (ldapEntity.equals(LdapEntityLookup.constants.GROUP)) {
	      response = "<?xml version=\"1.0\" ?>"+
	        "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
	        "<SOAP-ENV:Body >"+
	        "<LDAPImport>"+
	        "<Group><User name=\"foo\"/><User name=\"bar\"/></Group>"+
	        "</LDAPImport>"+
	        "</SOAP-ENV:Body >"+
	        "</SOAP-ENV:Envelope>";
	    } else {
	      response = "<?xml version=\"1.0\" ?>"+
	          "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
	          "<SOAP-ENV:Body >"+
	          "<LDAPImport>"+
	          "<User><Group name=\"foo\" description=\"foo desc\"/><Group name=\"bar\" description=\"bar desc\"/></User>"+
	          "</LDAPImport>"+
	          "</SOAP-ENV:Body >"+
	          "</SOAP-ENV:Envelope>";
	    }
	    
	    Document dom = null;

	    try {
	      dom = Dom4JHelper.parseText(response);
	    }
	    catch (DocumentException e) {
	      e.printStackTrace();
	    }
	    return dom;
	  }

	  /**
	   * Builds a staging control row marked PENDING and sequential, for the active user at the
	   * system time, bound to the LDAPImport service. The LDAPImport parameter list is added as
	   * well.
	   */
	  private DataElement createSyncRequest(DataElement inputElement) {
	    DataElement outputElement = new DataElement();
	    outputElement.prepareToAdd();
	    // set 'LDAPImport' adapter
	    outputElement.put(XmlStagingControlMaintenance_Gen.STRUCTURE.XAI_ADAPTER_ID, "LDAPImportAdapter");

	    // Create the XML staging control row.
	    XmlStagingControl_DTO cxaiDto = (XmlStagingControl_DTO)createDTO(XmlStagingControl.class);
	    outputElement.addRow(cxaiDto);
	    cxaiDto.setUserId(getActiveContextUser().getId());
	    cxaiDto.setRunDateTime(this.getSystemDateTime());
	    cxaiDto.setXaiUploadStagingStatus(XaiUploadStagingStatusLookup.constants.PENDING);
	    cxaiDto.setIsSequentialExecution(Bool.TRUE);

	    // Get 'LDAPImport' service Id
	    String ldapServiceId = getLdapImportServiceId();

	    // The service id comes from a name lookup, not from a fixed key.
	    XaiInService_Id xaiInSrv = new XaiInService_Id(ldapServiceId);
	    cxaiDto.setXaiServiceId(xaiInSrv);

	    // Add parameters
	    addSyncRequestParameters(inputElement, outputElement);

	    return outputElement;
	  }
	  private void addSyncRequestParameters(DataElement input, DataElement output){
	    // Parameters are added in this order: JNDIServer, JNDIUser, JNDIEncryptedPassw, entity and
	    // searchParm. These strings are the exact parameter names stored.
	    ItemList parmList = output.newList(XmlStagingControlMaintenance_Gen.STRUCTURE.list_STG_PARM.name);

	    // JNDI Server
	    String jndiServer = input.get(STRUCTURE.XAI_JNDI_SVR_ID);

	    // Add LDAPImport parameters
	    addSyncRequestParameter(parmList, "JNDIServer", jndiServer);

	    // Add JNDI User
	    String jndiUser = input.get(STRUCTURE.LDAP_USER);
	    addSyncRequestParameter(parmList, "JNDIUser", jndiUser);
	    
	    // Add JNDI Encrypted Passw
	    String jndiEncPassword = input.get(STRUCTURE.LDAP_PASSWORD_ENC);
	    // This reads the root element's password, which afterReadRoot has filled with the
	    // encrypted form.
	    addSyncRequestParameter(parmList, "JNDIEncryptedPassw", jndiEncPassword);
	    
	    // Add Ldap entity
	    LdapEntityLookup ldapEntity = input.get(STRUCTURE.LDAP_ENTITY_FLG);
	    LdapImportHelper importHelper = LdapImportHelper.Factory.newInstance();
	    String importEntity = importHelper.getLdapEntityParamName(ldapEntity);
	    // The entity parameter holds the element name "Group" or "User", not the lookup value.
	    addSyncRequestParameter(parmList, "entity", importEntity);
	    
	    // Add searchParm string
	    String searchParameterString = getSyncParameterString(input, ldapEntity);
	    // The same rules as the live search apply: a non-empty value is required, and an asterisk
	    // is rejected.
	    addSyncRequestParameter(parmList, "searchParm", searchParameterString);
	  }
	  private void addSyncRequestParameter( ItemList parmList, String parmName,String value){
	    DataElement parm = parmList.newDataElement();
	    parm.prepareToAdd();
	    XmlStagingControlParameter_Id parmId = new XmlStagingControlParameter_Id(XmlStagingControl_Id.NULL, parmName);
	    XmlStagingControlParameter_DTO parmDto = (XmlStagingControlParameter_DTO) parmId.newDTO();
	    parmDto.setXmlStagingControlParameterValue(value);
	    parm.addRow(parmDto);
	  }

	  private String getLdapImportServiceId(){
	    String ldapImportServiceId = "";
	    Query xaiInSrvQry;

	    // The service is found by its name "LDAPImport"; the first matching row is used and its id
	    // is trimmed.
	    xaiInSrvQry = createQuery("from XaiInService xaiInSrv where xaiInSrv.xaiInServiceName =  :xaiInServiceName");
	    xaiInSrvQry.bindStringProperty("xaiInServiceName",XaiInService.properties.xaiInServiceName,"LDAPImport");
	    XaiInService xaiInSrvEntity = (XaiInService) xaiInSrvQry.firstRow();
	    ldapImportServiceId = xaiInSrvEntity.getId().getTrimmedValue();

	    return ldapImportServiceId;
	  }

	  /**
	   * Helper to get the linked entity
	   */
	  private String getLinkedEntity(LdapEntityLookup ldapEntity){
	    if( ldapEntity.equals(LdapEntityLookup.constants.GROUP)){
	        return LdapImportHelper.ENTITY_USER;
	    }
	    return LdapImportHelper.ENTITY_GROUP;
	  }
	  
	  /**
	   * USER reads the header user id and GROUP reads the header group; any other entity fails
	   * with userIdMissing. For example, USER with "jsm*" passes the empty check but fails with
	   * wildcardNotAllowed.
	   */
	  private String getSearchParameterString(LdapEntityLookup ldapEntity){
	    String searchParameterString = "";

	    if (ldapEntity.equals(LdapEntityLookup.constants.USER)) {
	      searchParameterString = getInputHeader().getString(STRUCTURE.HEADER.USER_ID);
	      if (searchParameterString.length() == 0) {
	        throw new ApplicationError(MessageRepository.userIdMissing());
	      }
	    }
	    else if (ldapEntity.equals(LdapEntityLookup.constants.GROUP)) {
	      searchParameterString = getInputHeader().getString(STRUCTURE.HEADER.LDAP_GROUP);
	      if (searchParameterString.length() == 0) {
	        throw new ApplicationError(MessageRepository.ldapGroupMissing());
	      }
	    }
	    else {throw new ApplicationError(MessageRepository.userIdMissing());}
	    if (searchParameterString.indexOf("*") >= 0) {
	      throw new ApplicationError(MessageRepository.wildcardNotAllowed());
	    }
	    return searchParameterString;
	  }
	  
	  /**
	   * Applies the same rules as getSearchParameterString, but reads the user id or group from
	   * the given element instead of the header.
	   */
	  private String getSyncParameterString(DataElement input, LdapEntityLookup ldapEntity){
		    String searchParameterString = "";

		    if (ldapEntity.equals(LdapEntityLookup.constants.USER)) {
		      searchParameterString = input.getString(STRUCTURE.USER_ID);
		      if (searchParameterString.length() == 0) {
		        throw new ApplicationError(MessageRepository.userIdMissing());
		      }
		    }
		    else if (ldapEntity.equals(LdapEntityLookup.constants.GROUP)) {
		      searchParameterString = input.getString(STRUCTURE.LDAP_GROUP);
		      if (searchParameterString.length() == 0) {
		        throw new ApplicationError(MessageRepository.ldapGroupMissing());
		      }
		    }
		    else {throw new ApplicationError(MessageRepository.userIdMissing());}
		    if (searchParameterString.indexOf("*") >= 0) {
		      throw new ApplicationError(MessageRepository.wildcardNotAllowed());
		    }
		    return searchParameterString;
		  }
	  
	  /**
	   * Set JUnit test mode
	   * @param isOn
	   */
	  protected static void setIsJunitTestMode(boolean isOn){
	    isJunitTestMode = isOn;
	  }
}
