/*
 * Stand-in for the SPML v2 library's Spml2Exception (org.openspml.v2.util), which no registry
 * serves. Written from the project's callers.
 */
package org.openspml.v2.util;

/**
 * A failure while reading, writing or executing an SPML v2 message.
 */
public class Spml2Exception extends Exception {

  private static final long serialVersionUID = 1L;

  public Spml2Exception(String message) {
    super(message);
  }

  public Spml2Exception(String message, Throwable cause) {
    super(message, cause);
  }

  public Spml2Exception(Throwable cause) {
    super(cause);
  }
}
