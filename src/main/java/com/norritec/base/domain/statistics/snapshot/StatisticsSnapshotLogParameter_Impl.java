/*
 * Adds nothing to StatisticsSnapshotLogParameter_Gen; the persistence class extends this one.
 */
package com.norritec.base.domain.statistics.snapshot;

public class StatisticsSnapshotLogParameter_Impl extends StatisticsSnapshotLogParameter_Gen {

}
