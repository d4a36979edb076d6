package com.norritec.base.domain.batch.batchControl;

/**
 * Entity class between BatchControlParameter_Gen and the persistent class; it adds no behavior.
 */
public abstract class BatchControlParameter_Impl extends BatchControlParameter_Gen {
}
