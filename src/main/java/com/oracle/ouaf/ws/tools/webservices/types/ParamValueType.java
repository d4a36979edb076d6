/*
 * Holds one named parameter, which JAXB reads and writes straight through its fields because no
 * accessors are declared.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for param-valueType: a named parameter value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "param-valueType", propOrder = {
    "description",
    "paramName",
    "paramValue"
})
public class ParamValueType {

    // Elements follow the propOrder: descriptions first, then param-name, then param-value; a null
    // list leaves out every description element.
    @XmlElement(name = "description")
    protected List<DescriptionType> description;
    @XmlElement(name = "param-name", required = true)
    protected String paramName;
    @XmlElement(name = "param-value", required = true)
    protected XsdStringType paramValue;

}
