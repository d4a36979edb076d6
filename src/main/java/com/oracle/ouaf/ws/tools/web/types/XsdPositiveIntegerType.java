/*
 * Wraps one integer as the text content of its element; no accessors are declared, so JAXB reads
 * and writes the field directly.
 */
package com.oracle.ouaf.ws.tools.web.types;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for xsdPositiveIntegerType, the base of the error code type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xsdPositiveIntegerType", propOrder = {
    "value"
})
public class XsdPositiveIntegerType {

    // BigInteger puts no upper bound on the value, and the schema type name given for it is
    // positiveInteger.
    @XmlValue
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger value;

}
