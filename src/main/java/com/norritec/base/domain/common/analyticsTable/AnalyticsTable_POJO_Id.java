/*
 * String identifier used on the persistence side. It has the same field name, entity name and
 * 30-character size as AnalyticsTable_Id, and getSimpleIdClassName names that class as its
 * counterpart.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class AnalyticsTable_POJO_Id extends HibernatePOJOStringId {

	public AnalyticsTable_POJO_Id(java.lang.String analyticsTable) {
		super(analyticsTable);
	}

	public java.lang.String getFieldName() {
		return "F1_BI_TBL_NAME";
	}

	public static final int FIELD_SIZE = 30;

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public java.lang.String getEntityName() {
		return "analyticsTable";
	}

	/** @see com.norritec.base.api.datatypes.HibernatePOJOStringId#getSimpleIdClassName() */
	@Override
	public java.lang.String getSimpleIdClassName() {
		return "AnalyticsTable_Id";
	}
}
