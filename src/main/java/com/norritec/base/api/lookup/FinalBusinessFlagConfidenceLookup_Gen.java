package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FinalBusinessFlagConfidence.
 *
 */
public class FinalBusinessFlagConfidenceLookup_Gen extends
    AbstractComponentLookup<FinalBusinessFlagConfidenceLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FIN_BUS_FLG_CONF_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 20 name characters plus 10 trailing spaces.
    return "FIN_BUS_FLG_CONF_FLG          ";
  }

  /**
   * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>MISS</b><br/>
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == MISSED.
   * 
   */
  public boolean isMissed() {

    // Compares with the shared MISSED constant. If getLookup() returns null, this throws
    // NullPointerException.
    return this.getLookup().equals(FinalBusinessFlagConfidenceLookup.constants.MISSED);
  }

  /**
   * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>SUSP</b><br/>
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == SUSPECTED.
   * 
   */
  public boolean isSuspected() {

    return this.getLookup().equals(FinalBusinessFlagConfidenceLookup.constants.SUSPECTED);
  }

  /**
   * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>CONF</b><br/>
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == CONFIRMED.
   * 
   */
  public boolean isConfirmed() {

    return this.getLookup().equals(FinalBusinessFlagConfidenceLookup.constants.CONFIRMED);
  }

  /**
   * <b>ic:FIN_BUS_FLG_CONF_FLG</b> Extension <b>REJ </b><br/>
   * Checks for a value view of: ic:FIN_BUS_FLG_CONF_FLG == REJECTED.
   * 
   */
  public boolean isRejected() {

    // Compares with this interface's REJECTED, not FilterStatusLookup's, although both were
    // fetched with "REJ ".
    return this.getLookup().equals(FinalBusinessFlagConfidenceLookup.constants.REJECTED);
  }
}
