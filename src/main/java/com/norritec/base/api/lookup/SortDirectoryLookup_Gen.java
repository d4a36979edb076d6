/*
 * Classifies a sort-direction lookup value as ascending or descending by comparing this instance
 * with the matching shared constant through equals, and reports its padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SortDirectoryLookup_Gen extends AbstractRootLookup implements SortDirectoryLookup {

  @Deprecated
  protected SortDirectoryLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    // Trailing spaces pad the name to 30 characters and are part of the returned value.
    return "SORT_DIR_FLG                  ";
  }

  @Override
  public boolean isDescending() {
    return this.equals(constants.DESCENDING);
  }

  @Override
  public boolean isAscending() {
    return this.equals(constants.ASCENDING);
  }
}
