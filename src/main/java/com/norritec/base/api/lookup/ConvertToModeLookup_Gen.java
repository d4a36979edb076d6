package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * GENERATED: DO NOT MODIFY.
 */
public class ConvertToModeLookup_Gen extends AbstractComponentLookup<ConvertToModeLookup> {

  /**
   * This method is for internal use only.
   */
  @Override
  public String fieldName() {
    // The name is 22 characters plus 8 blanks, 30 in all, and the blanks are part of it.
    return "F1_CONVERT_TO_MODE_FLG        ";
  }

  /**
   Checks whether this lookup is the 'Convert To External' lookup value.
   */
  public boolean isConvertToExternal() {
    // equals runs on getLookup(), so that value must not be null.
    return getLookup().equals(ConvertToModeLookup.constants.CONVERT_TO_EXTERNAL);
  }

  /**
   Checks whether this lookup is the 'Convert To Internal' lookup value.
   */
  public boolean isConvertToInternal() {
    return getLookup().equals(ConvertToModeLookup.constants.CONVERT_TO_INTERNAL);
  }
}
