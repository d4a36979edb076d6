/**
 * Puts every JAXB-mapped type of this package under the service catalog XML namespace.
 */
@XmlSchema(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
package com.norritec.base.domain.webservices.ics.client;

import javax.xml.bind.annotation.XmlSchema;
