/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQConnection), which is not taken from
 * a registry: a connection of the stand-in engine, behind the XQJ connection it hands out. It
 * prepares expressions (see OXQPreparedExpression) and makes the types and sequences bound to them.
 */
package oracle.xml.xquery;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQItemType;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQStaticContext;

public class OXQConnection implements InvocationHandler {

  private final XQConnection proxy = (XQConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {XQConnection.class}, this);

  private OXQStaticContext staticContext = new OXQStaticContext();

  private boolean closed;

  XQConnection getProxy() {
    return proxy;
  }

  OXQStaticContext getStaticContext() {
    return staticContext;
  }

  /**
   * @return a new expression with the text of the given one and none of its bindings
   */
  public XQPreparedExpression copyExpression(XQPreparedExpression expression) throws XQException {
    return prepare(OXQView.getPreparedExpression(expression).getText());
  }

  private XQPreparedExpression prepare(String text) throws XQException {
    if (closed) {
      throw new XQException("The XQuery connection is closed");
    }
    return new OXQPreparedExpression(this, text).getProxy();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Object self, Method method, Object[] args) throws XQException {
    switch (method.getName()) {
      case "prepareExpression":
        // Reader and InputStream forms of prepareExpression are refused in this stub, while XQJ
        // engines accept them.
        if (!(args[0] instanceof String)) {
          throw new XQException("The XQuery engine prepares expressions given as text");
        }
        return prepare((String) args[0]);
      case "getStaticContext":
        return staticContext.copy().getProxy();
      case "setStaticContext":
        staticContext = OXQView.getStaticContext((XQStaticContext) args[0]).copy();
        return null;
      case "createItemType":
        return OXQPreparedExpression.itemType(XQItemType.XQITEMKIND_ITEM, 0);
      case "createSequenceType":
        return OXQPreparedExpression.sequenceType((XQItemType) args[0], (Integer) args[1]);
      case "createSequence": {
        if (!(args[0] instanceof Iterator)) {
          throw new XQException("The XQuery engine makes sequences from iterators");
        }
        List<Object> items = new ArrayList<Object>();
        for (Iterator<Object> iter = (Iterator<Object>) args[0]; iter.hasNext();) {
          items.add(iter.next());
        }
        return new OXQPreparedExpression.ItemSequence(items).getProxy();
      }
      case "close":
        // Closing only sets the flag in this stub; unlike XQJ, expressions prepared earlier are
        // not closed with the connection.
        closed = true;
        return null;
      case "isClosed":
        return closed;
      case "equals":
        return self == args[0];
      case "hashCode":
        return System.identityHashCode(self);
      case "toString":
        return "XQuery connection";
      // Other XQConnection methods, such as commit or createItemFromString, throw
      // UnsupportedOperationException in this stub.
      default:
        throw new UnsupportedOperationException("XQuery connection: " + method.getName());
    }
  }
}
