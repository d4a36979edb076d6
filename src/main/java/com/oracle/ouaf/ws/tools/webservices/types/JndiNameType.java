package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * This type is used to designate a JNDI name in the
 * deployment descriptor.
 *
 *
 * <p>Java class for jndi-nameType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="jndi-nameType">
 *   &lt;simpleContent>
 *     &lt;restriction base="&lt;http://java.sun.com/xml/ns/javaee>string">
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jndi-nameType")
@XmlSeeAlso({
    // Naming the subclass makes JAXB bind EjbRefNameType even when only JndiNameType is
    // referenced, so it can stand in for a jndi-nameType.
    EjbRefNameType.class
})
public class JndiNameType
    extends String
{


}
