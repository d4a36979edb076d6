/*
 * Answers which source-flag value a component holds. Each is-method compares getLookup(),
 * inherited from AbstractComponentLookup, with one field of ZoneColSourceFlgLookup.constants using
 * equals, and fieldName() gives the field name padded with trailing spaces.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class ZoneColSourceFlgLookup_Gen extends AbstractComponentLookup<ZoneColSourceFlgLookup> {

  @Override
  public String fieldName() {
    return "ZONE_COL_SRC_FLG              ";
  }

  /**
   * Relies on ZoneColSourceFlgLookup.constants.initialize() having run, because before that ICON
   * is null, and under the equals contract a comparison with null is false.
   */
  public boolean isIcon() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.ICON);
  }

  public boolean isFkref() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.FKREF);
  }

  public boolean isSpecified() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.SPECIFIED);
  }

  public boolean isSs() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.SS);
  }

  public boolean isFormula() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.FORMULA);
  }

  public boolean isSetfunc() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.SETFUNC);
  }

  public boolean isMessage() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.MESSAGE);
  }

  public boolean isSqlcol() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.SQLCOL);
  }

  public boolean isBs() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.BS);
  }

  public boolean isBo() {
    return getLookup().equals(ZoneColSourceFlgLookup.constants.BO);
  }

}
