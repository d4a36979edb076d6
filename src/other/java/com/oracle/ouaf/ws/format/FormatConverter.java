/*
 * Static entry points for converting a data document against its schema document. Each date-time
 * method builds a new manipulator for the data document and walks the schema, so the document is
 * changed in place. removePrefixes and applyXSL instead return the result of an XSL transform done
 * through XSLUtil.
 */
package com.oracle.ouaf.ws.format;

import com.oracle.ouaf.ws.format.xsl.XSLUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class FormatConverter {

	private final static String NS_STRIPPER = "stripNamespaces.xsl";

	private FormatConverter() {
		// utility class
	}

	/**
	 * Standard-offset values become local wall-clock time.
	 */
	public static void convertOuafStandardTimeToLocalTime(Document document,
			Document schema) throws Exception {
		S2LDateTimeManipulator s2l = new S2LDateTimeManipulator(document);
		s2l.traverseNodes(schema);
	}

	/**
	 * Internal values become XML Schema lexical dateTime and time values.
	 */
	public static void convertElementsFromInternalFormats(Document document,
			Document schema) throws Exception {
		O2XDateTimeManipulator o2x = new O2XDateTimeManipulator(document);
		o2x.traverseNodes(schema);
	}

	/**
	 * XML Schema values become internal forms; a bad value throws NumberFormatException.
	 */
	public static void convertElementsToInternalFormats(Document document,
			Document schema) throws Exception {
		X2ODateTimeManipulator x2o = new X2ODateTimeManipulator(document);
		x2o.traverseNodes(schema);
	}

	/**
	 * Local wall-clock values become standard-offset time.
	 */
	public static void convertOuafLocalTimeToStandardTime(Document document,
			Document schema) throws Exception {
		L2SDateTimeManipulator l2s = new L2SDateTimeManipulator(document);
		l2s.traverseNodes(schema);
	}

	public static void reorderNodes(Document document, Document schema)
			throws Exception {
		NodeOrderManipulator no = new NodeOrderManipulator(document);
		no.traverseNodes(schema);
	}

	public static void setNamespace(Document document,
			String originalNamespaceURI) throws Exception {
		new NamespacesManipulator(document).setNamespace(originalNamespaceURI);
	}

	/**
	 * Transforms with the stylesheet named by NS_STRIPPER and returns the resulting node.
	 */
	public static Node removePrefixes(Document document) throws Exception {
		return XSLUtil.transformNode(NS_STRIPPER, document);
	}

	public static Node applyXSL(String xslFileName, Node document)
			throws Exception {
		return XSLUtil.transformNode(xslFileName, document);
	}

}
