/*
 * Declares a lookup type with three named values and one shared holder for them. The holder's
 * fields stay null until initialize is called, which fills each field by asking LookupHelper for
 * the instance that matches this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DmlStatementTypeLookup extends Lookup {
  public static final Constants constants = new Constants();
  
  public boolean isInsert();

  public boolean isUpdate();

  public boolean isDelete();

  public static class Constants {
    public DmlStatementTypeLookup INSERT;

    public DmlStatementTypeLookup UPDATE;

    public DmlStatementTypeLookup DELETE;


    public void initialize() {
      this.INSERT = LookupHelper.getLookupInstance(
          DmlStatementTypeLookup.class, "F1IN");

      this.UPDATE = LookupHelper.getLookupInstance(
          DmlStatementTypeLookup.class, "F1UP");

      this.DELETE = LookupHelper.getLookupInstance(
          DmlStatementTypeLookup.class, "F1DL");

    }
  }
}
