package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Supplies the three select-type checks; each compares getLookup() with one PkSelectTypeLookup
 * constant, and fieldName names the padded flag column.
 */
public class PkSelectTypeLookup_Gen extends AbstractComponentLookup<PkSelectTypeLookup> {

  @Override
  public String fieldName() {
    return "PK_SELECT_TYPE_FLG            ";
  }

    public boolean isAlgorithm() {
        // Calling equals on getLookup() throws NullPointerException when the lookup is null, and
        // under the usual equals contract the result is false while the constant is unset.
        return getLookup().equals(PkSelectTypeLookup.constants.ALGORITHM);
    }

    public boolean isSqlStatement() {
        return getLookup().equals(PkSelectTypeLookup.constants.SQL_STATEMENT);
    }

    public boolean isHardcoded() {
        return getLookup().equals(PkSelectTypeLookup.constants.HARDCODED);
    }

}
