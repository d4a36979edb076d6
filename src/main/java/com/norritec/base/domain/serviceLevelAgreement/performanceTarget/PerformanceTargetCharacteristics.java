/*
 * Declares the typed child collection of characteristics held by a performance target, adding
 * owner access, a way to obtain a blank child DTO, and add and remove overloads that take an
 * entity, a DTO or an id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface PerformanceTargetCharacteristics extends SimpleEntityList<PerformanceTargetCharacteristic> {

	public PerformanceTarget getOwner();

	public PerformanceTargetCharacteristic_DTO newChildDTO();

	public PerformanceTargetCharacteristic add(
		PerformanceTargetCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

	public boolean add(PerformanceTargetCharacteristic child);

	public boolean remove(PerformanceTargetCharacteristic child);

	public boolean remove(PerformanceTargetCharacteristic_Id childId);
}
