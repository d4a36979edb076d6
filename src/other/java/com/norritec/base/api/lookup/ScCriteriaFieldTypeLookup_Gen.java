/*
 * Concrete lookup for the service script condition field type. It returns its padded field name
 * and tells a characteristic from an algorithm by comparing this value with each constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Service Script Condition Field Type
 */
public class ScCriteriaFieldTypeLookup_Gen extends AbstractRootLookup implements ScCriteriaFieldTypeLookup {

  @Deprecated
  protected ScCriteriaFieldTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SCCRT_FLD_TYPE_FLG            ";
  }

  @Override
  public boolean isCharacteristic() {
    return this.equals(constants.CHARACTERISTIC);
  }

  @Override
  public boolean isAlgorithm() {
    return this.equals(constants.ALGORITHM);
  }
}
