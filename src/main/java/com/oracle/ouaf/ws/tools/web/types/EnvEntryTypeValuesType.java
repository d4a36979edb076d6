/*
 * JAXB binding for the schema type env-entry-type-valuesType, adding nothing to the package's
 * String type.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "env-entry-type-valuesType")
public class EnvEntryTypeValuesType
    extends String
{


}
