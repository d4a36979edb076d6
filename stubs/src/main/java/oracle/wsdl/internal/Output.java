/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Output), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: the output message of an operation.
 */
package oracle.wsdl.internal;

public final class Output {

  private final QName message;

  Output(QName message) {
    this.message = message;
  }

  public QName getMessage() {
    return message;
  }
}
