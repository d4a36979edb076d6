/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Input), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: the input message of an operation.
 */
package oracle.wsdl.internal;

public final class Input {

  private final QName message;

  Input(QName message) {
    this.message = message;
  }

  public QName getMessage() {
    return message;
  }
}
