/*
 * Checks Dom4JHelper by round trip. Text needing CDATA, or whose whitespace matters, must come
 * back unchanged after pretty printing and parsing again. Wrapping must drop the XML declaration,
 * and parsing must reject a document type declaration.
 */
package com.norritec.shared.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

class Dom4JHelperTest {

	@Test
	void cdataAndFormatSensitiveTextSurvivePrintingAndParsing() throws Exception {
		Document document = Dom4JHelper.createDocument("root");
		Element script = document.getRootElement().addElement("script");
		// The text contains "]]>", the sequence that closes a CDATA section, so a single plain
		// CDATA block could not hold it.
		Dom4JHelper.addSafeCDATA(script, "if (a[b[0]]> 1) x");
		Element padded = document.getRootElement().addElement("padded");
		Dom4JHelper.setFormatSensitiveText(padded, "  two\nlines ");

		Document parsed = Dom4JHelper.parseText(Dom4JHelper.safePrettyPrint(document));
		assertEquals("if (a[b[0]]> 1) x", parsed.getRootElement().elementText("script"));
		assertEquals("  two\nlines ", parsed.getRootElement().elementText("padded"));
	}

	@Test
	void wrapXmlDropsTheDeclarationAndParsingRefusesDocumentTypes() throws Exception {
		Document wrapped = Dom4JHelper.wrapXml("<?xml version=\"1.0\"?><a/>", "document");
		assertEquals("a", ((Element) wrapped.getRootElement().selectSingleNode("*")).getName());

		// A DOCTYPE declaring an external entity must make parsing fail with DocumentException
		// instead of resolving the entity.
		assertThrows(DocumentException.class, () -> Dom4JHelper
				.parseText("<!DOCTYPE r [<!ENTITY x SYSTEM \"file:///etc/passwd\">]><r>&x;</r>"));
	}
}
