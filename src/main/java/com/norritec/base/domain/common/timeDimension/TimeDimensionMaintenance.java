package com.norritec.base.domain.common.timeDimension;

/**
 * Level time of day dimension.
 */
public class TimeDimensionMaintenance extends TimeDimensionMaintenance_Gen {
}
