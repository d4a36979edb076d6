package com.norritec.base.domain.webservices.ics.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.norritec.base.domain.webservices.ics.client package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetCatalogResponse_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "getCatalogResponse");
    private final static QName _GetLocalCatalogResponse_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "getLocalCatalogResponse");
    private final static QName _GetLocalCatalog_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "getLocalCatalog");
    private final static QName _Exception_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "Exception");
    private final static QName _GetCatalog_QNAME = new QName("http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", "getCatalog");

    /**
     * JAXB creates the registry reflectively, so the public no-argument constructor is kept.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new instance of the GetLocalCatalogResponse class.
     */
    public GetLocalCatalogResponse createGetLocalCatalogResponse() {
        return new GetLocalCatalogResponse();
    }

    /**
     * Create a new instance of the GetCatalogResponse class.
     */
    public GetCatalogResponse createGetCatalogResponse() {
        return new GetCatalogResponse();
    }

    /**
     * Create a new instance of the GetLocalCatalog class.
     */
    public GetLocalCatalog createGetLocalCatalog() {
        return new GetLocalCatalog();
    }

    /**
     * Create a new instance of the Exception class.
     */
    public Exception createException() {
        // Exception is this package's data class. It hides java.lang.Exception inside the package
        // and cannot be thrown.
        return new Exception();
    }

    /**
     * Create a new instance of the GetCatalog class.
     */
    public GetCatalog createGetCatalog() {
        return new GetCatalog();
    }

    /**
     * Create a new instance of the ServiceCatalog class.
     */
    public ServiceCatalog createServiceCatalog() {
        // ServiceCatalog and ServiceInterface have type factories only. Neither has a top-level
        // element declaration in this registry.
        return new ServiceCatalog();
    }

    /**
     * Create a new instance of the ServiceInterface class.
     */
    public ServiceInterface createServiceInterface() {
        return new ServiceInterface();
    }

    /**
     * Create an instance of the JAXBElement class.
     */
    @XmlElementDecl(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", name = "getCatalogResponse")
    public JAXBElement<GetCatalogResponse> createGetCatalogResponse(GetCatalogResponse value) {
        // A null scope makes this a global element declaration. Passing the declared class lets
        // the value be written under this element name.
        return new JAXBElement<GetCatalogResponse>(_GetCatalogResponse_QNAME, GetCatalogResponse.class, null, value);
    }

    /**
     * Create an instance of the JAXBElement class.
     */
    @XmlElementDecl(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", name = "getLocalCatalogResponse")
    public JAXBElement<GetLocalCatalogResponse> createGetLocalCatalogResponse(GetLocalCatalogResponse value) {
        return new JAXBElement<GetLocalCatalogResponse>(_GetLocalCatalogResponse_QNAME, GetLocalCatalogResponse.class, null, value);
    }

    /**
     * Create an instance of the JAXBElement class.
     */
    @XmlElementDecl(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", name = "getLocalCatalog")
    public JAXBElement<GetLocalCatalog> createGetLocalCatalog(GetLocalCatalog value) {
        return new JAXBElement<GetLocalCatalog>(_GetLocalCatalog_QNAME, GetLocalCatalog.class, null, value);
    }

    /**
     * Create an instance of the JAXBElement class.
     */
    @XmlElementDecl(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", name = "Exception")
    public JAXBElement<Exception> createException(Exception value) {
        // This overload wraps an existing value as the top-level Exception element. The
        // no-argument createException only builds the bare object.
        return new JAXBElement<Exception>(_Exception_QNAME, Exception.class, null, value);
    }

    /**
     * Create an instance of the JAXBElement class.
     */
    @XmlElementDecl(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", name = "getCatalog")
    public JAXBElement<GetCatalog> createGetCatalog(GetCatalog value) {
        return new JAXBElement<GetCatalog>(_GetCatalog_QNAME, GetCatalog.class, null, value);
    }

}
