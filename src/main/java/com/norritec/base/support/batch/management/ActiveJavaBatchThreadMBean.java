package com.norritec.base.support.batch.management;

/**
 * Management view of a running Java batch thread, with its progress.
 */
public interface ActiveJavaBatchThreadMBean extends ActiveBatchMBean {

    int getRecordsProcessed();

    int getRecordsInError();

    int getRecordsCommitted();

    int getWorkUnitsProcessed();

    int getWorkUnitsInError();

    int getWorkUnitsCommitted();

    int getWorkUnitSize();

    int getWorkUnitSizeThisRun();

    String getExecutionStrategyClass();
}
