/*
 * Single-column string key of NotificationDownloadProfile, supplying its column, entity name,
 * 12-character limit and persistence type class to the StringId base.
 */
package com.norritec.base.domain.workflow.notificationDownloadProfile;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Key of the entity NotificationDownloadProfile, stored in column NT_DWN_PROF_CD, at most 12 characters. Column and size match NotificationDownloadProfile_POJO_Id.
 */
public class NotificationDownloadProfile_Id extends StringId<NotificationDownloadProfile> {

  public static final int FIELD_SIZE = 12;

  public static final NotificationDownloadProfile_Id NULL = new NotificationDownloadProfile_Id("");

  public NotificationDownloadProfile_Id(String value) {
    super(value);
  }

  /**
   * Reads the value from a column map through the StringId base.
   */
  public NotificationDownloadProfile_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NT_DWN_PROF_CD";
  }

  @Override
  public String getEntityName() {
    return "notificationDownloadProfile";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * There is no isMixedCaseId or isVarChar override here, so the base's behavior applies, unlike
   * IwsService_Id, which returns true for both.
   */
  @Override
  protected Class getUserTypeClass() {
    return StringIdType.class;
  }

  @Override
  public Class<NotificationDownloadProfile> getEntityInterface() {
    return NotificationDownloadProfile.class;
  }
}
