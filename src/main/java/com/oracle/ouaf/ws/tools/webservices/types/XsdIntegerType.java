/*
 * Wraps one integer of any size as the text content of its element.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for xsdIntegerType, an integer value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xsdIntegerType", propOrder = {
    "value"
})
public class XsdIntegerType {

    // BigInteger has no range limit, so a value such as 12345678901234567890 fits without
    // overflow.
    @XmlValue
    protected BigInteger value;

}
