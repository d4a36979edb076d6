package com.norritec.base.domain.conversion.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;

import java.math.BigInteger;

/**
 * Business Component to validate the actual entity by calling the entity Java class.
 * 
 */
public interface GenericEntityValidation extends BusinessComponent {

	/**
	 * Shares the implementation's logger, so output from this interface and from the
	 * implementation goes to one logger.
	 */
	static final Logger logger = GenericEntityValidation_Impl.logger;

	/**
	 * Sets the entity id of the entity to be validated
	 * 
	 * @param entityId id of the entity to be validated
	 */
	void setEntityId(EntityId entityId);

	/**
	 * Gets the error count on record
	 * 
	 * @return the count of errors on record
	 */
	BigInteger getRecordErrorCount();

	/**
	 * Sets the maintenance object Id
	 * 
	 * @param moId the maintenance object Id
	 */
	void setMaintenanceObjectId(MaintenanceObject_Id moId);

	/**
	 * Validates a maintenance object and the details on the business object tree
	 * 
	 * @param elem contains parameters to read the maintenance object by and data for business object
	 *        validations
	 */
	void validateEntity(DataElement elem);

	public static class Factory {

		/**
		 * Creates an instance of this BC.
		 *
		 * @return instance of BC
		 */
		public static GenericEntityValidation newInstance() {
			// Instances come from the current session. Set the maintenance object id and entity id
			// before calling validateEntity; it throws if either is null.
			return SessionHolder.getSession().getBusinessComponent(GenericEntityValidation.class);
		}
	}
}
