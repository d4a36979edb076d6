package com.norritec.base.support.program.types.values;

/**
 * Implementers offer the ability to convert byte to values and values to bytes
 * 
 */
public interface ValueToByteConverter<V> {
  
  /**
   * Convert a value into bytes.
   * 
   * @param value the value to convert
   * @return the byte array that represents the value
   * @throws IllegalArgumentException if the data is invalid in some way. 
   */
  public char[] getBytes(V value);

  /**
   * Convert the bytes representations into the value.
   * 
   * @param value the bytes to convert into a value
   * @return the value
   * @throws IllegalArgumentException if the data is invalid in some way. 
   */
  public V getValue(char[] value);

}
