/*
 * Stand-in for the cluster cache library's XmlElement (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.run.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An element of a configuration document: a name, a text value and child elements.
 */
public class XmlElement {

    private final String name;
    private String value = "";
    private final List<XmlElement> elements = new ArrayList<XmlElement>();

    public XmlElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** @return the trimmed text of this element, empty when it has none */
    public String getString() {
        return value;
    }

    public void setString(String value) {
        this.value = value == null ? "" : value.trim();
    }

    public List<XmlElement> getElementList() {
        return elements;
    }

    /** @return the first child of that name, or null */
    public XmlElement getElement(String childName) {
        for (XmlElement element : elements) {
            if (element.name.equals(childName)) {
                return element;
            }
        }
        return null;
    }

    /** @return the children of that name */
    public Iterator<XmlElement> getElements(String childName) {
        List<XmlElement> found = new ArrayList<XmlElement>();
        for (XmlElement element : elements) {
            if (element.name.equals(childName)) {
                found.add(element);
            }
        }
        return found.iterator();
    }

    public XmlElement addElement(String childName) {
        XmlElement element = new XmlElement(childName);
        elements.add(element);
        return element;
    }

    /**
     * Reads an XML file into elements.
     */
    public static XmlElement parse(File file) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = factory.newDocumentBuilder().parse(file);
            return convert(document.getDocumentElement());
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the configuration " + file, e);
        }
    }

    private static XmlElement convert(Node node) {
        String nodeName = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
        XmlElement element = new XmlElement(nodeName);
        StringBuilder text = new StringBuilder();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                element.elements.add(convert(child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        element.setString(text.toString());
        return element;
    }

    @Override
    public String toString() {
        return "<" + name + ">" + value + (elements.isEmpty() ? "" : elements.toString()) + "</" + name + ">";
    }
}
