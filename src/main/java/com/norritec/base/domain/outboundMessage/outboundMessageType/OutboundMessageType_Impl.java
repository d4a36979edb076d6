package com.norritec.base.domain.outboundMessage.outboundMessageType;

/**
 * The outbound message type has no business methods beyond those of its generated base.
 */
public class OutboundMessageType_Impl extends OutboundMessageType_Gen {
}
