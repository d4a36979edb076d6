/*
 * Builds and serializes the two-part key of a seasonal shift: the owning SeasonalTimeShift's id
 * and an effective date-time. It can be created from the owner entity, from the owner's id, or
 * from a column map. toMap writes SEAS_TM_SHIFT_CD and EFF_DTTM back in that order. The owner
 * entity is a transient cache, reloaded from the stored id when it is requested.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of seasonalShift: seasonalTimeShift, effectiveDateTime.
 */
public class SeasonalShift_Id extends EntityCompositeId<SeasonalShift> {

	/**
	 * Key column names in order, filled once by the static block.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("SEAS_TM_SHIFT_CD");
		constructorFields.add("EFF_DTTM");
	}

	private transient SeasonalTimeShift _seasonalTimeShift;
	private SeasonalTimeShift_Id _seasonalTimeShiftId;
	private com.norritec.base.api.datatypes.DateTime _effectiveDateTime;

	public SeasonalShift_Id(SeasonalTimeShift seasonalTimeShift, com.norritec.base.api.datatypes.DateTime effectiveDateTime) {
		// Sets both the owner cache and the owner id from the entity; a null owner leaves both
		// null.
		setSeasonalTimeShift(seasonalTimeShift);
		setEffectiveDateTime(effectiveDateTime);
	}

	public SeasonalShift_Id(SeasonalTimeShift_Id seasonalTimeShiftId, com.norritec.base.api.datatypes.DateTime effectiveDateTime) {
		setSeasonalTimeShiftId(seasonalTimeShiftId);
		setEffectiveDateTime(effectiveDateTime);
	}

	public SeasonalShift_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only the SEAS_TM_SHIFT_CD entry is copied into the owner's map, so the owner id is
		// parsed from that column alone.
		subMap.put("SEAS_TM_SHIFT_CD", valuePairs.get("SEAS_TM_SHIFT_CD"));
		setSeasonalTimeShiftId(new SeasonalTimeShift_Id(subMap));
		// The EFF_DTTM value is cast, so it must be a DateTime or null; any other type throws
		// ClassCastException.
		setEffectiveDateTime((com.norritec.base.api.datatypes.DateTime) valuePairs.get("EFF_DTTM"));
	}

	private SeasonalShift_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// Without an owner id, SeasonalTimeShift_Id.NULL supplies the SEAS_TM_SHIFT_CD value, so
		// both keys are always present in the map.
		subMap = (_seasonalTimeShiftId != null) ? _seasonalTimeShiftId.toMap() : SeasonalTimeShift_Id.NULL.toMap();
		map.put("SEAS_TM_SHIFT_CD", subMap.get("SEAS_TM_SHIFT_CD"));
		map.put("EFF_DTTM", _effectiveDateTime);
		return map;
	}

	public SeasonalTimeShift getSeasonalTimeShift() {
		// Caches the owner on the first call and stays null while no owner id is set.
		if (_seasonalTimeShift == null && _seasonalTimeShiftId != null) {
			_seasonalTimeShift = _seasonalTimeShiftId.getEntity();
		}
		return _seasonalTimeShift;
	}

	private void setSeasonalTimeShift(SeasonalTimeShift aValue) {
		_seasonalTimeShift = aValue;
		_seasonalTimeShiftId = (aValue == null) ? null : aValue.getId();
	}

	public SeasonalTimeShift_Id getSeasonalTimeShiftId() {
		return _seasonalTimeShiftId;
	}

	private void setSeasonalTimeShiftId(SeasonalTimeShift_Id anId) {
		_seasonalTimeShiftId = anId;
	}

	public com.norritec.base.api.datatypes.DateTime getEffectiveDateTime() {
		return _effectiveDateTime;
	}

	private void setEffectiveDateTime(com.norritec.base.api.datatypes.DateTime value) {
		_effectiveDateTime = value;
	}

	@Override
	public String getEntityName() {
		return "seasonalShift";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"seasonalTimeShiftId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"effectiveDateTime"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<SeasonalShift> getEntityInterface() {
		return SeasonalShift.class;
	}
}
