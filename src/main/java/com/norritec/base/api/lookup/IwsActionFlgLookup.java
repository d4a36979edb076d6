/*
 * Declares a lookup type with complete, cancel and generate actions, and a shared holder whose
 * three fields initialize fills from LookupHelper by this interface's class and a four-character
 * code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  IwsActionFlgLookup_Gen
 */
public interface IwsActionFlgLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isComplete();

  boolean isCancel();

  boolean isGenerate();

  static class Constants {

    public IwsActionFlgLookup COMPLETE;

    public IwsActionFlgLookup CANCEL;

    public IwsActionFlgLookup GENERATE;

    /**
     * Before this call the three fields are null.
     */
    public void initialize() {

      COMPLETE = LookupHelper.getLookupInstance(IwsActionFlgLookup.class, "F1CO");
      CANCEL = LookupHelper.getLookupInstance(IwsActionFlgLookup.class, "F1CN");
      GENERATE = LookupHelper.getLookupInstance(IwsActionFlgLookup.class, "F1GN");

    }

  }

}
