/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Operation), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: an operation of a port type, with its input and output messages.
 */
package oracle.wsdl.internal;

public final class Operation {

  private final QName name;

  private final Input input;

  private final Output output;

  Operation(QName name, Input input, Output output) {
    this.name = name;
    this.input = input;
    this.output = output;
  }

  public QName getName() {
    return name;
  }

  public Input getInput() {
    return input;
  }

  public Output getOutput() {
    return output;
  }

  @Override
  public String toString() {
    return name.getLocalName();
  }
}
