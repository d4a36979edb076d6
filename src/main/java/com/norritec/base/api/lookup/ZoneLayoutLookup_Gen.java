/*
 * Tests which layout value a component holds by comparing getLookup() with each ZoneLayoutLookup
 * constant through equals. fieldName() gives the space-padded field name, and the tests depend on
 * the constants having been initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ZoneLayoutLookup_Gen extends AbstractComponentLookup<ZoneLayoutLookup> {

  @Override
  public String fieldName() {
    return "ZONE_LAYOUT                   ";
  }

  public boolean isRow2() {
    return getLookup().equals(ZoneLayoutLookup.constants.ROW_2);
  }

  public boolean isRow3() {
    return getLookup().equals(ZoneLayoutLookup.constants.ROW_3);
  }

  public boolean isRow1() {
    return getLookup().equals(ZoneLayoutLookup.constants.ROW_1);
  }

}
