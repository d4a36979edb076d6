/*
 * Binds the lookup to its space-padded field name and adds no checks.
 */
package com.norritec.base.api.lookup;

public class StatCategoryFlagLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<StatCategoryFlagLookup> {

  public String fieldName() { return "STAT_CATEGORY_FLG             "; }


}
