/*
 * String-keyed identifier for analytics table entities. It reports F1_BI_TBL_NAME as its field
 * name, analyticsTable as its entity name, a field size of 30 characters and StringIdType as its
 * user type class, and it resolves to the AnalyticsTable entity interface.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class AnalyticsTable_Id extends StringId<AnalyticsTable> {

	public AnalyticsTable_Id(java.lang.String analyticsTable) {

		super(analyticsTable);
	}

	public AnalyticsTable_Id(Map valuePairs) {

		super(valuePairs);
	}

		@Override
		public java.lang.String getFieldName() {
	
			return "F1_BI_TBL_NAME";
	}		@Override
		public java.lang.String getEntityName() {
	
			return "analyticsTable";
	}		public static final int FIELD_SIZE = 30;		@Override
		public int fieldSize() {
	
			return FIELD_SIZE;
	}	@Override
	protected java.lang.Class getUserTypeClass() {

		return StringIdType.class;
	}

	@Override
	public java.lang.Class<AnalyticsTable> getEntityInterface() {

		return AnalyticsTable.class;
	}
	public static final AnalyticsTable_Id NULL = new AnalyticsTable_Id("");
}
