package com.norritec.base.domain.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Values are put into a message by the path of their element: an existing element gets the new
 * text, missing elements are added on the way, and the root's name may be left out of the path.
 */
class DynamicMessageValueInjectorTest {

  private static Map<String, String> values(String... pathsAndValues) {
    Map<String, String> result = new LinkedHashMap<String, String>();
    for (int i = 0; i < pathsAndValues.length; i += 2) {
      result.put(pathsAndValues[i], pathsAndValues[i + 1]);
    }
    return result;
  }

  @Test
  void existingElementIsOverwrittenAndMissingOnesAreAdded() {
    String result = DynamicMessageValueInjector.injectValuesViaXpath("<root><a>old</a></root>",
        values("/root/a", "new", "b/c", "added"));
    assertEquals("<root><a>new</a><b><c>added</c></b></root>", result);
  }

  @Test
  void pathThroughAnAttributeIsSkippedAndTheOthersApplied() {
    String result = DynamicMessageValueInjector.injectValuesViaXpath("<root><a id=\"1\"/></root>",
        values("a/@id/x", "lost", "d", "kept"));
    assertEquals("<root><a id=\"1\"/><d>kept</d></root>", result);
  }

  @Test
  void missingElementOfAPathWithAPredicateIsAddedWithItsAttribute() {
    String result = DynamicMessageValueInjector.injectValuesViaXpath("<root/>",
        values("a/child[@name=\"that\"]", "some value"));
    assertEquals("<root><a><child name=\"that\">some value</child></a></root>", result);
  }
}
