/*
 * Declares the typed view over the seasonal shifts owned by one SeasonalTimeShift, where a child
 * built from a DTO is keyed by its effective date-time.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.SimpleEntityList;

/**
 * The SeasonalShift children of one SeasonalTimeShift.
 */
public interface SeasonalTimeShiftSeasonalShifts extends SimpleEntityList<SeasonalShift> {

	SeasonalTimeShift getOwner();

	SeasonalShift_DTO newChildDTO();

	SeasonalShift add(SeasonalShift_DTO dto, com.norritec.base.api.datatypes.DateTime effectiveDateTime);

	boolean add(SeasonalShift entity);

	boolean remove(SeasonalShift entity);

	boolean remove(SeasonalShift_Id anId);
}
