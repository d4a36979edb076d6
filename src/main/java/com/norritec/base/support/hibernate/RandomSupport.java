package com.norritec.base.support.hibernate;

import com.norritec.base.support.context.ThreadlocalStorage;

/**
 * Random numbers for generated keys, from the current thread's random generator.
 */
public final class RandomSupport {

  /** Digits a long holds without overflow. */
  private static final int MAX_LENGTH = 18;

  private RandomSupport() {
  }

  /**
   * A random number of at most the given number of digits (0 to 10^length - 1), to be left-padded
   * with zeros to the length.
   */
  public static long getRandomNumberOfLength(int length) {
    if (length <= 0) {
      return 0L;
    }
    if (length > MAX_LENGTH) {
      throw new IllegalArgumentException("Random numbers are limited to " + MAX_LENGTH + " digits, not " + length);
    }
    long bound = 1L;
    for (int i = 0; i < length; i++) {
      bound *= 10L;
    }
    long value = ThreadlocalStorage.getLinkedStorage().getRandom().nextLong() % bound;
    return value < 0 ? -value : value;
  }
}
