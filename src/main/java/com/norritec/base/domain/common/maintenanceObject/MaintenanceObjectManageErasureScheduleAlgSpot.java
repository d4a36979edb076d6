package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Algorithm spot for the algorithms that manage the erasure schedule of a maintenance object's instance.
 */
public interface MaintenanceObjectManageErasureScheduleAlgSpot extends AlgorithmSpot {

	void setMaintenanceObject(MaintenanceObject maintenanceObject);

	void setEntity(BusinessEntity<?> entity);

	void setServerMessage(ServerMessage serverMessage);

	/**
	 * The date of the event that the erasure schedule counts from.
	 */
	void setEventDate(Date eventDate);

	void setCharacteristicType(CharacteristicType characteristicType);

	void setCharacteristicValue(String characteristicValue);

	void setAdhocCharacteristicValue(String adhocCharacteristicValue);

	/**
	 * The entity that the characteristic of the erasure schedule refers to.
	 */
	void setFKCharacteristicValue(EntityId<?> characteristicValue);

	/**
	 * The log entry of the instance that the erasure schedule comes from: its type, time, long
	 * description, sequence number and user.
	 */
	void setLogType(LogEntryTypeLookup logType);

	void setLogDateTime(DateTime logDateTime);

	void setLogLongDescription(String logLongDescription);

	void setLogSequenceNumber(BigInteger logSequenceNumber);

	void setUserId(String userId);

	/**
	 * The status code of the instance's business object.
	 */
	void setBusinessObjectStatus(String businessObjectStatus);

	void invoke();
}
