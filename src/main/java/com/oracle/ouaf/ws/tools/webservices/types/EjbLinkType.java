package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * The ejb-link-type is used by ejb-link elements in the
 * ejb-local-ref, ejb-ref or ejb element to specify that this
 * EJB reference is linked to an enterprise bean.
 *
 * The value of the ejb element is the ejb-name of the linked
 * enterprise bean.  The bean name reference is resolved to a
 * particular enterprise bean as follows:
 * 1. First, in the ejb-jar file that contains the
 * reference.
 * 2. Second, in all ejb-jar files in the same application
 * as the referencing application component.
 *
 * The syntax for this element's value is as follows.  The
 * name of the ejb, as specified in the ejb-name element of
 * the module's deployment descriptor, is appended to the
 * path name of the ejb-jar containing the referenced
 * component.  The filename of the referenced ejb-jar is
 * specified relative to the referencing ejb/war jar --
 * i.e., the ejb-link value is a relative path name.
 * The ejb-name of the target bean and the relative path
 * name are separated by the '#' symbol.
 *
 *
 * <p>Java class for ejb-linkType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ejb-linkType">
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
@XmlType(name = "ejb-linkType")
public class EjbLinkType
    extends String
{


}
