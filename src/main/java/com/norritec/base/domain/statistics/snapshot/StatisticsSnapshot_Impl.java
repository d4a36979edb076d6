/*
 * Concrete snapshot entity class that adds nothing to StatisticsSnapshot_Gen.
 */
package com.norritec.base.domain.statistics.snapshot;

public class StatisticsSnapshot_Impl extends StatisticsSnapshot_Gen {
    
}
