package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>The status of the web service.</Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Pending</b>-The
 * web service has pending data and is not yet ready to be activated.</Font><li><Font size='3'><b>Active</b>-The web
 * service is active.</Font></ul>
 *
 *
 * 
**/
public interface WebSvcStatusLookup extends Lookup {
  /**
   * PENDING and ACTIVE stay null until initialize() is called on this shared instance.
   */
  public final static WebSvcStatusLookup.Constants constants = new WebSvcStatusLookup.Constants();

  public static class Constants {
    public WebSvcStatusLookup PENDING;
    public WebSvcStatusLookup ACTIVE;

    public void initialize() {
      // Only these two states are declared, and the codes do not spell the constant names.
      PENDING = LookupHelper.getLookupInstance(WebSvcStatusLookup.class, "F1IN");
      ACTIVE = LookupHelper.getLookupInstance(WebSvcStatusLookup.class, "F1FL");
    }
  }

  public boolean isPending();

  public boolean isActive();
}
