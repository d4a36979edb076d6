/*
 * Implements the LDAP entity lookup: fieldName gives the padded stored field name, and isGroup and
 * isUser compare this instance with the GROUP and USER constants through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class LdapEntityLookup_Gen extends AbstractRootLookup implements LdapEntityLookup {

    @Deprecated
    protected LdapEntityLookup getLookup() {
        return this;
    }

    public String fieldName() {
        return "LDAP_ENTITY_FLG               ";
    }

    public boolean isGroup() {
        return equals(LdapEntityLookup.constants.GROUP);
    }

    public boolean isUser() {
        return equals(LdapEntityLookup.constants.USER);
    }

}
