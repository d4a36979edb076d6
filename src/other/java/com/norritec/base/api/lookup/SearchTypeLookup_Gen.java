/*
 * Abstract base for the search type. It returns its padded field name and tests this value against
 * the main search and six alternates. The alternates run from the unnumbered one up to 6 and are
 * tested in no numeric order, each test comparing with a single constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Search Type
 */
public abstract class SearchTypeLookup_Gen extends AbstractRootLookup implements SearchTypeLookup {

  @Deprecated
  protected SearchTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SEARCH_TYPE_FLG               ";
  }

  @Override
  public boolean isAlternate() {
    return this.equals(constants.ALTERNATE);
  }

  @Override
  public boolean isAlternate3() {
    return this.equals(constants.ALTERNATE_3);
  }

  @Override
  public boolean isAlternate2() {
    return this.equals(constants.ALTERNATE_2);
  }

  @Override
  public boolean isAlternate5() {
    return this.equals(constants.ALTERNATE_5);
  }

  @Override
  public boolean isAlternate4() {
    return this.equals(constants.ALTERNATE_4);
  }

  @Override
  public boolean isMain() {
    return this.equals(constants.MAIN);
  }

  @Override
  public boolean isAlternate6() {
    return this.equals(constants.ALTERNATE_6);
  }
}
