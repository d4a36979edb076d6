/*
 * Reads the current value through getLookup() and reports which of the five method constants it
 * equals; fieldName() gives the name of the flag field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup describing a specific REST HTTP method.
 */
public class RestHTTPMethodLookup_Gen extends AbstractComponentLookup<RestHTTPMethodLookup> {

  /**
   * Get REST HTTP method flag field name.
   */
  @Override
  public String fieldName() {
    // The trailing spaces are part of the returned string, padding it to a fixed width.
    return "REST_HTTP_METHOD_FLG          ";
  }

  public boolean isPatch() {
    return getLookup().equals(RestHTTPMethodLookup.constants.PATCH);
  }

  public boolean isGet() {
    return getLookup().equals(RestHTTPMethodLookup.constants.GET);
  }

  public boolean isDelete() {
    return getLookup().equals(RestHTTPMethodLookup.constants.DELETE);
  }

  public boolean isPost() {
    return getLookup().equals(RestHTTPMethodLookup.constants.POST);
  }

  public boolean isPut() {
    return getLookup().equals(RestHTTPMethodLookup.constants.PUT);
  }
}
