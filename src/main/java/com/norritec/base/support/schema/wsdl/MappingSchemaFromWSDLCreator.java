/*
 * Resolves one WSDL operation to the single element part of its input message and of its output
 * message. It then finds the XML Schema that declares each element and passes both declarations,
 * with their target namespaces, to two caller-supplied visitors that build the request and
 * response documents. Schemas in the types section of the WSDL and of each imported WSDL are
 * serialized with their inherited namespace declarations, re-parsed with Apache XmlSchema and
 * indexed by target namespace. The static entry point builds a new instance per call, and that
 * index is filled only after the service-to-operation chain has been resolved.
 */
package com.norritec.base.support.schema.wsdl;

import com.norritec.base.support.schema.wsdl.schema.W3CSchemaToFWMappingSchema;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.wsdl.WSDLDocument;
import oracle.wsdl.internal.Binding;
import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.Import;
import oracle.wsdl.internal.Input;
import oracle.wsdl.internal.Message;
import oracle.wsdl.internal.Operation;
import oracle.wsdl.internal.Output;
import oracle.wsdl.internal.Part;
import oracle.wsdl.internal.Port;
import oracle.wsdl.internal.PortType;
import oracle.wsdl.internal.QName;
import oracle.wsdl.internal.Service;
import oracle.wsdl.internal.Types;
import oracle.wsdl.internal.WSDLException;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaImport;
import org.apache.ws.commons.schema.XmlSchemaObject;
import org.dom4j.Document;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class MappingSchemaFromWSDLCreator {

  public static final String NAMESPACE_URI = "http://oracle.com/ouafToW3CMapping";

  /**
   * Matches a brace-enclosed token: one of the letters c, s or a, two decimal numbers separated by
   * a comma, and an optional trailing r, for example "{c3,12r}" or "{s2,5}".
   */
  public static final String GROUP_INFO_PATTERN_STRING = "\\{([csa])(\\d+),(\\d+)(r?)\\}";

  public static final String PATH_COMPONENT_NS_PATTERN_STRING = "(?:([-\\.\\w0-9]*):)?";

  /**
   * One path step: an optional prefix ending in a colon, a name whose first character is a word
   * character, then an optional group-info token; "ns:item{s2,5}" yields prefix "ns", name "item"
   * and suffix "{s2,5}".
   */
  public static final String PATH_COMPONENT_PATTERN_STRING = PATH_COMPONENT_NS_PATTERN_STRING
      + "([\\w][-\\w0-9]*)(" + GROUP_INFO_PATTERN_STRING + ")?";

  public static final Pattern PATH_COMPONENT_PATTERN = Pattern
      .compile(PATH_COMPONENT_PATTERN_STRING);

  public static final int XPATH_COMPONENT_NS = 1;

  public static final int XPATH_COMPONENT_NAME_GROUP = 2;

  /**
   * Group 3 is the whole optional suffix of PATH_COMPONENT_PATTERN_STRING, so the inner captures
   * of GROUP_INFO_PATTERN_STRING are numbered 4 to 7: letter, first number, second number,
   * optional r.
   */
  public static final int XPATH_COMPONENT_GROUP_TYPE_GROUP = 4;

  public static final int XPATH_COMPONENT_GROUP_NUM_GROUP = 5;

  public static final int XPATH_COMPONENT_FIELD_NUM_GROUP = 6;

  public static final int XPATH_COMPONENT_FIELD_SUFFIX_GROUP = 7;

  public static final Pattern VALID_MAPPING_XPATH_PATTERN = Pattern
      .compile("((?:/?" + PATH_COMPONENT_PATTERN_STRING
          + ")*)(?:(?:@(?:([-\\.\\w0-9]*):)?([\\w][-\\w/0-9]+))|(" + GROUP_INFO_PATTERN_STRING + "))");

  public static final int VALID_MAPPING_XPATH_PATH_GROUP = 1;

  public static final int VALID_MAPPING_XPATH_ATTRIBUTE_NS_PREFIX_GROUP = 9;

  public static final int VALID_MAPPING_XPATH_ATTRIBUTE_GROUP = 10;

  public static final int VALID_MAPPING_XPATH_GROUP_INFO_GROUP = 11;

  private static final Logger logger = LoggerFactory.getLogger(MappingSchemaFromWSDLCreator.class);

  private final Definitions definitions;

  /**
   * Maps a target namespace to every parsed schema registered under it, since one namespace can
   * appear in several schema blocks. It is filled by initializeSchemas and read by
   * findSchemaElement and by the error messages.
   */
  private Map<String, Set<XmlSchema>> schemasByNamespace = new HashMap<String, Set<XmlSchema>>();

  private MappingSchemaFromWSDLCreator(WSDLDocument wsdl) throws WSDLException {
    definitions = wsdl.getDefinitions();
  }

  /**
   * The WSDLException from reading the definitions is wrapped here. Lookup failures further down
   * are raised as LoggedException with the names that were allowed.
   */
  public static WSDLMappingResult createSchemaForWSDL(WSDLDocument wsdl, String serviceName,
      String portName, String operationName, W3CSchemaToFWMappingSchema inVisitor,
      W3CSchemaToFWMappingSchema outVisitor) {
    try {
      MappingSchemaFromWSDLCreator newMe = new MappingSchemaFromWSDLCreator(wsdl);

      return newMe.privateCreateSchemaForWSDL(serviceName, portName, operationName, inVisitor,
          outVisitor);
    } catch (WSDLException e) {
      throw LoggedException.wrap(logger, "Error parsing WSDL ", e);
    }
  }

  /**
   * Walks service, port, binding, port type and operation in that order, and each missing link
   * raises with the available keys. The binding is looked up by local name in the top-level
   * definitions only, while the port type is also searched through imported definitions.
   */
  private WSDLMappingResult privateCreateSchemaForWSDL(String serviceName, String portName,
      String operationName, W3CSchemaToFWMappingSchema inVisitor,
      W3CSchemaToFWMappingSchema outVisitor) {

    Service service = definitions.getService(serviceName);
    if (service == null) {
      throw LoggedException.raised(logger, "No service found in wsdl with name " + serviceName
          + ", allowed: " + definitions.getServices().keySet());
    }
    Port port = service.getPort(portName);
    if (port == null) {
      throw LoggedException.raised(logger,
          "No port found in wsdl on service " + serviceName + " with name " + portName
              + ", allowed: " + service.getPorts().keySet());
    }
    QName bindingName = port.getBinding();
    Binding binding = definitions.getBinding(bindingName.getLocalName());
    if (binding == null) {
      throw LoggedException.raised(logger, "No binding with name " + bindingName
          + " found in wsdl on port " + portName + ".");
    }
    QName portTypeName = binding.getPortType();
    PortType portType = getPortType(definitions, portTypeName.getLocalName());
    if (portType == null) {
      throw LoggedException
          .raised(logger,
              "No port type with name '" + portTypeName.getLocalName()
                  + "' found in wsdl on binding " + bindingName.getLocalName() + ".");
    }
    Operation operation = portType.getOperation(operationName);
    if (operation == null) {
      throw LoggedException.raised(logger,
          "No operation found in wsdl on service " + serviceName + ", port " + portName
              + " with name " + operationName + ", allowed: " + portType.getOperations().keySet());
    }

    // This must run before any findSchemaElement call, because the namespace index stays empty
    // until now.
    initializeSchemas(definitions);

    // The log line lists the namespace keys only; the schemas themselves are not printed.
    if (logger.isDebugEnabled()) {
      StringBuilder builder = new StringBuilder("Found schemas for namespaces: ");
      for (Map.Entry<String, Set<XmlSchema>> entry : schemasByNamespace.entrySet()) {
        builder.append(entry.getKey());
        builder.append(", ");
      }
      logger.info(builder.toString());
    }

    try {
      return privateCreateSchemaForWSDL(serviceName, portName, operation, inVisitor, outVisitor);
    } catch (WSDLException e) {
      throw LoggedException.wrap(logger,
          "Unexpected WSDLException while trying to create a WSDL mapping", e);
    }
  }

  /**
   * Returns null when the namespace has no entry or when none of its schemas has a top-level
   * element with the local name. With several matches, the one returned is the first in HashSet
   * iteration order.
   */
  private XmlSchema findSchemaElement(QName name) throws WSDLException {
    String namespaceURI = name.getNamespaceURI();
    Set<XmlSchema> schemaList = schemasByNamespace.get(namespaceURI);
    if (schemaList == null) {
      return null;
    }
    Set<XmlSchema> results = new HashSet<XmlSchema>();
    for (XmlSchema schema : schemaList) {

      if (addToElementsXml(name, schema))
        results.add(schema);

    }
    if (results.isEmpty()) {
      return null;
    }
    if (results.size() > 1) {
      logger.warn("There were multiple schemas from the WSDL for namespace '" + namespaceURI
          + "', using the first");
    }
    return results.iterator().next();
  }

  /**
   * Checks only top-level element declarations by local name; the namespace has already been
   * matched by the caller's map lookup.
   */
  private boolean addToElementsXml(QName name, XmlSchema aSchema) {
    if (aSchema.getElementByName(name.getLocalName()) != null) {
      return true;
    }

    return false;
  }

  /**
   * Depth-first search through the imports: the current definitions first, then each imported
   * definitions in map and list order. The first match wins, and null means no definitions in the
   * tree declares the name.
   */
  private PortType getPortType(Definitions theDef, String localName) {
    PortType portType = theDef.getPortType(localName);
    if (portType != null)
      return portType;

    Map<String, List<Import>> imports = theDef.getImports();

    for (Map.Entry<String, List<Import>> each : imports.entrySet()) {
      List<Import> list = each.getValue();

      for (Import anIimport : list) {
        Definitions def = anIimport.getDefinitions();
        portType = def.getPortType(localName);
        if (portType != null)
          return portType;

        portType = getPortType(def, localName);
        if (portType != null)
          return portType;

      }
    }

    return null;
  }

  /**
   * Same depth-first search as getPortType, but for messages; only the local name of the message
   * QName is compared.
   */
  private Message getMessage(Definitions theDef, String localName) {
    Message message = theDef.getMessage(localName);
    if (message != null)
      return message;

    Map<String, List<Import>> imports = theDef.getImports();

    for (Map.Entry<String, List<Import>> each : imports.entrySet()) {
      List<Import> list = each.getValue();

      for (Import anIimport : list) {
        Definitions def = anIimport.getDefinitions();
        message = def.getMessage(localName);
        if (message != null)
          return message;

        message = getMessage(def, localName);
        if (message != null)
          return message;
      }
    }

    return null;
  }

  /**
   * Each element QName is resolved to its schema before that schema is searched for the
   * declaration. The target namespace handed to each visitor is that of the schema found by
   * findSchemaElement.
   */
  private WSDLMappingResult privateCreateSchemaForWSDL(String serviceName, String portName,
      Operation operation, W3CSchemaToFWMappingSchema inVisitor,
      W3CSchemaToFWMappingSchema outVisitor) throws WSDLException {
    QName inElementName = getInputElementTypeName(serviceName, portName, operation);
    QName outElementName = getOutputElementTypeName(serviceName, portName, operation);
    XmlSchema inSchema = findSchemaElement(inElementName);
    if (inSchema == null) {
      throw LoggedException.raised(logger,
          "Schema for '" + inElementName.getLocalName() + "' in namespace '"
              + inElementName.getNamespaceURI() + "' was not found; valid namespaces are "
              + schemasByNamespace.keySet() + ". For service " + serviceName + ", port " + portName
              + ", operation " + operation.getName().getLocalName());
    }
    XmlSchema outSchema = findSchemaElement(outElementName);
    if (outSchema == null) {
      throw LoggedException.raised(logger,
          "Schema for '" + outElementName.getLocalName() + "' in namespace '"
              + outElementName.getNamespaceURI() + "' was not found; valid namespaces are "
              + schemasByNamespace.keySet() + ". For service " + serviceName + ", port " + portName
              + ", operation " + operation.getName().getLocalName());
    }

    XmlSchemaElement inElementDecl = getElementXml(inSchema, inElementName.getLocalName());
    XmlSchemaElement outElementDecl = getElementXml(outSchema, outElementName.getLocalName());

    String inTargetNS = inSchema.getTargetNamespace();
    String outTargetNS = outSchema.getTargetNamespace();

    Document requestSchema = inVisitor.createFrom(inElementDecl, inTargetNS);
    Document responseSchema = outVisitor.createFrom(outElementDecl, outTargetNS);

    return new WSDLMappingResult(requestSchema, responseSchema);
  }


  /**
   * Checks the schema's own top-level elements first, then recurses depth-first into the schema
   * linked by each xs:import item in declaration order. Those links exist only where
   * initializeSchemas set them.
   */
  private XmlSchemaElement getElementXml(XmlSchema schema, String elementName) {
    XmlSchemaElement elementDecl = schema.getElementByName(elementName);
    if (elementDecl != null)
      return elementDecl;

    // now check imported schemas
    for (XmlSchemaObject each : schema.getItems()) {
      if (each instanceof XmlSchemaImport) {

        XmlSchema importedSchema = ((XmlSchemaImport) each).getSchema();
        XmlSchemaElement decl = getElementXml(importedSchema, elementName);
        if (decl != null) {
          return decl;
        }
      }
    }

    return null;
  }

  /**
   * Resolves the output message by local name through the definitions and their imports, then
   * requires exactly one element part.
   */
  private QName getOutputElementTypeName(String serviceName, String portName, Operation operation) {
    Output output = operation.getOutput();
    QName name = output.getMessage();
    Message outMessage = getMessage(definitions, name.getLocalName());
    return getElementTypeName("output", outMessage, serviceName, portName, operation);
  }

  /**
   * Input counterpart of getOutputElementTypeName, with "input" used in the error text.
   */
  private QName getInputElementTypeName(String serviceName, String portName, Operation operation) {
    Input input = operation.getInput();
    QName name = input.getMessage();
    Message inMessage = getMessage(definitions, name.getLocalName());
    return getElementTypeName("input", inMessage, serviceName, portName, operation);
  }

  /**
   * Takes the element QName of the only message part. A second part raises "Multiple ...", and no
   * part, or a last part without an element attribute, raises "No ...". The multiple check looks
   * at the previously stored element, so a first part whose element is null does not trigger it.
   */
  private QName getElementTypeName(String inOrOutIdentifier, Message message, String serviceName,
      String portName, Operation operation) {
    QName outElementName = null;
    List<Part> parts = getMessagePartsMap(message);
    for (Part part : parts) {
      if (outElementName != null) {
        throw LoggedException.raised(logger,
            "Multiple " + inOrOutIdentifier + " types found in wsdl on service " + serviceName
                + " , port " + portName + ", operation " + operation.getName());
      }
      outElementName = part.getElement();
    }
    if (outElementName == null) {
      throw LoggedException.raised(logger,
          "No " + inOrOutIdentifier + " type found in wsdl on service " + serviceName + " , port "
              + portName + ", operation " + operation.getName());
    }
    return outElementName;
  }

  /**
   * Serializes the node with a default transformer, then adds ancestor namespace declarations that
   * the text does not already mention. Each one is spliced in after the first "schema " in the
   * text. With extraNS {"xmlns:tns" -> "urn:x"}, "<xsd:schema targetNamespace=..." becomes
   * "<xsd:schema xmlns:tns="urn:x" targetNamespace=...". An empty map returns the serialized text
   * unchanged.
   */
  private static String xmlToString(Node node, Map<String, String> extraNS) {
    try {
      Source source = new DOMSource(node);
      StringWriter stringWriter = new StringWriter();
      Result result = new StreamResult(stringWriter);
      TransformerFactory factory = XMLParserHelper.getTransformerFactory();
      Transformer transformer = factory.newTransformer();
      transformer.transform(source, result);
      String string = stringWriter.getBuffer().toString();
      if (extraNS.isEmpty()) {
        return string;
      }
      StringBuilder extraNSString = new StringBuilder();
      for (Map.Entry<String, String> entry : extraNS.entrySet()) {
        String namespacePrefix = entry.getKey();
        if (string.contains(namespacePrefix)) {
          continue;
        }
        extraNSString.append(namespacePrefix);
        extraNSString.append("=\"");
        extraNSString.append(entry.getValue());
        extraNSString.append("\" ");
      }
      return string.replaceFirst("schema ", "schema " + extraNSString);
    } catch (TransformerException e) {
      throw LoggedException.wrap(logger, "Unexpected Transformer Exception", e);
    }
  }

  private List<Part> getMessagePartsMap(Message message) {
    return message.getParts();
  }

  /**
   * Copies only prefixed xmlns: attributes, not a default xmlns, and never overwrites a prefix
   * already present. Because callers walk outward from the schema, the nearest ancestor's
   * declaration wins. Nodes without attributes, such as the Document node, are skipped.
   */
  private static void addExtraNamespaces(Node doc, Map<String, String> extraNS) {
    NamedNodeMap attributes = doc.getAttributes();
    if (attributes == null) {
      return;
    }
    for (int i = 0; i < attributes.getLength(); i++) {
      Node item = attributes.item(i);
      if (item instanceof Attr) {
        Attr attr = (Attr) item;
        if (attr.getName().startsWith("xmlns:")
            && (!extraNS.containsKey(attr.getName()))) {
          extraNS.put(attr.getName(), attr.getValue());
        }
      }
    }
  }

  /**
   * Imported definitions are processed first, so their schemas are already registered when this
   * definitions' xs:import items are linked. An import can only be linked to a schema registered
   * earlier in this traversal.
   */
  private void initializeSchemas(Definitions theDef) {

    Types types = theDef.getTypes();
    Map<String, List<Import>> imports = theDef.getImports();

    for (Map.Entry<String, List<Import>> entry : imports.entrySet()) {
      for (Import each : entry.getValue()) {
        initializeSchemas(each.getDefinitions());
      }
    }

    if (types == null)
      return;

    Element root = types.getTypesElement();
    // The wildcard namespace matches any element whose local name is schema, including nested
    // ones, in document order.
    NodeList elementsByTagName = root.getElementsByTagNameNS("*", "schema");
    int max = elementsByTagName.getLength();
    for (int i = 0; i < max; i++) {
      Element schemaElement = (Element) elementsByTagName.item(i);
      Map<String, String> extraNS = new HashMap<String, String>();
      String targetNameSpace = accumulateNamespacesAndReturnTargetNS(schemaElement, extraNS);
      // Each schema is parsed in its own collection, so links between schemas are made by hand
      // below instead of by the library.
      XmlSchemaCollection xmlSchemaCollection = new XmlSchemaCollection();
      try {
        XmlSchema xmlSchema = xmlSchemaCollection.read(new InputSource(new StringReader(xmlToString(
            schemaElement, extraNS))));
        // The parsed text may have no targetNamespace attribute when it was taken from an import
        // or an ancestor, so the computed one is set to keep it consistent with the map key.
        xmlSchema.setTargetNamespace(targetNameSpace);

        Set<XmlSchema> schemaList = schemasByNamespace.get(targetNameSpace);
        if (schemaList == null) {
          schemaList = new HashSet<XmlSchema>();
          schemasByNamespace.put(targetNameSpace, schemaList);
        }

        for (XmlSchemaObject each : xmlSchema.getItems()) {
          if (each instanceof XmlSchemaImport) {

            // setSchema overwrites on each match, so the last registered schema with the import's
            // namespace is the one linked.
            for (Set<XmlSchema> schemaLists : schemasByNamespace.values()) {

              for (XmlSchema eachxmlSchema : schemaLists) {
                if (((XmlSchemaImport) each).getNamespace()
                    .equals(eachxmlSchema.getTargetNamespace())) {
                  ((XmlSchemaImport) each).setSchema(eachxmlSchema);
                }

              }

            }

            // Registers the linked schema under the import's namespace as well, so
            // findSchemaElement can reach it through that namespace.
            Set<XmlSchema> importedList =
                schemasByNamespace.get(((XmlSchemaImport) each).getNamespace());
            if (importedList == null) {
              importedList = new HashSet<XmlSchema>();
              schemasByNamespace.put(((XmlSchemaImport) each).getNamespace(), importedList);
            }

            if (((XmlSchemaImport) each).getSchema() != null)
              importedList.add(((XmlSchemaImport) each).getSchema());
          }
        }

        schemaList.add(xmlSchema);
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "Unable to read schema w3c dom document", e);
      }
    }
  }

  /**
   * Uses the schema's own targetNamespace when present. If it is blank and the schema's only child
   * element is an import, the import's namespace is used instead; otherwise the nearest ancestor
   * element with a targetNamespace supplies it. The ancestor walk continues to the top regardless,
   * collecting xmlns: declarations into extraNS, and the result stays blank if nothing supplies a
   * namespace.
   */
  private String accumulateNamespacesAndReturnTargetNS(Element schemaElement,
      Map<String, String> extraNS) {

    String targetNameSpace = schemaElement.getAttribute("targetNamespace");
    Node elem = schemaElement.getParentNode();

    // if targetNameSpace is not found and we hit an import, use that namespace
    if (StringUtilities.isBlankOrNull(targetNameSpace)) {
      // look for an import
      List<Element> elements = XMLUtils.elements(schemaElement);
      if (elements.size() == 1) {
        Element child = elements.get(0);
        if (child.getLocalName().equals("import")) {
          targetNameSpace = child.getAttribute("namespace");
        }
      }
    }

    while (elem != null) {

      if (elem instanceof Element) {

        if (StringUtilities.isBlankOrNull(targetNameSpace)) {
          targetNameSpace = ((Element) elem).getAttribute("targetNamespace");
        }
      }

      addExtraNamespaces(elem, extraNS);
      elem = elem.getParentNode();
    }
    return targetNameSpace;
  }

}
