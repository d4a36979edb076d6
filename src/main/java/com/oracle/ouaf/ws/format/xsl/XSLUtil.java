package com.oracle.ouaf.ws.format.xsl;

import com.norritec.shared.common.XMLParserHelper;

import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Class for work with XSL.
 */
public final class XSLUtil {
	/**
	 * Utility class private constructor.
	 */
	private XSLUtil() {
		// empty block
	}

	/**
	 * This method transforms the source node according to the style sheet which
	 * is passed as argument.
	 * 
	 * @param xslFileName
	 *            the style sheet file name for transformation.
	 * @param sourceNode
	 *            the source node to be transformed
	 * @param params
	 *            xslt parameters
	 * @return The resulting node from the transformation.
	 * @throws Exception
	 *             the exception.
	 */
	public static Node transformNode(String xslFileName, Node sourceNode,
			Map params) throws Exception {

		// Each call gets a fresh Transformer from the repository, so parameters set here do not
		// leak to other callers.
		Transformer xmlTransformer = XSLTransformerRepository
				.getTransformer(xslFileName);

		DocumentBuilderFactory builderFactory = XMLParserHelper
				.getDocumentBuilderFactory();

		builderFactory.setNamespaceAware(false);

		Document resultNode = builderFactory.newDocumentBuilder()
				.newDocument();

		// Parameters must be set before transform runs; a null map leaves the transformer without
		// any.
		setParmsForTransformation(xmlTransformer, params);

		xmlTransformer.transform(new DOMSource(sourceNode), new DOMResult(
				resultNode));

		// Returns the root element of the result document, or null if the stylesheet produced no
		// element.
		return resultNode.getDocumentElement();
	}

	/**
	 * This method transforms the source node according to the style sheet which
	 * is passed as argument.
	 * 
	 * @param xslFileName
	 *            the style sheet file name for transformation.
	 * @param node
	 *            the source node to be transformed
	 * @return The resulting node from the transformation.
	 * @throws Exception
	 *             the exception.
	 */
	public static Node transformNode(String xslFileName, Node node)
			throws Exception {

		// Same transformation with no XSLT parameters.
		return transformNode(xslFileName, node, null);
	}

	/**
	 * This method sets the parameters for the transformation.
	 * 
	 * @param transformer
	 *            the Transformer object to which the parameters are to be set.
	 * @param parmMap
	 *            a map that contains the name and value of each of the
	 *            parameters.
	 * 
	 */
	private static void setParmsForTransformation(Transformer transformer,
			Map parmMap) {
		if (parmMap != null) {
			Iterator parmIterator = parmMap.entrySet().iterator();
			Map.Entry parmEntry;
			while (parmIterator.hasNext()) {
				// Keys are cast to String, so a non-String key throws ClassCastException; values
				// are passed through unchanged.
				parmEntry = (Map.Entry) parmIterator.next();
				transformer.setParameter((String) parmEntry.getKey(),
						parmEntry.getValue());
			}
		}
	}

}
