package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class ContextLabelTypeLookup_Gen extends AbstractComponentLookup<ContextLabelTypeLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is blank-padded to 30 characters: 22 letters plus 8 blanks. The trailing blanks are
    // part of the returned string, so keep them when editing.
    return "CONTEXT_LABEL_TYPE_FLG        ";
  }

  /**
   Checks whether this lookup is the 'Date' lookup value.
   */
  public boolean isDate() {
    // equals is called on the result of getLookup(), so a null lookup throws NullPointerException
    // here instead of returning false.
    return getLookup().equals(ContextLabelTypeLookup.constants.DATE);
  }

  /**
   Checks whether this lookup is the 'Date-Time Basis' lookup value.
   */
  public boolean isDateTimeBase() {
    return getLookup().equals(ContextLabelTypeLookup.constants.DATE_TIME_BASE);
  }

  /**
   Checks whether this lookup is the 'Time' lookup value.
   */
  public boolean isTime() {
    return getLookup().equals(ContextLabelTypeLookup.constants.TIME);
  }
}
