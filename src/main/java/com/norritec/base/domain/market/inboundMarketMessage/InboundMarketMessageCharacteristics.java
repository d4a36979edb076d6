/*
 * Defines the typed child list of characteristics that belongs to one inbound market message.
 * Children can be added from a DTO or as an entity, and removed by entity or by id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface InboundMarketMessageCharacteristics extends
    SimpleEntityList<InboundMarketMessageCharacteristic> {
  public InboundMarketMessage getOwner();

  public InboundMarketMessageCharacteristic_DTO newChildDTO();

  /**
   * The owner's id, the characteristic type and the sequence together form the new child's
   * composite key.
   */
  public InboundMarketMessageCharacteristic add(
      InboundMarketMessageCharacteristic_DTO childDTO,
      CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  public boolean add(InboundMarketMessageCharacteristic child);

  public boolean remove(InboundMarketMessageCharacteristic child);

  public boolean remove(InboundMarketMessageCharacteristic_Id childId);
}
