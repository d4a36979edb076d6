package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for webservicesType, the content of a webservices.xml document: the web service
 * descriptions of a module. The schema version attribute is mandatory; a document read from a
 * template keeps its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "webservicesType", propOrder = {
    "description",
    "displayName",
    "icon",
    "webserviceDescriptions"
})
public class WebservicesType {

    @XmlElement(name = "description")
    protected List<DescriptionType> description;
    @XmlElement(name = "display-name")
    protected List<DisplayNameType> displayName;
    @XmlElement(name = "icon")
    protected List<IconType> icon;
    @XmlElement(name = "webservice-description", required = true)
    protected List<WebserviceDescriptionType> webserviceDescriptions;
    @XmlAttribute(name = "version", required = true)
    protected java.lang.String version = "1.2";

    public List<WebserviceDescriptionType> getWebserviceDescriptions() {
        if (webserviceDescriptions == null) {
            webserviceDescriptions = new ArrayList<WebserviceDescriptionType>();
        }
        return this.webserviceDescriptions;
    }

}
