/*
 * Defines the lookup type for a zone column's source flag: ten boolean tests, one per allowed
 * value, and a Constants holder whose fields are filled by LookupHelper.getLookupInstance from
 * four-character codes. The shared constants object is created empty when the interface loads, and
 * its fields stay null until initialize() runs. The is-methods in ZoneColSourceFlgLookup_Gen
 * compare against those fields, so initialize() must be called first.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ZoneColSourceFlgLookup extends Lookup {
  public static final ZoneColSourceFlgLookup.Constants constants = new ZoneColSourceFlgLookup.Constants();

  boolean isIcon();

  boolean isFkref();

  boolean isSpecified();

  boolean isSs();

  boolean isFormula();

  boolean isSetfunc();

  boolean isMessage();

  boolean isSqlcol();

  boolean isBs();

  boolean isBo();

  class Constants {
    public ZoneColSourceFlgLookup ICON;
    public ZoneColSourceFlgLookup FKREF;
    public ZoneColSourceFlgLookup SPECIFIED;
    public ZoneColSourceFlgLookup SS;
    public ZoneColSourceFlgLookup FORMULA;
    public ZoneColSourceFlgLookup SETFUNC;
    public ZoneColSourceFlgLookup MESSAGE;
    public ZoneColSourceFlgLookup SQLCOL;
    public ZoneColSourceFlgLookup BS;
    public ZoneColSourceFlgLookup BO;

    /**
     * Each code is padded with trailing spaces to four characters, as in "SS  ", and the padding
     * is part of the string passed on, so a trimmed string would be a different argument.
     */
    public void initialize() {
      this.ICON = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "ICON");
      this.FKREF = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "FKRF");
      this.SPECIFIED = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "SPEC");
      this.SS = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "SS  ");
      this.FORMULA = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "FORM");
      this.SETFUNC = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "FUNC");
      this.MESSAGE = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "MSG ");
      this.SQLCOL = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "COL ");
      this.BS = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "BS  ");
      this.BO = LookupHelper.getLookupInstance(ZoneColSourceFlgLookup.class, "BO  ");
    }
  }
}
