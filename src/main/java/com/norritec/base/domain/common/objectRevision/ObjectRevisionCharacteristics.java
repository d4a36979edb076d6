/*
 * Declares the typed child list of characteristic rows under one object revision. A child is added
 * from a DTO plus the characteristic type and sequence that complete its key, or as an entity, and
 * is removed by entity or by id.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.SimpleEntityList;

/**
 * The ObjectRevisionCharacteristic children of one ObjectRevision.
 */
public interface ObjectRevisionCharacteristics extends SimpleEntityList<ObjectRevisionCharacteristic> {

	ObjectRevision getOwner();

	ObjectRevisionCharacteristic_DTO newChildDTO();

	ObjectRevisionCharacteristic add(ObjectRevisionCharacteristic_DTO dto, com.norritec.base.domain.common.characteristicType.CharacteristicType_Id characteristicTypeId, java.math.BigInteger sequence);

	boolean add(ObjectRevisionCharacteristic entity);

	boolean remove(ObjectRevisionCharacteristic entity);

	boolean remove(ObjectRevisionCharacteristic_Id anId);
}
