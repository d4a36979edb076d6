/*
 * Answers which option flag a lookup value holds: fieldName gives the space-padded field name, and
 * each is-method compares the inherited getLookup() value by equals with a shared constant that
 * Constants.initialize() must already have set.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class IwsOperationOptionFlagLookup_Gen
    extends AbstractComponentLookup<IwsOperationOptionFlagLookup> {


  // Return the name of the field that contains this lookup.
  public String fieldName() {
    return "IWS_OPR_OPT_FLG               ";
  }

  public boolean isSampleRequest() {
    return getLookup().equals(IwsOperationOptionFlagLookup.constants.SAMPLE_REQUEST);
  }

  public boolean isSampleResponse() {
    return getLookup().equals(IwsOperationOptionFlagLookup.constants.SAMPLE_RESPONSE);
  }
}
