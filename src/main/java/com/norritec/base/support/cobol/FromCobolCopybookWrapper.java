package com.norritec.base.support.cobol;

/**
 * Wrapper class around a CobolCopybook that simply keeps the buffer it is read from, without parsing any
 * fields.
 */
public class FromCobolCopybookWrapper extends CobolCopybook {
  /**
   * This is the buffer given to readFrom. It is null until readFrom runs.
   */
  private CobolByteBuffer originalBuffer;

  /**
   * Constructor for a wrapper.
   */
  public FromCobolCopybookWrapper() {
    super("Cobol copybook wrapper");
  }

  /**
   * Constructor, create the wrapper with the provided name.
   * 
   * @param name the name for the copybook wrapper
   */
  protected FromCobolCopybookWrapper(String name) {
    super(name);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initializeFieldMap() {
  }

  /**
   * Gets the byte buffer.
   * 
   * @return the byte buffer.
   */
  public CobolByteBuffer getBuffer() {
    return originalBuffer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void readFrom(CobolByteBuffer buffer) {
    // Only the reference is kept, and no fields are parsed from it.
    originalBuffer = buffer;
  }

}
