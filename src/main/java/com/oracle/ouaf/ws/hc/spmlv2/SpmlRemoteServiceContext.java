/*
 * Remote service context for SPML calls. Constructing one runs SpmlInitializer.initialize.
 * Inspecting the header sets up the user, then reads the language from the SOAP message with
 * SpmlSOAPHeaderParser into the inherited language field.
 */
package com.oracle.ouaf.ws.hc.spmlv2;

import com.oracle.ouaf.ws.RemoteServiceContext;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceContext;

public class SpmlRemoteServiceContext extends RemoteServiceContext {
    public SpmlRemoteServiceContext(WebServiceContext wsContext) {
        super(wsContext);
        SpmlInitializer.initialize();
    }

    @Override
    public void inspectSoapHeader(SOAPMessage message) throws SOAPException {
        this.initializeUser();
        this.setLanguage(message);
    }

    private void setLanguage(SOAPMessage message) throws SOAPException {
        this.language = SpmlSOAPHeaderParser.getLanguage(message);
    }
}
