/*
 * Mapping-side string key for notificationExternalId, with column NT_XID_CD and a 30-character
 * size. getSimpleIdClassName names NotificationExternalId_Id as the typed key it corresponds to.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of NotificationExternalId_Id, on the same NT_XID_CD column and 30-character size.
 */
public class NotificationExternalId_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 30;

  public NotificationExternalId_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "NT_XID_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "notificationExternalId";
  }

  @Override
  public String getSimpleIdClassName() {
    return "NotificationExternalId_Id";
  }
}
