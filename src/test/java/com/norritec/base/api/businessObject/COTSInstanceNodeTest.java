/*
 * Parses a schema with a group grp and a list lst, then sets fields on an empty schema element by
 * path. Setting grp/amt works and reads back as "5", while setting lst/code raises a
 * LoggedException because the list has no element yet.
 */
package com.norritec.base.api.businessObject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.shared.common.LoggedException;

import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

/**
 * Fields of a schema instance reached by path.
 */
class COTSInstanceNodeTest {

  @Test
  void settingAFieldOfAMissingListElementRaisesAnError() throws Exception {
    // The session is opened with a system request context and closed by the try block once the
    // checks are done.
    try (InMemorySession session = InMemorySession.open(RequestContext.buildSystemRequestContext())) {
      COTSInstanceNode node = new COTSInstanceNode(SchemaMDParser.parse("<schema><grp type='group'>"
          + "<amt dataType='string'/></grp><lst type='list'><code dataType='string'/></lst></schema>", null),
          DocumentHelper.createElement("schema"));
      node.setXMLFieldStringFromPath("grp/amt", "5");
      assertEquals("5", node.getXMLFieldStringFromPath("grp/amt"));

      assertThrows(LoggedException.class, () -> node.setXMLFieldStringFromPath("lst/code", "A"));
    }
  }
}
