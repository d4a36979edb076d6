package com.norritec.base.support.program.types.values;

import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.InstanceToStringContext;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * This abstract class implements some of the basic aspects of a representation of a field value.
 * <p>
 * The idea is that this class encapsulates the idea of a value of a field in a way that allows it to "on demand" as
 * representations of its value in different forms.
 * <p>
 * <i>Implementation Note:</I>
 * For efficiency all the boolean results for the checks (isNum, isNull, etc.) are stored as bits in an int 
 * defined by the <i>xxx</i> and <i>xxx</i>_SET
 * constants. By caching the answers to the checks once they have been performed we save continuously recalculating the
 * checks and skip doing the same checks to determine which path through the checks to perform.
 * <p>
 */
@NotThreadSafe
public abstract class ByteRepresentableFieldValue<V, M extends FieldMetaData & ValueToByteConverter<V>> implements
    FieldValue<V, M> {

  /**
   * Each check uses two bits. The _SET bit records that the answer is known, and the other bit
   * holds the answer. For example, IS_NUM_SET | IS_NUM (0xC0) means "known to be numeric".
   */
  private static final int IS_SPACES = 1;
  private static final int IS_SPACES_SET = 2;
  private static final int IS_ZEROS = 1 << 2;
  private static final int IS_ZEROS_SET = 1 << 3;
  private static final int IS_ALPHA = 1 << 4;
  private static final int IS_ALPHA_SET = 1 << 5;
  private static final int IS_NUM = 1 << 6;
  private static final int IS_NUM_SET = 1 << 7;
  private static final int IS_NULL = 1 << 8;
  private static final int IS_NULL_SET = 1 << 9;

  /** The native representation of the data */
  private V value;

  /** The character based representation of the data */
  private char[] chars;

  /**
   * A value of 0 means that no check has been cached yet.
   */
  private volatile int cachedChecks = 0;

  protected ByteRepresentableFieldValue(V value) {
    this.value = value;
  }

  protected ByteRepresentableFieldValue(char[] chars) {
    this.chars = chars;
  }
  
  protected ByteRepresentableFieldValue(V value, char[] chars) {
    this.chars = chars;
    this.value = value;    
  }

  @Override
  public V getValue(M md) {
    // A constructor sets one or both representations; the missing one is derived on first request
    // and then kept.
    if (value == null) {
      value = createValueFromBytes(md);
    }
    return value;
  }

  public char[] getBytes(M md) {
    if (chars == null) {
      chars = createBytesFromValue(md);
    }
    return chars;
  }

  /***
   * Create the byte representation from the value.
   * 
   * @param md the meta data for the field
   * @return the data in a char array
   */
  public char[] createBytesFromValue(M md) {
    return md.getBytes(value);
  }

  /**
   * Attempt to create the value from the byte representation
   * 
   * @return the value converted from the char data
   */
  public V createValueFromBytes(M md) {
    return md.getValue(chars);
  }

  /**
   * Generates a String representation of the instance.
   * <p>
   * Various options (on the {@link InstanceToStringContext}) allows the caller to modify the way this method generates the
   * string.
   * 
   * @return a string representation of the instance
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No metadata is passed, so only representations that already exist are printed.
    toString(builder, new InstanceToStringContext(), null);
    return builder.toString();
  }

  @Override
  public void toString(StringBuilder builder, InstanceToStringContext context, FieldMetaData md) {

    int indent = context.getIndent();
    builder.append(getType());
    builder.append("(");

    // Printing may fill in the value as a side effect; conversion failures are swallowed so that
    // toString itself does not fail.
    if (value == null && context.isAlwaysIncludeValue()) {
      try {
        value = getValue((M) md);
      } catch (Exception e) {
        // ignored
      }
    }

    if (value != null) {
      builder.append("value=");
      builder.append(value);
    }

    String interpretedChars;

    if (chars == null && context.isAlwaysIncludeBytes()) {
      // The result is not needed here, since getBytes stores it in chars.
      getBytes((M) md);
    }

    if (chars != null) {
      if (value != null) {
        crTab(builder, indent);
      }
      builder.append("chars={");
      for (char aChar : chars) {
        builder.append(String.format("%c ", aChar));
      }
      builder.append("}");
      
      // When metadata can convert, the converted value is shown; otherwise the raw chars are shown
      // as a String.
      if (md != null && md instanceof ValueToByteConverter) {
     
        try {
          Object value = ((ValueToByteConverter) md).getValue(chars);
          interpretedChars = value.toString();
        } catch (Exception e) {
          interpretedChars = "Error evaluating";
        }
      } else {
        interpretedChars = new String(chars);
      }
      crTab(builder, indent);
      builder.append("interpreted =");
      builder.append(interpretedChars);
      crTab(builder, indent);

    }

    appendToString(builder, context, md);

    builder.append(")");
  }

  protected void appendToString(StringBuilder builder, InstanceToStringContext context, FieldMetaData md) {
  }

  protected void crTab(StringBuilder builder, int indent) {
    builder.append("\n");
    // Writes indent + 1 groups of three spaces, so an indent of 0 still gives one group.
    for (int i = 0; i <= indent; i++) {
      builder.append("   ");
    }
  }

  protected abstract String getType();


  /**
   * One shared array per size is handed to every caller, so callers must not modify the returned
   * arrays.
   */
  public static ConcurrentMap<Integer, char[]> immutableEmptyCharArrays = new ConcurrentHashMap<Integer, char[]>();
  public static ConcurrentMap<Integer, char[]> immutableNullCharArrays = new ConcurrentHashMap<Integer, char[]>();


  /**
   * Provides an char array of the specified length that is empty - initialised with blanks.
   */
  public static char[] getEmptyBytes(int size) {
    char[] chars = immutableEmptyCharArrays.get(size);
    if (chars == null) {
      chars = new char[size];
      Arrays.fill(chars, ' ');
      // Two threads may both build an array for the same size; the loser adopts the stored one, so
      // all callers get a single instance.
      char[] existing = immutableEmptyCharArrays.putIfAbsent(size, chars);
      if (existing != null) {
        chars = existing;
      }
    }
    return chars;
  }

  /**
   * Provides a char array of the specified length that is null - initialised with nulls.
   */
  public static char[] getNullBytes(int size) {
    char[] chars = immutableNullCharArrays.get(size);
    if (chars == null) {
      chars = new char[size];
      Arrays.fill(chars, (char) 0);
      char[] existing = immutableNullCharArrays.putIfAbsent(size, chars);
      if (existing != null) {
        chars = existing;
      }
    }
    return chars;
  }

  public V getValue() {
    return value;
  }

  /**
   * Returns null while the check has not been cached, which keeps "unknown" distinct from false.
   */
  public Boolean isNull() {
    if ((cachedChecks & IS_NULL_SET) > 0) {
      return (cachedChecks & IS_NULL) > 0;
    } else {
      return null;
    }
  }

  public Boolean isSpaces() {
    if ((cachedChecks & IS_SPACES_SET) > 0) {
      return (cachedChecks & IS_SPACES) > 0;
    } else {
      return null;
    }
  }

  public Boolean isZeros() {
    if ((cachedChecks & IS_ZEROS_SET) > 0) {
      return (cachedChecks & IS_ZEROS) > 0;
    } else {
      return null;
    }
  }

  public Boolean isAlphabetic() {
    if ((cachedChecks & IS_ALPHA_SET) > 0) {
      return (cachedChecks & IS_ALPHA) > 0;
    } else {
      return null;
    }
  }

  public Boolean isNumeric() {
    if ((cachedChecks & IS_NUM_SET) > 0) {
      return (cachedChecks & IS_NUM) > 0;
    } else {
      return null;
    }
  }

  public void setIsAlphabetic(boolean b) {
    setCachedFlag(IS_ALPHA_SET, IS_ALPHA, b);
  }

  public void setIsNumeric(boolean b) {
    setCachedFlag(IS_NUM_SET, IS_NUM, b);
  }

  public void setIsSpaces(boolean b) {
    setCachedFlag(IS_SPACES_SET, IS_SPACES, b);
  }

  public void setIsZeros(boolean b) {
    setCachedFlag(IS_ZEROS_SET, IS_ZEROS, b);
  }

  public void setIsNull(boolean b) {
    setCachedFlag(IS_NULL_SET, IS_NULL, b);

  }

  /**
   * Marks the answer as known. The value bit is only ever ORed in, so a recorded true is not
   * cleared by a later false.
   */
  private void setCachedFlag(int setFlagMask, int valueMask, boolean b) {
    int local = cachedChecks;
    local |= setFlagMask;
    if (b) {
      local |= valueMask;
    }
    // A single write publishes the known bit and its value together.
    cachedChecks = local;
  }

}
