/*
 * Stand-in for the COBOL runtime's exception type (com.microfocus.cobol.CobolException). The COBOL
 * runtime is a host program that is not available to this build; this is a plain stand-in.
 */
package com.microfocus.cobol;

/**
 * Raised by the COBOL runtime stand-in when a call needs the COBOL runtime.
 */
public class CobolException extends Exception {

  private static final long serialVersionUID = 1L;

  public CobolException(String message) {
    super(message);
  }
}
