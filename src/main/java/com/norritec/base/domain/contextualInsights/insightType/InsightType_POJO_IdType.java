/*
 * Hibernate string id type that reports InsightType_POJO_Id as its returned class and wraps each
 * string value in a new InsightType_POJO_Id.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class InsightType_POJO_IdType extends HibernatePOJOStringIdType {
	public Class returnedClass() {
		return InsightType_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new InsightType_POJO_Id(value);
	}
}
