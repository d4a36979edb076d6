/*
 * Concrete lookup for how search criteria field values are compared. It returns its padded field
 * name and offers six tests: zeros, spaces, likeable, betweenable, betweenable char and number.
 * Each returns true only when this value equals that constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Compare Criteria Field Values
 */
public class SearchObjectCriteriaCompareLookup_Gen extends AbstractRootLookup implements SearchObjectCriteriaCompareLookup {

  @Deprecated
  protected SearchObjectCriteriaCompareLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SO_CRT_COMPARE_FLG            ";
  }

  @Override
  public boolean isZeros() {
    return this.equals(constants.ZEROS);
  }

  @Override
  public boolean isSpaces() {
    return this.equals(constants.SPACES);
  }

  @Override
  public boolean isLikeable() {
    return this.equals(constants.LIKEABLE);
  }

  @Override
  public boolean isBetweenable() {
    return this.equals(constants.BETWEENABLE);
  }

  @Override
  public boolean isNumber() {
    return this.equals(constants.NUMBER);
  }

  @Override
  public boolean isBetweenableChar() {
    return this.equals(constants.BETWEENABLE_CHAR);
  }
}
