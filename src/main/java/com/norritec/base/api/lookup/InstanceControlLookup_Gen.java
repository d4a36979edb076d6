package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InstanceControlLookup_Gen.
 */
public class InstanceControlLookup_Gen extends AbstractRootLookup implements InstanceControlLookup {
  
  @Deprecated
  protected InstanceControlLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Blank-padded to a fixed 30-character width.
    return "INSTANCE_CTRL_FLG             ";
  }
  
  /**
   * Returns true if this instance is equal to InstanceControlLookup.Constants.DO_NOT_ALLOW_CREATION.
   * 
   */
  public boolean isDoNotAllowCreation() {
    // DO_NOT_ALLOW_CREATION and ALLOW_CREATION are separate values. False from one check does not
    // imply true from the other; before initialization both are false.
    return this.equals(InstanceControlLookup.constants.DO_NOT_ALLOW_CREATION);
  }
  /**
   * Returns true if this instance is equal to InstanceControlLookup.Constants.ALLOW_CREATION.
   * 
   */
  public boolean isAllowCreation() {
    return this.equals(InstanceControlLookup.constants.ALLOW_CREATION);
  }

}
