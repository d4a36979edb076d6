package com.norritec.base.api.serviceScript;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQResultSequence;

import org.w3c.dom.Node;

/**
 * An XQuery expression prepared for a script: the script binds the expression's external variables
 * and runs it for its result.
 */
public class XQQueryExpression {

  private final XQPreparedExpression expression;

  public XQQueryExpression(XQPreparedExpression expression) {
    this.expression = expression;
  }

  protected final XQPreparedExpression getExpression() {
    return expression;
  }

  /**
   * Binds the external variable to a node (such as a data area of the script).
   */
  public void bindNode(String variableName, Node node) throws XQException {
    expression.bindNode(new QName(variableName), node, null);
  }

  /**
   * Binds the external variable to a text value.
   */
  public void bindString(String variableName, String value) throws XQException {
    expression.bindString(new QName(variableName), value, null);
  }

  /**
   * @return the items of the result, as text (the text of a node)
   */
  public List<String> executeQuery() throws XQException {
    List<String> result = new ArrayList<String>();
    XQResultSequence sequence = expression.executeQuery();
    try {
      while (sequence.next()) {
        if (sequence.getItemType().getItemKind() == javax.xml.xquery.XQItemType.XQITEMKIND_ATOMIC) {
          result.add(sequence.getAtomicValue());
        } else {
          result.add(sequence.getNode().getTextContent());
        }
      }
    } finally {
      sequence.close();
    }
    return result;
  }

  /**
   * @return the nodes of the result (items that are not nodes are left out)
   */
  public List<Node> executeQueryForNodes() throws XQException {
    List<Node> result = new ArrayList<Node>();
    XQResultSequence sequence = expression.executeQuery();
    try {
      while (sequence.next()) {
        if (sequence.getItemType().getItemKind() != javax.xml.xquery.XQItemType.XQITEMKIND_ATOMIC) {
          result.add(sequence.getNode());
        }
      }
    } finally {
      sequence.close();
    }
    return result;
  }

  public void close() throws XQException {
    expression.close();
  }
}
