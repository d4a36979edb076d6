package com.norritec.base.api.batch;

/**
 * Marker interface for privileged batch jobs.
 */
public interface PrivilegedBatchJob {
}
