/*
 * String key type for NotificationUploadExtensionType: supplies the base StringId with its column,
 * entity name, 12-character width and the StringIdType user type used to map it.
 */
package com.norritec.base.domain.workflow.notificationUploadExtensionType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity NotificationUploadExtensionType, stored in column NT_UP_XTYPE_CD, at most 12 characters. Column and size match NotificationUploadExtensionType_POJO_Id.
 */
public class NotificationUploadExtensionType_Id extends StringId<NotificationUploadExtensionType> {

  public static final int FIELD_SIZE = 12;

  /**
   * Shared null key; fetchNotificationUploadType in NotificationUpload_DTO skips loading for any
   * key that reports isNull.
   */
  public static final NotificationUploadExtensionType_Id NULL = new NotificationUploadExtensionType_Id("");

  public NotificationUploadExtensionType_Id(String value) {
    super(value);
  }

  public NotificationUploadExtensionType_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NT_UP_XTYPE_CD";
  }

  @Override
  public String getEntityName() {
    return "notificationUploadExtensionType";
  }

  @Override
  public int fieldSize() {
    // Returns FIELD_SIZE, so the limit is kept in one constant.
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // String keys map through StringIdType, whereas NotificationUpload_Id uses IntegerIdType.
    return StringIdType.class;
  }

  @Override
  public Class<NotificationUploadExtensionType> getEntityInterface() {
    return NotificationUploadExtensionType.class;
  }
}
