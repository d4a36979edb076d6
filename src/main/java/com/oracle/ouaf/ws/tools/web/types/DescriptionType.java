/*
 * Carries one piece of description text, set through setValue and written as the element's text
 * content rather than as a child element.
 */
package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for descriptionType: free text describing the parent element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "descriptionType", propOrder = {
    "value"
})
public class DescriptionType {

    @XmlValue
    protected java.lang.String value;

    public void setValue(java.lang.String value) {
        this.value = value;
    }

}
