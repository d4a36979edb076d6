package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Business Component Generated Lookup interface IwsTransactionTypeLookup.
 */
public interface IwsTransactionTypeLookup extends Lookup{

  /**
   * Four operation values, each filled in by initialize(); until then the fields are null.
   */
  public static class Constants{
    public IwsTransactionTypeLookup READ;
    public IwsTransactionTypeLookup ADD;
    public IwsTransactionTypeLookup UPDATE;
    public IwsTransactionTypeLookup DELETE;
    public void initialize(){
      READ = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "READ");
      // "ADD " has a trailing blank to reach the four-character code width; dropping the blank
      // gives a different code.
      ADD = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "ADD ");
      // UPDATE and DELETE use shortened four-character codes, so the code does not match the
      // constant name.
      UPDATE = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "UPDT");
      DELETE = LookupHelper.getLookupInstance(IwsTransactionTypeLookup.class, "DELT");
    }
  }
  /**
   * Used to instantiate all enumerated instances of IwsTransactionTypeLookup.
   */
  public static final Constants constants = new Constants();
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.READ.
   * 
   */
  public boolean isRead();
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.ADD.
   * 
   */
  public boolean isAdd();
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.UPDATE.
   * 
   */
  public boolean isUpdate();
  /**
   * Returns true if this instance is equal to IwsTransactionTypeLookup.Constants.DELETE.
   * 
   */
  public boolean isDelete();

}
