/*
 * String key of a navigation option, mapped to column NAV_OPT_CD with StringIdType as its user
 * type.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of navigationOption, stored in NAV_OPT_CD (at most FIELD_SIZE characters).
 */
public class NavigationOption_Id extends StringId<NavigationOption> {

	/**
	 * Returned by fieldSize as the column length in characters.
	 */
	public static final int FIELD_SIZE = 12;

	/**
	 * Built from the empty string; composite keys fall back to it in toMap when they hold no
	 * option id.
	 */
	public static final NavigationOption_Id NULL = new NavigationOption_Id("");

	public NavigationOption_Id(String value) {
		super(value);
	}

	public NavigationOption_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "NAV_OPT_CD";
	}

	@Override
	public String getEntityName() {
		return "navigationOption";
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
	public Class<NavigationOption> getEntityInterface() {
		return NavigationOption.class;
	}
}
