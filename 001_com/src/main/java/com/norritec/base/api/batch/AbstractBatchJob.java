package com.norritec.base.api.batch;

public abstract class AbstractBatchJob implements BatchJob {
}
