/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Definitions), which is not taken from
 * a registry. It reads a WSDL 1.1 document with the JDK's DOM: the definitions of one document,
 * with the documents it imports.
 */
package oracle.wsdl.internal;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds the definitions of a WSDL 1.1 document from its DOM root, and rejects a root that is not
 * a definitions element in the WSDL namespace. Each top-level child in that namespace is filed by
 * kind into an insertion-ordered map keyed by its name attribute. Prefixed references are resolved
 * against the namespaces in scope where they are written. Each import that has a location is
 * resolved against the base location, parsed with doctype declarations refused, and read
 * recursively; nesting deeper than 20 levels fails. Imports are grouped by namespace.
 */
public final class Definitions {

  public static final String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";

  private final String targetNamespace;

  private final Map<String, Service> services = new LinkedHashMap<String, Service>();

  private final Map<String, Binding> bindings = new LinkedHashMap<String, Binding>();

  private final Map<String, PortType> portTypes = new LinkedHashMap<String, PortType>();

  private final Map<String, Message> messages = new LinkedHashMap<String, Message>();

  private final Map<String, List<Import>> imports = new LinkedHashMap<String, List<Import>>();

  private Types types;

  /**
   * Reads the definitions of the document (and of the documents it imports, found from its base
   * location).
   */
  public static Definitions read(Document document, String baseLocation) throws WSDLException {
    return new Definitions(document.getDocumentElement(), baseLocation, 0);
  }

  private Definitions(Element root, String baseLocation, int depth) throws WSDLException {
    if (!"definitions".equals(localName(root)) || !WSDL_NAMESPACE.equals(root.getNamespaceURI())) {
      throw new WSDLException("Not a WSDL 1.1 document: root element " + root.getNodeName());
    }
    if (depth > 20) {
      throw new WSDLException("WSDL imports nested too deeply at " + baseLocation);
    }
    this.targetNamespace = root.getAttribute("targetNamespace");
    for (Element each : children(root)) {
      if (!WSDL_NAMESPACE.equals(each.getNamespaceURI())) {
        continue;
      }
      switch (localName(each)) {
        case "import":
          readImport(each, baseLocation, depth);
          break;
        case "types":
          types = new Types(each);
          break;
        case "message":
          readMessage(each);
          break;
        case "portType":
          readPortType(each);
          break;
        case "binding":
          bindings.put(each.getAttribute("name"),
              new Binding(new QName(targetNamespace, each.getAttribute("name")), resolve(each, each.getAttribute("type"))));
          break;
        case "service":
          readService(each);
          break;
        default:
          break;
      }
    }
  }

  private void readImport(Element element, String baseLocation, int depth) throws WSDLException {
    String namespace = element.getAttribute("namespace");
    String location = element.getAttribute("location");
    Definitions imported = null;
    if (location != null && location.length() > 0) {
      try {
        URI uri = (baseLocation == null) ? new URI(location) : new URI(baseLocation).resolve(location);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document document = factory.newDocumentBuilder().parse(uri.toString());
        imported = new Definitions(document.getDocumentElement(), uri.toString(), depth + 1);
      } catch (WSDLException e) {
        throw e;
      } catch (Exception e) {
        throw new WSDLException("Unable to read the WSDL imported from " + location, e);
      }
    }
    List<Import> list = imports.get(namespace);
    if (list == null) {
      list = new ArrayList<Import>();
      imports.put(namespace, list);
    }
    list.add(new Import(namespace, location, imported));
  }

  private void readMessage(Element element) {
    List<Part> parts = new ArrayList<Part>();
    for (Element each : children(element)) {
      if ("part".equals(localName(each))) {
        String elementName = each.getAttribute("element");
        parts.add(new Part(each.getAttribute("name"),
            elementName.length() == 0 ? null : resolve(each, elementName)));
      }
    }
    messages.put(element.getAttribute("name"), new Message(new QName(targetNamespace, element.getAttribute("name")), parts));
  }

  private void readPortType(Element element) {
    Map<String, Operation> operations = new LinkedHashMap<String, Operation>();
    for (Element each : children(element)) {
      if (!"operation".equals(localName(each))) {
        continue;
      }
      Input input = null;
      Output output = null;
      for (Element io : children(each)) {
        if ("input".equals(localName(io))) {
          input = new Input(resolve(io, io.getAttribute("message")));
        } else if ("output".equals(localName(io))) {
          output = new Output(resolve(io, io.getAttribute("message")));
        }
      }
      String name = each.getAttribute("name");
      operations.put(name, new Operation(new QName(targetNamespace, name), input, output));
    }
    portTypes.put(element.getAttribute("name"), new PortType(new QName(targetNamespace, element.getAttribute("name")), operations));
  }

  private void readService(Element element) {
    Map<String, Port> ports = new LinkedHashMap<String, Port>();
    for (Element each : children(element)) {
      if ("port".equals(localName(each))) {
        ports.put(each.getAttribute("name"), new Port(each.getAttribute("name"), resolve(each, each.getAttribute("binding"))));
      }
    }
    services.put(element.getAttribute("name"), new Service(new QName(targetNamespace, element.getAttribute("name")), ports));
  }

  /**
   * @return the qualified name that a prefixed name stands for where it is written
   */
  private static QName resolve(Element context, String prefixedName) {
    int colon = prefixedName.indexOf(':');
    String prefix = colon < 0 ? null : prefixedName.substring(0, colon);
    String local = colon < 0 ? prefixedName : prefixedName.substring(colon + 1);
    return new QName(context.lookupNamespaceURI(prefix), local);
  }

  private static String localName(Node node) {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  private static List<Element> children(Element element) {
    List<Element> result = new ArrayList<Element>();
    for (Node each = element.getFirstChild(); each != null; each = each.getNextSibling()) {
      if (each instanceof Element) {
        result.add((Element) each);
      }
    }
    return result;
  }

  public String getTargetNamespace() {
    return targetNamespace;
  }

  public Service getService(String name) {
    return services.get(name);
  }

  public Map<String, Service> getServices() {
    return Collections.unmodifiableMap(services);
  }

  public Binding getBinding(String name) {
    return bindings.get(name);
  }

  public PortType getPortType(String name) {
    return portTypes.get(name);
  }

  public Message getMessage(String name) {
    return messages.get(name);
  }

  /**
   * @return the imports, by namespace
   */
  public Map<String, List<Import>> getImports() {
    return Collections.unmodifiableMap(imports);
  }

  /**
   * @return the types section, or null when the document has none
   */
  public Types getTypes() {
    return types;
  }
}
