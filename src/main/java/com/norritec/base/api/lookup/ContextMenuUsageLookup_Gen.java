package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class ContextMenuUsageLookup_Gen extends AbstractComponentLookup<ContextMenuUsageLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 19 letters plus 11 blanks, 30 characters in all. The blanks belong to the value.
    return "CTXT_MENU_USAGE_FLG           ";
  }

  /**
   Checks whether this lookup is the 'None' lookup value.
   */
  public boolean isNone() {
    // A null getLookup() throws NullPointerException here rather than giving false.
    return getLookup().equals(ContextMenuUsageLookup.constants.NONE);
  }

  /**
   Checks whether this lookup is the 'Default' lookup value.
   */
  public boolean isDefault() {
    return getLookup().equals(ContextMenuUsageLookup.constants.DEFAULT);
  }

  /**
   Checks whether this lookup is the 'Override' lookup value.
   */
  public boolean isOverride() {
    return getLookup().equals(ContextMenuUsageLookup.constants.OVERRIDE);
  }
}
