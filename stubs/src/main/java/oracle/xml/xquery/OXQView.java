/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQView), which is not taken from a
 * registry: gives the engine's own view of the XQJ objects the stand-in engine hands out.
 */
package oracle.xml.xquery;

import java.lang.reflect.Proxy;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQStaticContext;

public final class OXQView {

  private OXQView() {
  }

  public static OXQConnection getConnection(XQConnection connection) {
    return (OXQConnection) Proxy.getInvocationHandler(connection);
  }

  public static OXQPreparedExpression getPreparedExpression(XQPreparedExpression expression) {
    return (OXQPreparedExpression) Proxy.getInvocationHandler(expression);
  }

  public static OXQStaticContext getStaticContext(XQStaticContext context) {
    return (OXQStaticContext) Proxy.getInvocationHandler(context);
  }

  /**
   * @return the dynamic context of the expression (its bindings and update mode)
   */
  public static OXQPreparedExpression getDynamicContext(XQPreparedExpression expression) {
    return getPreparedExpression(expression);
  }
}
