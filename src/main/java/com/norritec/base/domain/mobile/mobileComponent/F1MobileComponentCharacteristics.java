/*
 * Declares the list of characteristics that belong to one mobile component: it returns the owning
 * component, creates blank child DTOs, builds a child from a DTO plus a characteristic type and
 * sequence, and adds or removes children either as entities or by id.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface F1MobileComponentCharacteristics extends SimpleEntityList<F1MobileComponentCharacteristic> {

    F1MobileComponent getOwner();

    F1MobileComponentCharacteristic_DTO newChildDTO();

    F1MobileComponentCharacteristic add(F1MobileComponentCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

    boolean add(F1MobileComponentCharacteristic child);

    boolean remove(F1MobileComponentCharacteristic child);

    boolean remove(F1MobileComponentCharacteristic_Id childId);

}
