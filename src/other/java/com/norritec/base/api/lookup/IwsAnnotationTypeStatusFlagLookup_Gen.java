package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class IwsAnnotationTypeStatusFlagLookup_Gen.
 */
public class IwsAnnotationTypeStatusFlagLookup_Gen extends AbstractRootLookup implements IwsAnnotationTypeStatusFlagLookup {
  
  @Deprecated
  protected IwsAnnotationTypeStatusFlagLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "ANN_TYPE_STATUS_FLG           ";
  }
  
  /**
   * Returns true if this instance is equal to IwsAnnotationTypeStatusFlagLookup.Constants.ACTIVE.
   * 
   */
  public boolean isActive() {
    // isActive() and isInactive() can both be false, for example before the constants are
    // initialized, so one is not the negation of the other.
    return this.equals(IwsAnnotationTypeStatusFlagLookup.constants.ACTIVE);
  }
  /**
   * Returns true if this instance is equal to IwsAnnotationTypeStatusFlagLookup.Constants.INACTIVE.
   * 
   */
  public boolean isInactive() {
    return this.equals(IwsAnnotationTypeStatusFlagLookup.constants.INACTIVE);
  }

}
