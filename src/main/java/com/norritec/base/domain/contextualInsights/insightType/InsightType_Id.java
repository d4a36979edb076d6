/*
 * Typed string key for an insight type, tied to the INSIGHT_TYPE_CD column with a size of 30 and
 * stored as a varchar through StringIdType.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public  class InsightType_Id extends StringId<InsightType>   {

  public static final InsightType_Id   NULL = new InsightType_Id("");

  /**
   * InsightType_POJO_Id repeats this size and the column name, so a change to either has to be
   * made in both classes.
   */
  public final static int FIELD_SIZE = 30;






  public InsightType_Id(String insightType  )
  {
    super(insightType );


  }


  public InsightType_Id(Map valuePairs) {
    super(valuePairs);

  }

public String getFieldName() {
    return "INSIGHT_TYPE_CD";
  }

public String getEntityName() {
    return "insightType";
  }

public int fieldSize() {
    return FIELD_SIZE;
  }

protected Class getUserTypeClass() {
    return StringIdType.class;
  }

protected boolean isVarChar() {
    return true;
  }



  public Class<InsightType> getEntityInterface() {
    return InsightType.class;
  }

}
