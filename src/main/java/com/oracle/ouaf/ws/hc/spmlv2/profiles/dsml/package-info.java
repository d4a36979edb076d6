/**
 * DSML v2 attributes and modifications, the open content of the SPML v2 DSML profile.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:DSML:2:0:core", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = {@XmlNs(prefix = "dsml", namespaceURI = "urn:oasis:names:tc:DSML:2:0:core")})
package com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
