package com.norritec.base.domain.xai.xaiJndiServer;

/**
 * Entity class between XaiJndiServer_Gen and the persistent class; it adds no behavior.
 */
public abstract class XaiJndiServer_Impl extends XaiJndiServer_Gen implements XaiJndiServer {
}
