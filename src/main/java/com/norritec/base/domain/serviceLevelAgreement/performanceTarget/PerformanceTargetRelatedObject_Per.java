/*
 * Holds one persisted related object of a performance target: five primary key strings plus a
 * maintenance object, keyed by a composite id made of the owning target, a related object type and
 * a sequence. The field getters call verifyFreshState before reading, while setters assign
 * directly. getDTO copies the fields into a new DTO, and setAbstractDTOValues copies a DTO back
 * into the fields. When the entity already exists and change handling is on, setAbstractDTOValues
 * first takes a getDTO snapshot of the old state and returns it. The owning list is found through
 * the performance target in the id.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Performance Target Related Object
 */
public class PerformanceTargetRelatedObject_Per extends PerformanceTargetRelatedObject_Impl
	implements	PerformanceTargetRelatedObject,
				com.norritec.base.support.api.FrameworkBusinessEntity<PerformanceTargetRelatedObject> {
	
	/**
	 * The five key strings are copied one for one into and out of the DTO by getDTO and
	 * setAbstractDTOValues.
	 */
	private String primaryKeyValue1;
	private String primaryKeyValue2;
	private String primaryKeyValue3;
	private String primaryKeyValue4;
	private String primaryKeyValue5;
	/**
	 * The id copy of the maintenance object is kept next to the entity reference; getDTO exports
	 * only this id, and setAbstractDTOValues rebuilds the reference from it.
	 */
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id _id_maintenanceObject;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject maintenanceObject;

	public PerformanceTargetRelatedObject_Per() {

		// Freshness info is stored at construction; the field getters below call verifyFreshState
		// before reading, but getId and the fetchId methods do not.
		storePersistentFreshnessInfo(this);
	}
	
	@Override
	public PerformanceTargetRelatedObject_Id getId() {
		// The private id must be a PerformanceTargetRelatedObject_Id here; any other Id type makes
		// this cast throw ClassCastException.
		return (PerformanceTargetRelatedObject_Id) getPrivateId();
	}
	
	public void setId(PerformanceTargetRelatedObject_Id newId) {
		setPrivateId(newId);
	}
	
	@Override
	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return primaryKeyValue1;
	}

	/**
	 * Setters do no freshness check and take null as is.
	 */
	public void setPrimaryKeyValue1(String value) {
		primaryKeyValue1 = value;
	}

	@Override
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		primaryKeyValue2 = value;
	}

	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		primaryKeyValue3 = value;
	}

	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		primaryKeyValue4 = value;
	}

	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		primaryKeyValue5 = value;
	}
	
	@Override
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	public void setMaintenanceObject(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject theValue) {
		maintenanceObject = theValue;
		// A null entity clears the id copy too, so the reference and its id never disagree after
		// this setter.
		if (theValue == null) {
			_id_maintenanceObject = null;
		}
		else {
			_id_maintenanceObject = theValue.getId();
		}
	}
	
	@Override
	public void setDTO(DataTransferObject<PerformanceTargetRelatedObject> dto) {

		setDTOEtc(dto);
	}

	@Override
	public PerformanceTargetRelatedObject_DTO getDTO() {

		verifyFreshState();
		// A new DTO is built on each call, so setting fields on it later does not write back to
		// this entity.
		PerformanceTargetRelatedObject_DTO dto = new PerformanceTargetRelatedObject_DTO();

		// Set the data value and ID copies.
		dto.setId(getId());
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setPrimaryKeyValue5(primaryKeyValue5);

		// The version travels with the DTO; setAbstractDTOValues hands dto.getVersion() to
		// touchVersion.
		dto.setVersion(getVersion());

		// Set the ID reference copies.
		dto.setMaintenanceObjectId(_id_maintenanceObject);

		return dto;
		
	}
	
	@Override
	public String entityName() {
	
		return "performanceTargetRelatedObject";
	}
	@Override
	public PerformanceTarget fetchIdPerfTarget() {
		// These read parts of the composite id, so they need an id to be set; when the private id
		// is null, getId returns null and the call throws NullPointerException.
		return this.getId().getPerfTarget();
	}
	@Override
	public com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup 
				fetchIdPerformanceTargetRelatedObjectType() {
		return this.getId().getPerformanceTargetRelatedObjectType();
	}
	@Override
	public java.math.BigInteger fetchIdSequence() {
		return this.getId().getSequence();
	}
	
	@Override
	public final java.util.List<com.norritec.base.api.SimpleEntityList<PerformanceTargetRelatedObject>> getOwningLists() {
		final java.util.List<com.norritec.base.api.SimpleEntityList<PerformanceTargetRelatedObject>> owners = 
				new java.util.ArrayList<com.norritec.base.api.SimpleEntityList<PerformanceTargetRelatedObject>>();
		// When the id carries no performance target, the returned list is empty rather than null.
		final com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTarget myPerformanceTarget = this.getId().getPerfTarget();
		if (myPerformanceTarget!=null) {
			owners.add(myPerformanceTarget.getRelatedObjects());
		}
		return owners;
	}
	
	@Override
	public DataTransferObject<PerformanceTargetRelatedObject> setAbstractDTOValues(
			DataTransferObject<PerformanceTargetRelatedObject> newDto) {
		
		PerformanceTargetRelatedObject_DTO dto = (PerformanceTargetRelatedObject_DTO)newDto;
	
		// Determine whether the entity is being added.
		Id id = getPrivateId();
		// A missing id and an id whose isNull is true both count as an add.
		boolean beingAdded = ((id == null) || id.isNull());
		
		verifyFreshState();
	
		PerformanceTargetRelatedObject_DTO oldDTO = null;	
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
	
		// The old snapshot is taken only for a change with change handling enabled; for an add, or
		// with handling disabled, null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// The snapshot is taken before the middle step and before any field is overwritten, so
			// it holds the values from before the change.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		// The NULL id of this entity type is passed along with the add flag, the DTO and the
		// strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, PerformanceTargetRelatedObject_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// The fields are overwritten only when the strategy asks for it; otherwise only the middle
		// step has acted.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			
			// A proposed id whose isNull is true is stored as null, the same state the add test
			// above treats as new.
			id = ((proposedId == null) || proposedId.isNull())
					? null
					:proposedId;
			setPrivateId(id);
			
			// Copy all of the data value and ID copies.
			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			primaryKeyValue2 = dto.getPrimaryKeyValue2();
			primaryKeyValue3 = dto.getPrimaryKeyValue3();
			primaryKeyValue4 = dto.getPrimaryKeyValue4();
			primaryKeyValue5 = dto.getPrimaryKeyValue5();
			
			// Copy the values for the ID references.
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// The foreign key is checked before the entity is fetched from it.
			validateForeignKeyExists(_id_maintenanceObject);

			try {
				maintenanceObject = dto.fetchMaintenanceObject();
			} catch (com.norritec.shared.common.EntityIsArchivedError error) {
				// An archived maintenance object leaves the reference null but keeps its id copy,
				// so getMaintenanceObject returns null while getDTO still reports the id.
				maintenanceObject = null;
			}

			touchVersion(dto.getVersion()); 
		}
	
		// The snapshot lets the caller compare old and new values; it is null in the cases listed
		// above.
		return	oldDTO;
	}	
}
