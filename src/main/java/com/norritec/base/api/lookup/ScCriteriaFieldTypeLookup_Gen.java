package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Indicates the type of a criteria field.
 */
public class ScCriteriaFieldTypeLookup_Gen extends AbstractComponentLookup<ScCriteriaFieldTypeLookup> {

  /**
   * Get Criteria Field Type field name.
   */
  @Override
  public String fieldName() {
    // "SCCRT_FLD_TYPE_FLG" is 18 characters, padded with 12 trailing spaces to 30.
    return "SCCRT_FLD_TYPE_FLG            ";
  }

  /**
   * A value of neither type makes both checks false.
   */
  public boolean isAlgorithm() {
    return getLookup().equals(ScCriteriaFieldTypeLookup.constants.ALGORITHM);
  }

  public boolean isCharacteristic() {
    return getLookup().equals(ScCriteriaFieldTypeLookup.constants.CHARACTERISTIC);
  }
}
