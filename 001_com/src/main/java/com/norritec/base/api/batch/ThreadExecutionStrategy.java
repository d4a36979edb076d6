package com.norritec.base.api.batch;

public interface ThreadExecutionStrategy {
}
