/*
 * JAXB binding for the schema type ejb-linkType, adding nothing to the package's String type.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ejb-linkType")
public class EjbLinkType
    extends String
{


}
