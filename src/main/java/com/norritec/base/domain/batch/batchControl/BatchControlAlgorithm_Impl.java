package com.norritec.base.domain.batch.batchControl;

/**
 * Empty extension point. All behaviour comes from BatchControlAlgorithm_Gen.
 */
public class BatchControlAlgorithm_Impl extends BatchControlAlgorithm_Gen {
}
