/*
 * Mapping-side string key of NotificationDownloadProfile, giving its column, size, entity name and
 * matching id class name to HibernatePOJOStringId.
 */
package com.norritec.base.domain.workflow.notificationDownloadProfile;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Mapping-side twin of NotificationDownloadProfile_Id, on the same NT_DWN_PROF_CD column and 12-character size.
 */
public class NotificationDownloadProfile_POJO_Id extends HibernatePOJOStringId {
  public static final int FIELD_SIZE = 12;

  public NotificationDownloadProfile_POJO_Id(String value) {
    super(value);
  }

  public String getFieldName() {
    return "NT_DWN_PROF_CD";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  public String getEntityName() {
    return "notificationDownloadProfile";
  }

  @Override
  public String getSimpleIdClassName() {
    return "NotificationDownloadProfile_Id";
  }
}
