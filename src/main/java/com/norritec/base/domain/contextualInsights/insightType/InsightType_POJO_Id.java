/*
 * String key for an insight type POJO, using the same INSIGHT_TYPE_CD column and size of 30 as
 * InsightType_Id, which it names as its simple id class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class InsightType_POJO_Id extends HibernatePOJOStringId {

  public final static int FIELD_SIZE = 30;

  public InsightType_POJO_Id(String value) {
		super(value);
	}

  public String getFieldName() {
    return "INSIGHT_TYPE_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

    public String getEntityName() {
		return "insightType";
	}

	@Override
    public String getSimpleIdClassName() {
		return "InsightType_Id";
	}
}
