package com.norritec.base.domain.batch.batchRun;

public interface StatisticsHelper {
}
