package com.norritec.base.domain.batch.snapShot;

/**
 * Maintenance object for the BatchRunAnalyticsSnapshot entity.
 */

public class BatchRunAnalyticsSnapshotMaintenance extends BatchRunAnalyticsSnapshotMaintenance_Gen {

}
