/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQConstants), which is not taken from a
 * registry: the constants its callers use.
 */
package oracle.xml.xquery;

import javax.xml.namespace.QName;

public final class OXQConstants {

  /**
   * The variable name that, declared in a static context, makes every variable an expression uses
   * an external variable (so undeclared variables may be bound).
   */
  public static final QName ANY_NAME = new QName("http://xmlns.oracle.com/xdk/xquery/any-name", "*");

  private OXQConstants() {
  }
}
