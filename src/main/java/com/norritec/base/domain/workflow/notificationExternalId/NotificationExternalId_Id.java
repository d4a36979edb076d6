/*
 * Typed string key for notificationExternalId entities, with column NT_XID_CD, a 30-character size
 * and StringIdType as its user type class. The overrides give StringId the column, entity name,
 * size, user type and entity interface; the constructors only pass a raw string or a column map on
 * to the base.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity NotificationExternalId, stored in column NT_XID_CD, at most 30 characters. Column and size match NotificationExternalId_POJO_Id.
 */
public class NotificationExternalId_Id extends StringId<NotificationExternalId> {

  public static final int FIELD_SIZE = 30;

  /**
   * Shared empty-string sentinel; OutboundMessageProfile_Id.NULL is built from it, and its toMap
   * falls back to it when the external system part is missing.
   */
  public static final NotificationExternalId_Id NULL = new NotificationExternalId_Id("");

  public NotificationExternalId_Id(String value) {
    super(value);
  }

  /**
   * OutboundMessageProfile_Id uses this constructor with a one-entry map that holds only the
   * NT_XID_CD value.
   */
  public NotificationExternalId_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NT_XID_CD";
  }

  @Override
  public String getEntityName() {
    return "notificationExternalId";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<NotificationExternalId> getEntityInterface() {
    return NotificationExternalId.class;
  }
}
