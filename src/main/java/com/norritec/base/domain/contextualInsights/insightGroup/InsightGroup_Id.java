/*
 * String key for an insight group, stored in column INSIGHT_GRP_CD as a varchar of size 30 and
 * mapped through StringIdType. It can be built from a string or from a column map.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class InsightGroup_Id extends StringId<InsightGroup> {
    public static final int FIELD_SIZE = 30;

    /**
     * NULL is the shared sentinel group id, also used by the composite visual-structure key.
     */
    public static final InsightGroup_Id NULL = new InsightGroup_Id("");

    /** Constructor **/
    public InsightGroup_Id(String insightGroup) {
        super(insightGroup);
    }

    /**
     * Parameterized Constructor
     */
    public InsightGroup_Id(Map valuePairs) {
        // The composite key calls this with a one-entry map holding INSIGHT_GRP_CD.
        super(valuePairs);
    }

    /** getFieldName **/
    public String getFieldName() {
        return "INSIGHT_GRP_CD";
    }

    /** getEntityName **/
    public String getEntityName() {
        return "insightGroup";
    }

    /** fieldSize **/
    public int fieldSize() {
        return InsightGroup_Id.FIELD_SIZE;
    }

    /** getUserTypeClass **/
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /** isVarChar **/
    protected boolean isVarChar() {
        return true;
    }

    public Class<InsightGroup> getEntityInterface() {
        return InsightGroup.class;
    }
	
}
