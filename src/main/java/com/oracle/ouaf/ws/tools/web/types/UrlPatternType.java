package com.oracle.ouaf.ws.tools.web.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for url-patternType: the URL pattern of a servlet mapping or a web resource
 * collection, kept exactly as written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "url-patternType", propOrder = {
    "value"
})
public class UrlPatternType {

    @XmlValue
    protected java.lang.String value;

    public void setValue(java.lang.String value) {
        this.value = value;
    }

}
