/*
 * Walks a schema document depth first and, for each element below its root, keeps the chain of
 * element names from the root's child down to it. That chain, joined with slashes, is the relative
 * XPath that getNodeList evaluates against the data document's root element to find the matching
 * data elements. Subclasses act on each schema element through formatDocument, which is called
 * while the chain ends at that element.
 */
package com.oracle.ouaf.ws.format;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
	/**
	 * One factory is shared by all instances; each instance creates its own XPath object.
	 */
	private static XPathFactory xPathFactory = XPathFactory.newInstance();

	/**
	 * Stack of tag names for the current schema path. A name is pushed on entering a non-root
	 * element and popped on leaving it.
	 */
	private List<String> xpathList = new ArrayList<String>();
	private String xpathExpr;
	private XPath xPath = xPathFactory.newXPath();
	private Document xmlDoc;

	protected AbstractManipulator(Document document) {
		this.xmlDoc = document;
	}
	
	public void traverseNodes(Document schema) throws Exception {
		DocumentTraversal traversal = (DocumentTraversal) schema;
		TreeWalker walker = traversal.createTreeWalker(
				schema.getDocumentElement(),
				NodeFilter.SHOW_ELEMENT, null, true);
		traverseLevel(walker);
	}

	private void traverseLevel(TreeWalker walker) throws Exception {
		Node parend = walker.getCurrentNode();
		// The root's parent is the Document, not an Element, so the root adds no name and is never
		// passed to formatDocument.
		if (parend.getParentNode()instanceof Element) {
			xpathList.add(((Element) parend).getTagName());
			formatDocument(parend);
		}

		for (Node node = walker.firstChild(); node != null; node = walker
				.nextSibling()) {
			traverseLevel(walker);
		}

		if (xpathList.size() > 0)
			xpathList.remove(xpathList.size() - 1);
		// Restores the walker to this node after its children, so the caller's nextSibling moves
		// on from here.
		walker.setCurrentNode(parend);

	}
	
	protected Object getNodeList() throws XPathException {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = xpathList.iterator(); it.hasNext();) {
			sb.append(it.next()).append("/");
		}
		// Drops the trailing slash. The schema path root > order > created gives order/created,
		// which is evaluated from the data root.
		xpathExpr = sb.deleteCharAt(sb.length() - 1).toString();
		return xPath.evaluate(xpathExpr, xmlDoc.getDocumentElement(),
				XPathConstants.NODESET);
	}

	protected abstract void formatDocument(Node parend) throws Exception;
}
