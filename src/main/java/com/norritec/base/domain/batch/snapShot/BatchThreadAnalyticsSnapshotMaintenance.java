/*
 * Concrete class that takes all behaviour from BatchThreadAnalyticsSnapshotMaintenance_Gen and
 * adds none of its own.
 */
package com.norritec.base.domain.batch.snapShot;

/**
 * This class extends BatchThreadAnalyticsSnapshotMaintenance_Gen.
 */
public class BatchThreadAnalyticsSnapshotMaintenance extends BatchThreadAnalyticsSnapshotMaintenance_Gen {

	public BatchThreadAnalyticsSnapshotMaintenance() {
	}

}
