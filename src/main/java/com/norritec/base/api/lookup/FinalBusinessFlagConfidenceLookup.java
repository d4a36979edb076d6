package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FinalBusinessFlagConfidence.
 *
 */
public interface FinalBusinessFlagConfidenceLookup extends
    Lookup {

  /**
   * One shared instance serves every caller. Its four fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  public static class Constants {

    /**
     * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>MISS</b>
     * 
     */
    public FinalBusinessFlagConfidenceLookup MISSED;

    /**
     * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>SUSP</b>
     * 
     */
    public FinalBusinessFlagConfidenceLookup SUSPECTED;

    /**
     * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>CONF</b>
     * 
     */
    public FinalBusinessFlagConfidenceLookup CONFIRMED;

    /**
     * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>REJ </b>
     * 
     */
    public FinalBusinessFlagConfidenceLookup REJECTED;

    /**
     * MISS, SUSP and CONF fill four characters, and "REJ " needs a trailing space to do the same.
     * FilterStatusLookup uses the same "REJ " code, but fetches it for a different class.
     */
    public void initialize() {
      MISSED = LookupHelper.getLookupInstance(FinalBusinessFlagConfidenceLookup.class, "MISS");
      SUSPECTED = LookupHelper.getLookupInstance(FinalBusinessFlagConfidenceLookup.class, "SUSP");
      CONFIRMED = LookupHelper.getLookupInstance(FinalBusinessFlagConfidenceLookup.class, "CONF");
      REJECTED = LookupHelper.getLookupInstance(FinalBusinessFlagConfidenceLookup.class, "REJ ");
    }
  }

  /**
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == MISSED.
   * 
   */
  public boolean isMissed();

  /**
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == SUSPECTED.
   * 
   */
  public boolean isSuspected();

  /**
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == CONFIRMED.
   * 
   */
  public boolean isConfirmed();

  /**
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == REJECTED.
   * 
   */
  public boolean isRejected();
}
