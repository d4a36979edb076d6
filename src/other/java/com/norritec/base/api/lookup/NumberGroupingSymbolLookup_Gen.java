/*
 * Abstract base for number grouping symbol values. It names NBR_GRP_SYMBOL, fixes a one-character
 * field size, and tests this value against the space, comma, period, South Asian and none
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class NumberGroupingSymbolLookup_Gen extends AbstractRootLookup implements
        NumberGroupingSymbolLookup {
  /**
   * One character, overriding the inherited field size.
   */
  private static final int FIELD_SIZE = 1;

  @Deprecated
  protected NumberGroupingSymbolLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NBR_GRP_SYMBOL                ";
  }

  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }

  @Override
  public boolean isSpace() {
    return this.equals(constants.SPACE);
  }

  @Override
  public boolean isComma() {
    return this.equals(constants.COMMA);
  }

  @Override
  public boolean isPeriod() {
    return this.equals(constants.PERIOD);
  }

  @Override
  public boolean isSouthAsian() {
    return this.equals(constants.SOUTH_ASIAN);
  }
  
  @Override
  public boolean isNone() {
    // Matches only the NONE constant; a value equal to no constant also fails this test.
    return this.equals(constants.NONE);
  }
}
