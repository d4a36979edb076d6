/*
 * Abstract base for transaction-type lookups, covering five cases. Each is-method compares the
 * inherited getLookup() value by equals with one shared constant, and fieldName returns the
 * space-padded field name. The constants stay null until
 * IwsTransactionTypeLookup.constants.initialize() has run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class IwsTransactionTypeLookup_Gen
    extends AbstractComponentLookup<IwsTransactionTypeLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "F1_IWS_TRANS_TYPE_FLG         ";
  }

  public boolean isUpdate() {
    return getLookup().equals(IwsTransactionTypeLookup.constants.UPDATE);
  }

  public boolean isDelete() {
    return getLookup().equals(IwsTransactionTypeLookup.constants.DELETE);
  }

  public boolean isChange() {
    return getLookup().equals(IwsTransactionTypeLookup.constants.CHANGE);
  }

  public boolean isRead() {
    return getLookup().equals(IwsTransactionTypeLookup.constants.READ);
  }

  public boolean isAdd() {
    return getLookup().equals(IwsTransactionTypeLookup.constants.ADD);
  }
}
