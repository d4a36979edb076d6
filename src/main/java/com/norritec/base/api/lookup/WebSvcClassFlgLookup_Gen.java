package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>Enter the type of web service. SOAP uses an XML-based messaging protocol, while REST services use a
 * standardized URL format and can use different media types (such as XML or JSON).</Font><h3> Valid Values </h3>
 * <ul><li><Font size='3'><b>SOAP</b></Font><li><Font size='3'><b>REST</b></Font></ul>
 *
 *
 * 
 * 
 * 
**/
public class WebSvcClassFlgLookup_Gen extends AbstractComponentLookup<WebSvcClassFlgLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 17 letters plus 13 trailing spaces.
    return "WEB_SVC_CLASS_FLG             ";
  }

  /**
   * Returns the value of SOAP for WebSvcClassFlgLookup
  **/
  public boolean isSoapClass() {
    // Only two values are declared, but a value with any other code makes both predicates false.
    return getLookup().equals(WebSvcClassFlgLookup.constants.SOAP_CLASS);
  }

  /**
   * Returns the value of REST for WebSvcClassFlgLookup
  **/
  public boolean isRestClass() {
    return getLookup().equals(WebSvcClassFlgLookup.constants.REST_CLASS);
  }
}
