package com.norritec.base.domain.xai.xaiJmsQueue;

/**
 * Entity class between XaiJmsQueue_Gen and the persistent class; it adds no behavior.
 */
public abstract class XaiJmsQueue_Impl extends XaiJmsQueue_Gen implements XaiJmsQueue {
}
