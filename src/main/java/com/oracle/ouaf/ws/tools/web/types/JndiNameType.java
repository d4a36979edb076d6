/*
 * JAXB binding for the schema type jndi-nameType over the package's String type; @XmlSeeAlso makes
 * a context binding it also bind EjbRefNameType.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jndi-nameType")
@XmlSeeAlso({
    EjbRefNameType.class
})
public class JndiNameType
    extends String
{


}
