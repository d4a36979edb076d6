package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for propertyType. No element of a webservices.xml document holds it; it is bound through
 * the ObjectFactory with the other Java EE types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyType")
public class PropertyType {


}
