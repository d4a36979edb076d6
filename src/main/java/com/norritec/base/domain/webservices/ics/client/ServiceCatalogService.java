package com.norritec.base.domain.webservices.ics.client;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * <p>Java class for the http://ouaf.oracle.com/webservices/builtin/ServiceCatalog#ServiceCatalogService web service.
 * <p>
 */
@WebService(name = "ServiceCatalogService", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
@XmlSeeAlso({ ObjectFactory.class })
public interface ServiceCatalogService {

    /**
     * 
     * @return returns com.norritec.base.domain.webservices.ics.client.ServiceCatalog
     * @throws Exception_Exception
     */
    @WebMethod(action = "getCatalog")
    @WebResult(name = "serviceCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
    @RequestWrapper(localName = "getCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", className = "com.norritec.base.domain.webservices.ics.client.GetCatalog")
    @ResponseWrapper(localName = "getCatalogResponse", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", className = "com.norritec.base.domain.webservices.ics.client.GetCatalogResponse")
    @Action(input = "getCatalog", output = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog/ServiceCatalogService/getCatalogResponse", fault = { @FaultAction(className = Exception_Exception.class, value = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog/ServiceCatalogService/getCatalog/Fault/Exception") })
    public ServiceCatalog getCatalog()
        throws Exception_Exception
    ;

    /**
     * 
     * @return returns com.norritec.base.domain.webservices.ics.client.ServiceCatalog
     * @throws Exception_Exception
     */
    @WebMethod(action = "getLocalCatalog")
    @WebResult(name = "serviceCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
    @RequestWrapper(localName = "getLocalCatalog", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", className = "com.norritec.base.domain.webservices.ics.client.GetLocalCatalog")
    @ResponseWrapper(localName = "getLocalCatalogResponse", targetNamespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog", className = "com.norritec.base.domain.webservices.ics.client.GetLocalCatalogResponse")
    @Action(input = "getLocalCatalog", output = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog/ServiceCatalogService/getLocalCatalogResponse", fault = { @FaultAction(className = Exception_Exception.class, value = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog/ServiceCatalogService/getLocalCatalog/Fault/Exception") })
    public ServiceCatalog getLocalCatalog()
        throws Exception_Exception
    ;

}
