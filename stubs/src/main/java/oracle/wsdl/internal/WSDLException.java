/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.WSDLException), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: the error of a WSDL that can not be read.
 */
package oracle.wsdl.internal;

public class WSDLException extends Exception {

  private static final long serialVersionUID = 1L;

  public WSDLException(String message) {
    super(message);
  }

  public WSDLException(String message, Throwable cause) {
    super(message, cause);
  }
}
