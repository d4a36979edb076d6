package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * A list of the various market related object types in the system.
 * 
 * 
 * MarketRelatedObjectTypeLookup interface.
 * 
 */
public interface MarketRelatedObjectTypeLookup extends Lookup {
  /**
   * Each check is answered by the generated implementation, which compares the held lookup with
   * the matching constant below.
   */
  public abstract boolean isOutboundCommunication();

  public abstract boolean isProcess();

  public abstract boolean isInboundCommunication();

  public abstract boolean isProcessEvent();


  /* @formatter:off */
  public static class Constants {

    /**
     * This constant represents "Outbound Communication".
     */
    public MarketRelatedObjectTypeLookup OUTBOUND_COMMUNICATION;

    /**
     * This constant represents "Process".
     */
    public MarketRelatedObjectTypeLookup PROCESS;

    /**
     * This constant represents "Inbound Communication".
     */
    public MarketRelatedObjectTypeLookup INBOUND_COMMUNICATION;

    /**
     * This constant represents "Process Event".
     */
    public MarketRelatedObjectTypeLookup PROCESS_EVENT;


    /**
     * Assigns every constant from its code. Until this runs, the fields are null. Each code is
     * four characters and is passed exactly as written.
     */
    public void initialize() {
      this.OUTBOUND_COMMUNICATION =
          LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, "F1OM");
      this.PROCESS =
          LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, "F1PR");
      this.INBOUND_COMMUNICATION =
          LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, "F1IM");
      this.PROCESS_EVENT =
          LookupHelper.getLookupInstance(MarketRelatedObjectTypeLookup.class, "F1PE");
    }
  }

  /**
   * One shared instance read by the isX methods. Creating it does not call initialize().
   */
  public static final Constants constants = new Constants();

}

/* @formatter:on */
