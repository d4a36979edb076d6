package com.norritec.base.api.datatypes;

/**
 * A value that writes its own contents into a buffer; AppendableUtilities builds its toString from
 * them.
 */
public interface Appendable {

  /**
   * Appends the contents of this value, without the class name, to the buffer.
   */
  void appendContents(StringBuilder builder);
}
