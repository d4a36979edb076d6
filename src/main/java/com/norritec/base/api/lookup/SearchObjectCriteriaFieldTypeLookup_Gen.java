/*
 * Concrete lookup for the search object criteria field type. It reports the padded field name and
 * tells a work field from a table field by comparing this value with each constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Search Object Criteria Field Type
 */
public class SearchObjectCriteriaFieldTypeLookup_Gen extends AbstractRootLookup implements SearchObjectCriteriaFieldTypeLookup {

  @Deprecated
  protected SearchObjectCriteriaFieldTypeLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "SO_CRT_FLD_TY_FLG             ";
  }

  @Override
  public boolean isWorkField() {
    return this.equals(constants.WORK_FIELD);
  }

  @Override
  public boolean isTableField() {
    return this.equals(constants.TABLE_FIELD);
  }
}
