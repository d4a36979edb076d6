package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface IwsTransactionTypeLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a UPDATE Otherwise, return false. */
  public boolean isUpdate();

  /** @return true if the object is a DELETE Otherwise, return false. */
  public boolean isDelete();

  /** @return true if the object is a CHANGE Otherwise, return false. */
  public boolean isChange();

  /** @return true if the object is a READ Otherwise, return false. */
  public boolean isRead();

  /** @return true if the object is a ADD Otherwise, return false. */
  public boolean isAdd();

  /**
   * Five independent constants. CHANGE ("CHNG") and UPDATE ("UPDT") are separate codes, so
   * isChange and isUpdate test different values.
   */
  public static class Constants {
    public IwsTransactionTypeLookup UPDATE;

    public IwsTransactionTypeLookup DELETE;

    public IwsTransactionTypeLookup CHANGE;

    public IwsTransactionTypeLookup READ;

    public IwsTransactionTypeLookup ADD;

    public void initialize() {
      UPDATE = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "UPDT");
      DELETE = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "DELT");
      CHANGE = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "CHNG");
      READ = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "READ");
      // The trailing space pads "ADD" to four characters like the other codes. "ADD" alone is a
      // different string.
      ADD = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "ADD ");
    }
  }
}
