/*
 * Passes dom4j documents parsed from literal XML to the static parse and parseList methods of
 * DynamicMessageParameterParser. It checks the map or list they return.
 */
package com.norritec.base.domain.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

/**
 * An outbound message's dynamic configuration is read from the dynamicConfiguration element of
 * its document: each child as a named value, or a repeated child as a list.
 */
class DynamicMessageParameterParserTest {

  private static Document parse(String xml) throws Exception {
    return DocumentHelper.parseText(xml);
  }

  @Test
  void childrenOfDynamicConfigurationBecomeNamedValues() throws Exception {
    Document doc = parse("<msg><dynamicConfiguration><url>http://h/p</url>"
        + "<body>Hi <b>x</b></body></dynamicConfiguration><url>ignored</url></msg>");
    // The url outside dynamicConfiguration is left out, so only two values come back.
    Map<String, String> values = DynamicMessageParameterParser.parse(doc);
    assertEquals(2, values.size());
    assertEquals("http://h/p", values.get("url"));
    // The markup inside body is kept as text, giving 'Hi <b>x</b>'.
    assertEquals("Hi <b>x</b>", values.get("body"));
  }

  @Test
  void documentWithoutConfigurationGivesNoValues() throws Exception {
    assertTrue(DynamicMessageParameterParser.parse(parse("<msg><url>u</url></msg>")).isEmpty());
    // A null document gives an empty map rather than an exception.
    assertTrue(DynamicMessageParameterParser.parse(null).isEmpty());
  }

  @Test
  void repeatedEntriesGiveTheirNamedChildInDocumentOrder() throws Exception {
    Document doc = parse("<msg><dynamicConfiguration>"
        + "<header><name>A</name><value>1</value></header><other><name>X</name></other>"
        + "<header><name>B</name></header></dynamicConfiguration></msg>");
    // Only header children count, so the other element is skipped. The second header has no value
    // but still gives its name.
    assertEquals(Arrays.asList("A", "B"), DynamicMessageParameterParser.parseList(doc, "header", "name"));
  }
}
