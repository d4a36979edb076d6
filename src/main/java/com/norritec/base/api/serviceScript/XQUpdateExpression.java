package com.norritec.base.api.serviceScript;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQResultSequence;

/**
 * An updating XQuery expression prepared for a script: it changes the nodes bound to its external
 * variables in place.
 */
public class XQUpdateExpression extends XQQueryExpression {

  private final XQConnection connection;

  public XQUpdateExpression(XQConnection connection, XQPreparedExpression expression) {
    super(expression);
    this.connection = connection;
  }

  protected final XQConnection getConnection() {
    return connection;
  }

  /**
   * Runs the update.
   */
  public void execute() throws XQException {
    XQResultSequence result = getExpression().executeQuery();
    result.close();
  }
}
