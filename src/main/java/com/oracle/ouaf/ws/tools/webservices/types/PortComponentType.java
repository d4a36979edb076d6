/*
 * Describes one port of a web service. Four setters cover the port component name, the WSDL
 * service and port names, and the bean that implements the port; the other fields have no setter
 * and are set by JAXB when it reads a document. JAXB writes the elements in propOrder, whatever
 * order the setters were called in.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for port-componentType: a port of a web service, its WSDL names, the bean that
 * implements it and its handlers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "port-componentType", propOrder = {
    "description",
    "displayName",
    "icon",
    "portComponentName",
    "wsdlService",
    "wsdlPort",
    "enableMtom",
    "protocolBinding",
    "serviceEndpointInterface",
    "serviceImplBean",
    "handler",
    "handlerChains"
})
public class PortComponentType {

    // Unlike in the handler type, description, display-name and icon each hold one value here
    // rather than a list.
    @XmlElement(name = "description")
    protected DescriptionType description;
    @XmlElement(name = "display-name")
    protected DisplayNameType displayName;
    @XmlElement(name = "icon")
    protected IconType icon;
    @XmlElement(name = "port-component-name", required = true)
    protected String portComponentName;
    @XmlElement(name = "wsdl-service")
    protected XsdQNameType wsdlService;
    @XmlElement(name = "wsdl-port")
    protected XsdQNameType wsdlPort;
    @XmlElement(name = "enable-mtom")
    protected TrueFalseType enableMtom;
    // protocol-binding is a plain java.lang.String, written as given with no adapter.
    @XmlElement(name = "protocol-binding")
    protected java.lang.String protocolBinding;
    @XmlElement(name = "service-endpoint-interface")
    protected FullyQualifiedClassType serviceEndpointInterface;
    // This element is required, so the caller must call setServiceImplBean before marshalling for
    // service-impl-bean to be written.
    @XmlElement(name = "service-impl-bean", required = true)
    protected ServiceImplBeanType serviceImplBean;
    @XmlElement(name = "handler")
    protected List<PortComponentHandlerType> handler;
    @XmlElement(name = "handler-chains")
    protected HandlerChainsType handlerChains;

    public void setPortComponentName(String value) {
        this.portComponentName = value;
    }

    public void setWsdlService(XsdQNameType value) {
        this.wsdlService = value;
    }

    public void setWsdlPort(XsdQNameType value) {
        this.wsdlPort = value;
    }

    public void setServiceImplBean(ServiceImplBeanType value) {
        this.serviceImplBean = value;
    }

}
