/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.PortType), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: a port type, with its operations by name.
 */
package oracle.wsdl.internal;

import java.util.Collections;
import java.util.Map;

public final class PortType {

  private final QName name;

  private final Map<String, Operation> operations;

  PortType(QName name, Map<String, Operation> operations) {
    this.name = name;
    this.operations = Collections.unmodifiableMap(operations);
  }

  public QName getName() {
    return name;
  }

  public Operation getOperation(String operationName) {
    return operations.get(operationName);
  }

  public Map<String, Operation> getOperations() {
    return operations;
  }
}
