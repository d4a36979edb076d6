/*
 * Walks the elements of a schema document and keeps a stack of element names that forms an
 * absolute path into a separate target document. For each schema element, a subclass's formatNode
 * can call getNodeList to get the matching target nodes. The stack starts with the target's root
 * name, and traverseLevel pushes each non-root schema element before calling formatNode.
 * getNodeList joins the stack with slashes and evaluates the result as XPath. The stack and walker
 * position are instance state, so one traversal runs at a time.
 */
package com.oracle.ouaf.ws.format;

import java.util.Iterator;
import java.util.Stack;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

public abstract class AbstractManipulator {

	private static XPathFactory xPathFactory = XPathFactory.newInstance();

	private Stack<String> xpathList;
	private String xpathExpr;
	private XPath xPath;

	protected Document xmlDoc;

	protected AbstractManipulator(Document document) {
		xpathList = new Stack<String>();
		xPath = xPathFactory.newXPath();
		xmlDoc = document;
		// The schema root is never pushed, so every path begins with the target's root name; a
		// target root "order" and a schema child "item" give "/order/item".
		xpathList.push(document.getDocumentElement().getNodeName());
	}

	/**
	 * Method to traverse elements in an XML document
	 * 
	 * @param schema
	 * @throws Exception
	 */
	public void traverseNodes(Document schema) throws Exception {
		DocumentTraversal traversal = (DocumentTraversal) schema;
		TreeWalker walker = traversal.createTreeWalker(
				schema.getDocumentElement(), NodeFilter.SHOW_ELEMENT, null,
				true);
		traverseLevel(walker);
	}

	/**
	 * Recursive method to traverse child nodes
	 * 
	 * @param walker
	 * @throws Exception
	 */
	private void traverseLevel(TreeWalker walker) throws Exception {
		Node schemaNode = walker.getCurrentNode();
		// The schema root's parent is the Document node, not an Element, so the root is neither
		// pushed nor formatted.
		if (schemaNode.getParentNode() instanceof Element) {
			xpathList.push(((Element) schemaNode)
					.getNodeName());
			formatNode(schemaNode);
		}

		// Each recursive call leaves the walker back on that child, so nextSibling moves on from
		// it.
		for (Node node = walker.firstChild(); node != null; node = walker
				.nextSibling()) {
			traverseLevel(walker);
		}
		// Undoes this level's push so the stack names the parent path again; the guard stops
		// Stack.pop from throwing EmptyStackException.
		if (!xpathList.isEmpty())
			xpathList.pop();
		// Restores the walker so the caller's nextSibling continues from this node rather than
		// from a descendant.
		walker.setCurrentNode(schemaNode);
	}

	/**
	 * Get List of elements defined by xpath.
	 * 
	 * @throws XPathException
	 */
	protected Object getNodeList() throws XPathException {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = xpathList.iterator(); it.hasNext();) {
			sb.append("/").append(it.next());
		}
		xpathExpr = sb.toString();
		// The path is absolute, so the result does not depend on the context node; the NodeList
		// comes back as Object for subclasses to cast.
		return xPath.evaluate(xpathExpr, xmlDoc.getDocumentElement(),
				XPathConstants.NODESET);
	}

	/**
	 * Formats nodes.
	 * 
	 * @param nd
	 * @throws Exception
	 */
	protected abstract void formatNode(Node nd) throws Exception;

}
