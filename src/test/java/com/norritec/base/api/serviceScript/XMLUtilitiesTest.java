/*
 * Compares two dom4j element trees and lists each difference as its path from the root, followed
 * by a description. The third argument of compare decides whether text that differs only in
 * surrounding blanks counts as the same. Added, removed and renamed children and changed
 * attributes are each reported as a single entry.
 */
package com.norritec.base.api.serviceScript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

class XMLUtilitiesTest {

  private static Element parse(String xml) throws Exception {
    return DocumentHelper.parseText(xml).getRootElement();
  }

  @Test
  void sameElementsHaveNoDifference() throws Exception {
    // Equal trees give areDifferent false and an empty list.
    XMLDifference difference = XMLUtilities.compare(parse("<a x='1'><b>t</b><c/></a>"),
        parse("<a x='1'><b>t</b><c/></a>"), false);
    assertFalse(difference.areDifferent());
    assertEquals(Collections.emptyList(), difference.getDifferences());
  }

  @Test
  void textDifferingOnlyInBlanksIsTheSameOnlyWhenIgnoringWhitespace() throws Exception {
    Element before = parse("<a><b>t</b></a>");
    Element after = parse("<a><b> t </b></a>");
    assertFalse(XMLUtilities.compare(before, after, true).areDifferent());
    XMLDifference difference = XMLUtilities.compare(before, after, false);
    // The entry reads as the path, then the first text "is" the second text.
    assertEquals(Collections.singletonList("/a/b: text 't' is ' t '"), difference.getDifferences());
  }

  @Test
  void addedRemovedAndRenamedChildrenAndAttributesAreReportedByPath() throws Exception {
    XMLDifference added = XMLUtilities.compare(parse("<a><b/></a>"), parse("<a><b/><c/></a>"), true);
    // The path of a child is built from its ancestors' names.
    assertEquals(Collections.singletonList("/a/c: added"), added.getDifferences());

    XMLDifference removed = XMLUtilities.compare(parse("<a><b/><c/></a>"), parse("<a><b/></a>"), true);
    assertEquals(Collections.singletonList("/a/c: removed"), removed.getDifferences());

    XMLDifference renamed = XMLUtilities.compare(parse("<a><b/></a>"), parse("<a><d/></a>"), true);
    // A child at the same place with another name is reported once as renamed, not as removed plus
    // added.
    assertEquals(Collections.singletonList("/a/b: element is d"), renamed.getDifferences());

    XMLDifference attribute = XMLUtilities.compare(parse("<a x='1'/>"), parse("<a x='2'/>"), true);
    assertTrue(attribute.areDifferent());
    // Attributes are reported as whole maps, the first "are" the second.
    assertEquals(Collections.singletonList("/a: attributes {x=1} are {x=2}"), attribute.getDifferences());
  }
}
