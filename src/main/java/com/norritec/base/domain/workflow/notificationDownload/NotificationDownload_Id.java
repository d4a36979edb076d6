/*
 * Single-column numeric key of NotificationDownload, giving its column, entity name, digit limit
 * and persistence type class to the IntegerId base.
 */
package com.norritec.base.domain.workflow.notificationDownload;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.support.hibernatetypes.IntegerIdType;

import java.math.BigInteger;
import java.util.Map;

/**
 * Numeric key of NotificationDownload, stored in column NT_DWN_ID, at most 10 digits.
 */
public class NotificationDownload_Id extends IntegerId<NotificationDownload> {

  public static final int FIELD_SIZE = 10;

  public static final NotificationDownload_Id NULL = new NotificationDownload_Id(BigInteger.ZERO);

  public NotificationDownload_Id(BigInteger value) {
    super(value);
  }

  /**
   * Reads the value from a column map through the IntegerId base.
   */
  public NotificationDownload_Id(Map valuePairs) {
    super(valuePairs);
  }

  @Override
  public String getFieldName() {
    return "NT_DWN_ID";
  }

  @Override
  public String getEntityName() {
    return "notificationDownload";
  }

  @Override
  public int fieldSize() {
    return FIELD_SIZE;
  }

  @Override
  protected Class getUserTypeClass() {
    // IntegerIdType pairs with this numeric key, as StringIdType does with string keys such as
    // NotificationDownloadProfile_Id.
    return IntegerIdType.class;
  }

  @Override
  public Class<NotificationDownload> getEntityInterface() {
    return NotificationDownload.class;
  }
}
