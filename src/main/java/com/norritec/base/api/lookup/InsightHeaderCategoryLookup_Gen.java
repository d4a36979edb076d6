/*
 * Component lookup whose three checks compare the inherited getLookup value with the matching
 * shared InsightHeaderCategoryLookup constant, so that holder's initialize must have run first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InsightHeaderCategoryLookup_Gen
    extends AbstractComponentLookup<InsightHeaderCategoryLookup> {

  /**
   * The trailing spaces are part of the returned value, so an equals test against the unpadded
   * name fails.
   */
  public String fieldName() {
    return "HEADER_CAT_FLG                ";
  }

  public boolean isError() {
    return this.getLookup().equals(InsightHeaderCategoryLookup.constants.ERROR);
  }

  public boolean isInfo() {
    return this.getLookup().equals(InsightHeaderCategoryLookup.constants.INFO);
  }

  public boolean isWarning() {
    return this.getLookup().equals(InsightHeaderCategoryLookup.constants.WARNING);
  }

}
