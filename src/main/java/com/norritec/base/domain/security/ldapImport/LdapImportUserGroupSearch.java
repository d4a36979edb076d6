/*
 * Runs an LDAP user or group lookup through an XAI server and returns the matches as a search
 * list. executeSearch reads the header fields, makes sure the password is encrypted, checks the
 * inputs, and builds a wildcard search pattern. It then takes the SOAP response, either from the
 * server or from a canned test document, and hands its LDAPImport element to LdapImportHelper,
 * which builds the result rows. The static test flag is shared by every instance, so
 * setIsJunitTestMode has to be called before executeSearch for it to take effect.
 */
package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.Dom4JHelper;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Imports users or groups from LDAP through XAI.
 *
 */
public class LdapImportUserGroupSearch extends LdapImportUserGroupSearch_Gen {
    /**
     * While this is true, executeSearch never contacts the server and parses getJunitTestResponse
     * instead, for every instance in the JVM.
     */
    private static boolean isJunitTestMode = false;
    /**
     * Sent to queryXaiLdapServer as the transaction type for every request.
     */
    private static final String TRANSACTION_TYPE = "search";

    /**
     * Imports users or groups from LDAP through XAI.
     * 
     * @return A SearchList with the results of the request.
     */
    @Override
    public SearchList<DataElement> executeSearch(SearchHeader aHeader) {
        String jndiUser = aHeader.getString(LdapImportUserGroupSearch_Gen.INPUT_MAIN.LDAP_USER);

        String jndiEncPassword =
                aHeader.getString(LdapImportUserGroupSearch_Gen.INPUT_MAIN.LDAP_PASSWORD_ENC);
        // A plain-text password is wrapped in encryption here, while a value that is already
        // encrypted is left alone so it is not encrypted twice; a null is passed on unchanged to
        // checkRequiredInput.
        if (jndiEncPassword != null && !Cryptography.isEncrypted(jndiEncPassword)) {
            jndiEncPassword = Cryptography.encryptAndWrap(jndiEncPassword);
        }

        LdapEntityLookup ldapEntity =
                aHeader.get(LdapImportUserGroupSearch_Gen.INPUT_MAIN.LDAP_ENTITY_FLG);
        LdapImportHelper importHelper = LdapImportHelper.Factory.newInstance();

        // Validation runs before getSearchParameterString, which calls ldapEntity.equals and so
        // needs a non-null entity.
        importHelper.checkRequiredInput(jndiUser, jndiEncPassword, ldapEntity);
        String searchParameterString = getSearchParameterString(aHeader, ldapEntity);

        String jndiServer =
                aHeader.getString(LdapImportUserGroupSearch_Gen.INPUT_MAIN.XAI_JNDI_SVR_ID);

        Document responseDoc = null;

        if (!isJunitTestMode) {
            responseDoc = importHelper.queryXaiLdapServer(TRANSACTION_TYPE, jndiUser,
                    jndiEncPassword, ldapEntity, searchParameterString, jndiServer);
        } else {
            responseDoc = getJunitTestResponse(ldapEntity);
        }

        // The SOAP-ENV prefixed path must match the response envelope; if no LDAPImport node is
        // found, ldapImport is null when it reaches the helper.
        Element ldapImport = (Element) responseDoc
                .selectSingleNode("SOAP-ENV:Envelope/SOAP-ENV:Body/LDAPImport");

        List<DataElement> entityList = importHelper.createListFromResponse(ldapImport,
                importHelper.getLdapEntityParamName(ldapEntity));

        SearchList<DataElement> searchList = new SearchList<>(this.getServiceName());
        searchList.setList(entityList);

        return searchList;
    }

    /**
     * Builds a prefix pattern from the group name when the entity is GROUP and from the user ID
     * otherwise; for example "adm" becomes "adm*", and a null value becomes "*".
     */
    private String getSearchParameterString(SearchHeader aHeader, LdapEntityLookup ldapEntity) {
        String searchParameter;

        if (ldapEntity.equals(LdapEntityLookup.constants.GROUP)) {
            searchParameter =
                    aHeader.getString(LdapImportUserGroupSearch_Gen.INPUT_MAIN.LDAP_GROUP);
        } else {
            searchParameter = aHeader.getString(LdapImportUserGroupSearch_Gen.INPUT_MAIN.USER_ID);
        }
        if (searchParameter != null) {
            return searchParameter + "*";
        }
        return "*";
    }

    /**
     * Lets tests switch executeSearch to the canned responses without an XAI server.
     */
    protected static void setIsJunitTestMode(boolean isTesting) {
        isJunitTestMode = isTesting;
    }

    /**
     * Each canned envelope holds two entries, Group elements with descriptions or User elements
     * with names only, placed under the same SOAP-ENV:Envelope/SOAP-ENV:Body/LDAPImport path that
     * executeSearch selects.
     */
    private Document getJunitTestResponse(LdapEntityLookup ldapEntity) {
        String response;
        if (ldapEntity.equals(LdapEntityLookup.constants.GROUP)) {
            response =
                    "<?xml version=\"1.0\" ?><SOAP-ENV:Envelope "
                            + "xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                            + "<SOAP-ENV:Body ><LDAPImport>"
                            + "<Group name=\"foo\" description=\"foo desc\"/>"
                            + "<Group name=\"bar\" description=\"bar desc\"/>"
                            + "</LDAPImport></SOAP-ENV:Body ></SOAP-ENV:Envelope>";
        } else {
            response =
                    "<?xml version=\"1.0\" ?><SOAP-ENV:Envelope "
                            + "xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                            + "<SOAP-ENV:Body ><LDAPImport>" + "<User name=\"foo\"/>"
                            + "<User name=\"bar\"/>"
                            + "</LDAPImport></SOAP-ENV:Body ></SOAP-ENV:Envelope>";
        }

        // If parsing fails, the stack trace is printed and the method falls through to return
        // null.
        try {
            return Dom4JHelper.parseText(response);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        return null;
    }
}
