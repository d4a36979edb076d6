/*
 * Hibernate type for the analytics table key column. getId wraps each string that is read in a new
 * AnalyticsTable_POJO_Id, and returnedClass reports that same class.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class AnalyticsTable_POJO_IdType extends HibernatePOJOStringIdType {

	@Override
	public java.lang.Class returnedClass() {
		return AnalyticsTable_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(java.lang.String id) {
		return new AnalyticsTable_POJO_Id(id);
	}
}
