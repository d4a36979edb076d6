/*
 * Tests which row count a component holds by comparing getLookup() with each ZoneRowsLookup
 * constant through equals; fieldName() returns the padded field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ZoneRowsLookup_Gen extends AbstractComponentLookup<ZoneRowsLookup> {

  @Override
  public String fieldName() {
    return "ZONE_ROWS                     ";
  }

  public boolean isThree() {
    return getLookup().equals(ZoneRowsLookup.constants.THREE);
  }

  public boolean isTwo() {
    return getLookup().equals(ZoneRowsLookup.constants.TWO);
  }

  public boolean isOne() {
    return getLookup().equals(ZoneRowsLookup.constants.ONE);
  }

}
