/*
 * Maps one webservice-description element field by field, with JAXB reading and writing the fields
 * directly. Callers fill it through three setters and the live port-component list, and the
 * elements are written in the propOrder sequence.
 */
package com.oracle.ouaf.ws.tools.webservices.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for webservice-descriptionType: one web service, its WSDL file and its port components.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "webservice-descriptionType", propOrder = {
    "description",
    "displayName",
    "icon",
    "webserviceDescriptionName",
    "wsdlFile",
    "jaxrpcMappingFile",
    "portComponent"
})
public class WebserviceDescriptionType {

    @XmlElement(name = "description")
    protected DescriptionType description;
    @XmlElement(name = "display-name")
    protected DisplayNameType displayName;
    @XmlElement(name = "icon")
    protected IconType icon;
    // This is the package's own whitespace-collapsing String class, not java.lang.String.
    @XmlElement(name = "webservice-description-name", required = true)
    protected String webserviceDescriptionName;
    @XmlElement(name = "wsdl-file")
    protected PathType wsdlFile;
    @XmlElement(name = "jaxrpc-mapping-file")
    protected PathType jaxrpcMappingFile;
    @XmlElement(name = "port-component", required = true)
    protected List<PortComponentType> portComponent;

    public void setDisplayName(DisplayNameType value) {
        this.displayName = value;
    }

    public void setWebserviceDescriptionName(String value) {
        this.webserviceDescriptionName = value;
    }

    public void setWsdlFile(PathType value) {
        this.wsdlFile = value;
    }

    // Creates the list on the first call and returns it live, so callers add ports by adding to
    // it, since there is no setter. Until the list is asked for, the field stays null and no
    // port-component element is written.
    public List<PortComponentType> getPortComponent() {
        if (portComponent == null) {
            portComponent = new ArrayList<PortComponentType>();
        }
        return this.portComponent;
    }

}
