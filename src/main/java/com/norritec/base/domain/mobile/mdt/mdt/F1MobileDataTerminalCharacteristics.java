/*
 * Declares the characteristic child list of a mobile data terminal: callers get the owner, obtain
 * a blank child DTO, then add a child from a DTO plus characteristic type and sequence, or add and
 * remove existing children directly or by id.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface F1MobileDataTerminalCharacteristics extends SimpleEntityList<F1MobileDataTerminalCharacteristic> {

  public F1MobileDataTerminal getOwner();

  public F1MobileDataTerminalCharacteristic_DTO newChildDTO();

  public F1MobileDataTerminalCharacteristic add(F1MobileDataTerminalCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId,
      BigInteger sequence);

  public boolean add(F1MobileDataTerminalCharacteristic child);

  public boolean remove(F1MobileDataTerminalCharacteristic child);

  public boolean remove(F1MobileDataTerminalCharacteristic_Id childId);

}
