/*
 * Builds JAX-WS client proxies for the catalog service described by a built-in WSDL address. The
 * static block parses that address once, when the class loads, and keeps any parse failure instead
 * of throwing it. The constructors without a URL fetch the address through __getWsdlLocation,
 * which rethrows the stored failure. The constructors that take a URL never read it.
 * getServiceCatalogPort then returns a proxy typed as ServiceCatalogService bound to the named
 * port.
 */
package com.norritec.base.domain.webservices.ics.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * <p>Java class for http://ouaf.oracle.com/webservices/builtin/ServiceCatalog#ServiceCatalogService web service. The service client.<p>
 */
@WebServiceClient(name = "ServiceCatalogService", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", wsdlLocation = "http://localhost:20000/ouaf/webservices/builtin/ServiceCatalog?WSDL")
public class ServiceCatalogService_Service
    extends Service
{

    /**
     * After the static block exactly one of this and the stored exception is non-null: the parsed
     * URL on success, null on failure.
     */
    private final static URL SERVICECATALOGSERVICE_WSDL_LOCATION;
    private final static WebServiceException SERVICECATALOGSERVICE_EXCEPTION;
    private final static QName SERVICECATALOGSERVICE_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "ServiceCatalogService");

    static {
        URL url = null;
        WebServiceException e = null;
        // Catching and storing the failure keeps a bad address from turning into an
        // ExceptionInInitializerError, so the error only appears when a default constructor runs.
        try {
            url = new URL("http://localhost:20000/ouaf/webservices/builtin/ServiceCatalog?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICECATALOGSERVICE_WSDL_LOCATION = url;
        SERVICECATALOGSERVICE_EXCEPTION = e;
    }

    public ServiceCatalogService_Service() {
        super(__getWsdlLocation(), SERVICECATALOGSERVICE_QNAME);
    }

    public ServiceCatalogService_Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICECATALOGSERVICE_QNAME, features);
    }

    /**
     * Callers supplying their own WSDL location bypass the stored parse result, so these
     * constructors still work if the built-in address failed.
     */
    public ServiceCatalogService_Service(URL wsdlLocation) {
        super(wsdlLocation, SERVICECATALOGSERVICE_QNAME);
    }

    public ServiceCatalogService_Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICECATALOGSERVICE_QNAME, features);
    }

    public ServiceCatalogService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServiceCatalogService_Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return returns ServiceCatalogService
     */
    @WebEndpoint(name = "ServiceCatalogPort")
    public ServiceCatalogService getServiceCatalogPort() {
        // The port QName is looked up in the WSDL loaded at construction.
        return super.getPort(new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "ServiceCatalogPort"), ServiceCatalogService.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns ServiceCatalogService
     */
    @WebEndpoint(name = "ServiceCatalogPort")
    public ServiceCatalogService getServiceCatalogPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "ServiceCatalogPort"), ServiceCatalogService.class, features);
    }

    /**
     * It must be static because it is called inside the super(...) argument list, and throwing
     * here aborts construction before Service is initialised.
     */
    private static URL __getWsdlLocation() {
        if (SERVICECATALOGSERVICE_EXCEPTION!= null) {
            throw SERVICECATALOGSERVICE_EXCEPTION;
        }
        return SERVICECATALOGSERVICE_WSDL_LOCATION;
    }

}
