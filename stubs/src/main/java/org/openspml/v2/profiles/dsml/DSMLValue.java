/*
 * Stand-in for the SPML v2 library's DSMLValue (org.openspml.v2.profiles.dsml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.profiles.dsml;

/**
 * One value of a DSML attribute; it may be null.
 */
public class DSMLValue {

  private final String value;

  public DSMLValue(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
