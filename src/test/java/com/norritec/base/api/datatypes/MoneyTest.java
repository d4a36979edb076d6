/*
 * Checks the arithmetic, bounds and currency rules of Money. An amount created without a currency
 * takes the currency of the first amount it is combined with, and keeps it afterwards. Zero is the
 * exception: it never gains a currency and combines with any currency. Equality through equals
 * compares only the amount, while isEqualTo also compares currencies.
 */
package com.norritec.base.api.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.shared.common.LoggedException;

import org.junit.jupiter.api.Test;

class MoneyTest {

  /**
   * The two ids differ, so combining USD and EUR amounts is expected to fail with LoggedException.
   */
  private static final Currency_Id USD = new Currency_Id("usd");
  private static final Currency_Id EUR = new Currency_Id("EUR");

  @Test
  void sumTakesTheKnownCurrencyAndLaterRefusesAnother() {
    // Created without a currency, so any currency can be added to it at first.
    Money undetermined = new Money("10.5");
    Money total = undetermined.add(new Money("2.25", USD));

    assertEquals("12.75", total.toPlainString());
    assertEquals(USD, total.getCurrencyId());
    // The operand without a currency took the other's currency for good.
    assertEquals(USD, undetermined.getCurrencyId());
    // After the add above, undetermined carries USD, so adding EUR now fails even though it began
    // without a currency.
    assertThrows(LoggedException.class, () -> undetermined.add(new Money("1", EUR)));
    assertThrows(LoggedException.class, () -> total.isGreaterThan(new Money("1", EUR)));
  }

  @Test
  void amountsAreKeptAtTwoDecimalsWithinFifteenDigits() {
    // Amounts are normalised to two decimals, so "5" and "5.00" are equal and both print as
    // "5.00".
    assertEquals(new Money("5"), new Money("5.00"));
    assertEquals("5.00", new Money("5").toPlainString());
    // A third decimal is rejected rather than rounded.
    assertThrows(IllegalArgumentException.class, () -> new Money("1.005"));

    // Thirteen integer digits plus two decimals make fifteen digits, the largest magnitude
    // allowed; negating keeps it in range.
    Money largest = new Money("9999999999999.99", USD);
    assertEquals("-9999999999999.99", largest.negate().toPlainString());
    // Fourteen integer digits make sixteen in all, one too many.
    assertThrows(IllegalArgumentException.class, () -> new Money("10000000000000"));
    // The sum 10000000000000.00 would need sixteen digits, so the add fails instead of overflowing
    // silently.
    assertThrows(IllegalArgumentException.class, () -> largest.add(new Money("0.01", USD)));
  }

  @Test
  void zeroStaysWithoutCurrencyAndMatchesAnyCurrency() {
    Money tenEuros = new Money("10", EUR);

    // Adding to ZERO returns the other operand itself, not a copy.
    assertSame(tenEuros, Money.ZERO.add(tenEuros));
    // A zero that carries USD is still ignored against EUR, and the same instance comes back.
    assertSame(tenEuros, tenEuros.subtract(new Money("0", USD)));
    // Subtracting from ZERO gives the negated operand with the operand's currency.
    Money minusTen = Money.ZERO.subtract(tenEuros);
    assertEquals("-10.00", minusTen.toPlainString());
    assertEquals(EUR, minusTen.getCurrencyId());

    assertTrue(Money.ZERO.isLessThan(tenEuros));
    // ZERO has gained no currency from the calls above.
    assertNull(Money.ZERO.getCurrencyId());
    assertTrue(new Money("0", USD).isZero());
  }

  @Test
  void equalityIgnoresCurrencyButIsEqualToDoesNot() {
    Money tenDollars = new Money("10", USD);
    Money tenEuros = new Money("10", EUR);

    // equals ignores currency.
    assertEquals(tenDollars, tenEuros);
    // isEqualTo requires the same currency, while an amount without a currency matches any.
    assertFalse(tenDollars.isEqualTo(tenEuros));
    assertTrue(tenDollars.isEqualTo(new Money("10.0")));
    assertFalse(tenDollars.isEqualTo(new Money("10.01", USD)));
  }
}
