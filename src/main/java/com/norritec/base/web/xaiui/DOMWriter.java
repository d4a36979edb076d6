/*
 * Writes a DOM node and its descendants as XML text to a write stream. print picks the output by
 * node type; element nodes go through printElement, which writes the escaped attributes and then
 * calls printChildren, which calls print again for each child. When indenting, each element starts
 * on its own line and whitespace-only text is dropped. Below an element with no element children,
 * indenting is turned off so its text prints as it stands. Text and attribute values are escaped,
 * while CDATA, comments and processing instructions are written unchanged.
 */
package com.norritec.base.web.xaiui;

import com.norritec.base.common.WriteStream;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Prints a DOM node as XML text to a write stream.
 */
public class DOMWriter {

    private final WriteStream out;

    public DOMWriter(WriteStream out) {
        this.out = out;
    }

    /**
     * @param node the node to print, with its descendants
     * @param indent the text put before each element's start and end tags when indenting
     * @param indenting true to put each element on a line of its own, indented one step (two
     *        spaces) deeper than its parent; false to print the markup as it stands
     */
    public void print(Node node, String indent, boolean indenting) {
        // Document and fragment nodes add no markup of their own, only their children's. Node
        // types not listed, such as a document type, fall to the default and print nothing.
        switch (node.getNodeType()) {
            case Node.DOCUMENT_NODE:
            case Node.DOCUMENT_FRAGMENT_NODE:
                printChildren(node, indent, indenting);
                break;
            case Node.ELEMENT_NODE:
                printElement(node, indent, indenting);
                break;
            case Node.TEXT_NODE:
                // Text escapes &, < and > but keeps double quotes, so a"b<c prints as a"b&lt;c.
                out.print(escape(node.getNodeValue(), false));
                break;
            case Node.CDATA_SECTION_NODE:
                out.print("<![CDATA[" + node.getNodeValue() + "]]>");
                break;
            case Node.COMMENT_NODE:
                out.print("<!--" + node.getNodeValue() + "-->");
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                out.print("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>");
                break;
            case Node.ENTITY_REFERENCE_NODE:
                out.print("&" + node.getNodeName() + ";");
                break;
            case Node.ATTRIBUTE_NODE:
                out.print(escape(node.getNodeValue(), true));
                break;
            default:
                break;
        }
    }

    private void printElement(Node element, String indent, boolean indenting) {
        if (indenting) {
            out.print(indent);
        }
        out.print("<" + element.getNodeName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            out.print(" " + attribute.getNodeName() + "=\"" + escape(attribute.getValue(), true) + "\"");
        }
        // Only an element with no child nodes at all is self-closed, e.g. <br/>. An element
        // holding only whitespace text still gets an end tag.
        if (!element.hasChildNodes()) {
            out.print("/>");
        } else {
            out.print(">");
            // Children go on lines of their own only when at least one child is an element.
            boolean elementChildren = hasElementChildren(element);
            if (indenting && elementChildren) {
                out.print("\n");
            }
            // Each level adds two spaces, so with an indent of "" the children print with "  ".
            printChildren(element, indent + "  ", indenting && elementChildren);
            // The end tag is indented only when the children were on their own lines. A text-only
            // element stays on one line, as "  <a>x</a>\n".
            if (indenting && elementChildren) {
                out.print(indent);
            }
            out.print("</" + element.getNodeName() + ">");
        }
        if (indenting) {
            out.print("\n");
        }
    }

    private void printChildren(Node node, String indent, boolean indenting) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            // Whitespace-only text is skipped only when indenting, because the newlines and
            // indents are then written here.
            if (indenting && child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
                continue;
            }
            print(child, indent, indenting);
        }
    }

    private static boolean hasElementChildren(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    private static String escape(String text, boolean attribute) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"':
                    // Attribute values are wrapped in double quotes, so only there is a double
                    // quote escaped. Single quotes are never escaped.
                    result.append(attribute ? "&quot;" : "\"");
                    break;
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
