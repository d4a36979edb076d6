/*
 * Compares the held related to-do filter value with the two shared constants; with distinct
 * constants at most one of the two checks returns true.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class RelatedToDoLookup_Gen extends AbstractComponentLookup<RelatedToDoLookup> {

  @Override
  public String fieldName() {
    return "REL_TD_FILTER_FLG             ";
  }

  public boolean isSpecificToDo() {
    return getLookup().equals(RelatedToDoLookup.constants.SPECIFIC_TO_DO);
  }

  public boolean isNotApplicable() {
    return getLookup().equals(RelatedToDoLookup.constants.NOT_APPLICABLE);
  }

}
