/*
 * Wraps one integer that the schema declares as zero or more, held as element text.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for xsdNonNegativeIntegerType, an integer value of zero or more.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xsdNonNegativeIntegerType", propOrder = {
    "value"
})
public class XsdNonNegativeIntegerType {

    // The field is a BigInteger, so the value has no upper limit. The nonNegativeInteger mapping
    // names the schema type of the text.
    @XmlValue
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger value;

}
