/*
 * Stand-in for the maker's XML parser class oracle.xml.parser.v2.XMLDocument, which is not taken
 * from a registry: a DOM document of the JDK's parser, whose imported elements (and document
 * element) are XMLNodes.
 */
package oracle.xml.parser.v2;

public class XMLDocument implements org.w3c.dom.Document, XMLNode {

  private final org.w3c.dom.Document delegate;

  @Override
  public org.w3c.dom.Node getNode() {
    return delegate;
  }

  static org.w3c.dom.Node unwrap(org.w3c.dom.Node node) {
    return (node instanceof XMLNode) ? ((XMLNode) node).getNode() : node;
  }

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
  public org.w3c.dom.Element createElement(java.lang.String a0) throws org.w3c.dom.DOMException {
    return delegate.createElement(a0);
  }

  @Override
  public org.w3c.dom.DocumentFragment createDocumentFragment() {
    return delegate.createDocumentFragment();
  }

  @Override
  public org.w3c.dom.Text createTextNode(java.lang.String a0) {
    return delegate.createTextNode(a0);
  }

  @Override
  public org.w3c.dom.Comment createComment(java.lang.String a0) {
    return delegate.createComment(a0);
  }

  @Override
  public org.w3c.dom.CDATASection createCDATASection(java.lang.String a0) throws org.w3c.dom.DOMException {
    return delegate.createCDATASection(a0);
  }

  @Override
  public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.createProcessingInstruction(a0, a1);
  }

  @Override
  public org.w3c.dom.Attr createAttribute(java.lang.String a0) throws org.w3c.dom.DOMException {
    return delegate.createAttribute(a0);
  }

  @Override
  public org.w3c.dom.EntityReference createEntityReference(java.lang.String a0) throws org.w3c.dom.DOMException {
    return delegate.createEntityReference(a0);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) {
    return delegate.getElementsByTagName(a0);
  }

  @Override
  public org.w3c.dom.Node importNode(org.w3c.dom.Node a0, boolean a1) throws org.w3c.dom.DOMException {
    return (org.w3c.dom.Node) wrap(delegate.importNode(unwrap(a0), a1));
  }

  @Override
  public org.w3c.dom.Element createElementNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.createElementNS(a0, a1);
  }

  @Override
  public org.w3c.dom.Attr createAttributeNS(java.lang.String a0, java.lang.String a1) throws org.w3c.dom.DOMException {
    return delegate.createAttributeNS(a0, a1);
  }

  @Override
  public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) {
    return delegate.getElementsByTagNameNS(a0, a1);
  }

  @Override
  public org.w3c.dom.Element getElementById(java.lang.String a0) {
    return delegate.getElementById(a0);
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
  public void setXmlStandalone(boolean a0) throws org.w3c.dom.DOMException {
    delegate.setXmlStandalone(a0);
  }

  @Override
  public java.lang.String getXmlVersion() {
    return delegate.getXmlVersion();
  }

  @Override
  public void setXmlVersion(java.lang.String a0) throws org.w3c.dom.DOMException {
    delegate.setXmlVersion(a0);
  }

  @Override
  public boolean getStrictErrorChecking() {
    return delegate.getStrictErrorChecking();
  }

  @Override
  public void setStrictErrorChecking(boolean a0) {
    delegate.setStrictErrorChecking(a0);
  }

  @Override
  public java.lang.String getDocumentURI() {
    return delegate.getDocumentURI();
  }

  @Override
  public void setDocumentURI(java.lang.String a0) {
    delegate.setDocumentURI(a0);
  }

  @Override
  public org.w3c.dom.Node adoptNode(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.adoptNode(unwrap(a0));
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
  public org.w3c.dom.Node renameNode(org.w3c.dom.Node a0, java.lang.String a1, java.lang.String a2) throws org.w3c.dom.DOMException {
    return delegate.renameNode(unwrap(a0), a1, a2);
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
    return delegate.insertBefore(unwrap(a0), unwrap(a1));
  }

  @Override
  public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) throws org.w3c.dom.DOMException {
    return delegate.replaceChild(unwrap(a0), unwrap(a1));
  }

  @Override
  public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.removeChild(unwrap(a0));
  }

  @Override
  public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) throws org.w3c.dom.DOMException {
    return delegate.appendChild(unwrap(a0));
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
    return delegate.compareDocumentPosition(unwrap(a0));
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
    return delegate.isSameNode(unwrap(a0));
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
    return delegate.isEqualNode(unwrap(a0));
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
