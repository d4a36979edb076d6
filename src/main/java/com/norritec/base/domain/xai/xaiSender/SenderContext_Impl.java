package com.norritec.base.domain.xai.xaiSender;

/**
 * The context of an XAI sender has no business methods beyond those of its generated base.
 */
public class SenderContext_Impl extends SenderContext_Gen {
}
