package com.norritec.base.api;

import com.ibm.icu.math.BigDecimal;

/**
 * Decimal helpers on the numbers the framework reads from text, COBOL buffers and fields.
 */
public final class Math {

  private Math() {
  }

  /**
   * The number without the zeros that end its fraction: 12.3400 gives 12.34, 5.000 gives 5 and
   * 100 stays 100 (zeros before the decimal point are kept).
   */
  public static BigDecimal truncateNonsignificantTrailingZeros(BigDecimal number) {
    if (number == null) {
      return null;
    }
    java.math.BigDecimal stripped = number.toBigDecimal().stripTrailingZeros();
    if (stripped.scale() < 0) {
      stripped = stripped.setScale(0);
    }
    return new BigDecimal(stripped);
  }

  /**
   * The number of fraction digits left once the zeros that end the fraction are dropped: 1.250
   * gives 2, 3.000 and 400 give 0.
   */
  public static int significantScale(BigDecimal number) {
    return truncateNonsignificantTrailingZeros(number).scale();
  }
}
