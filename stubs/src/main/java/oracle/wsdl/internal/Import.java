/*
 * Stand-in for the maker's WSDL library (oracle.wsdl.internal.Import), which is not taken from a registry. It reads a
 * WSDL 1.1 document with the JDK's DOM: an import of another WSDL document, read when the importing one is.
 */
package oracle.wsdl.internal;

public final class Import {

  private final String namespace;

  private final String location;

  private final Definitions definitions;

  Import(String namespace, String location, Definitions definitions) {
    this.namespace = namespace;
    this.location = location;
    this.definitions = definitions;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getLocation() {
    return location;
  }

  public Definitions getDefinitions() {
    return definitions;
  }
}
