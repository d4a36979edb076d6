package com.norritec.base.domain.syncRequest;

/**
 * Entity class between SyncRequest_Gen and the persistent class; it adds no behavior.
 */
public abstract class SyncRequest_Impl extends SyncRequest_Gen implements SyncRequest {
}
