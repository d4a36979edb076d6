package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a persistible instance of a <code>marketProcessEventRelatedObject</code> business entity.
 */
public class MarketProcessEventRelatedObject_Per extends
		MarketProcessEventRelatedObject_Impl implements
		MarketProcessEventRelatedObject,
		FrameworkBusinessEntity<MarketProcessEventRelatedObject> {

	// ------------------------------------------------------------
	// Member Variables.
	// ------------------------------------------------------------
	private String primaryKeyValue1;
	/**
	 * Fields are declared in the order 1, 3, 5, 2, 4. getDTO and setAbstractDTOValues copy them in
	 * that same order, so a new key field has to be added in all three places.
	 */
	private String primaryKeyValue3;
	private String primaryKeyValue5;
	private String primaryKeyValue2;
	private String primaryKeyValue4;

	// Object Ids
	private MaintenanceObject_Id _id_maintenanceObject;

	// Object instances
	private MaintenanceObject maintenanceObject;

	// ------------------------------------------------------------
	// Constructors/Initializers.
	// ------------------------------------------------------------
	/**
	 * default constructor.
	 */
	public MarketProcessEventRelatedObject_Per() {
		// Standard business object persistent implementation constructor.
		storePersistentFreshnessInfo(this);
	}

	// ------------------------------------------------------------
	// Member Methods
	// ------------------------------------------------------------
	/**
	 * Returns the Id of this business entity.
	 */
	public MarketProcessEventRelatedObject_Id getId() {
		return (MarketProcessEventRelatedObject_Id) getPrivateId();
	}

	/**
	 * Sets the Id of this business entity.
	 */
	public void setId(MarketProcessEventRelatedObject_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Returns the value for primaryKeyValue1.
	 */
	public String getPrimaryKeyValue1() {
		// Reads check freshness first, while the setters below write the field directly without
		// that check.
		verifyFreshState();
		return primaryKeyValue1;
	}

	/**
	 * Sets the value for primaryKeyValue1.
	 */
	public void setPrimaryKeyValue1(String value) {
		primaryKeyValue1 = value;
	}

	/**
	 * Returns the value for primaryKeyValue3.
	 */
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	/**
	 * Sets the value for primaryKeyValue3.
	 */
	public void setPrimaryKeyValue3(String value) {
		primaryKeyValue3 = value;
	}

	/**
	 * Returns the value for primaryKeyValue5.
	 */
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	/**
	 * Sets the value for primaryKeyValue5.
	 */
	public void setPrimaryKeyValue5(String value) {
		primaryKeyValue5 = value;
	}

	/**
	 * Returns the value for primaryKeyValue2.
	 */
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	/**
	 * Sets the value for primaryKeyValue2.
	 */
	public void setPrimaryKeyValue2(String value) {
		primaryKeyValue2 = value;
	}

	/**
	 * Returns the value for primaryKeyValue4.
	 */
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	/**
	 * Sets the value for primaryKeyValue4.
	 */
	public void setPrimaryKeyValue4(String value) {
		primaryKeyValue4 = value;
	}

	/**
	 * Returns the maintenanceObject associated with this business entity.
	 * This method may return null if there is no maintenanceObject associated
	 * with this business entity.
	 */
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Sets the maintenanceObject for this business entity.
	 */
	public void setMaintenanceObject(MaintenanceObject theValue) {
		// The object and its Id are set together because getDTO copies only _id_maintenanceObject.
		// A null argument clears both.
		maintenanceObject = theValue;
		if (theValue == null) {
			_id_maintenanceObject = null;
		} else {
			_id_maintenanceObject = theValue.getId();
		}
	}

	/**
	 * used to automatically set the data transfer object values in a new or
	 * existing child business entity.
	 */
	public void setDTO(DataTransferObject<MarketProcessEventRelatedObject> dto) {
		setDTOEtc(dto);
	}

	/**
	 * used to automatically get the data transfer object for this business
	 * entity.
	 */
	public MarketProcessEventRelatedObject_DTO getDTO() {
		verifyFreshState();
		MarketProcessEventRelatedObject_DTO dto = new MarketProcessEventRelatedObject_DTO();

		dto.setId(this.getId());

		dto.setPrimaryKeyValue1(this.primaryKeyValue1);

		dto.setPrimaryKeyValue3(this.primaryKeyValue3);

		dto.setPrimaryKeyValue5(this.primaryKeyValue5);

		dto.setPrimaryKeyValue2(this.primaryKeyValue2);

		dto.setPrimaryKeyValue4(this.primaryKeyValue4);

		dto.setVersion(this.getVersion());

		// Only the foreign key Id goes into the DTO, never the loaded maintenance object.
		dto.setMaintenanceObjectId(_id_maintenanceObject);

		return dto;
	}

	/**
	 * Returns the api entity name for this business entity.
	 */
	public String entityName() {
		return "marketProcessEventRelatedObject";
	}

	/**
	 * Fetch this entity's Id's idMarketProcessEventId value.
	 * 
	 * @return its Id's idMarketProcessEvent value.
	 */
	public MarketProcessEvent fetchIdMarketProcessEvent() {
		return this.getId().getMarketProcessEvent();
	}

	/**
	 * Fetch this entity's Id's idMarketRelatedObjectTypeId value.
	 * 
	 * @return its Id's idMarketRelatedObjectType value.
	 */
	public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType() {
		return this.getId().getMarketRelatedObjectType();
	}

	/**
	 * Fetch this entity's Id's idSequenceId value.
	 * 
	 * @return its Id's idSequence value.
	 */
	public BigInteger fetchIdSequence() {
		return this.getId().getSequence();
	}

	/**
	 * Returns the list of SimpleEntityLists of which this business entity in an
	 * element.
	 */
	@Override
	public final List<SimpleEntityList<MarketProcessEventRelatedObject>> getOwningLists() {
		List<SimpleEntityList<MarketProcessEventRelatedObject>> owners = new ArrayList<SimpleEntityList<MarketProcessEventRelatedObject>>();
		// The parent comes from this entity's composite Id. When that Id has no
		// marketProcessEvent, the result is an empty list.
		MarketProcessEvent myMarketProcessEvent = this.getId()
				.getMarketProcessEvent();
		if (myMarketProcessEvent != null) {
			owners.add(myMarketProcessEvent.getRelatedObjects());
		}
		return owners;
	}

	/**
	 * Sets this business objects values to be those on the specified DTO.
	 */
	@Override
	public DataTransferObject<MarketProcessEventRelatedObject> setAbstractDTOValues(
			DataTransferObject<MarketProcessEventRelatedObject> newDto) {
		MarketProcessEventRelatedObject_DTO dto = (MarketProcessEventRelatedObject_DTO) newDto;
		Id id = getPrivateId();
		// An entity counts as new when it has no Id yet or only a null Id.
		boolean beingAdded = (id == null || id.isNull());

		verifyFreshState();
		MarketProcessEventRelatedObject_DTO oldDTO = null;

		// Keep the previous state for change handling when updating an existing entity.
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken before any field is overwritten, so change handling compares
		// against the prior values. It stays null when adding or when change handling is disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded,
				MarketProcessEventRelatedObject_Id.NULL, dto,
				persistenceStrategy);

		// The code below contains the process of setting internal fields from
		// the DTO
		Id proposedId = (Id) dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed Id is stored as null.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);

			// These copies happen only when the persistence strategy allows it. Otherwise the
			// entity keeps its current fields and version.
			this.primaryKeyValue1 = dto.getPrimaryKeyValue1();
			this.primaryKeyValue3 = dto.getPrimaryKeyValue3();
			this.primaryKeyValue5 = dto.getPrimaryKeyValue5();
			this.primaryKeyValue2 = dto.getPrimaryKeyValue2();
			this.primaryKeyValue4 = dto.getPrimaryKeyValue4();
			_id_maintenanceObject = dto.getMaintenanceObjectId();
			validateForeignKeyExists(_id_maintenanceObject);
			try {
				// If the maintenanceObject is archived, null the reference below.
				this.maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError error) {
				// An archived target leaves _id_maintenanceObject set but the reference null.
				// getMaintenanceObject then returns null while getDTO still carries the key.
				this.maintenanceObject = null;
			}

			touchVersion(dto.getVersion());
		}

		// This is null for a new entity or when change handling is disabled.
		return oldDTO;
	}
}
