/*
 * Tests the wrapped lookup value against the USER and GROUP constants and reports the field name
 * the lookup is bound to.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class LdapEntityLookup_Gen extends AbstractComponentLookup<LdapEntityLookup> {
  public String fieldName() {
    return FIELDNAME1;
  }

  public boolean isUser() {
    return getLookup().equals(LdapEntityLookup.constants.USER);
  }

  public boolean isGroup() {
    return getLookup().equals(LdapEntityLookup.constants.GROUP);
  }

  /**
   * The trailing spaces are part of the value, so fieldName returns them unchanged.
   */
  private static final String FIELDNAME1 = "LDAP_ENTITY_FLG               ";
}
