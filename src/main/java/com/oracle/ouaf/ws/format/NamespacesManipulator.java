package com.oracle.ouaf.ws.format;

import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility DOM manipulator that scans the xml document and updates namespaces to the desired values
 *
 */

public class NamespacesManipulator {

  private static final String BLANK = "";

  private Document      xmlDoc;
  private Stack<Node>   nodes = new Stack<Node>();

  private String nsAlias = "ouaf";

  public NamespacesManipulator(Document document){
    this.xmlDoc = document;
  }

  /**
   * Moves the elements and attributes in the root namespace to the desired namespace, using the default alias
   * 
   * @param toNSUri
   *          The namespaces URI to be set
   */
  public void setNamespace(String toNSUri) {
    // Uses the alias "ouaf" unless another is given.
    setNamespace(toNSUri,nsAlias);
  }

  /**
   * Moves the elements and attributes in the root namespace to the desired namespace
   * 
   * @param toNSUri
   *          The namespaces URI to be set
   * @param alias
   *          The alias to be set
   */
  public void setNamespace(String toNSUri, String alias) {
    String nodeNSUri;
    String temp = xmlDoc.getDocumentElement().getNamespaceURI();
    // A root with no namespace counts as the empty string, so every node without a namespace
    // matches it and is moved.
    String rootNSUri = temp == null?BLANK:temp;
    // The tree is walked depth first with an explicit stack instead of recursion.
    nodes.push(xmlDoc.getDocumentElement());

    while (!nodes.isEmpty()) {
      Node node = nodes.pop();
      switch(node.getNodeType()) {
        case Node.ELEMENT_NODE:
        case Node.ATTRIBUTE_NODE:
          temp = node.getNamespaceURI();
          nodeNSUri = temp == null?BLANK:temp;
          if(nodeNSUri.equals(rootNSUri)){
            // Example: an element named Account in the root namespace becomes ouaf:Account in
            // toNSUri. renameNode may return a different node, so the returned one is the one
            // descended into.
            node = xmlDoc.renameNode(node, toNSUri, alias+":"+node.getNodeName().substring(node.getNodeName().indexOf(':')+1) );
          }
          break;
        default: 
      }
      // Nodes of every type are descended into, not only renamed ones.
      pushNodes(node);
    }
  }

  /**
   * Pushes the attributes and child nodes of the given node onto the stack
   * 
   * @param node
   */
  private void pushNodes(Node node) {
    // Add all the attributes to stack
    NamedNodeMap attributes  = node.getAttributes();
    if(attributes != null && attributes.getLength() != 0){
      int count = attributes.getLength();
      for (int i = 0; i < count; i++) {
          Node attribute = attributes.item(i);
          if(attribute != null) {
            nodes.push(attribute);
          }
      }  
    }
    // Add all the child to stack
    NodeList childNodes = node.getChildNodes();
    if(childNodes != null && childNodes.getLength() != 0){
      int count = childNodes.getLength();
      for (int i = 0; i < count; i++) {
        Node childNode = childNodes.item(i);
        if(childNode != null) {
          nodes.push(childNode);
        }
      }
    }
  }
}
