/*
 * Converter.getW3CfromString must honor a declared ISO-8859-1 encoding: the ü written in the Java
 * string comes back unchanged as the element text.
 */
package com.oracle.ouaf.ws.utils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Strings of XML turned into documents.
 */
class ConverterTest {

    @Test
    void textWithADeclaredEncodingKeepsItsCharacters() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><city>Z\u00fcrich</city>";

        assertEquals("Z\u00fcrich", Converter.getW3CfromString(xml).getDocumentElement().getTextContent());
    }
}
