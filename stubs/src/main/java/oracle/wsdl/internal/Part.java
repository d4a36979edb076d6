/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Part), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a part of a message, with the schema element it is.
 */
package oracle.wsdl.internal;

public final class Part {

  private final String name;

  private final QName element;

  Part(String name, QName element) {
    this.name = name;
    this.element = element;
  }

  public String getName() {
    return name;
  }

  /**
   * @return the schema element of the part, or null for a part given by type
   */
  public QName getElement() {
    return element;
  }
}
