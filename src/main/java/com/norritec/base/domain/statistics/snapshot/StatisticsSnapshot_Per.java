/*
 * Persistent form of a statistics snapshot: it holds the capture time, two XML documents, a
 * status, timestamps, an ILM date and an archiving flag, plus three references, each kept both as
 * an object and as its id. Getters run verifyFreshState before returning a value, while setters
 * write the fields directly. getDTO copies the state out, with references reduced to ids, and
 * setAbstractDTOValues copies a DTO back in after capturing the prior state for change handling.
 * Three child sets are exposed through list wrappers that are built lazily and re-pointed whenever
 * a raw set is replaced.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.context.FrameworkSession;

public class StatisticsSnapshot_Per extends StatisticsSnapshot_Impl implements StatisticsSnapshot,
		com.norritec.base.support.api.FrameworkBusinessEntity<StatisticsSnapshot> {

	private com.norritec.base.api.datatypes.DateTime snapshotCaptureDttm;

	private org.w3c.dom.Document snapshotXmlDataArea;

	private org.w3c.dom.Document businessObjectXMLDataArea;

	private java.lang.String status;

	private com.norritec.base.api.datatypes.DateTime creationDateTime;

	private com.norritec.base.api.datatypes.DateTime statusDateTime;

	private com.norritec.base.api.datatypes.Date ilmDate;

	private com.norritec.base.api.datatypes.Bool isEligibleForArchiving;

	private com.norritec.base.domain.security.user.User_Id _id_captureByUser;

	private com.norritec.base.domain.security.user.User captureByUser;

	private com.norritec.base.domain.statistics.Statistics_Id _id_statistics;

	private com.norritec.base.domain.statistics.Statistics statistics;

	private com.norritec.base.domain.common.businessObject.BusinessObject_Id _id_businessObject;

	private com.norritec.base.domain.common.businessObject.BusinessObject businessObject;

	public StatisticsSnapshot_Per() {
		// Records freshness information for the new instance in the base class; getters later call
		// verifyFreshState against it.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public StatisticsSnapshot_Id getId() {
		// Can return null, because setAbstractDTOValues stores null as the private id when the
		// DTO's id is null or isNull.
		return (StatisticsSnapshot_Id) getPrivateId();
	}

	public void setId(StatisticsSnapshot_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public com.norritec.base.api.datatypes.DateTime getSnapshotCaptureDttm() {
		verifyFreshState();
		return this.snapshotCaptureDttm;
	}

	/**
	 * Like the other plain setters, this skips verifyFreshState; only the getters check freshness.
	 */
	public void setSnapshotCaptureDttm(com.norritec.base.api.datatypes.DateTime value) {
		this.snapshotCaptureDttm = value;
	}

	@Override
	public org.w3c.dom.Document getSnapshotXmlDataArea() {
		verifyFreshState();
		return this.snapshotXmlDataArea;
	}

	public void setSnapshotXmlDataArea(org.w3c.dom.Document value) {
		this.snapshotXmlDataArea = value;
	}

	@Override
	public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return this.businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
		this.businessObjectXMLDataArea = value;
	}

	@Override
	public java.lang.String getStatus() {
		verifyFreshState();
		return this.status;
	}

	public void setStatus(java.lang.String value) {
		this.status = value;
	}

	@Override
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.creationDateTime = value;
	}

	@Override
	public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
		verifyFreshState();
		return this.statusDateTime;
	}

	public void setStatusDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.statusDateTime = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getIlmDate() {
		verifyFreshState();
		return this.ilmDate;
	}

	public void setIlmDate(com.norritec.base.api.datatypes.Date value) {
		this.ilmDate = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Bool getIsEligibleForArchiving() {
		verifyFreshState();
		return this.isEligibleForArchiving;
	}

	public void setIsEligibleForArchiving(com.norritec.base.api.datatypes.Bool value) {
		this.isEligibleForArchiving = value;
	}

	@Override
	public com.norritec.base.domain.security.user.User getCaptureByUser() {
		verifyFreshState();
		return this.captureByUser;
	}

	public void setCaptureByUser(com.norritec.base.domain.security.user.User theValue) {
		// The object and its id are always assigned together, so getDTO, which reads only the id,
		// agrees with the object; passing null clears both.
		this.captureByUser = theValue;
		if (theValue == null) {
			this._id_captureByUser = null;
		} else {
			this._id_captureByUser = theValue.getId();
		}
	}

	@Override
	public com.norritec.base.domain.statistics.Statistics getStatistics() {
		verifyFreshState();
		return this.statistics;
	}

	public void setStatistics(com.norritec.base.domain.statistics.Statistics theValue) {
		// Same pairing as setCaptureByUser: null clears the stored id too.
		this.statistics = theValue;
		if (theValue == null) {
			this._id_statistics = null;
		} else {
			this._id_statistics = theValue.getId();
		}
	}

	@Override
	public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject() {
		verifyFreshState();
		return this.businessObject;
	}

	public void setBusinessObject(com.norritec.base.domain.common.businessObject.BusinessObject theValue) {
		// Same pairing as setCaptureByUser: null clears the stored id too.
		this.businessObject = theValue;
		if (theValue == null) {
			this._id_businessObject = null;
		} else {
			this._id_businessObject = theValue.getId();
		}
	}

	@Override
	public void setDTO(com.norritec.base.api.DataTransferObject<StatisticsSnapshot> dto) {
		setDTOEtc(dto);
	}

	@Override
	public com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot_DTO getDTO() {

		verifyFreshState();

		// Each call builds a fresh DTO, so later changes to this entity do not alter a DTO that
		// was already returned.
		StatisticsSnapshot_DTO temp = new StatisticsSnapshot_DTO();

		temp.setId(getId());
		temp.setSnapshotCaptureDttm(this.snapshotCaptureDttm);
		temp.setSnapshotXmlDataArea(this.snapshotXmlDataArea);
		temp.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
		temp.setStatus(this.status);
		temp.setCreationDateTime(this.creationDateTime);
		temp.setStatusDateTime(this.statusDateTime);
		temp.setIlmDate(this.ilmDate);
		temp.setIsEligibleForArchiving(this.isEligibleForArchiving);
		temp.setVersion(getVersion());
		// References are exported from the id fields, not from the objects. After
		// setAbstractDTOValues meets an archived user, captureByUser is null but the id is kept,
		// so the DTO still carries it.
		temp.setCaptureByUserId(this._id_captureByUser);
		temp.setStatisticsId(this._id_statistics);
		temp.setBusinessObjectId(this._id_businessObject);

		return temp;
	}

	@Override
	public String entityName() {
		return "statisticsSnapshot";
	}

	@Override
	public StatisticsSnapshotCharacteristics getCharacteristics() {
		verifyFreshState();
		// The wrapper is created on first use around the current raw set and reused afterwards.
		if (this.characteristicsList == null) {
			this.characteristicsList = new StatisticsSnapshotCharacteristics_Gen(this, this.characteristics);
		}
		return this.characteristicsList;
	}

	public java.util.Set<StatisticsSnapshotCharacteristic> getRawCharacteristics() {
		// Returns the backing set itself without a freshness check, so changes made through it
		// show up in the wrapper.
		return this.characteristics;
	}

	public void setRawCharacteristics(java.util.Set<StatisticsSnapshotCharacteristic> newSet) {
		this.characteristics = newSet;
		// An existing wrapper is re-pointed at the new set so it does not keep serving the old
		// one. If none exists yet, the next getCharacteristics wraps the new set.
		if (this.characteristicsList != null) {
			((com.norritec.base.support.api.EntityList<StatisticsSnapshotCharacteristic>) this.characteristicsList)
					.updateRawList(this.characteristics);
		}
	}

	/**
	 * Starts as an empty set, so a wrapper built before any setRawCharacteristics call has a set
	 * to hold.
	 */
	private java.util.Set<StatisticsSnapshotCharacteristic> characteristics = new java.util.HashSet();

	private StatisticsSnapshotCharacteristics characteristicsList;

	@Override
	public StatisticsSnapshotStatisticsSnapshotLog getStatisticsSnapshotLog() {
		verifyFreshState();
		// Same lazy creation and reuse as getCharacteristics.
		if (this.statisticsSnapshotLogList == null) {
			this.statisticsSnapshotLogList = new StatisticsSnapshotStatisticsSnapshotLog_Gen(this, this.statisticsSnapshotLog);
		}
		return this.statisticsSnapshotLogList;
	}

	public java.util.Set<com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog> getRawStatisticsSnapshotLog() {
		return this.statisticsSnapshotLog;
	}

	public void setRawStatisticsSnapshotLog(
			java.util.Set<com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog> newSet) {
		this.statisticsSnapshotLog = newSet;
		// Keeps an existing log wrapper in step with the replacement set.
		if (this.statisticsSnapshotLogList != null) {
			((com.norritec.base.support.api.EntityList<com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog>) this.statisticsSnapshotLogList)
					.updateRawList(this.statisticsSnapshotLog);
		}
	}

	private java.util.Set<com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog> statisticsSnapshotLog = new java.util.HashSet();

	private StatisticsSnapshotStatisticsSnapshotLog statisticsSnapshotLogList;

	@Override
	public StatisticsSnapshotRelatedObjects getRelatedObjects() {
		verifyFreshState();
		// Same lazy creation and reuse as getCharacteristics.
		if (this.relatedObjectsList == null) {
			this.relatedObjectsList = new StatisticsSnapshotRelatedObjects_Gen(this, this.relatedObjects);
		}
		return this.relatedObjectsList;
	}

	public java.util.Set<StatisticsSnapshotRelatedObject> getRawRelatedObjects() {
		return this.relatedObjects;
	}

	public void setRawRelatedObjects(java.util.Set<StatisticsSnapshotRelatedObject> newSet) {
		this.relatedObjects = newSet;
		// Keeps an existing related-objects wrapper in step with the replacement set.
		if (this.relatedObjectsList != null) {
			((com.norritec.base.support.api.EntityList<StatisticsSnapshotRelatedObject>) this.relatedObjectsList)
					.updateRawList(this.relatedObjects);
		}
	}

	private java.util.Set<StatisticsSnapshotRelatedObject> relatedObjects = new java.util.HashSet();

	private StatisticsSnapshotRelatedObjects relatedObjectsList;

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public com.norritec.base.api.DataTransferObject<StatisticsSnapshot> setAbstractDTOValues(
			com.norritec.base.api.DataTransferObject<StatisticsSnapshot> newDto) {
		StatisticsSnapshot_DTO dto = (StatisticsSnapshot_DTO) newDto;
		StatisticsSnapshot_Id tempId;
		StatisticsSnapshot_DTO oldDTO;

		Id id = (Id) getPrivateId();
		// An entity counts as new when it has no id or only a null id; for example, one whose DTO
		// last carried a null id.
		boolean beingAdded = (id == null) || (id.isNull());
		verifyFreshState();

		oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The prior state is captured before any field is overwritten, and only for an existing
		// entity with change handling enabled. A new entity, or a disabled session, makes the
		// method return null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs the base-class step with the new-entity flag, the NULL id and the strategy before
		// any internal field is copied.
		privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsSnapshot_Id.NULL, dto, persistenceStrategy);

		tempId = dto.getId();

		// When the strategy declines, no field here changes, but the captured prior DTO is still
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (tempId == null || tempId.isNull() ? null : tempId);
			setPrivateId(id);
			this.snapshotCaptureDttm = dto.getSnapshotCaptureDttm();
			this.snapshotXmlDataArea = dto.getSnapshotXmlDataArea();
			this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			this.status = dto.getStatus();
			this.creationDateTime = dto.getCreationDateTime();
			this.statusDateTime = dto.getStatusDateTime();
			this.ilmDate = dto.getIlmDate();
			this.isEligibleForArchiving = dto.getIsEligibleForArchiving();
			this._id_captureByUser = dto.getCaptureByUserId();
			// Each foreign key is validated before the object is fetched. If the referenced entity
			// is archived, the object is left null while its id stays set.
			validateForeignKeyExists(this._id_captureByUser);
			try {
				this.captureByUser = dto.fetchCaptureByUser();
			} catch (com.norritec.shared.common.EntityIsArchivedError ex) {
				this.captureByUser = null;
			}
			this._id_statistics = dto.getStatisticsId();
			validateForeignKeyExists(this._id_statistics);
			try {
				this.statistics = dto.fetchStatistics();
			} catch (com.norritec.shared.common.EntityIsArchivedError ex) {
				this.statistics = null;
			}
			this._id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(this._id_businessObject);
			try {
				this.businessObject = dto.fetchBusinessObject();
			} catch (com.norritec.shared.common.EntityIsArchivedError ex) {
				this.businessObject = null;
			}
			// The version comes from the DTO rather than being kept from this entity.
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
