/*
 * Declares the outbound message processing method as a Lookup type with four values, each fetched
 * from LookupHelper by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OutboundMessageProcessingMethodLookup extends Lookup {
  static public class Constants {
    /** Batch : Batch.*/
    public OutboundMessageProcessingMethodLookup BATCH;

    /** Real Time : Real Time.*/
    public OutboundMessageProcessingMethodLookup REAL_TIME;

    /** XAI : XAI.*/
    public OutboundMessageProcessingMethodLookup XAI;

    /** SOA : SOA.*/
    public OutboundMessageProcessingMethodLookup SOA;

    /**
     * The fields are null until this runs, so it must be called before any accessor compares
     * against them.
     */
    public void initialize() {
      BATCH = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "BAT ");
      // REAL_TIME uses a full four-letter code; the other three are three letters padded with one
      // space.
      REAL_TIME = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "F1RT");
      XAI = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "XAI ");
      SOA = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "SOA ");
    }
  }

  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isBatch();

  boolean isRealTime();

  boolean isXai();

  boolean isSoa();
}
