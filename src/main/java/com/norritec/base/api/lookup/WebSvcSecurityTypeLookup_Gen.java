package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * <Font size='3'>The security type associated with the web service:</Font><h3> Valid Values </h3><ul><li><Font size='3'>
 * <b>Web Service Security Taskflow</b>-Associate a taskflow with the web service.</Font><li><Font size='3'><b>HTTP
 * Basic</b>-The inbound web service request header requires authentication using the HTTP Authorization message header
 * in Basic authentication format value.</Font><li><Font size='3'><b>Anonymous</b>-The WSDL for the inbound web service
 * has no security support and a SOAP message for a web service request does not require security elements.</Font></ul>
 *
 *
 * 
 * 
 * 
**/
public abstract class WebSvcSecurityTypeLookup_Gen extends AbstractComponentLookup<WebSvcSecurityTypeLookup> {
  /**
   * Returns the field name corresponding to this lookup.
  **/
  @Override
  public String fieldName() {
    // The name is padded to 30 characters: 25 letters plus 5 trailing spaces. This class is
    // abstract, so it is only used through a subclass.
    return "WEB_SVC_SECURITY_TYPE_FLG     ";
  }

  /**
   * Returns the value of Web Service Security Taskflow for WebSvcSecurityTypeLookup
  **/
  public boolean isWsSecurity() {
    return getLookup().equals(WebSvcSecurityTypeLookup.constants.WS_SECURITY);
  }

  /**
   * Returns the value of HTTP Basic for WebSvcSecurityTypeLookup
  **/
  public boolean isHttpBasic() {
    return getLookup().equals(WebSvcSecurityTypeLookup.constants.HTTP_BASIC);
  }

  /**
   * Returns the value of Anonymous for WebSvcSecurityTypeLookup
  **/
  public boolean isNoSecurity() {
    // This is true for the Anonymous option only. A value with none of the three codes makes all
    // three predicates false.
    return getLookup().equals(WebSvcSecurityTypeLookup.constants.NO_SECURITY);
  }
}
