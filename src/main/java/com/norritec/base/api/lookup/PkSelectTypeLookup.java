/*
 * Declares the primary-key select-type lookup with three tests and a Constants holder whose fields
 * LookupHelper fills, keyed by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PkSelectTypeLookup extends Lookup {

  static PkSelectTypeLookup.Constants constants = new PkSelectTypeLookup.Constants();

  boolean isAlgorithm();

  boolean isSqlStatement();

  boolean isHardcoded();

  /**
   * One instance, held in the interface's constants field, is shared by every caller, and its
   * public fields are not final.
   */
  class Constants {
    public PkSelectTypeLookup ALGORITHM;
    public PkSelectTypeLookup SQL_STATEMENT;
    public PkSelectTypeLookup HARDCODED;

    /**
     * Must run before any check that reads these fields, since each one stays null until it is
     * assigned here.
     */
    public void initialize() {
      ALGORITHM = LookupHelper.getLookupInstance(PkSelectTypeLookup.class, "ALGM");
      SQL_STATEMENT = LookupHelper.getLookupInstance(PkSelectTypeLookup.class, "SQLS");
      HARDCODED = LookupHelper.getLookupInstance(PkSelectTypeLookup.class, "HRCD");
    }
  }
}
