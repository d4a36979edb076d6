/*
 * Each check compares the inherited getLookup value with the CHILD or PRIMARY constant, so both
 * need initialize to have run; fieldName returns a space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InstructionalRoleLookup_Gen
    extends AbstractComponentLookup<InstructionalRoleLookup> {

  public String fieldName() {
    return "INSTR_ROLE_FLG                ";
  }

  public boolean isChild() {
    return this.getLookup().equals(InstructionalRoleLookup.constants.CHILD);
  }

  public boolean isPrimary() {
    return this.getLookup().equals(InstructionalRoleLookup.constants.PRIMARY);
  }

}
