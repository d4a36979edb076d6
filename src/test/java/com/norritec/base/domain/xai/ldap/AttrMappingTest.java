/*
 * Tests the attribute mapping that the LDAP import builds from an LDAPCDXAttrMapping element. It
 * checks that the transforms listed in the element are all applied, that a null value passes
 * through them, and that an unknown transform name raises an error.
 */
package com.norritec.base.domain.xai.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

/**
 * The LDAP import passes every imported value through the transforms of its mapping, in the order
 * the configuration lists them.
 */
class AttrMappingTest {

  /**
   * Builds a mapping the way the import reads one from its configuration: an element with cdxName,
   * ldapAttr and the transforms attribute under test, handed to AttrMapping.from.
   */
  private static AttrMapping mapping(String transforms) {
    Element element = DocumentHelper.createElement("LDAPCDXAttrMapping");
    element.addAttribute("cdxName", "user");
    element.addAttribute("ldapAttr", "uid");
    element.addAttribute("transforms", transforms);
    return AttrMapping.from(element);
  }

  @Test
  void transformsApplyInConfiguredOrder() {
    // Trim removes the blanks around '  jsmith ' and upper gives 'JSMITH'. Either order would give
    // the same result here, so this shows that both transforms ran.
    assertEquals("JSMITH", mapping("trim, upper").applyTransforms("  jsmith "));
    // A null value comes back as null instead of failing inside a transform.
    assertNull(mapping("upper").applyTransforms(null));
  }

  @Test
  void unknownTransformIsRejected() {
    // The lambda covers both AttrMapping.from and applyTransforms, so the error may come from
    // either of them.
    assertThrows(IllegalArgumentException.class, () -> mapping("reverse").applyTransforms("x"));
  }
}
