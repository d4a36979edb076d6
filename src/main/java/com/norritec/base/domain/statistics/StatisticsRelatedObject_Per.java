/*
 * Persistent form of a statistics related object: it holds five primary key value strings and a
 * maintenance object reference, and moves them to and from StatisticsRelatedObject_DTO. Every
 * getter, and getDTO, runs verifyFreshState before reading; the setters write their fields without
 * that check. setAbstractDTOValues is the write path: for an existing entity it first captures the
 * current state as a DTO, then runs the superclass's middle step, then copies the DTO's fields in
 * only when the persistence strategy asks for it. The composite id supplies the owning statistics,
 * type and sequence, and the owning statistics' related-object list is reported as this entity's
 * owner.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class StatisticsRelatedObject_Per extends StatisticsRelatedObject_Impl
implements StatisticsRelatedObject, FrameworkBusinessEntity<StatisticsRelatedObject> {

	private String primaryKeyValue1;
	private String primaryKeyValue2;
	private String primaryKeyValue3;
	private String primaryKeyValue4;
	private String primaryKeyValue5;

	/**
	 * getDTO reads this id rather than the maintenanceObject field, so both are always set
	 * together here and in setAbstractDTOValues.
	 */
	private MaintenanceObject_Id _id_maintenanceObject;
	private MaintenanceObject maintenanceObject;

	/**
	 * Runs before any getter can call verifyFreshState.
	 */
	public StatisticsRelatedObject_Per() {
		storePersistentFreshnessInfo(this);
	}

	// Id
	/**
	 * <p>
	 * Type {@link StatisticsRelatedObject_Id}
	 * <p>
	 */
	@Override
	public StatisticsRelatedObject_Id getId() {
		return (StatisticsRelatedObject_Id) getPrivateId();
	}

	public void setId(final StatisticsRelatedObject_Id newId) {
		setPrivateId(newId);
	}

	// PrimaryKeyValue1
	@Override
	public String getPrimaryKeyValue1() {
		verifyFreshState();
		return primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(final String value) {
		primaryKeyValue1 = value;
	}

	// PrimaryKeyValue2
	@Override
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(final String value) {
		primaryKeyValue2 = value;
	}

	// PrimaryKeyValue3
	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(final String value) {
		primaryKeyValue3 = value;
	}

	// PrimaryKeyValue4
	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(final String value) {
		primaryKeyValue4 = value;
	}

	// PrimaryKeyValue5
	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(final String value) {
		primaryKeyValue5 = value;
	}

	// MaintenanceObject
	/**
	 * <p>
	 * Type {@link com.norritec.base.domain.common.maintenanceObject.MaintenanceObject}
	 * <p>
	 */
	@Override
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Passing null clears the stored id as well, so getDTO then reports no maintenance object.
	 */
	public void setMaintenanceObject(final MaintenanceObject theValue) {
		maintenanceObject = theValue;

		if (theValue == null) {
			_id_maintenanceObject = null;
		} else {
			_id_maintenanceObject = theValue.getId();
		}
	}

	@Override
	public void setDTO(final DataTransferObject<StatisticsRelatedObject> dto) {
		setDTOEtc(dto);
	}

	@Override
	public StatisticsRelatedObject_DTO getDTO() {
		verifyFreshState();

		// A new DTO is built on every call and filled from the fields directly, not through the
		// getters, so the freshness check runs once.
		final StatisticsRelatedObject_DTO dto = new StatisticsRelatedObject_DTO();
		dto.setId(getId());

		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setPrimaryKeyValue5(primaryKeyValue5);

		dto.setVersion(getVersion());

		dto.setMaintenanceObjectId(_id_maintenanceObject);

		return dto;
	}

	@Override
	public String entityName() {
		return "statisticsRelatedObject";
	}

	// Expose the parts of the StatisticsRelatedObject_Id.
	@Override
	public Statistics fetchIdStatistics() {
		// These three dereference getId() directly, so they throw NullPointerException when the
		// private id is null, as it is after setAbstractDTOValues stores a null-valued proposed
		// id.
		return getId().getStatistics();
	}

	@Override
	public StatisticsRelatedObjectTypeLookup fetchIdStatisticsRelatedObjectType() {
		return getId().getStatisticsRelatedObjectType();
	}
	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	// These methods are for hooking up intra-document relationships.
	@Override
	public final List<SimpleEntityList<StatisticsRelatedObject>> getOwningLists() {
		final List<SimpleEntityList<StatisticsRelatedObject>> owners = new ArrayList<SimpleEntityList<StatisticsRelatedObject>>();

		// With no statistics in the id the list comes back empty rather than containing null.
		final Statistics myStatistics = getId().getStatistics();
		if (myStatistics != null) {
			owners.add(myStatistics.getRelatedObjects());
		}

		return owners;
	}

	@Override
	public DataTransferObject<StatisticsRelatedObject> setAbstractDTOValues(final DataTransferObject<StatisticsRelatedObject> newDto) {
		final StatisticsRelatedObject_DTO dto = (StatisticsRelatedObject_DTO) newDto;

		Id id = getPrivateId();
		// The entity counts as new when it has no id at all or an id whose isNull() is true.
		final boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();

		StatisticsRelatedObject_DTO oldDTO = null;

		final FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is captured before any field is overwritten and becomes the return value; it
		// stays null for a new entity or when the session has change handling disabled.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}

		final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// StatisticsRelatedObject_Id.NULL is passed as the null form of this entity's id type.
		privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsRelatedObject_Id.NULL, dto, persistenceStrategy);

		final Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as plain null, so the next call sees the entity
			// as being added. Example: a DTO id with isNull() true leaves getPrivateId() returning
			// null.
			id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
			setPrivateId(id);

			primaryKeyValue1 = dto.getPrimaryKeyValue1();

			primaryKeyValue2 = dto.getPrimaryKeyValue2();

			primaryKeyValue3 = dto.getPrimaryKeyValue3();

			primaryKeyValue4 = dto.getPrimaryKeyValue4();

			primaryKeyValue5 = dto.getPrimaryKeyValue5();

			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// The maintenance object id is validated before the entity is fetched from the DTO.
			validateForeignKeyExists(_id_maintenanceObject);

			try {
				maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError e) {
				maintenanceObject = null;
			}

			// The version is taken from the DTO only after all other fields have been copied.
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}
}
