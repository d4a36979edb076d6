package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Each accessor tests one priority, and the digits in its name match the code, so
 * isOutboundMessagePriority30 tests "30  ".
 */
public class OutboundMessagePriorityLookup_Gen extends AbstractComponentLookup<OutboundMessagePriorityLookup> {

  @Override
  public String fieldName() {
    // The name is space-padded to 30 characters like the other lookup field names.
    return "OUTMSG_PRIOR_FLG              ";
  }

  // Accessor Methods
  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_3_0
 */
  public boolean isOutboundMessagePriority30() {
    // This uses equals on the shared constant, so it depends on
    // OutboundMessagePriorityLookup.constants.initialize() having run first.
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_3_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_4_0
 */
  public boolean isOutboundMessagePriority40() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_4_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_5_0
 */
  public boolean isOutboundMessagePriority50() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_5_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_9_0
 */
  public boolean isOutboundMessagePriority90() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_9_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_7_0
 */
  public boolean isOutboundMessagePriority70() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_7_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_8_0
 */
  public boolean isOutboundMessagePriority80() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_8_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_1_0
 */
  public boolean isOutboundMessagePriority10() {
    // Accessors follow the interface declaration order, not priority order, so 1.0 is tested here
    // after 8.0.
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_1_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_6_0
 */
  public boolean isOutboundMessagePriority60() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_6_0);
  }

  /**
 * @return TRUE if the value is OUTBOUND_MESSAGE_PRIORITY_2_0
 */
  public boolean isOutboundMessagePriority20() {
    return getLookup().equals(OutboundMessagePriorityLookup.constants.OUTBOUND_MESSAGE_PRIORITY_2_0);
  }
}
