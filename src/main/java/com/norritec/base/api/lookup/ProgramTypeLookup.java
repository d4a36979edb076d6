/*
 * Declares the program-type lookup with three tests and a Constants holder whose fields stay null
 * until initialize() fetches them through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ProgramTypeLookup extends Lookup {

  static ProgramTypeLookup.Constants constants = new ProgramTypeLookup.Constants();

  boolean isJava();

  boolean isCobol();

  boolean isPluginScript();

  class Constants {
    public ProgramTypeLookup JAVA;
    public ProgramTypeLookup COBOL;
    public ProgramTypeLookup PLUGIN_SCRIPT;

    public void initialize() {
      JAVA = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "JAVA");
      // "CBL " is padded with a trailing space to the four-character width the other two codes
      // already fill.
      COBOL = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "CBL ");
      PLUGIN_SCRIPT = LookupHelper.getLookupInstance(ProgramTypeLookup.class, "PLSR");
    }
  }
}
