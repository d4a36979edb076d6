/*
 * String-valued id of a redaction rule at the Hibernate POJO layer. It names its column
 * REDACT_RULE_CD, a field size of 30, the entity name redactionRule and the matching domain id
 * class RedactionRule_Id.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class RedactionRule_POJO_Id extends HibernatePOJOStringId {

  public static final int FIELD_SIZE = 30;

  public RedactionRule_POJO_Id(String redactionRule) {
    super(redactionRule);
  }

  public java.lang.String getFieldName() {
    return "REDACT_RULE_CD";
  }

  public int fieldSize() {
    return 30;
  }

  public String getEntityName() {
    return "redactionRule";
  }

  public java.lang.String getSimpleIdClassName() {
    return "RedactionRule_Id";
  }
}
