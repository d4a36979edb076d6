/*
 * Answers which of the five dropdown kinds the held value is, with each method checking equality
 * against one shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DropdownTypeLookup_Gen extends
    AbstractComponentLookup<DropdownTypeLookup> {

  /**
   * Returns the field name padded with trailing spaces, and the padding is part of the returned
   * value.
   */
  public String fieldName() {
    return "F1_DRPDWN_TYPE_FLG            ";
  }

  public boolean isAdminMO() {
    return getLookup().equals(DropdownTypeLookup.constants.ADMIN_M_O);
  }

  public boolean isServiceScript() {
    return getLookup().equals(DropdownTypeLookup.constants.SERVICE_SCRIPT);
  }

  public boolean isBusinessService() {
    return getLookup().equals(DropdownTypeLookup.constants.BUSINESS_SERVICE);
  }

  public boolean isLookup() {
    return getLookup().equals(DropdownTypeLookup.constants.LOOKUP);
  }

  public boolean isExtendableLookup() {
    return getLookup().equals(DropdownTypeLookup.constants.EXTENDABLE_LOOKUP);
  }

}
