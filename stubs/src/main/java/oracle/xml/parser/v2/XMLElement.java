/*
 * Stand-in for the maker's XML parser classes (an element of oracle.xml.parser.v2): an element of
 * the JDK's DOM that is an XMLNode.
 */
package oracle.xml.parser.v2;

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
  public java.lang.String getAttribute(java.lang.String a0) {
    return delegate.getAttribute(a0);
  }

  @Override
  public void setAttribute(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    delegate.setAttribute(a0, a1);
  }

  @Override
  public void removeAttribute(java.lang.String a0) throws org.w3c.dom.DOMException {
    delegate.removeAttribute(a0);
  }

  @Override
  public org.w3c.dom.Attr getAttributeNode(java.lang.String a0) {
    return delegate.getAttributeNode(a0);
  }

  @Override
  public org.w3c.dom.Attr setAttributeNode(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException {
    return delegate.setAttributeNode(a0);
  }

  @Override
  public org.w3c.dom.Attr removeAttributeNode(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException {
    return delegate.removeAttributeNode(a0);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) {
    return delegate.getElementsByTagName(a0);
  }

  @Override
  public java.lang.String getAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.getAttributeNS(a0, a1);
  }

  @Override
  public void setAttributeNS(java.lang.String a0, java.lang.String a1, java.lang.String a2) throws org.w3c.dom.DOMException {
    delegate.setAttributeNS(a0, a1, a2);
  }

  @Override
  public void removeAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    delegate.removeAttributeNS(a0, a1);
  }

  @Override
  public org.w3c.dom.Attr getAttributeNodeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.getAttributeNodeNS(a0, a1);
  }

  @Override
  public org.w3c.dom.Attr setAttributeNodeNS(org.w3c.dom.Attr a0) throws org.w3c.dom.DOMException {
    return delegate.setAttributeNodeNS(a0);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.getElementsByTagNameNS(a0, a1);
  }

  @Override
  public boolean hasAttribute(java.lang.String a0) {
    return delegate.hasAttribute(a0);
  }

  @Override
  public boolean hasAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.hasAttributeNS(a0, a1);
  }

  @Override
  public org.w3c.dom.TypeInfo getSchemaTypeInfo() {
    return delegate.getSchemaTypeInfo();
  }

  @Override
  public void setIdAttribute(java.lang.String a0, boolean a1) throws org.w3c.dom.DOMException {
    delegate.setIdAttribute(a0, a1);
  }

  @Override
  public void setIdAttributeNS(java.lang.String a0, java.lang.String a1, boolean a2) throws org.w3c.dom.DOMException {
    delegate.setIdAttributeNS(a0, a1, a2);
  }

  @Override
  public void setIdAttributeNode(org.w3c.dom.Attr a0, boolean a1) throws org.w3c.dom.DOMException {
    delegate.setIdAttributeNode(a0, a1);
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
  public void setNodeValue(java.lang.String a0) throws org.w3c.dom.DOMException {
    delegate.setNodeValue(a0);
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
  public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException {
    return delegate.insertBefore(XMLDocument.unwrap(a0), XMLDocument.unwrap(a1));
  }

  @Override
  public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException {
    return delegate.replaceChild(XMLDocument.unwrap(a0), XMLDocument.unwrap(a1));
  }

  @Override
  public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.removeChild(XMLDocument.unwrap(a0));
  }

  @Override
  public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.appendChild(XMLDocument.unwrap(a0));
  }

  @Override
  public boolean hasChildNodes() {
    return delegate.hasChildNodes();
  }

  @Override
  public org.w3c.dom.Node cloneNode(boolean a0) {
    return delegate.cloneNode(a0);
  }

  @Override
  public void normalize() {
    delegate.normalize();
  }

  @Override
  public boolean isSupported(java.lang.String a0, java.lang.String a1) {
    return delegate.isSupported(a0, a1);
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
  public void setPrefix(java.lang.String a0) throws org.w3c.dom.DOMException {
    delegate.setPrefix(a0);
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
  public short compareDocumentPosition(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.compareDocumentPosition(XMLDocument.unwrap(a0));
  }

  @Override
  public java.lang.String getTextContent() throws org.w3c.dom.DOMException {
    return delegate.getTextContent();
  }

  @Override
  public void setTextContent(java.lang.String a0) throws org.w3c.dom.DOMException {
    delegate.setTextContent(a0);
  }

  @Override
  public boolean isSameNode(org.w3c.dom.Node a0) {
    return delegate.isSameNode(XMLDocument.unwrap(a0));
  }

  @Override
  public java.lang.String lookupPrefix(java.lang.String a0) {
    return delegate.lookupPrefix(a0);
  }

  @Override
  public boolean isDefaultNamespace(java.lang.String a0) {
    return delegate.isDefaultNamespace(a0);
  }

  @Override
  public java.lang.String lookupNamespaceURI(java.lang.String a0) {
    return delegate.lookupNamespaceURI(a0);
  }

  @Override
  public boolean isEqualNode(org.w3c.dom.Node a0) {
    return delegate.isEqualNode(XMLDocument.unwrap(a0));
  }

  @Override
  public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) {
    return delegate.getFeature(a0, a1);
  }

  @Override
  public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) {
    return delegate.setUserData(a0, a1, a2);
  }

  @Override
  public java.lang.Object getUserData(java.lang.String a0) {
    return delegate.getUserData(a0);
  }

}
