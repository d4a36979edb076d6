/*
 * Declares the processing-option lookup with pre- and post-aggregation tests and a Constants
 * holder whose fields LookupHelper fills when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ProcessingOptionLookup extends Lookup {

  static ProcessingOptionLookup.Constants constants = new ProcessingOptionLookup.Constants();

  boolean isPostAggregation();

  boolean isPreAggregation();

  /**
   * The holder is shared through the interface's constants field, and both fields are null until
   * initialize() runs.
   */
  class Constants {
    public ProcessingOptionLookup POST_AGGREGATION;
    public ProcessingOptionLookup PRE_AGGREGATION;

    public void initialize() {
      POST_AGGREGATION = LookupHelper.getLookupInstance(ProcessingOptionLookup.class, "F1PS");
      PRE_AGGREGATION = LookupHelper.getLookupInstance(ProcessingOptionLookup.class, "F1PR");
    }
  }
}
