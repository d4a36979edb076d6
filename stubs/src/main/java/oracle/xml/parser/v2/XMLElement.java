/*
 * Stand-in for the maker's XML parser classes (an element of oracle.xml.parser.v2): an element of
 * the JDK's DOM that is an XMLNode.
 */
package oracle.xml.parser.v2;

/**
 * Wraps one JDK DOM element and forwards every Element and Node call to it, passing node arguments
 * of the child and comparison methods through XMLDocument.unwrap. Nothing it returns is wrapped:
 * parents, children, clones and the owner document come back as the JDK's plain nodes, whereas in
 * the library each node is its own XMLNode.
 */
public class XMLElement implements org.w3c.dom.Element, XMLNode {

  private final org.w3c.dom.Element delegate;

  @Override
  public org.w3c.dom.Node getNode() {
    return delegate;
  }

  public XMLElement(org.w3c.dom.Element delegate) {
    this.delegate = delegate;
  }

  @Override
  public java.lang.String getTagName() {
    return delegate.getTagName();
  }

  @Override
  public java.lang.String getAttribute(java.lang.String name) {
    return delegate.getAttribute(name);
  }

  @Override
  public void setAttribute(java.lang.String name, java.lang.String value) throws org.w3c.dom.DOMException {
    delegate.setAttribute(name, value);
  }

  @Override
  public void removeAttribute(java.lang.String name) throws org.w3c.dom.DOMException {
    delegate.removeAttribute(name);
  }

  @Override
  public org.w3c.dom.Attr getAttributeNode(java.lang.String name) {
    return delegate.getAttributeNode(name);
  }

  @Override
  public org.w3c.dom.Attr setAttributeNode(org.w3c.dom.Attr newAttr) throws org.w3c.dom.DOMException {
    return delegate.setAttributeNode(newAttr);
  }

  @Override
  public org.w3c.dom.Attr removeAttributeNode(org.w3c.dom.Attr oldAttr) throws org.w3c.dom.DOMException {
    return delegate.removeAttributeNode(oldAttr);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagName(java.lang.String name) {
    return delegate.getElementsByTagName(name);
  }

  @Override
  public java.lang.String getAttributeNS(java.lang.String namespaceURI, java.lang.String localName) throws org.w3c.dom.DOMException {
    return delegate.getAttributeNS(namespaceURI, localName);
  }

  @Override
  public void setAttributeNS(java.lang.String namespaceURI, java.lang.String qualifiedName, java.lang.String value) throws org.w3c.dom.DOMException {
    delegate.setAttributeNS(namespaceURI, qualifiedName, value);
  }

  @Override
  public void removeAttributeNS(java.lang.String namespaceURI, java.lang.String localName) throws org.w3c.dom.DOMException {
    delegate.removeAttributeNS(namespaceURI, localName);
  }

  @Override
  public org.w3c.dom.Attr getAttributeNodeNS(java.lang.String namespaceURI, java.lang.String localName) throws org.w3c.dom.DOMException {
    return delegate.getAttributeNodeNS(namespaceURI, localName);
  }

  @Override
  public org.w3c.dom.Attr setAttributeNodeNS(org.w3c.dom.Attr newAttr) throws org.w3c.dom.DOMException {
    return delegate.setAttributeNodeNS(newAttr);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String namespaceURI, java.lang.String localName) throws org.w3c.dom.DOMException {
    return delegate.getElementsByTagNameNS(namespaceURI, localName);
  }

  @Override
  public boolean hasAttribute(java.lang.String name) {
    return delegate.hasAttribute(name);
  }

  @Override
  public boolean hasAttributeNS(java.lang.String namespaceURI, java.lang.String localName) throws org.w3c.dom.DOMException {
    return delegate.hasAttributeNS(namespaceURI, localName);
  }

  @Override
  public org.w3c.dom.TypeInfo getSchemaTypeInfo() {
    return delegate.getSchemaTypeInfo();
  }

  @Override
  public void setIdAttribute(java.lang.String name, boolean isId) throws org.w3c.dom.DOMException {
    delegate.setIdAttribute(name, isId);
  }

  @Override
  public void setIdAttributeNS(java.lang.String namespaceURI, java.lang.String localName, boolean isId) throws org.w3c.dom.DOMException {
    delegate.setIdAttributeNS(namespaceURI, localName, isId);
  }

  @Override
  public void setIdAttributeNode(org.w3c.dom.Attr idAttr, boolean isId) throws org.w3c.dom.DOMException {
    delegate.setIdAttributeNode(idAttr, isId);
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
    // Gives the JDK document, not the XMLDocument that imported this element, so casting the owner
    // to XMLDocument fails here.
    return delegate.getOwnerDocument();
  }

  @Override
  public org.w3c.dom.Node insertBefore(org.w3c.dom.Node newChild, org.w3c.dom.Node refChild) throws org.w3c.dom.DOMException {
    return delegate.insertBefore(XMLDocument.unwrap(newChild), XMLDocument.unwrap(refChild));
  }

  @Override
  public org.w3c.dom.Node replaceChild(org.w3c.dom.Node newChild, org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException {
    return delegate.replaceChild(XMLDocument.unwrap(newChild), XMLDocument.unwrap(oldChild));
  }

  @Override
  public org.w3c.dom.Node removeChild(org.w3c.dom.Node oldChild) throws org.w3c.dom.DOMException {
    return delegate.removeChild(XMLDocument.unwrap(oldChild));
  }

  @Override
  public org.w3c.dom.Node appendChild(org.w3c.dom.Node newChild) throws org.w3c.dom.DOMException {
    return delegate.appendChild(XMLDocument.unwrap(newChild));
  }

  @Override
  public boolean hasChildNodes() {
    return delegate.hasChildNodes();
  }

  @Override
  public org.w3c.dom.Node cloneNode(boolean deep) {
    // Clones the JDK element, so the copy is not an XMLElement.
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
    return delegate.compareDocumentPosition(XMLDocument.unwrap(other));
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
    // Compares the wrapped element with the unwrapped argument, so two wrappers of one element
    // count as the same node, while equals is still object identity.
    return delegate.isSameNode(XMLDocument.unwrap(other));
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
    return delegate.isEqualNode(XMLDocument.unwrap(other));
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
