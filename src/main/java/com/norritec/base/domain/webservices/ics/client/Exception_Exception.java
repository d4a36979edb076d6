package com.norritec.base.domain.webservices.ics.client;

import javax.xml.ws.WebFault;

/**
 * The fault the service catalog operations throw; its fault bean carries the message.
 */
@WebFault(name = "Exception", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
public class Exception_Exception extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private Exception faultInfo;

    public Exception_Exception(String message, Exception faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Exception_Exception(String message, Exception faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public Exception getFaultInfo() {
        return faultInfo;
    }

}
