/*
 * Concrete entity class adding nothing to its generated base.
 */
package com.norritec.base.domain.statistics;

public class StatisticsRelatedObject_Impl extends StatisticsRelatedObject_Gen {
}
