/*
 * Defines a lookup type with error, info and warning values, plus a shared holder whose fields are
 * filled from LookupHelper, by class and four-character code, once initialize is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InsightHeaderCategoryLookup_Gen
 */
public interface InsightHeaderCategoryLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isError();

  boolean isInfo();

  boolean isWarning();

  static class Constants {

    public InsightHeaderCategoryLookup ERROR;

    public InsightHeaderCategoryLookup INFO;

    public InsightHeaderCategoryLookup WARNING;

    /**
     * Until this runs, ERROR, INFO and WARNING hold null; calling it again reassigns all three.
     */
    public void initialize() {

      ERROR = LookupHelper.getLookupInstance(InsightHeaderCategoryLookup.class, "F1ER");
      INFO = LookupHelper.getLookupInstance(InsightHeaderCategoryLookup.class, "F1IN");
      WARNING = LookupHelper.getLookupInstance(InsightHeaderCategoryLookup.class, "F1WN");

    }

  }

}
