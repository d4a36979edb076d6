package com.norritec.base.domain.xai.xaiReceiver;

/**
 * The context of an XAI receiver has no business methods beyond those of its generated base.
 */
public class XaiReceiverContext_Impl extends XaiReceiverContext_Gen {
}
