package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OutboundMessageProcessingMethodLookup_Gen extends AbstractComponentLookup<OutboundMessageProcessingMethodLookup> {

  @Override
  public String fieldName() {
    // The 20-character name plus 10 spaces makes the 30-character width.
    return "OUTMSG_PROC_METH_FLG          ";
  }



  // Accessor Methods
  /**
 * @return TRUE if the value is BATCH
 */
  public boolean isBatch() {
    // Each check calls getLookup().equals(...), so getLookup() must not return null or the check
    // throws NullPointerException.
    return getLookup().equals(OutboundMessageProcessingMethodLookup.constants.BATCH);
  }

  /**
 * @return TRUE if the value is REAL_TIME
 */
  public boolean isRealTime() {
    return getLookup().equals(OutboundMessageProcessingMethodLookup.constants.REAL_TIME);
  }

  /**
 * @return TRUE if the value is XAI
 */
  public boolean isXai() {
    return getLookup().equals(OutboundMessageProcessingMethodLookup.constants.XAI);
  }

  /**
 * @return TRUE if the value is SOA
 */
  public boolean isSoa() {
    return getLookup().equals(OutboundMessageProcessingMethodLookup.constants.SOA);
  }

}
