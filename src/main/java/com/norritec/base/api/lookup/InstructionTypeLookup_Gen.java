package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InstructionTypeLookup_Gen.
 */
public abstract class InstructionTypeLookup_Gen extends AbstractRootLookup implements InstructionTypeLookup {
  
  /**
   * The class is abstract; this returns the concrete subclass instance itself.
   */
  @Deprecated
  protected InstructionTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    return "INSTR_TYPE_FLG                ";
  }
  
  /**
   * Returns true if this instance is equal to InstructionTypeLookup.Constants.PRIMARY.
   * 
   */
  public boolean isPrimary() {
    // Compares with InstructionTypeLookup's own PRIMARY, a different constant from
    // InstructionalRoleLookup's PRIMARY.
    return this.equals(InstructionTypeLookup.constants.PRIMARY);
  }
  /**
   * Returns true if this instance is equal to InstructionTypeLookup.Constants.SUBORDINATE.
   * 
   */
  public boolean isSubordinate() {
    return this.equals(InstructionTypeLookup.constants.SUBORDINATE);
  }

}
