package com.norritec.base.domain.xai.xaiJmsConnection;

/**
 * Entity class between XaiJmsConnection_Gen and the persistent class; it adds no behavior.
 */
public abstract class XaiJmsConnection_Impl extends XaiJmsConnection_Gen implements XaiJmsConnection {
}
