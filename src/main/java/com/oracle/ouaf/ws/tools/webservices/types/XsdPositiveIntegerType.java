/*
 * Wraps one integer that the schema declares as one or more, held as element text.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for xsdPositiveIntegerType, an integer value of one or more.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xsdPositiveIntegerType", propOrder = {
    "value"
})
public class XsdPositiveIntegerType {

    // The field is a BigInteger, so the value has no upper limit. The positiveInteger mapping
    // names the schema type of the text.
    @XmlValue
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger value;

}
