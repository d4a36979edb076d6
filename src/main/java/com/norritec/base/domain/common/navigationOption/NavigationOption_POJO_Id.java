/*
 * Plain string key of the navigation option persistence object, column NAV_OPT_CD, up to 12
 * characters. It names NavigationOption_Id as its domain counterpart.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the navigationOption persistence object, stored in NAV_OPT_CD.
 */
public class NavigationOption_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public NavigationOption_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "NAV_OPT_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "navigationOption";
	}

	@Override
	public String getSimpleIdClassName() {
		// Names the domain id class by its simple name only.
		return "NavigationOption_Id";
	}
}
