package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Indicates how the element is used within the structure. </Font><h3> Valid Values </h3><ul><li>
 * <Font size='3'><b>Request and Response</b>-The element is used on both the request and the response.</Font><li>
 * <Font size='3'><b>Request</b>-The element is used on the request.</Font><li><Font size='3'><b>Excluded</b>-The
 * element is not used.</Font><li><Font size='3'><b>Response</b>-The element is used on the response.</Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WebServiceElementUsageLookup_Gen extends AbstractComponentLookup<WebServiceElementUsageLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 17 letters plus 13 trailing spaces.
    return "IWS_ELM_USAGE_FLG             ";
  }

  /**
   * Returns the value of Request and Response for WebServiceElementUsageLookup
  **/
  public boolean isRequestResponse() {
    // A value with this code makes isRequest and isResponse both false. A test for "used on the
    // request" must also check isRequestResponse.
    return getLookup().equals(WebServiceElementUsageLookup.constants.REQUEST_RESPONSE);
  }

  /**
   * Returns the value of Request for WebServiceElementUsageLookup
  **/
  public boolean isRequest() {
    return getLookup().equals(WebServiceElementUsageLookup.constants.REQUEST);
  }

  /**
   * Returns the value of Excluded for WebServiceElementUsageLookup
  **/
  public boolean isExcluded() {
    return getLookup().equals(WebServiceElementUsageLookup.constants.EXCLUDED);
  }

  /**
   * Returns the value of Response for WebServiceElementUsageLookup
  **/
  public boolean isResponse() {
    return getLookup().equals(WebServiceElementUsageLookup.constants.RESPONSE);
  }
}
