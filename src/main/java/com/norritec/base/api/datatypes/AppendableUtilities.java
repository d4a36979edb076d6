package com.norritec.base.api.datatypes;

/**
 * Builds the text form of {@link Appendable} values: the simple class name followed by the
 * contents in parentheses, e.g. "BatchRunGridWorkProcessIdValue(batchNumber=12, rerunNumber=0)".
 */
public final class AppendableUtilities {

  private AppendableUtilities() {
  }

  /**
   * Returns the simple class name of the value followed by its contents in parentheses.
   */
  public static String toString(Appendable appendable) {
    StringBuilder builder = new StringBuilder(appendable.getClass().getSimpleName());
    builder.append('(');
    appendable.appendContents(builder);
    builder.append(')');
    return builder.toString();
  }

  /**
   * Appends "name=value" to the buffer, followed by ", " unless this is the last entry. A null
   * value is written as "null".
   */
  public static void appendContents(StringBuilder buffer, String name, Object value, boolean isLast) {
    buffer.append(name);
    buffer.append('=');
    buffer.append(value);
    if (!isLast) {
      buffer.append(", ");
    }
  }
}
