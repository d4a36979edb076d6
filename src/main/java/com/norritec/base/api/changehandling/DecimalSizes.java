package com.norritec.base.api.changehandling;

import java.math.BigDecimal;

/**
 * Checks decimal values against the precision and scale of their column.
 */
final class DecimalSizes {

  private DecimalSizes() {
  }

  /**
   * True when the value, without its trailing zeros after the point, has at most scale decimals
   * and at most precision minus scale digits before the point.
   */
  static boolean fits(BigDecimal value, int precision, int scale) {
    BigDecimal stripped = value.stripTrailingZeros();
    int decimals = Math.max(stripped.scale(), 0);
    if (decimals > scale) {
      return false;
    }
    int integerDigits = stripped.precision() - stripped.scale();
    return integerDigits <= precision - scale;
  }
}
