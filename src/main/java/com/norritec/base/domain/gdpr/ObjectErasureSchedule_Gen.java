package com.norritec.base.domain.gdpr;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * (OVERVIEW)
 * 
 * The object erasure schedule is used to collect
 * objects/entity data that has to be erased or anonymized due to the right of
 * privacy.
 * 
 * The object erasure schedule uses the business object and maintenance object
 * to help you keep track of relevant data.
 * 
 * The object erasure schedule hold sensitive data that can be used to identify
 * individuals.
 * 
 */
public abstract class ObjectErasureSchedule_Gen extends AbstractBusinessEntity<ObjectErasureSchedule> {

	
	/**
	 * Casts to ObjectErasureSchedule. Subclasses such as ObjectErasureSchedule_Impl pass this to
	 * reflective property reads.
	 */
	protected ObjectErasureSchedule thisEntity() {
		return (ObjectErasureSchedule) this;
	}

	/**
	 * Standard Constructor
	 */
	public ObjectErasureSchedule_Gen() {
	}
	
	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public ObjectErasureSchedule_Id getId() {
		// Every accessor in this class throws UnsupportedOperationException, so a working entity
		// must override each one it uses. Called on this class directly, they always fail.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getPrimaryKeyValue1() {
		// getReferencedEntityId reads the key values by the property names primaryKeyValue1 to
		// primaryKeyValue5, so these getters must keep that naming.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public DateTime getStatusDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public Date getErasureDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public Date getIlmDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public Bool getIsEligibleForArchiving() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public BusinessObject getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public MaintenanceObject getMaintenanceObject() {
		// Both getReferencedEntityId and the duplicate check need this to return the schedule's
		// maintenance object.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public BusinessObjectStatusReason fetchStatusReason() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public void setDTO(ObjectErasureSchedule_DTO lowestDto) {
		// This overload and the generic setDTO below both throw here.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public ObjectErasureSchedule_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public ObjectErasureScheduleLogs getLogs() {
		// The logs relationship throws like the other accessors until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the id of the entity referenced by the maintenance object and
	 * the primary key values, or null when the first primary key value is blank.
	 */
	@SuppressWarnings("rawtypes")
	public abstract EntityId getReferencedEntityId();

	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public void setDTO(DataTransferObject<ObjectErasureSchedule> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * 
	 * This would normally be overridden by generated persistence code
	 * 
	 */
	public void delete() {
		// Delete also throws until overridden, so an entity built only from this class cannot be
		// removed.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
}
