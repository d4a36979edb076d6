/*
 * Stand-in for the COBOL runtime's data type interface (com.microfocus.cobol.lang.DataType). The
 * COBOL runtime is a host program that is not available to this build; this is a plain stand-in.
 */
package com.microfocus.cobol.lang;

import com.microfocus.cobol.CobolException;

/**
 * A Java object passed by reference to a COBOL program: the runtime reads and writes its bytes.
 */
public interface DataType {

  char[] getBytes() throws CobolException, Exception;

  /**
   * Called after the COBOL program returned, so the object can take back the changed bytes.
   */
  void synchronizeData() throws CobolException, Exception;
}
