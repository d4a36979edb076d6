/*
 * Describes one handler chain: three optional name patterns and the handlers they govern. No
 * accessors are declared, so JAXB sets the fields directly under FIELD access when a document is
 * read.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for handler-chainType: a chain of handlers, optionally limited to matching services,
 * ports or protocol bindings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "handler-chainType", propOrder = {
    "serviceNamePattern",
    "portNamePattern",
    "protocolBindings",
    "handler"
})
public class HandlerChainType {

    // The three patterns are plain java.lang.String values, kept as written with no white-space
    // adapter.
    @XmlElement(name = "service-name-pattern")
    protected java.lang.String serviceNamePattern;
    @XmlElement(name = "port-name-pattern")
    protected java.lang.String portNamePattern;
    @XmlElement(name = "protocol-bindings")
    protected java.lang.String protocolBindings;
    @XmlElement(name = "handler", required = true)
    protected List<PortComponentHandlerType> handler;

}
