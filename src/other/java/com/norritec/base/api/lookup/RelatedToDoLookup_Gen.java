/*
 * Concrete lookup for the to-do related entity filter flag. It gives its padded field name and
 * tests this value against the not-applicable and specific to-do constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * To-Do Related Entity Filter Type Lookup
 */
public class RelatedToDoLookup_Gen extends AbstractRootLookup implements RelatedToDoLookup {

  @Deprecated
  protected RelatedToDoLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "REL_TD_FILTER_FLG             ";
  }

  @Override
  public boolean isNotApplicable() {
    return this.equals(constants.NOT_APPLICABLE);
  }

  @Override
  public boolean isSpecificToDo() {
    return this.equals(constants.SPECIFIC_TO_DO);
  }
}
