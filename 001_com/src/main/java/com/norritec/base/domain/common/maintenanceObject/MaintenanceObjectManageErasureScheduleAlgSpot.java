package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.shared.common.ServerMessage;

/**
 * Algorithm spot for the algorithms that manage the erasure schedule of a maintenance object's instance.
 */
public interface MaintenanceObjectManageErasureScheduleAlgSpot extends AlgorithmSpot {

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setEntity(BusinessEntity<?> entity);

	void setServerMessage(ServerMessage serverMessage);

	void setCharacteristicType(CharacteristicType characteristicType);

	/**
	 * The entity that the characteristic of the erasure schedule refers to.
	 */
	void setFKCharacteristicValue(EntityId<?> characteristicValue);

	void invoke();
}
