package com.norritec.base.domain.xai.xaiClass;

/**
 * Entity class between XaiClass_Gen and the persistent class; it adds no behavior.
 */
public abstract class XaiClass_Impl extends XaiClass_Gen implements XaiClass {
}
