/*
 * Stand-in for the maker's XML parser class oracle.xml.parser.v2.XMLDocument, which is not taken
 * from a registry: a DOM document of the JDK's parser, whose imported elements (and document
 * element) are XMLNodes.
 */
package oracle.xml.parser.v2;

/**
 * Wraps an empty, namespace-aware DOM document from the JDK's parser and forwards every Document
 * and Node call to it, passing node arguments through unwrap so the JDK document gets its own
 * nodes. Only getDocumentElement and importNode return elements as XMLElement wrappers;
 * createElement, the navigation methods and cloneNode return the JDK's plain nodes, whereas the
 * library's own document hands out its own node classes.
 */
public class XMLDocument implements org.w3c.dom.Document, XMLNode {

  private final org.w3c.dom.Document delegate;

  @Override
  public org.w3c.dom.Node getNode() {
    return delegate;
  }

  /**
   * Strips an XMLNode wrapper down to the node inside it; any other node, and null, pass through
   * unchanged.
   */
  static org.w3c.dom.Node unwrap(org.w3c.dom.Node node) {
    return (node instanceof XMLNode) ? ((XMLNode) node).getNode() : node;
  }

  /**
   * Each call builds a new XMLElement, so two getDocumentElement calls return objects that differ
   * under ==, though isSameNode between them holds; the library returns one node object each time.
   * Null passes through, so an empty document still gives null.
   */
  static org.w3c.dom.Node wrap(org.w3c.dom.Node node) {
    return (node instanceof org.w3c.dom.Element && !(node instanceof XMLNode)) ? new XMLElement((org.w3c.dom.Element) node) : node;
  }

  public XMLDocument() {
    try {
      javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      this.delegate = factory.newDocumentBuilder().newDocument();
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new IllegalStateException("No XML parser", e);
    }
  }

  @Override
  public org.w3c.dom.DocumentType getDoctype() {
    return delegate.getDoctype();
  }

  @Override
  public org.w3c.dom.DOMImplementation getImplementation() {
    return delegate.getImplementation();
  }

  @Override
  public org.w3c.dom.Element getDocumentElement() {
    return (org.w3c.dom.Element) wrap(delegate.getDocumentElement());
  }

  @Override
  public org.w3c.dom.Element createElement(java.lang.String tagName) throws org.w3c.dom.DOMException {
    // Returns the JDK's plain element, not an XMLElement, so casting it to XMLNode fails here
    // though it works with the library.
    return delegate.createElement(tagName);
  }

  @Override
  public org.w3c.dom.DocumentFragment createDocumentFragment() {
    return delegate.createDocumentFragment();
  }

  @Override
  public org.w3c.dom.Text createTextNode(java.lang.String data) {
    return delegate.createTextNode(data);
  }

  @Override
  public org.w3c.dom.Comment createComment(java.lang.String data) {
    return delegate.createComment(data);
  }

  @Override
  public org.w3c.dom.CDATASection createCDATASection(java.lang.String data) throws org.w3c.dom.DOMException {
    return delegate.createCDATASection(data);
  }

  @Override
  public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String target, java.lang.String data) throws org.w3c.dom.DOMException {
    return delegate.createProcessingInstruction(target, data);
  }

  @Override
  public org.w3c.dom.Attr createAttribute(java.lang.String name) throws org.w3c.dom.DOMException {
    return delegate.createAttribute(name);
  }

  @Override
  public org.w3c.dom.EntityReference createEntityReference(java.lang.String name) throws org.w3c.dom.DOMException {
    return delegate.createEntityReference(name);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagName(java.lang.String name) {
    return delegate.getElementsByTagName(name);
  }

  @Override
  public org.w3c.dom.Node importNode(org.w3c.dom.Node importedNode, boolean deep) throws org.w3c.dom.DOMException {
    return wrap(delegate.importNode(unwrap(importedNode), deep));
  }

  @Override
  public org.w3c.dom.Element createElementNS(java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException {
    return delegate.createElementNS(namespaceURI, qualifiedName);
  }

  @Override
  public org.w3c.dom.Attr createAttributeNS(java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException {
    return delegate.createAttributeNS(namespaceURI, qualifiedName);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String namespaceURI, java.lang.String localName) {
    return delegate.getElementsByTagNameNS(namespaceURI, localName);
  }

  @Override
  public org.w3c.dom.Element getElementById(java.lang.String elementId) {
    return delegate.getElementById(elementId);
  }

  @Override
  public java.lang.String getInputEncoding() {
    return delegate.getInputEncoding();
  }

  @Override
  public java.lang.String getXmlEncoding() {
    return delegate.getXmlEncoding();
  }

  @Override
  public boolean getXmlStandalone() {
    return delegate.getXmlStandalone();
  }

  @Override
  public void setXmlStandalone(boolean xmlStandalone) throws org.w3c.dom.DOMException {
    delegate.setXmlStandalone(xmlStandalone);
  }

  @Override
  public java.lang.String getXmlVersion() {
    return delegate.getXmlVersion();
  }

  @Override
  public void setXmlVersion(java.lang.String xmlVersion) throws org.w3c.dom.DOMException {
    delegate.setXmlVersion(xmlVersion);
  }

  @Override
  public boolean getStrictErrorChecking() {
    return delegate.getStrictErrorChecking();
  }

  @Override
  public void setStrictErrorChecking(boolean strictErrorChecking) {
    delegate.setStrictErrorChecking(strictErrorChecking);
  }

  @Override
  public java.lang.String getDocumentURI() {
    return delegate.getDocumentURI();
  }

  @Override
  public void setDocumentURI(java.lang.String documentURI) {
    delegate.setDocumentURI(documentURI);
  }

  @Override
  public org.w3c.dom.Node adoptNode(org.w3c.dom.Node source) throws org.w3c.dom.DOMException {
    return delegate.adoptNode(unwrap(source));
  }

  @Override
  public org.w3c.dom.DOMConfiguration getDomConfig() {
    return delegate.getDomConfig();
  }

  @Override
  public void normalizeDocument() {
    delegate.normalizeDocument();
  }

  @Override
  public org.w3c.dom.Node renameNode(org.w3c.dom.Node node, java.lang.String namespaceURI, java.lang.String qualifiedName) throws org.w3c.dom.DOMException {
    return delegate.renameNode(unwrap(node), namespaceURI, qualifiedName);
  }

  @Override
  public java.lang.String getNodeName() {
    return delegate.getNodeName();
  }

  @Override
  public java.lang.String getNodeValue() throws org.w3c.dom.DOMException {
    return delegate.getNodeValue();
  }

  @Override
  public void setNodeValue(java.lang.String nodeValue) throws org.w3c.dom.DOMException {
    delegate.setNodeValue(nodeValue);
  }

  @Override
  public short getNodeType() {
    return delegate.getNodeType();
  }

  @Override
  public org.w3c.dom.Node getParentNode() {
    return delegate.getParentNode();
  }

  @Override
  public org.w3c.dom.NodeList getChildNodes() {
    return delegate.getChildNodes();
  }

  @Override
  public org.w3c.dom.Node getFirstChild() {
    return delegate.getFirstChild();
  }

  @Override
  public org.w3c.dom.Node getLastChild() {
    return delegate.getLastChild();
  }

  @Override
  public org.w3c.dom.Node getPreviousSibling() {
    return delegate.getPreviousSibling();
  }

  @Override
  public org.w3c.dom.Node getNextSibling() {
    return delegate.getNextSibling();
  }

  @Override
  public org.w3c.dom.NamedNodeMap getAttributes() {
    return delegate.getAttributes();
  }

  @Override
  public org.w3c.dom.Document getOwnerDocument() {
    return delegate.getOwnerDocument();
  }

  @Override
  public org.w3c.dom.Node insertBefore(org.w3c.dom.Node newChild, org.w3c.dom.Node refChild) throws org.w3c.dom.DOMException {
    return delegate.insertBefore(unwrap(newChild), unwrap(refChild));
  }

  @Override
  public org.w3c.dom.Node replaceChild(org.w3c.dom.Node newChild, org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException {
    return delegate.replaceChild(unwrap(newChild), unwrap(oldChild));
  }

  @Override
  public org.w3c.dom.Node removeChild(org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException {
    return delegate.removeChild(unwrap(oldChild));
  }

  @Override
  public org.w3c.dom.Node appendChild(org.w3c.dom.Node newChild) throws org.w3c.dom.DOMException {
    return delegate.appendChild(unwrap(newChild));
  }

  @Override
  public boolean hasChildNodes() {
    return delegate.hasChildNodes();
  }

  @Override
  public org.w3c.dom.Node cloneNode(boolean deep) {
    // Clones the JDK document, so the copy is a plain Document, not an XMLDocument.
    return delegate.cloneNode(deep);
  }

  @Override
  public void normalize() {
    delegate.normalize();
  }

  @Override
  public boolean isSupported(java.lang.String feature, java.lang.String version) {
    return delegate.isSupported(feature, version);
  }

  @Override
  public java.lang.String getNamespaceURI() {
    return delegate.getNamespaceURI();
  }

  @Override
  public java.lang.String getPrefix() {
    return delegate.getPrefix();
  }

  @Override
  public void setPrefix(java.lang.String prefix) throws org.w3c.dom.DOMException {
    delegate.setPrefix(prefix);
  }

  @Override
  public java.lang.String getLocalName() {
    return delegate.getLocalName();
  }

  @Override
  public boolean hasAttributes() {
    return delegate.hasAttributes();
  }

  @Override
  public java.lang.String getBaseURI() {
    return delegate.getBaseURI();
  }

  @Override
  public short compareDocumentPosition(org.w3c.dom.Node other) throws org.w3c.dom.DOMException {
    return delegate.compareDocumentPosition(unwrap(other));
  }

  @Override
  public java.lang.String getTextContent() throws org.w3c.dom.DOMException {
    return delegate.getTextContent();
  }

  @Override
  public void setTextContent(java.lang.String textContent) throws org.w3c.dom.DOMException {
    delegate.setTextContent(textContent);
  }

  @Override
  public boolean isSameNode(org.w3c.dom.Node other) {
    return delegate.isSameNode(unwrap(other));
  }

  @Override
  public java.lang.String lookupPrefix(java.lang.String namespaceURI) {
    return delegate.lookupPrefix(namespaceURI);
  }

  @Override
  public boolean isDefaultNamespace(java.lang.String namespaceURI) {
    return delegate.isDefaultNamespace(namespaceURI);
  }

  @Override
  public java.lang.String lookupNamespaceURI(java.lang.String prefix) {
    return delegate.lookupNamespaceURI(prefix);
  }

  @Override
  public boolean isEqualNode(org.w3c.dom.Node other) {
    return delegate.isEqualNode(unwrap(other));
  }

  @Override
  public java.lang.Object getFeature(java.lang.String feature, java.lang.String version) {
    return delegate.getFeature(feature, version);
  }

  @Override
  public java.lang.Object setUserData(java.lang.String key, java.lang.Object data, org.w3c.dom.UserDataHandler handler) {
    return delegate.setUserData(key, data, handler);
  }

  @Override
  public java.lang.Object getUserData(java.lang.String key) {
    return delegate.getUserData(key);
  }

}
