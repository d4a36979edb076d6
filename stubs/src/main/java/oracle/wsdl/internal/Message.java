/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Message), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a message, with its parts in order.
 */
package oracle.wsdl.internal;

import java.util.Collections;
import java.util.List;

public final class Message {

  private final QName name;

  private final List<Part> parts;

  Message(QName name, List<Part> parts) {
    this.name = name;
    this.parts = Collections.unmodifiableList(parts);
  }

  public QName getName() {
    return name;
  }

  public List<Part> getParts() {
    return parts;
  }
}
