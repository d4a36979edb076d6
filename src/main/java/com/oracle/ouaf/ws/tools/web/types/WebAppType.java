package com.oracle.ouaf.ws.tools.web.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for web-appType, the content of a web.xml document. The children are kept in
 * document order: those added through the ObjectFactory are JAXBElements, while those read from a
 * template stay as DOM elements, so a template is written back without loss.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "web-appType", propOrder = {
    "children"
})
public class WebAppType {

    @XmlAnyElement
    protected List<Object> children;

    /**
     * The schema version is mandatory; a document read from a template keeps its own.
     */
    @XmlAttribute(name = "version", required = true)
    protected java.lang.String version = "2.5";

    public List<Object> getChildren() {
        if (children == null) {
            children = new ArrayList<Object>();
        }
        return this.children;
    }

}
