package com.norritec.base.api.batch;

/**
 * Interface for batch jobs that dynamically define the use of soft parameters.
 */
public interface DynamicSoftParameterJob {

}
