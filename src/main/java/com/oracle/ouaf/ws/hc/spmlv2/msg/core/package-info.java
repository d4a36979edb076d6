/**
 * SPML v2 core messages (OASIS SPML 2.0), bound by JAXB.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:SPML:2:0", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = {@XmlNs(prefix = "spml", namespaceURI = "urn:oasis:names:tc:SPML:2:0")})
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
