package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>The status of the web service.</Font><h3> Valid Values </h3><ul><li><Font size='3'><b>Pending</b>-The
 * web service has pending data and is not yet ready to be activated.</Font><li><Font size='3'><b>Active</b>-The web
 * service is active.</Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WebSvcStatusLookup_Gen extends AbstractComponentLookup<WebSvcStatusLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 17 letters plus 13 trailing spaces.
    return "WEBSVC_STATUS_FLG             ";
  }

  /**
   * Returns the value of Pending for WebSvcStatusLookup
  **/
  public boolean isPending() {
    // This compares by code against the shared constant. Before initialize() runs, the constant is
    // null and this is false.
    return getLookup().equals(WebSvcStatusLookup.constants.PENDING);
  }

  /**
   * Returns the value of Active for WebSvcStatusLookup
  **/
  public boolean isActive() {
    return getLookup().equals(WebSvcStatusLookup.constants.ACTIVE);
  }
}
