/*
 * Runs a prepared XQuery through the XQQueryExpression wrapper. A W3C DOM document is bound to an
 * external variable, and the query is executed twice: once for the string values of its items and
 * once for the items as DOM nodes.
 */
package com.norritec.base.api.serviceScript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xquery.XQConnection;

import oracle.xml.xquery.OXQDataSource;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

class XQQueryExpressionTest {

  private static Document parse(String xml) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  @Test
  void queryOverABoundNodeGivesTheTextOfTheItemsAndTheNodes() throws Exception {
    XQConnection connection = new OXQDataSource().getConnection();
    try {
      XQQueryExpression query = new XQQueryExpression(
          connection.prepareExpression("declare variable $doc external; $doc/root/item"));
      query.bindNode("doc", parse("<root><item>a</item><item>b</item></root>"));
      // The same bound query can be executed again for nodes.
      assertEquals(Arrays.asList("a", "b"), query.executeQuery());
      List<Node> nodes = query.executeQueryForNodes();
      assertEquals(2, nodes.size());
      assertEquals("item", nodes.get(0).getNodeName());
      // The query is closed first; the connection is closed in finally, even when an assertion
      // fails.
      query.close();
    } finally {
      connection.close();
    }
  }
}
