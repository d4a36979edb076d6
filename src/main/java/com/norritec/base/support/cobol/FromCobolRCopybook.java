package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.entities.RCopybookFactory;

/**
 * Wrapper for an R copybook read back from Cobol.
 * 
 */
public class FromCobolRCopybook extends FromCobolCopybookWrapper {
  private RCopybookFactory.GenericRCopybook rCopybook;

  /**
   * Create a new FromCobolRCopybook.
   */
  public FromCobolRCopybook() {
    super("From R Copybook");
  }

  /**
   * Set the underlying R Copybook. When set, {@link #writeBytes(CobolByteBuffer)} delegates to it; otherwise
   * nothing is written.
   * 
   * @param generatedCopybook the underlying R copybook.
   */
  public void setRCopybook(RCopybookFactory.GenericRCopybook generatedCopybook) {
    this.rCopybook = generatedCopybook;
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    // Without an R copybook set, nothing is written, and the buffer position is left as it is.
    if (rCopybook != null) {
      rCopybook.writeBytes(buffer);
    }
  }

  @Override
  public String toString() {
    // This relies on readFrom having been called, because the buffer is null before that.
    return "From Cobol R copybook (size = " + getBuffer().limit() + ") '" + getBuffer() + "'";
  }
}
