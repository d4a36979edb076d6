/*
 * Wraps one URI as the text content of its element.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for xsdAnyURIType, a URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xsdAnyURIType", propOrder = {
    "value"
})
public class XsdAnyURIType {

    // The value stays a java.lang.String. The anyURI mapping names the schema type for the
    // element's text.
    @XmlValue
    @XmlSchemaType(name = "anyURI")
    protected java.lang.String value;

}
