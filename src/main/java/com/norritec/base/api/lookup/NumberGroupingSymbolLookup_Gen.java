package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public abstract class NumberGroupingSymbolLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<NumberGroupingSymbolLookup> {
  
  /**
   * The number of characters available for this component.
   */
  private static final int FIELD_SIZE = 1;
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "NBR_GRP_SYMBOL                ";
  }
  
  /**
   * @generated
   */
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isSouthAsian() {
    return getLookup()
        .equals(((NumberGroupingSymbolLookup.Constants) NumberGroupingSymbolLookup.constants).SOUTH_ASIAN);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isComma() {
    return getLookup()
        .equals(((NumberGroupingSymbolLookup.Constants) NumberGroupingSymbolLookup.constants).COMMA);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isPeriod() {
    return getLookup()
        .equals(((NumberGroupingSymbolLookup.Constants) NumberGroupingSymbolLookup.constants).PERIOD);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isNone() {
    return getLookup()
        .equals(((NumberGroupingSymbolLookup.Constants) NumberGroupingSymbolLookup.constants).NONE);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isSpace() {
    return getLookup()
        .equals(((NumberGroupingSymbolLookup.Constants) NumberGroupingSymbolLookup.constants).SPACE);
  }
  
}
