/**
 * SPML v2 suspend capability messages, bound by JAXB.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:SPML:2:0:suspend", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = {@XmlNs(prefix = "spmlsuspend", namespaceURI = "urn:oasis:names:tc:SPML:2:0:suspend")})
package com.oracle.ouaf.ws.hc.spmlv2.msg.suspend;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
