/*
 * The persistent form of an attachment entity, extending Attachment_Impl and exposing it to the
 * framework as a FrameworkBusinessEntity. Getters call verifyFreshState before returning a field,
 * while setters write straight to the field. References to a user, business object and maintenance
 * object are stored as ids; each fetch method loads the referenced entity lazily, and the matching
 * id setter clears that cached entity. getDTO copies the current state out into an Attachment_DTO.
 * setAbstractDTOValues goes the other way: it first snapshots the old state for change handling
 * and then applies the new values when the persistence strategy allows it.
 */
package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

public class Attachment_Per extends Attachment_Impl implements Attachment,FrameworkBusinessEntity<Attachment> {

	private DateTime creationDateTime;

	private String pkVal1;

	private String pkVal2;

	private String pkVal3;

	private String pkVal4;

	private String pkVal5;

	private String attachmentData;

	private String attachmentFileName;

	private String businessObjectDataArea;

	private String longComments;

	private String attachmentExtId;

	private User_Id userId;

	/**
	 * Cached entity for userId; null means it has not been loaded yet, and setUserId resets it so
	 * it can never belong to an older id.
	 */
	private User _opt_user;

	private BusinessObject_Id businessObjectId;

	private BusinessObject _opt_businessObject;

	private MaintenanceObject_Id maintenanceObjectId;

	private MaintenanceObject _opt_maintenanceObject;

	private Set<AttachmentCharacteristic> characteristics;

	/**
	 * Wrapper over the raw characteristics set, built on the first call to getCharacteristics;
	 * setRawCharacteristics repoints it whenever the set is replaced.
	 */
	private AttachmentCharacteristics characteristicsList;

	{
		characteristics = new HashSet<AttachmentCharacteristic>();
	}

	public Attachment_Per() {
		// Runs once at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public Attachment_Id getId() {
		// The id lives in the superclass's private id; the cast assumes that whatever was stored
		// there is an Attachment_Id.
		return (Attachment_Id)super.getPrivateId();
	}

	public void setId(Attachment_Id newId) {
		super.setPrivateId(newId);
	}

	public DateTime getCreationDateTime() {
		// Every getter checks freshness first, but the setters skip that check, so a write never
		// triggers it.
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}


	public String getPkVal1() {
		verifyFreshState();
		return this.pkVal1;
	}

	public void setPkVal1(String value) {
		this.pkVal1 = value;
	}


	public String getPkVal2() {
		verifyFreshState();
		return this.pkVal2;
	}

	public void setPkVal2(String value) {
		this.pkVal2 = value;
	}


	public String getPkVal3() {
		verifyFreshState();
		return this.pkVal3;
	}

	public void setPkVal3(String value) {
		this.pkVal3 = value;
	}


	public String getPkVal4() {
		verifyFreshState();
		return this.pkVal4;
	}

	public void setPkVal4(String value) {
		this.pkVal4 = value;
	}


	public String getPkVal5() {
		verifyFreshState();
		return this.pkVal5;
	}

	public void setPkVal5(String value) {
		this.pkVal5 = value;
	}


	public String getAttachmentData() {
		verifyFreshState();
		return this.attachmentData;
	}

	public void setAttachmentData(String value) {
		this.attachmentData = value;
	}


	public String getAttachmentFileName() {
		verifyFreshState();
		return this.attachmentFileName;
	}

	public void setAttachmentFileName(String value) {
		this.attachmentFileName = value;
	}


	public String getBusinessObjectDataArea() {
		verifyFreshState();
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}


	public String getLongComments() {
		verifyFreshState();
		return this.longComments;
	}

	public void setLongComments(String value) {
		this.longComments = value;
	}


	public String getAttachmentExtId() {
		verifyFreshState();
		return this.attachmentExtId;
	}

	public void setAttachmentExtId(String value) {
		this.attachmentExtId = value;
	}


	public User_Id getUserId() {
		verifyFreshState();
		return this.userId;
	}

	public void setUserId(User_Id newId) {
		// Normalises the id: null stays null, and an id object whose isNull() is true is also
		// stored as null. So getUserId returns either null or a real id, and fetchUser can rely on
		// a plain null test.
		if (newId == null || !newId.isNull()) {
			this.userId = newId;
		}
		else {
			this.userId = null;
		}
		// Cleared even when the same id is set again, so the next fetchUser reloads the entity.
		_opt_user = null; // invalidate cached entity
	}

	public User fetchUser() {
		verifyFreshState();
		// Loads only when nothing is cached and an id is present; if getEntity returns null, the
		// cache stays empty and the next call tries the lookup again.
		if (_opt_user == null && this.userId != null){
			_opt_user = (this.userId.getEntity());
		}

		return _opt_user;
	}

	public BusinessObject_Id getBusinessObjectId() {
		verifyFreshState();
		return this.businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id newId) {
		// Same null-id normalisation as setUserId, so fetchBusinessObject only needs a plain null
		// test.
		if (newId == null || !newId.isNull()) {
			this.businessObjectId = newId;
		}
		else {
			this.businessObjectId = null;
		}
		_opt_businessObject = null; // invalidate cached entity
	}

	public BusinessObject fetchBusinessObject() {
		verifyFreshState();
		if (_opt_businessObject == null && this.businessObjectId != null){
			_opt_businessObject = (this.businessObjectId.getEntity());
		}

		return _opt_businessObject;
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		verifyFreshState();
		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id newId) {
		// Same null-id normalisation as setUserId.
		if (newId == null || !newId.isNull()) {
			this.maintenanceObjectId = newId;
		}
		else {
			this.maintenanceObjectId = null;
		}
		_opt_maintenanceObject = null; // invalidate cached entity
	}

	public MaintenanceObject fetchMaintenanceObject() {
		verifyFreshState();
		if (_opt_maintenanceObject == null && this.maintenanceObjectId != null){
			_opt_maintenanceObject = (this.maintenanceObjectId.getEntity());
		}

		return _opt_maintenanceObject;
	}

	public void setDTO(DataTransferObject<Attachment> dto) {
		// Passes the whole DTO to the inherited setDTOEtc; nothing is copied here.
		setDTOEtc(dto);
	}

	/**
	 * Returns the DTO. Fill out the fields of the DTO and return it to the caller.
	 */
	public Attachment_DTO getDTO() {
		verifyFreshState();
		// Characteristics are not copied into the DTO; only scalar fields, the version and the
		// three reference ids are.
		Attachment_DTO dto = new Attachment_DTO();
		dto.setId(getId());
		dto.setCreationDateTime(this.creationDateTime);
		dto.setPkVal1(this.pkVal1);
		dto.setPkVal2(this.pkVal2);
		dto.setPkVal3(this.pkVal3);
		dto.setPkVal4(this.pkVal4);
		dto.setPkVal5(this.pkVal5);
		dto.setAttachmentData(this.attachmentData);
		dto.setAttachmentFileName(this.attachmentFileName);
		dto.setBusinessObjectDataArea(this.businessObjectDataArea);
		dto.setLongComments(this.longComments);
		dto.setAttachmentExtId(this.attachmentExtId);
		dto.setVersion(this.getVersion());
		// The reference ids are read through their getters, each of which runs verifyFreshState
		// again.
		dto.setUserId(this.getUserId());
		dto.setBusinessObjectId(this.getBusinessObjectId());
		dto.setMaintenanceObjectId(this.getMaintenanceObjectId());
		return dto;
	}

	/**
	 * Returns the name of the entity.
	 */
	public String entityName() {
		return "attachment";
	}

	public AttachmentCharacteristics getCharacteristics() {
		verifyFreshState();
		// The wrapper is built once over the set reference held at that moment and then reused on
		// every later call.
		if (characteristicsList == null) {
			characteristicsList = new AttachmentCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}


	public Set<AttachmentCharacteristic> getRawCharacteristics() {
		// Skips verifyFreshState and returns the live set itself, so changes made to it alter this
		// entity.
		return characteristics;
	}

	public void setRawCharacteristics(Set<AttachmentCharacteristic> newSet) {
		characteristics = newSet;
		// Keeps an already built wrapper pointing at the new set; if no wrapper exists yet, the
		// next getCharacteristics builds one over this set.
		if (characteristicsList != null) {
			((EntityList<AttachmentCharacteristic>)characteristicsList).updateRawList(characteristics);
		}
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<Attachment> setAbstractDTOValues(DataTransferObject<Attachment> newDto) {
		Attachment_DTO dto = (Attachment_DTO) newDto;
		Attachment_DTO oldDTO = null;
		Id id = this.getPrivateId();
		// The entity counts as new when its private id is missing or is a null id.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old snapshot is taken only for an existing entity while change handling is on; in
		// every other case the method returns null.
		if((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
				oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before any field is overwritten, with the new-entity flag and Attachment_Id.NULL as
		// the null id for this type.
		privateSetAbstractDTOValuesMiddle(beingAdded, Attachment_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, no field changes here and only the old snapshot (or null) is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// For example, a DTO id whose isNull() is true ends up as a null private id, the same
			// form that makes beingAdded true next time.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			// id is now set to the new value

			this.creationDateTime = dto.getCreationDateTime();
			this.pkVal1 = dto.getPkVal1();
			this.pkVal2 = dto.getPkVal2();
			this.pkVal3 = dto.getPkVal3();
			this.pkVal4 = dto.getPkVal4();
			this.pkVal5 = dto.getPkVal5();
			this.attachmentData = dto.getAttachmentData();
			this.attachmentFileName = dto.getAttachmentFileName();
			this.businessObjectDataArea = dto.getBusinessObjectDataArea();
			this.longComments = dto.getLongComments();
			this.attachmentExtId = dto.getAttachmentExtId();
			// The reference ids go through their setters, unlike the plain fields above, so
			// null-id normalisation and cache clearing also apply to DTO input.
			this.setUserId(dto.getUserId());
			this.setBusinessObjectId(dto.getBusinessObjectId());
			this.setMaintenanceObjectId(dto.getMaintenanceObjectId());
			// The DTO's version is applied last, through touchVersion rather than a plain
			// assignment.
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
