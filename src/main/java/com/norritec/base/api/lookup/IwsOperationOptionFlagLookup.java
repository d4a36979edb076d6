package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup for field IWS_OPR_OPT_FLG. Each constant is resolved from its four-character code through
 * LookupHelper.
 */
public interface IwsOperationOptionFlagLookup extends Lookup {
  /** Constants for types of lookup value objects. */
  public static final Constants constants = new Constants();

  /** @return true if the object is a SAMPLE_REQUEST Otherwise, return false. */
  public boolean isSampleRequest();

  /** @return true if the object is a SAMPLE_RESPONSE Otherwise, return false. */
  public boolean isSampleResponse();

  public static class Constants {
    public IwsOperationOptionFlagLookup SAMPLE_REQUEST;

    public IwsOperationOptionFlagLookup SAMPLE_RESPONSE;

    /**
     * Until this runs, both fields stay null, so the is-methods compare against null.
     */
    public void initialize() {
      SAMPLE_REQUEST =
          LookupHelper.getLookupInstance(IwsOperationOptionFlagLookup.class, "SMRQ");
      SAMPLE_RESPONSE =
          LookupHelper.getLookupInstance(IwsOperationOptionFlagLookup.class, "SMRP");
    }
  }
}
