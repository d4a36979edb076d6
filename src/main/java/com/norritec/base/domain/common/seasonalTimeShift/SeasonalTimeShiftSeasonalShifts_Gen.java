/*
 * Implements the seasonal-shift list over a set supplied by the owning SeasonalTimeShift. Each
 * DTO-based add stamps the child id from the owner's id and an effective date-time, builds the
 * entity, and then adds it via safeAdd. Each removal path ends in safeRemove.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the SeasonalShift children of one SeasonalTimeShift, over the owner's raw set.
 */
public class SeasonalTimeShiftSeasonalShifts_Gen extends AbstractEntityList<SeasonalShift> implements SeasonalTimeShiftSeasonalShifts {

	public SeasonalTimeShiftSeasonalShifts_Gen(BusinessEntity owner, Set<SeasonalShift> theSet) {
		super(owner, theSet);
	}

	public SeasonalTimeShift getOwner() {
		return (SeasonalTimeShift) super.getAbstractOwner();
	}

	public SeasonalShift add(SeasonalShift_DTO childDTO, com.norritec.base.api.datatypes.DateTime effectiveDateTime) {
		// The owner's id replaces whatever owner the DTO's id named, so a DTO taken from another
		// time shift is re-keyed under this one.
		childDTO.setId(new SeasonalShift_Id(getOwner().getId(), effectiveDateTime));
		SeasonalShift child = childDTO.newEntity();
		add(child);
		return child;
	}

	/**
	 * Reuses the key parts of the DTO's own id.
	 */
	@Override
	public SeasonalShift add(DataTransferObject dto) {
		SeasonalShift_DTO childDTO = (SeasonalShift_DTO) dto;
		SeasonalShift_Id passedChildId = childDTO.getId();
		return add(childDTO, passedChildId == null ? null : passedChildId.getEffectiveDateTime());
	}

	@Override
	public boolean add(SeasonalShift child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(SeasonalShift child) {
		return safeRemove(child);
	}

	public boolean remove(SeasonalShift_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((SeasonalShift) anId.getEntity());
	}

	public SeasonalShift_DTO newChildDTO() {
		// Asks the current session to create the DTO rather than constructing it directly, then
		// casts the result.
		return (SeasonalShift_DTO) SessionHolder.getSession().createDTO(SeasonalShift.class);
	}
}
