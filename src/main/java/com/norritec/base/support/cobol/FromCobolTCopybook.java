package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.entities.TCopybookFactory;

/**
 * Wrapper for a T copybook read back from Cobol.
 * 
 */
public class FromCobolTCopybook extends FromCobolCopybookWrapper {
  private TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook;

  /**
   * Create a new FromCobolTCopybook.
   */
  public FromCobolTCopybook() {
    super("From T Copybook");
  }

  /**
   * Set the underlying T Copybook. When set, {@link #writeBytes(CobolByteBuffer)} delegates to it; otherwise
   * nothing is written.
   * 
   * @param generatedCopybook the underlying T copybook.
   */
  public void setTCopybook(TCopybookFactory.GenericCopybookFactory.GenericTCopybook generatedCopybook) {
    this.tCopybook = generatedCopybook;
  }

  @Override
  public void writeBytes(CobolByteBuffer buffer) {
    // Without a T copybook set, nothing is written to the buffer and its position does not move.
    if (tCopybook != null) {
      tCopybook.writeBytes(buffer);
    }
  }

  @Override
  public String toString() {
    // This relies on readFrom having been called first, because getBuffer returns null until then.
    return "From Cobol T copybook (size = " + getBuffer().limit() + ") '" + getBuffer() + "'";
  }

}
