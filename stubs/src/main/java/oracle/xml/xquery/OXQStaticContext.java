/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQStaticContext), which is not taken
 * from a registry: the static context of a connection (its binding mode and the variables declared
 * for all its expressions), behind the XQJ static context the engine hands out.
 */
package oracle.xml.xquery;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.xquery.XQSequenceType;
import javax.xml.xquery.XQStaticContext;

public class OXQStaticContext implements InvocationHandler {

  private final Map<QName, XQSequenceType> declaredVariables = new LinkedHashMap<QName, XQSequenceType>();

  private int bindingMode;

  private final XQStaticContext proxy = (XQStaticContext) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] {XQStaticContext.class}, this);

  XQStaticContext getProxy() {
    return proxy;
  }

  /**
   * Declares a variable for every expression of the connection ({@link OXQConstants#ANY_NAME} for
   * any variable).
   */
  public void declareVariable(QName name, XQSequenceType type) {
    declaredVariables.put(name, type);
  }

  boolean isDeclared(QName name) {
    return declaredVariables.containsKey(name);
  }

  boolean declaresAnyName() {
    return declaredVariables.containsKey(OXQConstants.ANY_NAME);
  }

  OXQStaticContext copy() {
    OXQStaticContext result = new OXQStaticContext();
    result.declaredVariables.putAll(declaredVariables);
    result.bindingMode = bindingMode;
    return result;
  }

  @Override
  public Object invoke(Object self, Method method, Object[] args) {
    switch (method.getName()) {
      case "setBindingMode":
        bindingMode = (Integer) args[0];
        return null;
      case "getBindingMode":
        return bindingMode;
      case "equals":
        return self == args[0];
      case "hashCode":
        return System.identityHashCode(self);
      case "toString":
        return "static context " + declaredVariables.keySet();
      default:
        throw new UnsupportedOperationException("XQuery static context: " + method.getName());
    }
  }
}
