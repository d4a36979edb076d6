/*
 * Moves every element and attribute that shares the root element's namespace into a given
 * namespace URI, keeping each node's qualified name. It walks the whole tree iteratively with an
 * explicit stack, pushing the attributes and child nodes of each node it pops. Nodes of other
 * types are traversed but not renamed.
 */
package com.oracle.ouaf.ws.format;

import java.util.Stack;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NamespacesManipulator {
	
	private static final String BLANK = "";
	private Document xmlDoc;
	private Stack<Node> nodes = new Stack<Node>();
	

	public NamespacesManipulator(Document document) {
		this.xmlDoc = document;
	}
	
	public void setNamespace(String toNSUri) throws DOMException{
		
		String temp = xmlDoc.getDocumentElement().getNamespaceURI();
		// Captured before the root is renamed, so all comparisons use the original namespace. A
		// missing namespace counts as empty.
		String rootNSUri = temp == null ? BLANK : temp;
		
		nodes.push(xmlDoc.getDocumentElement());
		while ( !nodes.isEmpty() ) {
			Node node = nodes.pop();
			
			switch( node.getNodeType() ) {
			case Node.ELEMENT_NODE:
			case Node.ATTRIBUTE_NODE:
				// Null is treated as empty, so when the root has no namespace, attributes without
				// a namespace match too and are moved.
				String nodeNSUri = (temp = node.getNamespaceURI()) == null ? BLANK : temp;
				if( nodeNSUri.equals(rootNSUri) ) {
					// renameNode may return a different node, so the returned one is the node
					// whose children get pushed.
					node = xmlDoc.renameNode( node, toNSUri, node.getNodeName() );
				}
				break;
			}

			pushNodes( node );
		}
	}
	
	/**
	 * Pushes attributes first, then children. Because the stack is last in, first out, children
	 * are processed before attributes, and in reverse document order.
	 */
	private void pushNodes( Node node ) {

		NamedNodeMap attributes = node.getAttributes();
		if( attributes != null && attributes.getLength() != 0 )  {
			int count = attributes.getLength();
			for( int i=0; i < count; i++ ) {
				Node attribute = attributes.item(i);
				if( attribute != null ) {
					nodes.push(attribute);
				}
			}
		}

		NodeList childNodes = node.getChildNodes();
		if( childNodes != null && childNodes.getLength() != 0 ) {
			int count = childNodes.getLength();
			for( int i=0; i < count; i++ ) {
				Node childNode = childNodes.item(i); 
				if( childNode != null) {
					nodes.push(childNode);
				}
			}
		}

	}

}
