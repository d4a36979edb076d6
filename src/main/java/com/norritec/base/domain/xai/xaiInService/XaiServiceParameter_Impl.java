package com.norritec.base.domain.xai.xaiInService;

/**
 * The parameter of an XAI inbound service has no business methods beyond those of its generated base.
 */
public class XaiServiceParameter_Impl extends XaiServiceParameter_Gen {
}
