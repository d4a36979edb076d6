/*
 * Stand-in for the maker's XML parser class oracle.xml.parser.v2.XMLNode, which is not taken from a
 * registry: a DOM node of an XMLDocument, which gives the JDK node it stands for.
 */
package oracle.xml.parser.v2;

public interface XMLNode extends org.w3c.dom.Node {

  /**
   * @return the node of the JDK's DOM this node stands for
   */
  org.w3c.dom.Node getNode();
}
