package com.norritec.base.domain.xai.xaiOption;

/**
 * Entity class between XaiOption_Gen and the persistent class; it adds no behavior.
 */
public abstract class XaiOption_Impl extends XaiOption_Gen implements XaiOption {
}
