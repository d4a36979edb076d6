/*
 * Classifies a sort-by lookup value among five choices: extra information, and the on-or-before
 * and on-or-after forms of the creation and assigned dates. Each method tests equals against one
 * shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SortByLookup_Gen extends AbstractRootLookup implements SortByLookup {

  @Deprecated
  protected SortByLookup getLookup() {
    return this;
  }
  
  @Override
  public String fieldName() {
    // The literal carries trailing spaces up to a width of 30 characters, and callers receive
    // them.
    return "SORT_BY_FLG                   ";
  }

  @Override
  public boolean isExtraInformation() {
    // Each method checks a single constant, so a value equal to none of the five yields false from
    // every method.
    return this.equals(constants.EXTRA_INFORMATION);
  }

  @Override
  public boolean isAssignedDateOnOrAfter() {
    return this.equals(constants.ASSIGNED_DATE_ON_OR_AFTER);
  }

  @Override
  public boolean isCreationDateOnOrBefore() {
    return this.equals(constants.CREATION_DATE_ON_OR_BEFORE);
  }

  @Override
  public boolean isCreationDateOnOrAfter() {
    return this.equals(constants.CREATION_DATE_ON_OR_AFTER);
  }

  @Override
  public boolean isAssignedDateOnOrBefore() {
    return this.equals(constants.ASSIGNED_DATE_ON_OR_BEFORE);
  }
}
