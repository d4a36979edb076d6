/*
 * Abstract base for month abbreviation values. It names the F1MONTH_ABBR field and gives one
 * equality test for each calendar month constant, twelve in all, written in no calendar order.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class MonthAbbreviationLookup_Gen extends AbstractRootLookup implements
        MonthAbbreviationLookup {

  /**
   * Returns this same instance typed as MonthAbbreviationLookup.
   */
  @Deprecated
  protected MonthAbbreviationLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The trailing blanks are part of the returned name.
    return "F1MONTH_ABBR                  ";
  }

  @Override
  public boolean isSeptember() {
    // Each test compares this value with one inherited constant through equals, so a value outside
    // the twelve constants makes every test return false.
    return this.equals(constants.SEPTEMBER);
  }

  @Override
  public boolean isNovember() {
    return this.equals(constants.NOVEMBER);
  }

  @Override
  public boolean isApril() {
    return this.equals(constants.APRIL);
  }

  @Override
  public boolean isDecember() {
    return this.equals(constants.DECEMBER);
  }

  @Override
  public boolean isAugust() {
    return this.equals(constants.AUGUST);
  }

  @Override
  public boolean isMarch() {
    return this.equals(constants.MARCH);
  }

  @Override
  public boolean isJanuary() {
    return this.equals(constants.JANUARY);
  }

  @Override
  public boolean isJuly() {
    return this.equals(constants.JULY);
  }

  @Override
  public boolean isOctober() {
    return this.equals(constants.OCTOBER);
  }

  @Override
  public boolean isMay() {
    return this.equals(constants.MAY);
  }

  @Override
  public boolean isJune() {
    return this.equals(constants.JUNE);
  }

  @Override
  public boolean isFebruary() {
    return this.equals(constants.FEBRUARY);
  }
}
