/*
 * Parses an XLIFF stream with a DOM builder from XMLParserHelper and returns one
 * XLIFFTranslationUnit per trans-unit element. ParseXLIFF locates the elements and hands each to
 * readUnit, which copies every attribute and the text of the source, target and note children into
 * the unit.
 */
package com.norritec.base.domain.common.language.applyNewLanguage;

import com.norritec.shared.common.XMLParserHelper;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the translation units of an XLIFF file: each trans-unit element with its attributes and
 * the text of its source, target and note.
 */
public final class XLIFFDOMReader {

	private XLIFFDOMReader() {
	}

	/**
	 * The translation units of the XLIFF document read from the stream, in document order.
	 */
	public static ArrayList<XLIFFTranslationUnit> ParseXLIFF(InputStream xliffStream) throws Exception {
		DocumentBuilder builder = XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder();
		// Malformed XML or a read failure raises an exception from parse that reaches the caller
		// unchanged.
		Document document = builder.parse(xliffStream);

		ArrayList<XLIFFTranslationUnit> units = new ArrayList<XLIFFTranslationUnit>();
		// The wildcard namespace search finds elements only when the parser is namespace-aware;
		// otherwise it returns nothing and the plain tag-name search below runs instead.
		NodeList transUnits = document.getElementsByTagNameNS("*", "trans-unit");
		if (transUnits.getLength() == 0) {
			transUnits = document.getElementsByTagName("trans-unit");
		}
		for (int i = 0; i < transUnits.getLength(); i++) {
			units.add(readUnit((Element) transUnits.item(i)));
		}
		return units;
	}

	private static XLIFFTranslationUnit readUnit(Element transUnitElement) {
		XLIFFTranslationUnit unit = new XLIFFTranslationUnit();
		NamedNodeMap attributes = transUnitElement.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			unit.addAttribute(attribute.getNodeName(), attribute.getNodeValue());
		}
		NodeList children = transUnitElement.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Text, whitespace and comment nodes between the child elements are skipped.
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			// Without namespace awareness the local name is null, so the node name is used for
			// matching.
			String name = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
			if ("source".equals(name)) {
				// getTextContent joins the text of nested inline elements as well, dropping their
				// markup.
				unit.setSource(child.getTextContent());
			} else if ("target".equals(name)) {
				unit.setTarget(child.getTextContent());
			} else if ("note".equals(name)) {
				unit.setNote(child.getTextContent());
			}
		}
		return unit;
	}
}
