/*
 * isConditional and isAllDeleted each compare the inherited getLookup value with one shared
 * IsAllToDoDeletedLookup constant, which is null until initialize runs; fieldName returns a
 * space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IsAllToDoDeletedLookup_Gen
    extends AbstractComponentLookup<IsAllToDoDeletedLookup> {

  public String fieldName() {
    return "TD_ALL_DELETE_FLG             ";
  }

  public boolean isConditional() {
    return this.getLookup().equals(IsAllToDoDeletedLookup.constants.CONDITIONAL);
  }

  public boolean isAllDeleted() {
    return this.getLookup().equals(IsAllToDoDeletedLookup.constants.ALL_DELETED);
  }

}
