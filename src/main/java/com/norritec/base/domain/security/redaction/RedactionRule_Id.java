package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Typed EntityId class for Business Entity : RedactionRule
 */
public class RedactionRule_Id extends StringId<RedactionRule> {

    public static final int FIELD_SIZE = 30;
    public static final RedactionRule_Id NULL = new RedactionRule_Id("");

    /**
     * Construct an instance of RedactionRule_Id.
     */
    public RedactionRule_Id(String redactionRule) {
        super(redactionRule);
    }

    /**
     * Construct an instance of RedactionRule_Id based on values in a map.
     */
    public RedactionRule_Id(Map valuePairs) {
        super(valuePairs);
    }
    
    public String getFieldName() {
        return "REDACT_RULE_CD";
    }

    /**
     * Get the entity name.
     */
    public String getEntityName() {
        return "redactionRule";
    }

    /**
     * Get the field size of the key.
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    protected boolean isMixedCaseId() {
        return true;
    }

    protected boolean isVarChar() {
        return true;
    }

    public Class<RedactionRule> getEntityInterface() {
        return RedactionRule.class;
    }
}
