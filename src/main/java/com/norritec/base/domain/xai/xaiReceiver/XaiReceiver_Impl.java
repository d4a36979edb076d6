package com.norritec.base.domain.xai.xaiReceiver;

/**
 * The XAI receiver has no business methods beyond those of its generated base.
 */
public class XaiReceiver_Impl extends XaiReceiver_Gen {
}
