package com.norritec.base.domain.common.message;

/**
 * Entity class between MessageCategory_Gen and the persistent class; it adds no behavior.
 */
public abstract class MessageCategory_Impl extends MessageCategory_Gen {
}
