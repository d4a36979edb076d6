package com.norritec.base.support.impl;

/**
 * The bounds of a "starts with" search on a fixed-width character column: every value of the
 * column that starts with the given text lies between the low value (the text padded with blanks)
 * and the high value (the text padded with the highest character).
 */
public class BetweenCalculator {

  /** Sorts after every character stored in key columns. */
  static final char HIGHEST_CHARACTER = '\u00FF';

  private final String lowValue;
  private final String highValue;

  /**
   * @param value the text the values start with; text longer than the precision is cut
   * @param precision the width of the column
   */
  public BetweenCalculator(String value, int precision) {
    String prefix = value == null ? "" : value;
    if (prefix.length() > precision) {
      prefix = prefix.substring(0, precision);
    }
    lowValue = pad(prefix, precision, ' ');
    highValue = pad(prefix, precision, HIGHEST_CHARACTER);
  }

  private static String pad(String text, int width, char filler) {
    StringBuilder builder = new StringBuilder(text);
    while (builder.length() < width) {
      builder.append(filler);
    }
    return builder.toString();
  }

  public String getLowValue() {
    return lowValue;
  }

  public String getHighValue() {
    return highValue;
  }
}
