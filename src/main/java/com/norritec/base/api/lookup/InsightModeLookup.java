/*
 * Declares a lookup type with execution and preview values; the shared constants holder exists
 * from interface load, but its two fields stay null until initialize asks LookupHelper for each by
 * class and code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InsightModeLookup_Gen
 */
public interface InsightModeLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isExecution();

  boolean isPreview();

  static class Constants {

    public InsightModeLookup EXECUTION;

    public InsightModeLookup PREVIEW;

    public void initialize() {

      EXECUTION = LookupHelper.getLookupInstance(InsightModeLookup.class, "F1EX");
      PREVIEW = LookupHelper.getLookupInstance(InsightModeLookup.class, "F1PR");

    }

  }

}
