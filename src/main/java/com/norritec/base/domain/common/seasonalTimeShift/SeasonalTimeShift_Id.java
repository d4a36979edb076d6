/*
 * Types the string key of a seasonal time shift: its column name, entity name and size, the
 * Hibernate user type that maps it, and the SeasonalTimeShift interface it identifies.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of seasonalTimeShift, stored in SEAS_TM_SHIFT_CD (at most FIELD_SIZE characters).
 */
public class SeasonalTimeShift_Id extends StringId<SeasonalTimeShift> {

	public static final int FIELD_SIZE = 8;

	/**
	 * One shared instance built on the empty string, used in place of a null id.
	 */
	public static final SeasonalTimeShift_Id NULL = new SeasonalTimeShift_Id("");

	public SeasonalTimeShift_Id(String value) {
		super(value);
	}

	public SeasonalTimeShift_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SEAS_TM_SHIFT_CD";
	}

	@Override
	public String getEntityName() {
		return "seasonalTimeShift";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<SeasonalTimeShift> getEntityInterface() {
		return SeasonalTimeShift.class;
	}
}
