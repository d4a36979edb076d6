/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQPreparedExpression), which is not
 * taken from a registry: a prepared expression of the stand-in engine, behind the XQJ prepared
 * expression it hands out. The engine evaluates the expression's body with the JDK's XPath (XPath
 * 1.0): the prolog may declare namespaces and external variables; the bound variables and context
 * item are handed to XPath. Updating expressions are not evaluated.
 */
package oracle.xml.xquery;

import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathEvaluationResult;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathNodes;
import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQConstants;
import javax.xml.xquery.XQException;
import javax.xml.xquery.XQItemType;
import javax.xml.xquery.XQPreparedExpression;
import javax.xml.xquery.XQResultSequence;
import javax.xml.xquery.XQSequence;
import javax.xml.xquery.XQSequenceType;

import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class OXQPreparedExpression implements InvocationHandler {

  private static final Pattern NAMESPACE_DECLARATION =
      Pattern.compile("declare\\s+namespace\\s+([\\w.-]+)\\s*=\\s*[\"']([^\"']*)[\"']\\s*;");

  private static final Pattern VARIABLE_DECLARATION =
      Pattern.compile("declare\\s+variable\\s+\\$([\\w.-]+)(\\s+as\\s+[^;]*?)?\\s+external\\s*;");

  private static final Pattern VERSION_DECLARATION = Pattern.compile("^\\s*xquery\\s+version\\s+[\"'][^\"']*[\"'][^;]*;");

  private static final Pattern VARIABLE_REFERENCE = Pattern.compile("\\$([\\w.-]+)");

  private final OXQConnection connection;

  private final String text;

  private final String body;

  private final Map<String, String> namespaces = new HashMap<String, String>();

  private final Set<String> usedVariables = new LinkedHashSet<String>();

  private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

  private Object contextItem;

  private int updateMode;

  private boolean closed;

  private final XQPreparedExpression proxy = (XQPreparedExpression) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {XQPreparedExpression.class}, this);

  OXQPreparedExpression(OXQConnection connection, String text) {
    this.connection = connection;
    this.text = text;
    // Only version, namespace and external variable declarations are taken out of the prolog in
    // this stub; any other declaration, such as a function, stays in the body and is handed to
    // XPath.
    String rest = VERSION_DECLARATION.matcher(text).replaceFirst("");
    Matcher namespace = NAMESPACE_DECLARATION.matcher(rest);
    while (namespace.find()) {
      namespaces.put(namespace.group(1), namespace.group(2));
    }
    rest = namespace.replaceAll("");
    Matcher variable = VARIABLE_DECLARATION.matcher(rest);
    while (variable.find()) {
      usedVariables.add(variable.group(1));
    }
    rest = variable.replaceAll("");
    this.body = rest.trim();
    OXQStaticContext staticContext = connection.getStaticContext();
    Matcher reference = VARIABLE_REFERENCE.matcher(body);
    while (reference.find()) {
      String name = reference.group(1);
      if (staticContext.declaresAnyName() || staticContext.isDeclared(new QName(name))) {
        usedVariables.add(name);
      }
    }
  }

  XQPreparedExpression getProxy() {
    return proxy;
  }

  String getText() {
    return text;
  }

  // ---------------------------------------------------------------------------------------------
  // The engine's own view
  // ---------------------------------------------------------------------------------------------

  public XQConnection getConnection() {
    return connection.getProxy();
  }

  /**
   * @throws XQException when the expression is closed
   */
  public boolean isContextItemUnbound() throws XQException {
    if (closed) {
      throw new XQException("The XQuery expression is closed");
    }
    return contextItem == null;
  }

  /**
   * @return the external variables the expression uses that have no value bound
   */
  public QName[] getAllUnboundAndUsedExternalVariables() {
    List<QName> result = new ArrayList<QName>();
    for (String each : usedVariables) {
      if (!bindings.containsKey(each)) {
        result.add(new QName(each));
      }
    }
    return result.toArray(new QName[result.size()]);
  }

  public void unbindAllExternalVariablesAndContextItem() {
    bindings.clear();
    contextItem = null;
  }

  /**
   * Sets whether the expression may update the nodes bound to it (2) or not.
   */
  public void setUpdateMode(int mode) {
    this.updateMode = mode;
  }

  public int getUpdateMode() {
    return updateMode;
  }

  // ---------------------------------------------------------------------------------------------
  // XQJ
  // ---------------------------------------------------------------------------------------------

  @Override
  public Object invoke(Object self, Method method, Object[] args) throws XQException {
    String name = method.getName();
    if (name.startsWith("bind")) {
      bind(name, args);
      return null;
    }
    switch (name) {
      case "executeQuery":
        return execute();
      case "close":
        closed = true;
        bindings.clear();
        return null;
      case "isClosed":
        return closed;
      case "getAllUnboundExternalVariables":
        return getAllUnboundAndUsedExternalVariables();
      case "getAllExternalVariables": {
        List<QName> result = new ArrayList<QName>();
        for (String each : usedVariables) {
          result.add(new QName(each));
        }
        return result.toArray(new QName[result.size()]);
      }
      case "equals":
        return self == args[0];
      case "hashCode":
        return System.identityHashCode(self);
      case "toString":
        return text;
      default:
        throw new UnsupportedOperationException("XQuery prepared expression: " + name);
    }
  }

  private void bind(String method, Object[] args) throws XQException {
    if (closed) {
      throw new XQException("The XQuery expression is closed");
    }
    QName variable = (QName) args[0];
    Object value;
    if ("bindSequence".equals(method)) {
      value = ((ItemSequence) Proxy.getInvocationHandler((XQSequence) args[1])).items;
    } else if ("bindNode".equals(method) || "bindString".equals(method) || "bindObject".equals(method)
        || "bindDouble".equals(method) || "bindBoolean".equals(method) || "bindInt".equals(method)
        || "bindLong".equals(method)) {
      value = args[1];
    } else {
      throw new UnsupportedOperationException("XQuery binding: " + method);
    }
    if (XQConstants.CONTEXT_ITEM.equals(variable)) {
      contextItem = value;
    } else {
      bindings.put(variable.getLocalPart(), value);
    }
  }

  private static Document emptyDocument() throws XQException {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new XQException("Unable to create a document: " + e.getMessage());
    }
  }

  private XQResultSequence execute() throws XQException {
    if (closed) {
      throw new XQException("The XQuery expression is closed");
    }
    // With update mode 2 this stub refuses a body that looks like an insert, delete, replace or
    // rename, where the XQuery Update Facility would apply it; in other modes such text goes to
    // XPath unchanged.
    if (updateMode == 2 && body.matches("(?s).*\\b(insert|delete|replace|rename)\\s+(node|nodes|value)\\b.*")) {
      throw new XQException("Updating expressions are not evaluated by this XQuery engine: " + body);
    }
    XPath xpath = XPathFactory.newInstance().newXPath();
    xpath.setNamespaceContext(new Namespaces(namespaces));
    // Unbound variables are not checked before evaluating, unlike XQJ, where executing an
    // expression with an unbound external variable raises an XQException.
    xpath.setXPathVariableResolver(variable -> toXPathValue(bindings.get(variable.getLocalPart())));
    List<Object> items = new ArrayList<Object>();
    try {
      Object context = toXPathValue(contextItem);
      if (!(context instanceof Node)) {
        // The JDK's XPath wants a context node even for a path that starts at a variable; without
        // a context item an empty document stands in (a path from it selects nothing).
        context = emptyDocument();
      }
      XPathEvaluationResult<?> result = xpath.evaluateExpression(body, context);
      switch (result.type()) {
        case NODESET:
          // XPath 1.0 yields node sets, doubles, strings and booleans; each node becomes one item
          // and any other result a single item, so a query cannot return a sequence of atomic
          // values in this stub.
          for (Node each : (XPathNodes) result.value()) {
            items.add(each);
          }
          break;
        case NODE:
          if (result.value() != null) {
            items.add(result.value());
          }
          break;
        default:
          items.add(result.value());
          break;
      }
    } catch (XPathExpressionException e) {
      throw new XQException("Unable to evaluate " + body + ": " + e.getMessage());
    }
    return new ItemSequence(items).getResultProxy();
  }

  /**
   * @return the value as XPath takes it: nodes as the JDK's nodes, numbers as doubles, a sequence of
   *         nodes as a node list (else its first item)
   */
  private static Object toXPathValue(Object value) {
    if (value instanceof XMLNode) {
      return ((XMLNode) value).getNode();
    }
    // Every number reaches XPath as a double, so a bound int 5 becomes 5.0 and a long beyond 2^53
    // loses precision.
    if (value instanceof Number && !(value instanceof Double)) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof List) {
      List<?> list = (List<?>) value;
      final List<Node> nodes = new ArrayList<Node>();
      for (Object each : list) {
        Object item = toXPathValue(each);
        if (!(item instanceof Node)) {
          // A sequence holding any non-node item is cut to its first item (binding 1, 2 gives
          // 1.0), where XQuery keeps the whole sequence; an empty sequence never gets here and
          // becomes an empty node list.
          return list.isEmpty() ? "" : toXPathValue(list.get(0));
        }
        nodes.add((Node) item);
      }
      return new NodeList() {
        @Override
        public Node item(int index) {
          return index < nodes.size() ? nodes.get(index) : null;
        }

        @Override
        public int getLength() {
          return nodes.size();
        }
      };
    }
    return value;
  }

  private static final class Namespaces implements NamespaceContext {

    private final Map<String, String> prefixes;

    Namespaces(Map<String, String> prefixes) {
      this.prefixes = prefixes;
    }

    @Override
    public String getNamespaceURI(String prefix) {
      String result = prefixes.get(prefix);
      if (result != null) {
        return result;
      }
      // The xs prefix resolves to XML Schema even when undeclared, as in XQuery; any other unknown
      // prefix gets the empty namespace, where XQuery raises a static error.
      if ("xs".equals(prefix)) {
        return XMLConstants.W3C_XML_SCHEMA_NS_URI;
      }
      return XMLConstants.NULL_NS_URI;
    }

    @Override
    public String getPrefix(String namespaceURI) {
      for (Map.Entry<String, String> each : prefixes.entrySet()) {
        if (each.getValue().equals(namespaceURI)) {
          return each.getKey();
        }
      }
      return null;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
      String prefix = getPrefix(namespaceURI);
      return prefix == null ? Collections.<String>emptyIterator() : Collections.singletonList(prefix).iterator();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Types and sequences
  // ---------------------------------------------------------------------------------------------

  /**
   * @return an item type of the kind and base type
   */
  static XQItemType itemType(final int kind, final int baseType) {
    return (XQItemType) Proxy.newProxyInstance(OXQPreparedExpression.class.getClassLoader(),
        new Class<?>[] {XQItemType.class}, new InvocationHandler() {
          @Override
          public Object invoke(Object self, Method method, Object[] args) {
            switch (method.getName()) {
              case "getItemKind":
                return kind;
              case "getBaseType":
                return baseType;
              case "getItemOccurrence":
                return XQSequenceType.OCC_EXACTLY_ONE;
              case "getItemType":
                return self;
              case "equals":
                return self == args[0];
              case "hashCode":
                return System.identityHashCode(self);
              case "toString":
                return "item type " + kind + "/" + baseType;
              default:
                throw new UnsupportedOperationException("XQuery item type: " + method.getName());
            }
          }
        });
  }

  /**
   * @return a sequence type of the item type and occurrence
   */
  static XQSequenceType sequenceType(final XQItemType itemType, final int occurrence) {
    return (XQSequenceType) Proxy.newProxyInstance(OXQPreparedExpression.class.getClassLoader(),
        new Class<?>[] {XQSequenceType.class}, new InvocationHandler() {
          @Override
          public Object invoke(Object self, Method method, Object[] args) {
            switch (method.getName()) {
              case "getItemType":
                return itemType;
              case "getItemOccurrence":
                return occurrence;
              case "equals":
                return self == args[0];
              case "hashCode":
                return System.identityHashCode(self);
              case "toString":
                return "sequence type " + occurrence;
              default:
                throw new UnsupportedOperationException("XQuery sequence type: " + method.getName());
            }
          }
        });
  }

  /**
   * A sequence of items (nodes and atomic values), as a sequence to bind or as a result to read.
   */
  static final class ItemSequence implements InvocationHandler {

    private final List<Object> items;

    private int position = -1;

    private boolean closed;

    ItemSequence(List<Object> items) {
      this.items = items;
    }

    XQSequence getProxy() {
      return (XQSequence) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {XQSequence.class}, this);
    }

    XQResultSequence getResultProxy() {
      return (XQResultSequence) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {XQResultSequence.class}, this);
    }

    private Object current() throws XQException {
      if (closed) {
        throw new XQException("The XQuery sequence is closed");
      }
      if (position < 0 || position >= items.size()) {
        throw new XQException("The XQuery sequence is not on an item");
      }
      return items.get(position);
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) throws XQException {
      switch (method.getName()) {
        case "next":
          position++;
          return position < items.size();
        case "isOnItem":
          return position >= 0 && position < items.size();
        case "close":
          closed = true;
          return null;
        case "isClosed":
          return closed;
        case "count":
          return items.size();
        case "getItemType":
          return typeOf(current());
        case "getNode": {
          Object item = current();
          if (!(item instanceof Node)) {
            throw new XQException("The item is not a node: " + item);
          }
          return item;
        }
        case "getAtomicValue":
          // getAtomicValue gives a node's text content in this stub, where XQJ requires the
          // current item to be atomic.
          return atomicText(current());
        case "getItemAsString":
          return asString(current());
        case "getDouble":
          return number(current()).doubleValue();
        case "getInt":
          return number(current()).intValue();
        case "getLong":
          return number(current()).longValue();
        case "getBoolean": {
          Object item = current();
          return (item instanceof Boolean) ? item : Boolean.valueOf(atomicText(item));
        }
        case "getObject":
          return current();
        case "equals":
          return self == args[0];
        case "hashCode":
          return System.identityHashCode(self);
        case "toString":
          return items.toString();
        default:
          throw new UnsupportedOperationException("XQuery sequence: " + method.getName());
      }
    }

    private static XQItemType typeOf(Object item) {
      if (item instanceof Element) {
        return itemType(XQItemType.XQITEMKIND_ELEMENT, 0);
      }
      if (item instanceof Attr) {
        return itemType(XQItemType.XQITEMKIND_ATTRIBUTE, 0);
      }
      if (item instanceof Document) {
        return itemType(XQItemType.XQITEMKIND_DOCUMENT, 0);
      }
      if (item instanceof Text) {
        return itemType(XQItemType.XQITEMKIND_TEXT, 0);
      }
      if (item instanceof Node) {
        return itemType(XQItemType.XQITEMKIND_NODE, 0);
      }
      if (item instanceof Boolean) {
        return itemType(XQItemType.XQITEMKIND_ATOMIC, XQItemType.XQBASETYPE_BOOLEAN);
      }
      if (item instanceof Number) {
        double value = ((Number) item).doubleValue();
        boolean integral = value == Math.rint(value) && Math.abs(value) <= Integer.MAX_VALUE;
        // Because XPath returns every number as a double, whole values within int range are typed
        // xs:integer and all others xs:double: 4.0 is integer, 4.5 and 3e10 are double.
        return itemType(XQItemType.XQITEMKIND_ATOMIC,
            integral ? XQItemType.XQBASETYPE_INTEGER : XQItemType.XQBASETYPE_DOUBLE);
      }
      return itemType(XQItemType.XQITEMKIND_ATOMIC, XQItemType.XQBASETYPE_STRING);
    }

    private static Number number(Object item) throws XQException {
      if (item instanceof Number) {
        return (Number) item;
      }
      try {
        return new BigDecimal(atomicText(item).trim());
      } catch (NumberFormatException e) {
        throw new XQException("The item is not a number: " + item);
      }
    }

    /**
     * @return the value of an atomic item (or the text of a node) as text
     */
    private static String atomicText(Object item) {
      if (item instanceof Node) {
        return ((Node) item).getTextContent();
      }
      if (item instanceof Double) {
        double value = (Double) item;
        // Whole doubles print without a fraction, so 4.0 reads "4" as an XQuery integer would.
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : item.toString();
      }
      return String.valueOf(item);
    }

    /**
     * @return the item serialized: a node as XML, an atomic value as its text
     */
    private static String asString(Object item) throws XQException {
      if (!(item instanceof Element) && !(item instanceof Document)) {
        return atomicText(item);
      }
      try {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource((Node) item), new StreamResult(writer));
        return writer.toString();
      } catch (Exception e) {
        throw new XQException("Unable to serialize " + item + ": " + e.getMessage());
      }
    }
  }
}
