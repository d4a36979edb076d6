package com.norritec.base.domain.batch;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.batch.batchControl.BatchControl;

import java.math.BigInteger;
import java.util.List;

/**
 * This is the Error Post Processing algorithm spot interface.
 * 
 */
@BeanAdapted(@BeanMapping(adaptedClass = BatchParm.class, adapter = BatchParmAdapter.class))
public interface BatchErrorPostProcessingAlgorithmSpot extends AlgorithmSpot {

    /**
     * This sets the batch control.
     * 
     * @param batchControl The batch control.
     */
    public void setBatchControl(BatchControl batchControl);

    /**
     * This sets the batch run number.
     * 
     * @param batchRunNumber the batch run number.
     */
    public void setBatchRunNumber(BigInteger batchRunNumber);

    /**
     * This sets the batch rerun number.
     * 
     * @param batchRerunNumber the batch rerun number.
     */
    public void setBatchRerunNumber(BigInteger batchRerunNumber);

    /**
     * This sets the number of threads.
     * 
     * @param numOfThreads the number of threads.
     */
    public void setNumOfThreads(BigInteger numOfThreads);

    /**
     * This sets the business date.
     * 
     * @param businessDate the business date.
     */
    public void setBusinessDate(Date businessDate);

    /**
     * This sets the batch parms for the error.
     * 
     * @param batchParms The batch parms.
     */
    public void setBatchParms(List<BatchParm> batchParms);
}
