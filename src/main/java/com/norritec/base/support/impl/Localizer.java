/*
 * Turns numbers, money and LocalizableValues into display text, returning "" for every null input.
 * The number and money methods fetch the RequestContext of the session held by SessionHolder on
 * each call and format through it. Without a session, BigInteger falls back to toString and
 * BigDecimal to toPlainString. Money also needs a currency id, whose trimmed value selects the
 * money formatter; without one, the plain amount is returned.
 */
package com.norritec.base.support.impl;

import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Formats values for display with the number, date and currency formats of the current user. When
 * no session is active, the plain text forms are used.
 */
public final class Localizer {

  private Localizer() {
  }

  /**
   * Null when no session is active, which every caller takes as the cue to use plain text.
   */
  private static RequestContext requestContext() {
    Session session = SessionHolder.getSession();
    return session == null ? null : session.getRequestContext();
  }

  public static String localize(LocalizableValue value) {
    return value == null ? "" : value.toLocalizedString();
  }

  public static String localize(BigInteger value) {
    if (value == null) {
      return "";
    }
    RequestContext context = requestContext();
    return context == null ? value.toString() : context.getNumberFormatter().format(value);
  }

  public static String localize(com.ibm.icu.math.BigDecimal value) {
    // The ICU decimal is converted to java.math.BigDecimal so that both decimal types share one
    // formatting path.
    return value == null ? "" : localize(value.toBigDecimal());
  }

  public static String localize(BigDecimal value) {
    if (value == null) {
      return "";
    }
    RequestContext context = requestContext();
    // Without a context, toPlainString gives 1E+3 as "1000" rather than in exponent form.
    return context == null ? value.toPlainString() : context.getNumberFormatter().format(value);
  }

  public static String localizeMoney(Money money, Currency currency) {
    // A null currency is passed on as a null id, which yields the plain amount.
    return localizeMoney(money, currency == null ? null : currency.getId());
  }

  /**
   * The amount in the format of the given currency (symbol, position, decimals).
   */
  public static String localizeMoney(Money money, Currency_Id currencyId) {
    if (money == null) {
      return "";
    }
    BigDecimal amount = money.getAmount().toBigDecimal();
    RequestContext context = requestContext();
    // Either a missing session or a missing currency is enough to fall back to the unformatted
    // amount, such as "12.50".
    if (context == null || currencyId == null) {
      return amount.toPlainString();
    }
    // The formatter is chosen by the trimmed currency id, so trailing blanks in the stored id do
    // not matter.
    return context.getMoneyFormatter(currencyId.getTrimmedValue()).format(amount);
  }
}
