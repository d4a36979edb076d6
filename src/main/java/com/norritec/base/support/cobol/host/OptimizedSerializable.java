package com.norritec.base.support.cobol.host;

import java.io.IOException;
import java.io.Serializable;

/**
 * An object sent between the application JVM and a COBOL host JVM in a compact form: a type
 * descriptor byte, which selects the class on the receiving side, followed by the fields the
 * object writes itself.
 */
public interface OptimizedSerializable extends Serializable {

  void readOptimized(OptimizedInput input) throws IOException;

  void writeOptimized(OptimizedOutput output) throws IOException;

  /**
   * Returns the byte identifying the class in the stream.
   */
  byte getTypeDescriptor();
}
