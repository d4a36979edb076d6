package com.norritec.base.domain.security.ldapImport;

import com.norritec.base.api.lookup.LdapEntityLookup;
import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/** Generated class. DO NOT MODIFY!! */
abstract class LdapImportUserGroupSearch_Gen extends AbstractSearchService {

    /** Fields of the header component. */
    public interface INPUT_MAIN {
        /**
         * These inputs are the maintenance STRUCTURE fields without SYNC_ACTION_SW and
         * XML_STG_CTL_ID.
         */
        StringHeaderField XAI_JNDI_SVR_ID = new StringHeaderField("XAI_JNDI_SVR_ID");
        StringHeaderField LDAP_USER = new StringHeaderField("LDAP_USER");
        StringHeaderField LDAP_PASSWORD_ENC = new StringHeaderField("LDAP_PASSWORD_ENC");
        LookupHeaderField<LdapEntityLookup, LdapEntityLookup> LDAP_ENTITY_FLG =
                new LookupHeaderField<>("LDAP_ENTITY_FLG");
        StringHeaderField USER_ID = new StringHeaderField("USER_ID");
        StringHeaderField LDAP_GROUP = new StringHeaderField("LDAP_GROUP");
    }

    /** Fields of the detail component. */
    public interface RESULT {
        /**
         * These result columns match the fields of the maintenance list_LDAP.
         */
        StringField USER_ID = new StringField("USER_ID");
        StringField LDAP_GROUP = new StringField("LDAP_GROUP");
        StringField LDAP_DESCR = new StringField("LDAP_DESCR");
    }

    // This search is implemented via a custom java implementation instead of sql,
    // so this method has to return null.
    @Override
    protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
        return null;
    }
}
