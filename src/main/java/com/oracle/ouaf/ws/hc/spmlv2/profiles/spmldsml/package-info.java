/**
 * The schema of a target in the SPML v2 DSML profile.
 */
@XmlSchema(namespace = "urn:oasis:names:tc:SPML:2:0:DSML", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = {@XmlNs(prefix = "spmldsml", namespaceURI = "urn:oasis:names:tc:SPML:2:0:DSML")})
package com.oracle.ouaf.ws.hc.spmlv2.profiles.spmldsml;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
