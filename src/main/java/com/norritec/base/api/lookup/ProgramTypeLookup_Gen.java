/*
 * Supplies the three program-type checks by comparing getLookup() with
 * ProgramTypeLookup.constants, and names the padded flag column.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ProgramTypeLookup_Gen extends AbstractComponentLookup<ProgramTypeLookup> {

  @Override
  public String fieldName() {
    return "PGM_TYPE_FLG                  ";
  }

    public boolean isJava() {
        // A null lookup throws NullPointerException, and under the usual equals contract the
        // result is false while JAVA is unset.
        return getLookup().equals(ProgramTypeLookup.constants.JAVA);
    }

    public boolean isCobol() {
        return getLookup().equals(ProgramTypeLookup.constants.COBOL);
    }

    public boolean isPluginScript() {
        return getLookup().equals(ProgramTypeLookup.constants.PLUGIN_SCRIPT);
    }

}
