package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Indicates how the element is used within the structure. </Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Request and Response</b>-The element is used on both the request and the response.</Font><li>
 * <Font size='3'><b>Request</b>-The element is used on the request.</Font><li><Font size='3'><b>Excluded</b>-The
 * element is not used.</Font><li><Font size='3'><b>Response</b>-The element is used on the response.</Font></ul>
 *
 *
 * 
**/
public interface WebServiceElementUsageLookup extends Lookup {
  /**
   * The four fields stay null until initialize() is called on this shared instance.
   */
  public final static WebServiceElementUsageLookup.Constants constants = new WebServiceElementUsageLookup.Constants();

  public static class Constants {
    public WebServiceElementUsageLookup REQUEST_RESPONSE;
    public WebServiceElementUsageLookup REQUEST;
    public WebServiceElementUsageLookup EXCLUDED;
    public WebServiceElementUsageLookup RESPONSE;

    public void initialize() {
      // REQUEST_RESPONSE has its own code and is not a combination of REQUEST and RESPONSE. A
      // value used both ways matches isRequestResponse only.
      REQUEST_RESPONSE = LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, "BOTH");
      // "REQ " is the one three-letter code here, so it carries a single trailing space.
      REQUEST = LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, "REQ ");
      EXCLUDED = LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, "EXCL");
      RESPONSE = LookupHelper.getLookupInstance(WebServiceElementUsageLookup.class, "RESP");
    }
  }

  public boolean isRequestResponse();

  public boolean isRequest();

  public boolean isExcluded();

  public boolean isResponse();
}
