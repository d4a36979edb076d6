/*
 * Supplies the active and inactive checks by comparing getLookup() with
 * ProcessDefinitionStatusLookup.constants, and names the padded status flag column.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ProcessDefinitionStatusLookup_Gen extends AbstractComponentLookup<ProcessDefinitionStatusLookup> {

  @Override
  public String fieldName() {
    return "PROC_DEFN_STATUS_FLG          ";
  }

    public boolean isInactive() {
        // Throws NullPointerException if getLookup() is null.
        return getLookup().equals(ProcessDefinitionStatusLookup.constants.INACTIVE);
    }

    public boolean isActive() {
        return getLookup().equals(ProcessDefinitionStatusLookup.constants.ACTIVE);
    }

}
