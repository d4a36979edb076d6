package com.norritec.base.support.cobol;

/**
 * A field of a COBOL pass area (copybook): it knows its name and its length in the buffer passed
 * to COBOL, reads its value from such a buffer and writes it back.
 */
public abstract class CobolField {

  /**
   * The width of a pointer in the COBOL areas.
   */
  private static final int POINTER_BYTE_SIZE = 16;

  private final String cobolFieldName;

  private CobolFieldContainer parent;

  protected CobolField(String name) {
    this.cobolFieldName = name;
  }

  public String getCobolFieldName() {
    return cobolFieldName;
  }

  public CobolFieldContainer getParent() {
    return parent;
  }

  public void setParent(CobolFieldContainer parent) {
    this.parent = parent;
  }

  /**
   * Returns the number of characters the field takes in the buffer.
   */
  public abstract int getCobolFieldLength();

  /**
   * Reads the value from the buffer at its current position, moving past the field.
   */
  protected abstract void readFrom(CobolByteBuffer data);

  /**
   * Writes the value into the buffer at its current position, filling the field's length.
   */
  public abstract void writeBytes(CobolByteBuffer buffer);

  /**
   * Returns a new field like this one (name, length, structure) with no value.
   */
  protected abstract CobolField getEmptyInstance();

  /**
   * Clears the value.
   */
  public abstract void clear();

  /**
   * Appends a description of the field and its value.
   */
  protected abstract void printOn(StringBuffer buffer, int indent);

  /**
   * Appends a description of the field with the value read from the buffer at its position,
   * moving past the field.
   */
  protected abstract void debugViewOf(CobolByteBuffer input, StringBuffer output, int indent);

  /**
   * Returns the number of characters a pointer takes in a COBOL area.
   */
  public static int getPointerByteSize() {
    return POINTER_BYTE_SIZE;
  }

  protected static void indent(StringBuffer buffer, int indent) {
    for (int i = 0; i < indent; i++) {
      buffer.append("  ");
    }
  }

  /**
   * Returns a description of the field as it would read from the buffer, from its start.
   */
  public String debugView(CobolByteBuffer input) {
    StringBuffer buffer = new StringBuffer();
    debugViewOf(input, buffer, 0);
    return buffer.toString();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    printOn(buffer, 0);
    return buffer.toString();
  }
}
