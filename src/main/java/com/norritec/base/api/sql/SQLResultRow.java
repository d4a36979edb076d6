package com.norritec.base.api.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;

/**
 * One row read by a {@link PreparedStatement}. Values are keyed by the column names of the select
 * list; each typed getter converts the column's value to that type, and fails when the column is
 * not in the row. A SQL row always has named columns.
 */
public interface SQLResultRow extends QueryResultRow {

  /**
   * The amount in the column, in the given currency; null when the column is null.
   */
  default Money getMoney(String fieldName, Currency_Id moneyCurrencyId) {
    BigDecimal amount = getBigDecimal(fieldName);
    return (amount == null) ? null : new Money(amount, moneyCurrencyId);
  }

  /**
   * The amount in the column, in the currency of the given code; null when the column is null.
   */
  default Money getMoney(String fieldName, String currencyCode) {
    return getMoney(fieldName, new Currency_Id(currencyCode));
  }
}
