/*
 * List of an attachment's characteristics, with typed add and remove operations and a factory for
 * child DTOs.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface AttachmentCharacteristics extends SimpleEntityList<AttachmentCharacteristic> {

  public Attachment getOwner();

  public AttachmentCharacteristic_DTO newChildDTO();

  /**
   * The owner's id and the given characteristic type and sequence make up the new child's key.
   */
  public AttachmentCharacteristic add(AttachmentCharacteristic_DTO childDTO, CharacteristicType_Id characteristicType, BigInteger sequence);

  public boolean add(AttachmentCharacteristic child);

  public boolean remove(AttachmentCharacteristic child);

  public boolean remove(AttachmentCharacteristic_Id childId);
}
