package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>The security type associated with the web service:</Font><h3> Valid Values </h3><ul><li><Font size='3'>
 * <b>Web Service Security Taskflow</b>-Associate a taskflow with the web service.</Font><li><Font size='3'><b>HTTP
 * Basic</b>-The inbound web service request header requires authentication using the HTTP Authorization message header
 * in Basic authentication format value.</Font><li><Font size='3'><b>Anonymous</b>-The WSDL for the inbound web service
 * has no security support and a SOAP message for a web service request does not require security elements.</Font></ul>
 *
 *
 * 
**/
public interface WebSvcSecurityTypeLookup extends Lookup {
  /**
   * The three fields stay null until initialize() is called on this shared instance.
   */
  public final static WebSvcSecurityTypeLookup.Constants constants = new WebSvcSecurityTypeLookup.Constants();

  public static class Constants {
    public WebSvcSecurityTypeLookup WS_SECURITY;
    public WebSvcSecurityTypeLookup HTTP_BASIC;
    public WebSvcSecurityTypeLookup NO_SECURITY;

    public void initialize() {
      // Constant names differ from the labels. WS_SECURITY is the Web Service Security Taskflow
      // option, and NO_SECURITY is Anonymous.
      WS_SECURITY = LookupHelper.getLookupInstance(WebSvcSecurityTypeLookup.class, "F1WS");
      HTTP_BASIC = LookupHelper.getLookupInstance(WebSvcSecurityTypeLookup.class, "F1HB");
      // "F1NO" is also the code of WorkFieldFlagLookup.NO. Each is fetched for its own lookup
      // class.
      NO_SECURITY = LookupHelper.getLookupInstance(WebSvcSecurityTypeLookup.class, "F1NO");
    }
  }

  public boolean isWsSecurity();

  public boolean isHttpBasic();

  public boolean isNoSecurity();
}
