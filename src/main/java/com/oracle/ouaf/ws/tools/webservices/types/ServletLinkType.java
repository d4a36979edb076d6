package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *
 * The servlet-linkType specifies a servlet within the same
 * WAR file.
 *
 * The syntax for this element is as follows. The name
 * defined the servlet-name element is appended to the path
 * name of the webservices.xml file. The '#' symbol
 * separates the two. If no servlet-link value matches
 * a servlet-name, then it is the deployer's responsibility
 * to resolve the Servlet Association for this Web Service.
 *
 *
 * <p>Java class for servlet-linkType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="servlet-linkType">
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
@XmlType(name = "servlet-linkType")
public class ServletLinkType
    extends String
{


}
