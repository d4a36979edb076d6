/*
 * Integer key type for NotificationUpload: supplies the base IntegerId with its column, entity
 * name, 10-digit width and the IntegerIdType user type used to map it.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * Numeric key of NotificationUpload, stored in column NT_UP_ID, at most 10 digits.
 */
public class NotificationUpload_Id extends IntegerId<NotificationUpload> {

  public static final int FIELD_SIZE = 10;

  /**
   * Shared null key built from zero; NotificationUploadException_Id builds its own NULL from it
   * and falls back to its map in toMap.
   */
  public static final NotificationUpload_Id NULL = new NotificationUpload_Id(BigInteger.ZERO);

  public NotificationUpload_Id(BigInteger value) {
    super(value);
  }

  public NotificationUpload_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NT_UP_ID";
  }

  @Override
  public String getEntityName() {
    return "notificationUpload";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // Integer keys map through IntegerIdType, whereas the string key in
    // NotificationUploadExtensionType_Id uses StringIdType.
    return IntegerIdType.class;
  }

  @Override
  public Class<NotificationUpload> getEntityInterface() {
    return NotificationUpload.class;
  }
}
