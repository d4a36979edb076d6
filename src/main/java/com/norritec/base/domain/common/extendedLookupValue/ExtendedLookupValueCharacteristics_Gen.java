package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * The characteristics of a ExtendedLookupValue.
 */
public class ExtendedLookupValueCharacteristics_Gen extends AbstractEntityList<ExtendedLookupValueCharacteristic> implements ExtendedLookupValueCharacteristics {

	/*
	 * The constructor is public solely so as to allow the framework to create objects of this
	 * type.
	 */
	public ExtendedLookupValueCharacteristics_Gen(BusinessEntity owningEntity, Set<ExtendedLookupValueCharacteristic> theSet) {
		super(owningEntity, theSet);
	}

	@Override
	public ExtendedLookupValue getOwner() {
		return (ExtendedLookupValue) getAbstractOwner();
	}

	/**
	 * Adds the entity the DTO describes; its id names the owner.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public ExtendedLookupValueCharacteristic add(final DataTransferObject dto) {
		final ExtendedLookupValueCharacteristic child = ((ExtendedLookupValueCharacteristic_DTO) dto).newEntity();
		add(child);
		return child;
	}

	@Override
	public ExtendedLookupValueCharacteristic_DTO newChildDTO() {
		return new ExtendedLookupValueCharacteristic_DTO();
	}

	/**
	 * Adds the characteristic the DTO describes under the owner, the characteristic type and the
	 * sequence given.
	 */
	@Override
	public ExtendedLookupValueCharacteristic add(ExtendedLookupValueCharacteristic_DTO childDTO,
			com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicType, java.math.BigInteger sequence) {
		childDTO.setId(new ExtendedLookupValueCharacteristic_Id(getOwner().getId(), characteristicType, sequence));
		return add((DataTransferObject) childDTO);
	}

	@Override
	public boolean add(ExtendedLookupValueCharacteristic child) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(ExtendedLookupValueCharacteristic child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(ExtendedLookupValueCharacteristic_Id childId) {
		return remove((ExtendedLookupValueCharacteristic) childId.getEntity());
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean remove(EntityId anId) {
		return remove((ExtendedLookupValueCharacteristic) anId.getEntity());
	}
}
