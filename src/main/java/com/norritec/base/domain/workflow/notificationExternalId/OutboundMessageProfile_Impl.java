package com.norritec.base.domain.workflow.notificationExternalId;

/**
 * The outbound message profile has no business methods beyond those of its generated base.
 */
public class OutboundMessageProfile_Impl extends OutboundMessageProfile_Gen {
}
