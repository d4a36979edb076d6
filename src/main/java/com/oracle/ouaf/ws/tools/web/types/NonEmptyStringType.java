/*
 * JAXB binding for the schema type nonEmptyStringType over the package's String type; @XmlSeeAlso
 * pulls FilterNameType and ServletNameType into any context binding it.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nonEmptyStringType")
@XmlSeeAlso({
    FilterNameType.class,
    ServletNameType.class
})
public class NonEmptyStringType
    extends String
{


}
