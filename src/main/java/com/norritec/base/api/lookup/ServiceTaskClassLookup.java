/*
 * Declares the task-class lookup with two checks and a shared Constants holder. Its DEFAULT and
 * SELF_SERVICE fields are looked up through LookupHelper by four-character code.
 */
package com.norritec.base.api.lookup;

public interface ServiceTaskClassLookup extends com.norritec.base.api.datatypes.Lookup {
  public static final ServiceTaskClassLookup.Constants constants = new ServiceTaskClassLookup.Constants();

  public boolean isDefault();

  public boolean isSelfService();


  class Constants {

    public ServiceTaskClassLookup DEFAULT;
    public ServiceTaskClassLookup SELF_SERVICE;

    /**
     * Both fields stay null until this runs, so isDefault and isSelfService depend on it having
     * been called. Repeat calls replace both values.
     */
    public void initialize() {
      DEFAULT = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceTaskClassLookup.class, "F1DF");
      SELF_SERVICE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(ServiceTaskClassLookup.class, "WXSS");
    }
  }
}
