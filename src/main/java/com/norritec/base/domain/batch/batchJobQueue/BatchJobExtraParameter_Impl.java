package com.norritec.base.domain.batch.batchJobQueue;

/**
 * Empty extension point. All behaviour comes from BatchJobExtraParameter_Gen.
 */
public class BatchJobExtraParameter_Impl extends BatchJobExtraParameter_Gen {
}
