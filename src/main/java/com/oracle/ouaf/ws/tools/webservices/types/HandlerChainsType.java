/*
 * Lists the handler chains of a port as repeated handler-chain elements; the field has no getter,
 * so JAXB sets it directly, and a null or empty list writes nothing.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for handler-chainsType: the handler chains of a port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "handler-chainsType", propOrder = {
    "handlerChain"
})
public class HandlerChainsType {

    @XmlElement(name = "handler-chain")
    protected List<HandlerChainType> handlerChain;

}
