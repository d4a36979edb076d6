package com.norritec.base.api.algorithms;

/**
 * An algorithm component carried out by a COBOL program.
 */
public interface CobolBasedAlgorithmComponent extends AlgorithmComponent {

  /**
   * Sets the name of the COBOL program to call.
   */
  void setProgramName(String cobolProgramName);
}
