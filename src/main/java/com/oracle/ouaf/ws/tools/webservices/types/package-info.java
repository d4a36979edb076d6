/**
 * Maps this package's types and elements to the Java EE namespace, qualified.
 */
@XmlSchema(namespace = "http://java.sun.com/xml/ns/javaee", elementFormDefault = XmlNsForm.QUALIFIED)
package com.oracle.ouaf.ws.tools.webservices.types;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
