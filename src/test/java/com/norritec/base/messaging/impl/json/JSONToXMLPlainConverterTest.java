package com.norritec.base.messaging.impl.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.support.scripting.XMLUtils;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * A JSON reply turned into XML without a schema: one document element, the JSON's own single key
 * or a root element around several.
 */
class JSONToXMLPlainConverterTest {

	private static Element convert(String json) {
		return XMLUtils.getRootElement(XMLUtils.parseIntoDomDocument(new JSONToXMLPlainConverter().toXML(json)));
	}

	@Test
	void singleKeyIsTheDocumentElementAndSeveralKeysGetARoot() {
		assertEquals("order", convert("{\"order\":{\"id\":7}}").getTagName());

		Element root = convert("{\"order\":{\"id\":7},\"customer\":{\"name\":\"Ann\"}}");
		assertEquals("root", root.getTagName());
		assertEquals(1, root.getElementsByTagName("order").getLength());
		assertEquals(1, root.getElementsByTagName("customer").getLength());
	}
}
