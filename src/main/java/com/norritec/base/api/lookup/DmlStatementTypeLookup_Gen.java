/*
 * Implements the three predicates by comparing the current lookup value with the matching shared
 * constant, so the constants must be initialized before any predicate is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DmlStatementTypeLookup_Gen extends
    AbstractComponentLookup<DmlStatementTypeLookup> {

  public String fieldName() {
    return "DML_STMT_TYPE_FLG             ";
  }

  public boolean isInsert() {
    return getLookup().equals(DmlStatementTypeLookup.constants.INSERT);
  }

  public boolean isUpdate() {
    return getLookup().equals(DmlStatementTypeLookup.constants.UPDATE);
  }

  public boolean isDelete() {
    return getLookup().equals(DmlStatementTypeLookup.constants.DELETE);
  }

}
