/*
 * Concrete entity class adding nothing to StatisticsSnapshotCharacteristic_Gen.
 */
package com.norritec.base.domain.statistics.snapshot;

public class StatisticsSnapshotCharacteristic_Impl extends StatisticsSnapshotCharacteristic_Gen {

}
