package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * <Font size='3'>Enter the type of web service. SOAP uses an XML-based messaging protocol, while REST services use a
 * standardized URL format and can use different media types (such as XML or JSON).</Font><h3> Valid Values </h3>
 * <ul><li><Font size='3'><b>SOAP</b></Font><li><Font size='3'><b>REST</b></Font></ul>
 *
 *
 * 
**/
public interface WebSvcClassFlgLookup extends Lookup {
  /**
   * SOAP_CLASS and REST_CLASS stay null until initialize() is called on this shared instance.
   */
  public final static WebSvcClassFlgLookup.Constants constants = new WebSvcClassFlgLookup.Constants();

  public static class Constants {
    public WebSvcClassFlgLookup SOAP_CLASS;
    public WebSvcClassFlgLookup REST_CLASS;

    public void initialize() {
      // Each code fills all four characters, so no padding is added.
      SOAP_CLASS = LookupHelper.getLookupInstance(WebSvcClassFlgLookup.class, "F1SP");
      REST_CLASS = LookupHelper.getLookupInstance(WebSvcClassFlgLookup.class, "F1RT");
    }
  }

  public boolean isSoapClass();

  public boolean isRestClass();
}
