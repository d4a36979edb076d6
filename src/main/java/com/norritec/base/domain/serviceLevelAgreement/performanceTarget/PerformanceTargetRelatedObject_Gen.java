/*
 * Abstract entity base for a performance target related object. Every accessor here throws
 * UnsupportedOperationException unless a subclass overrides it; only thisEntity does real work.
 * The javadoc tags name the id accessor type. They also list the five key values and the
 * maintenance object under one martini.property-group-key, and mark the maintenance object with
 * martini.selection-key. The handler's validation reads the key values and the maintenance object
 * through these getters.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Performance target related object.
 */
public abstract class PerformanceTargetRelatedObject_Gen extends
		AbstractBusinessEntity<PerformanceTargetRelatedObject> {

	protected PerformanceTargetRelatedObject thisEntity() {
		// The cast works only when the runtime object is a PerformanceTargetRelatedObject, which
		// the generic parameter of the base class expects.
		return (PerformanceTargetRelatedObject) this;
	}

	/**
	 * @martini.id-accessor The ID type for performanceTargetRelatedObject is
	 *                      PerformanceTargetRelatedObject_Id.
	 */
	public PerformanceTargetRelatedObject_Id getId() {
		// Must be overridden. The handler and DTO expect a PerformanceTargetRelatedObject_Id from
		// it.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public String getPrimaryKeyValue1() {
		// Each of the five key value getters throws here. ValidateEntityExists calls all five, so
		// they need working overrides.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @martini.selection-key
	 * @martini.property-group-key primaryKeyValue1, primaryKeyValue2,
	 *                             primaryKeyValue3, primaryKeyValue4,
	 *                             primaryKeyValue5, maintenanceObject
	 */
	public MaintenanceObject getMaintenanceObject() {
		// Used by the handler to reach the primary table and id table when resolving the key
		// values.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(PerformanceTargetRelatedObject_DTO lowestDto) {
		// This overload takes the concrete DTO type. The one below takes the generic
		// DataTransferObject.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Transfer data between the dto and this entity.
	 */
	public PerformanceTargetRelatedObject_DTO getDTO() {
		// Must be overridden to return a DTO holding this entity's current values.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	// Transfer data between the dto and this entity.
	public void setDTO(
			DataTransferObject<PerformanceTargetRelatedObject> dto) {
		// Generic overload of setDTO, used when the caller holds only a DataTransferObject
		// reference.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<PerformanceTargetRelatedObject>> getOwningLists() {
		// Must be overridden to return the entity lists that own this entity.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
