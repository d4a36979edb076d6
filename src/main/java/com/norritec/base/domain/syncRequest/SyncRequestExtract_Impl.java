package com.norritec.base.domain.syncRequest;

/**
 * Entity class between SyncRequestExtract_Gen and the persistent class; it adds no behavior.
 */
public abstract class SyncRequestExtract_Impl extends SyncRequestExtract_Gen implements SyncRequestExtract {
}
