/*
 * Declares the child list of characteristics owned by one upload. It gives access to the owner and
 * a fresh DTO for a new child, creates a child from a DTO plus a characteristic type id and a
 * sequence, and adds or removes children by entity or by key.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface NotificationUploadCharacteristics extends SimpleEntityList<NotificationUploadCharacteristic> {

  public NotificationUpload getOwner();

  /**
   * The DTO to fill before passing it to the three-argument add.
   */
  public NotificationUploadCharacteristic_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public NotificationUploadCharacteristic add(NotificationUploadCharacteristic_DTO dto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  public boolean add(NotificationUploadCharacteristic child);

  public boolean remove(NotificationUploadCharacteristic child);

  public boolean remove(NotificationUploadCharacteristic_Id childId);
}
