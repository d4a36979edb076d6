/*
 * Holds one shared set of REST HTTP method constants for this lookup type, filled by
 * Constants.initialize() through LookupHelper from four-character codes, plus one flag test per
 * method.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RestHTTPMethodLookup extends Lookup {
  /**
   * Interface fields are implicitly public static final; the slots inside stay null until
   * initialize() runs, so it must run before any is* check.
   */
  static Constants constants = new Constants();

  public static class Constants {

    public RestHTTPMethodLookup PATCH;
    public RestHTTPMethodLookup GET;
    public RestHTTPMethodLookup DELETE;
    public RestHTTPMethodLookup POST;
    public RestHTTPMethodLookup PUT;

    public void initialize() {
      PATCH = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "PTCH");
      GET = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "GET ");
      DELETE = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "DELT");
      POST = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "POST");
      PUT = LookupHelper.getLookupInstance(RestHTTPMethodLookup.class, "PUT ");
    }
  }

  boolean isPatch();

  boolean isGet();

  boolean isDelete();

  boolean isPost();

  boolean isPut();
}
