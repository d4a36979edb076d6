/*
 * Moves every element and attribute whose namespace equals the document root's namespace into a
 * new URI. It renames each one with either a fixed prefix or no prefix. It walks the tree without
 * recursion, using a stack field that each call fills and then empties. A null namespace counts as
 * blank, so nodes without a namespace match when the root also has none.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.shared.environ.ApplicationProperties;

import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NamespacesManipulator {

    private static final String BLANK = "";
    private static final String PREFIX = "ouaf";

    private Document xmlDoc;

    private Stack<Node> nodes = new Stack<Node>();

    public NamespacesManipulator(Document xmlDoc) {
        this.xmlDoc = xmlDoc;
    }

    /**
     * The prefix is used unless the application property is set to false.
     */
    public void setNamespace(String NSUri) {
        boolean usePrefix = shouldUseOuafPrefix();

        if (usePrefix) {
            setNamespace(NSUri, PREFIX);
        } else {
            setNamespace(NSUri, BLANK);
        }

    }

    public void setNamespace(String NSUri, String NSPrefix) {

        // The root namespace is read once, before any renaming, so nodes are still compared with
        // the original namespace after the root has moved.
        String temp = xmlDoc.getDocumentElement().getNamespaceURI();
        String rootNSUri = temp == null ? BLANK : temp;
        String theNSPrefix = BLANK;

        if (!NSPrefix.isEmpty()) {
            theNSPrefix = NSPrefix + ":";
        }

        nodes.push(xmlDoc.getDocumentElement());
        Node node;
        while (!nodes.isEmpty()) {
            node = nodes.pop();

            // find only nodes with the root namespace
            switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
            case Node.ATTRIBUTE_NODE:
                temp = node.getNamespaceURI();
                String nodeNSUri = temp == null ? BLANK : temp;

                if (nodeNSUri.equals(rootNSUri)) {
                    // The local part is whatever follows the first colon. "a:item" with prefix
                    // "ouaf" becomes "ouaf:item". With a blank prefix it becomes "item". A name
                    // without a colon gives indexOf -1, so substring(0) keeps the whole name.
                    node = xmlDoc.renameNode(node, NSUri, theNSPrefix
                            + node.getNodeName().substring(node.getNodeName().indexOf(':') + 1));
                }

                break;
            default:
                break;
            }

            // Children are taken from the node that renameNode returns, which may be a different
            // object from the one popped.
            pushNodes(node);

        }

    }

    private boolean shouldUseOuafPrefix() {
        return ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.ws.useOuafNamespacePrefix");
    }

    /**
     * Attributes are pushed before child nodes, so children come off the stack first, last child
     * first.
     */
    private void pushNodes(Node node) {

        // for attributes
        NamedNodeMap att = node.getAttributes();
        if (att != null && att.getLength() != 0) {
            int count = att.getLength();
            for (int i = 0; i < count; i++) {
                Node temp = att.item(i);
                if (temp != null)
                    nodes.push(temp);
            }
        }

        // for child nodes
        NodeList child = node.getChildNodes();
        if (child != null && child.getLength() != 0) {
            int count = child.getLength();
            for (int i = 0; i < count; i++) {
                Node temp = child.item(i);
                if (temp != null) {
                    nodes.push(temp);
                }
            }
        }

    }

}
