package com.norritec.base.domain.syncRequest;

/**
 * Entity class between SyncRequestInbound_Gen and the persistent class; it adds no behavior.
 */
public abstract class SyncRequestInbound_Impl extends SyncRequestInbound_Gen implements SyncRequestInbound {
}
