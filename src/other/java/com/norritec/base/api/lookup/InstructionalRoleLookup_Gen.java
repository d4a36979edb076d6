package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InstructionalRoleLookup_Gen.
 */
public class InstructionalRoleLookup_Gen extends AbstractRootLookup implements InstructionalRoleLookup {
  
  @Deprecated
  protected InstructionalRoleLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Padded with trailing blanks to 30 characters.
    return "INSTR_ROLE_FLG                ";
  }
  
  /**
   * Returns true if this instance is equal to InstructionalRoleLookup.Constants.PRIMARY.
   * 
   */
  public boolean isPrimary() {
    // Uses this interface's own PRIMARY constant, which is separate from InstructionTypeLookup's
    // PRIMARY despite the shared name.
    return this.equals(InstructionalRoleLookup.constants.PRIMARY);
  }
  /**
   * Returns true if this instance is equal to InstructionalRoleLookup.Constants.CHILD.
   * 
   */
  public boolean isChild() {
    return this.equals(InstructionalRoleLookup.constants.CHILD);
  }

}
