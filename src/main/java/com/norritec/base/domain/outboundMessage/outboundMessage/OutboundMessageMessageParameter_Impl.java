package com.norritec.base.domain.outboundMessage.outboundMessage;

/**
 * Adds nothing to OutboundMessageMessageParameter_Gen. The _Per class builds on it.
 */
public class OutboundMessageMessageParameter_Impl extends OutboundMessageMessageParameter_Gen {

}
