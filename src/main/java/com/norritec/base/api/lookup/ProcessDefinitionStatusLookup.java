/*
 * Declares the process-definition status lookup with active and inactive tests and a Constants
 * holder whose fields are null until initialize() fills them through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ProcessDefinitionStatusLookup extends Lookup {

  static ProcessDefinitionStatusLookup.Constants constants = new ProcessDefinitionStatusLookup.Constants();

  boolean isInactive();

  boolean isActive();

  class Constants {
    public ProcessDefinitionStatusLookup INACTIVE;
    public ProcessDefinitionStatusLookup ACTIVE;

    public void initialize() {
      // ProductStatusLookup uses the same two codes, and only the class passed here keeps the
      // requests apart.
      INACTIVE = LookupHelper.getLookupInstance(ProcessDefinitionStatusLookup.class, "F1IN");
      ACTIVE = LookupHelper.getLookupInstance(ProcessDefinitionStatusLookup.class, "F1AC");
    }
  }
}
