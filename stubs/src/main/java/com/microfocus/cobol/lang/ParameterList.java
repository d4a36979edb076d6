/*
 * Stand-in for the COBOL runtime's parameter list (com.microfocus.cobol.lang.ParameterList). The
 * COBOL runtime is a host program that is not available to this build; this is a plain stand-in.
 */
package com.microfocus.cobol.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a COBOL call, in order.
 */
public class ParameterList {

  private final List<Object> parameters = new ArrayList<Object>();

  public ParameterList add(Object parameter) {
    parameters.add(parameter);
    return this;
  }
}
