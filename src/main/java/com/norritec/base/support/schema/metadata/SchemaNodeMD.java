package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.webService.schema.WebServiceSchemaVisitor;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.InvalidXPathException;
import org.dom4j.Node;
import org.dom4j.XPath;

/**
 * The metadata of one node of a schema, built from the node's element of the schema definition.
 * <p>
 * Besides its own attributes, a node keeps what the schema definition holds in other namespaces
 * (such as user interface hints): the attributes of other namespaces on its element, the elements
 * of other namespaces directly inside it and those that follow it up to the next node, so that they
 * can be written out again (see {@link ToXMLSchemaVisitor}).
 * <p>
 * Problems found while parsing are added to the session as errors (see
 * {@link #addParseError(ServerMessage)}), so that all the problems of a schema are reported at once.
 */
public abstract class SchemaNodeMD implements Serializable {

  private static final Logger logger = LoggerFactory.getLogger(SchemaNodeMD.class);

  private SchemaNodeMD parent;

  private String nodeName;

  private List<Attribute> attributes = Collections.emptyList();

  /**
   * Attribute values of other namespaces, by namespace URI then by local name.
   */
  private final Map<String, Map<String, String>> externalAttributeValues = new HashMap<String, Map<String, String>>();

  private List<Element> immediateChildDifferentNSElements = Collections.emptyList();

  private List<Element> nextDifferentNSElements = Collections.emptyList();

  /**
   * Reads the node from its element of the schema definition. Subclasses read their own attributes
   * and call this.
   */
  protected void initialize(Element each) {
    nodeName = each.getName();
    String namespaceURI = each.getNamespaceURI();
    Set<String> allowed = getAllowedAttributeNames();
    List<Attribute> ownAttributes = new ArrayList<Attribute>();
    for (Attribute attribute : each.attributes()) {
      String attributeNS = attribute.getNamespaceURI();
      if (attributeNS == null || attributeNS.length() == 0 || attributeNS.equals(namespaceURI)) {
        if (!allowed.contains(attribute.getName())) {
          // Unknown attributes are kept with the node but have no meaning to it.
          logger.debug("Attribute '" + attribute.getName() + "' is not expected on schema node " + each.getPath());
        }
        ownAttributes.add((Attribute) attribute.clone());
      } else {
        Map<String, String> values = externalAttributeValues.get(attributeNS);
        if (values == null) {
          values = new LinkedHashMap<String, String>();
          externalAttributeValues.put(attributeNS, values);
        }
        values.put(attribute.getName(), attribute.getValue());
      }
    }
    attributes = ownAttributes;
    List<Element> childElements = new ArrayList<Element>();
    for (Element child : each.elements()) {
      if (!child.getNamespaceURI().equals(namespaceURI)) {
        childElements.add(child.createCopy());
      }
    }
    immediateChildDifferentNSElements = childElements;
  }

  /**
   * @return the names of the attributes (of the schema's own namespace) that this node understands
   */
  protected Set<String> getAllowedAttributeNames() {
    return new HashSet<String>();
  }

  /**
   * Reports a problem of the schema definition as an error of the session.
   */
  protected void addParseError(ServerMessage message) {
    SessionHolder.getSession().addError(message);
  }

  public abstract void accept(SchemaVisitor visitor);

  /**
   * Nodes of a service's own schema are not visited by web service schema visitors.
   */
  public void accept(WebServiceSchemaVisitor visitor) {
  }

  public abstract SchemaElementType getType();

  /**
   * @return the name of the node's element in the schema definition
   */
  public String getNodeName() {
    return nodeName;
  }

  /**
   * @return the name of the node's element in an instance of the schema
   */
  public String getName() {
    return getNodeName();
  }

  /**
   * @return the path of the node from the document, such as "schema/group/field"
   */
  public String getPath() {
    SchemaNodeMD parentNode = getParentNode();
    if (parentNode == null) {
      return getNodeName();
    }
    return parentNode.getPath() + "/" + getNodeName();
  }

  /**
   * @return the container this node is defined in, or null for a schema (or a node whose parent is
   *         not a container of a service's schema)
   */
  public SchemaMDContainer getParent() {
    return (parent instanceof SchemaMDContainer) ? (SchemaMDContainer) parent : null;
  }

  protected SchemaNodeMD getParentNode() {
    return parent;
  }

  public void setParent(SchemaNodeMD parent) {
    this.parent = parent;
  }

  /**
   * @return the schema at the top of this node's tree
   */
  public SchemaMD getOwningSchema() {
    SchemaNodeMD node = this;
    while (node.getParentNode() != null) {
      node = node.getParentNode();
    }
    return (node instanceof SchemaMD) ? (SchemaMD) node : null;
  }

  /**
   * @return the nearest enclosing node whose content is stored as XML, or null when no enclosing
   *         node is
   */
  public MappedSchemaNodeMD getXmlStorageParent() {
    SchemaMDContainer container = getParent();
    while (container != null) {
      if (container.isStoredAsXML()) {
        return container;
      }
      container = container.getParent();
    }
    return null;
  }

  public boolean isList() {
    return false;
  }

  public boolean isGroup() {
    return false;
  }

  public boolean isField() {
    return false;
  }

  public boolean isRaw() {
    return false;
  }

  public boolean isInclude() {
    return false;
  }

  /**
   * @return copies of the attributes of the schema's own namespace on the node's element
   */
  public List<Attribute> getAttributes() {
    return attributes;
  }

  /**
   * @return the value of an attribute of another namespace; its raw value is null when the node
   *         does not carry the attribute
   */
  public ExternalAttributeValue getExternalAttributeValue(String namespaceURI, String name) {
    Map<String, String> values = externalAttributeValues.get(namespaceURI);
    return new ExternalAttributeValue(namespaceURI, name, values == null ? null : values.get(name));
  }

  /**
   * @return the attributes of the given namespace by local name, or null when the node has none
   */
  public Map<String, String> getExternalAttributeValues(String namespaceURI) {
    return externalAttributeValues.get(namespaceURI);
  }

  /**
   * @return the elements of other namespaces directly inside this node's element
   */
  public List<Element> getImmediateChildDifferentNSElements() {
    return immediateChildDifferentNSElements;
  }

  /**
   * @return the elements of other namespaces that follow this node's element, up to the next node
   */
  public List<Element> getNextDifferentNSElements() {
    return nextDifferentNSElements;
  }

  void setImmediateChildDifferentNSElements(List<Element> elements) {
    this.immediateChildDifferentNSElements = elements;
  }

  void setNextDifferentNSElements(List<Element> elements) {
    this.nextDifferentNSElements = elements;
  }

  /**
   * @return the attribute's value, or null when the element does not carry it
   */
  protected final String getAttribute(Element each, ISchemaAttribute attribute) {
    Attribute found = each.attribute(attribute.attributeName());
    return found == null ? null : found.getValue();
  }

  /**
   * @return true only when the attribute is "true" (ignoring case)
   */
  protected final boolean getBooleanAttribute(Element each, ISchemaAttribute attribute) {
    Boolean value = getNullableBooleanAttribute(each, attribute);
    return value != null && value.booleanValue();
  }

  /**
   * @return null when the attribute is absent, else whether it is "true"; a value that is neither
   *         "true" nor "false" is reported
   */
  protected final Boolean getNullableBooleanAttribute(Element each, ISchemaAttribute attribute) {
    String value = getAttribute(each, attribute);
    if (value == null) {
      return null;
    }
    String trimmed = value.trim();
    if (trimmed.equalsIgnoreCase("true")) {
      return Boolean.TRUE;
    }
    if (!trimmed.equalsIgnoreCase("false")) {
      addParseError(MessageRepository.invalidXMLBooleanValue(each.getPath(), attribute.attributeName(), value));
    }
    return Boolean.FALSE;
  }

  /**
   * @return the attribute's value, reported with the given message number of the standard messages
   *         when it is not a valid XPath expression
   */
  protected final String getXPathAttribute(Element each, ISchemaAttribute attribute, int messageNumber) {
    String value = getAttribute(each, attribute);
    if (value == null) {
      return null;
    }
    try {
      each.createXPath(value);
    } catch (InvalidXPathException e) {
      addParseError(MessageRepository.invalidXPathAttribute(messageNumber, each.getPath(), attribute.attributeName(),
          value));
    }
    return value;
  }

  /**
   * @return the text of the node the XPath selects from the element, or null when the path is null
   *         or selects nothing
   */
  protected final String getValueViaXPath(Element element, String xpath) {
    if (xpath == null || element == null) {
      return null;
    }
    XPath path = element.createXPath(xpath);
    Node node = path.selectSingleNode(element);
    if (node == null) {
      return null;
    }
    String text = node.getText();
    return (text == null) ? null : text.trim();
  }

  protected final void addAttribute(Element each, ISchemaAttribute attribute, ISchemaAttributeValue value) {
    each.addAttribute(attribute.attributeName(), value.attributeValue());
  }

  protected final void addAttribute(Element each, ISchemaAttribute attribute, String value) {
    each.addAttribute(attribute.attributeName(), value);
  }

  protected final void addAttribute(Element each, ISchemaAttribute attribute, boolean value) {
    each.addAttribute(attribute.attributeName(), value ? "true" : "false");
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + getPath() + ")";
  }
}
