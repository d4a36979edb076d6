/*
 * Declares the outbound message priority as a Lookup type with nine values, one field and one
 * accessor per priority, all fetched from LookupHelper into a single shared Constants holder.
 * Field declarations, assignments and accessors follow the same order, which is not numeric, so a
 * new priority must be added to all three places by name rather than by position.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OutboundMessagePriorityLookup extends Lookup {

  static public class Constants {
    /** 3.0 : 3.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_3_0;

    /** 4.0 : 4.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_4_0;

    /** 5.0 : 5.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_5_0;

    /** 9.0 : 9.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_9_0;

    /** 7.0 : 7.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_7_0;

    /** 8.0 : 8.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_8_0;

    /** 1.0 : 1.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_1_0;

    /** 6.0 : 6.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_6_0;

    /** 2.0 : 2.0.*/
    public OutboundMessagePriorityLookup OUTBOUND_MESSAGE_PRIORITY_2_0;

    /**
     * Each assignment stands alone, so the order of these lines has no effect on the result.
     */
    public void initialize() {
      OUTBOUND_MESSAGE_PRIORITY_3_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "30  ");
      OUTBOUND_MESSAGE_PRIORITY_4_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "40  ");
      OUTBOUND_MESSAGE_PRIORITY_5_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "50  ");
      // The field suffix maps to the code digits: OUTBOUND_MESSAGE_PRIORITY_9_0 is looked up with
      // "90" padded by two spaces to four characters.
      OUTBOUND_MESSAGE_PRIORITY_9_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "90  ");
      OUTBOUND_MESSAGE_PRIORITY_7_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "70  ");
      OUTBOUND_MESSAGE_PRIORITY_8_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "80  ");
      OUTBOUND_MESSAGE_PRIORITY_1_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "10  ");
      OUTBOUND_MESSAGE_PRIORITY_6_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "60  ");
      OUTBOUND_MESSAGE_PRIORITY_2_0 = LookupHelper.getLookupInstance(OutboundMessagePriorityLookup.class, "20  ");
    }
  }

  /**
   * Shared holder whose nine fields remain null until initialize() has run.
   */
  public static final Constants constants = new Constants();

  // Accessor Methods
  boolean isOutboundMessagePriority30();

  /**
   * Accessor names drop the underscore of the field name, so isOutboundMessagePriority40 pairs
   * with OUTBOUND_MESSAGE_PRIORITY_4_0.
   */
  boolean isOutboundMessagePriority40();

  boolean isOutboundMessagePriority50();

  boolean isOutboundMessagePriority90();

  boolean isOutboundMessagePriority70();

  boolean isOutboundMessagePriority80();

  boolean isOutboundMessagePriority10();

  boolean isOutboundMessagePriority60();

  boolean isOutboundMessagePriority20();
}
