package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class PerformanceTarget_Per
	extends PerformanceTarget_Impl
	implements PerformanceTarget, FrameworkBusinessEntity<PerformanceTarget> {

	private String status;
	private DateTime statusDateTime;
	private String targetMetric;
	private BigDecimal targetValue;
	private Time targetTime;
	private DesireResultLookup desiredResult;
	private Document businessObjectXMLDataArea;
	private PerformanceTargetType_Id _id_performanceTargetType;
	private PerformanceTargetType performanceTargetType;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private BusinessObject_Id _id_targetMetricBO;
	private BusinessObject targetMetricBO;
	private ContentZone_Id relatedZoneId;
	private ContentZone _opt_relatedZone;
	private Set<PerformanceTargetCharacteristic> _coll_characteristics = new HashSet<PerformanceTargetCharacteristic>();
	private PerformanceTargetCharacteristics _companion_characteristics;
	private Set<PerformanceTargetLog> _coll_logs = new HashSet<PerformanceTargetLog>();
	private PerformanceTargetLogs _companion_logs;
	private Set<PerformanceTargetRelatedObject> _coll_relatedObjects = new HashSet<PerformanceTargetRelatedObject>();
	private PerformanceTargetRelatedObjects _companion_relatedObjects;
	
	public PerformanceTarget_Per() {
		// Initialize persistent freshness data to our current (blank) values
		storePersistentFreshnessInfo(this);
	}

	// normal getters

	public PerformanceTarget_Id getId(){
		// The cast relies on the private id always having been set as a PerformanceTarget_Id,
		// either by setId or from a DTO.
		return (PerformanceTarget_Id) getPrivateId();
	}

	/**
	 * This method will change the ID of this business object.
	 * 
	 * Be very careful using this method.  This method will not update the ID
	 * in any other table in the system including the tables that hold the
	 * ID in its identity. If the ID for this object already exists in other
	 * tables, then those other records may be orphaned.
	 * 
	 * When you use this method, it is the caller's responsibility to ensure
	 * proper functionality before and after the ID is set.
	 * 
	 */
	public void setId(PerformanceTarget_Id newId) {
		setPrivateId(newId);
	}

	public String getStatus() {
		verifyFreshState();
		return status;
	}
	/**
	 * Setters skip verifyFreshState and assign directly; only the getters check it.
	 */
	public void setStatus(String value) {
		status = value;
	}

	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}
	public void setStatusDateTime(DateTime value) {
		statusDateTime = value;
	}

	public String getTargetMetric() {
		verifyFreshState();
		return targetMetric;
	}
	public void setTargetMetric(String value) {
		targetMetric = value;
	}

	public BigDecimal getTargetValue() {
		verifyFreshState();
		return targetValue;
	}
	public void setTargetValue(BigDecimal value) {
		targetValue = value;
	}

	public Time getTargetTime() {
		verifyFreshState();
		return targetTime;
	}
	public void setTargetTime(Time value) {
		targetTime = value;
	}

	public DesireResultLookup getDesiredResult() {
		verifyFreshState();
		return desiredResult;
	}
	public void setDesiredResult(DesireResultLookup value) {
		desiredResult = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}
	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}

	// object reference getters

	public PerformanceTargetType getPerformanceTargetType() {
		verifyFreshState();
		return performanceTargetType;
	}
	
	/**
	 * The reference and its id are kept in step here because getDTO copies the id field, not the
	 * reference.
	 */
	public void setPerformanceTargetType(PerformanceTargetType theValue){
		performanceTargetType = theValue;
		if (theValue == null) {
			_id_performanceTargetType = null;
		}
		else {
			_id_performanceTargetType = theValue.getId();
		}
	}
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}
	
	public void setBusinessObject(BusinessObject theValue){
		businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		}
		else {
			_id_businessObject = theValue.getId();
		}
	}
	public BusinessObject getTargetMetricBO() {
		verifyFreshState();
		return targetMetricBO;
	}
	
	public void setTargetMetricBO(BusinessObject theValue){
		targetMetricBO = theValue;
		if (theValue == null) {
			_id_targetMetricBO = null;
		}
		else {
			_id_targetMetricBO = theValue.getId();
		}
	}
	public ContentZone_Id getRelatedZoneId() {
		verifyFreshState();
		return relatedZoneId;
	}
	
	public void setRelatedZoneId(ContentZone_Id newId) {
		// A present but null-valued id is treated like no id at all, so fetchRelatedZone never
		// tries to load it.
		if (newId != null && newId.isNull()) {
			relatedZoneId = null;
		}
		else {
			relatedZoneId = newId;
		}
		// Clears the cached zone on every set, even when the id is unchanged, so the next fetch
		// reloads it for the current id.
		_opt_relatedZone = null;
	}
	
	public ContentZone fetchRelatedZone() {
		verifyFreshState();
		// see if we've already retrieved the entity and saved it in the var
		if (_opt_relatedZone == null && relatedZoneId != null) {
			// we haven't retrieved it yet, so do so now and save it in our optional reference instance variable
			 _opt_relatedZone = relatedZoneId.getEntity();
		}
		// Null when no zone id is set. Otherwise the zone is loaded once and reused until
		// setRelatedZoneId clears it.
		return _opt_relatedZone;
	}

	// setDTO method

	public void setDTO( DataTransferObject<PerformanceTarget> dto ) {
	    setDTOEtc( dto );
	}

	// standard getDTO method

	public PerformanceTarget_DTO getDTO() {
		verifyFreshState();
		PerformanceTarget_DTO dto = new PerformanceTarget_DTO();
		dto.setId( getId() );
		dto.setStatus( status );
		dto.setStatusDateTime( statusDateTime );
		dto.setTargetMetric( targetMetric );
		dto.setTargetValue( targetValue );
		dto.setTargetTime( targetTime );
		dto.setDesiredResult( desiredResult );
		dto.setBusinessObjectXMLDataArea( businessObjectXMLDataArea );
		dto.setVersion( getVersion() );
		dto.setRelatedZoneId(getRelatedZoneId());
		// Ids are copied instead of references, so a reference nulled because it was archived
		// still keeps its id in the DTO.
		dto.setPerformanceTargetTypeId( _id_performanceTargetType );
		dto.setBusinessObjectId( _id_businessObject );
		dto.setTargetMetricBOId( _id_targetMetricBO );
		// Either description is null when there is no language entity.
		dto.setLanguageDescription( fetchLanguageDescription() );
		dto.setLanguageLongDescription( fetchLanguageLongDescription() );
	
		return dto;
	}

	public String entityName() {
		return "performanceTarget";
	}

	// comp coll getter methods

	public PerformanceTargetCharacteristics getCharacteristics() {
		verifyFreshState();
		// The companion is built lazily over the current raw set and then reused, so both see the
		// same entries.
		if (_companion_characteristics == null) {
			_companion_characteristics = new PerformanceTargetCharacteristics_Gen(this, _coll_characteristics);
		}
		return _companion_characteristics;
	}

	/**
	 * returns the raw set.  Adding and/or deleting entries from this set does not update the database.
	 * To mass update the set, but all changes and use updateRawList.
	 */
	public Set<PerformanceTargetCharacteristic> getRawCharacteristics() {
		return _coll_characteristics;
	}

	/**
	 * use method to add all entries to a list.  Any entries in this list that are not in the
	 * passed in collection will delete the entry in the database when update() is invoked.
	 */
	public void setRawCharacteristics(Set<PerformanceTargetCharacteristic> newSet) {
		_coll_characteristics = newSet;
		// An existing companion still holds the old set and must be pointed at the new one. With
		// no companion yet, the next getCharacteristics builds one over the new set.
		if (_companion_characteristics != null) {
			((EntityList)_companion_characteristics).updateRawList(_coll_characteristics);
		}
	}
	public PerformanceTargetLogs getLogs() {
		verifyFreshState();
		if (_companion_logs == null) {
			_companion_logs = new PerformanceTargetLogs_Gen(this, _coll_logs);
		}
		return _companion_logs;
	}

	/**
	 * returns the raw set.  Adding and/or deleting entries from this set does not update the database.
	 * To mass update the set, but all changes and use updateRawList.
	 */
	public Set<PerformanceTargetLog> getRawLogs() {
		return _coll_logs;
	}

	/**
	 * use method to add all entries to a list.  Any entries in this list that are not in the
	 * passed in collection will delete the entry in the database when update() is invoked.
	 */
	public void setRawLogs(Set<PerformanceTargetLog> newSet) {
		_coll_logs = newSet;
		// Same rule as for characteristics: an existing companion is redirected to the new set.
		if (_companion_logs != null) {
			((EntityList)_companion_logs).updateRawList(_coll_logs);
		}
	}
	public PerformanceTargetRelatedObjects getRelatedObjects() {
		verifyFreshState();
		if (_companion_relatedObjects == null) {
			_companion_relatedObjects = new PerformanceTargetRelatedObjects_Gen(this, _coll_relatedObjects);
		}
		return _companion_relatedObjects;
	}

	/**
	 * returns the raw set.  Adding and/or deleting entries from this set does not update the database.
	 * To mass update the set, but all changes and use updateRawList.
	 */
	public Set<PerformanceTargetRelatedObject> getRawRelatedObjects() {
		return _coll_relatedObjects;
	}

	/**
	 * use method to add all entries to a list.  Any entries in this list that are not in the
	 * passed in collection will delete the entry in the database when update() is invoked.
	 */
	public void setRawRelatedObjects(Set<PerformanceTargetRelatedObject> newSet) {
		_coll_relatedObjects = newSet;
		// Same rule as for characteristics: an existing companion is redirected to the new set.
		if (_companion_relatedObjects != null) {
			((EntityList)_companion_relatedObjects).updateRawList(_coll_relatedObjects);
		}
	}


	public Class getLanguageEntityIdClass() {
		return PerformanceTarget_LanguageId.class;
	}
	
	public PerformanceTarget_Language fetchLanguageEntity() {
		verifyFreshState();
		return (PerformanceTarget_Language )super.fetchAbstractLanguageEntity();
	}
	
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		PerformanceTarget_DTO thisNewDTO = (PerformanceTarget_DTO) newDTO;
		// The id must be on the DTO before the language entity reads it, and before the superclass
		// finishes the update.
		thisNewDTO.setId(getId());
		PerformanceTarget_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}
	

	public String fetchLanguageDescription() {
		verifyFreshState();
		PerformanceTarget_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	public String fetchLanguageLongDescription() {
		verifyFreshState();
		PerformanceTarget_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getLongDescription();
	}


	/**
	 * Does a low-level "delete" of the data in the database without regard to validations.
	 *  
	 * WARNING: Use with caution!
	 * 
	 * You should never delete a single instance of an entity by itself.
	 * For example, if you are performing header-detail relationships,
	 * then you should only delete the header portion of the entity.
	 * The app modules that call this method should handle deleting all
	 * detail records.  The delete method in the framework cancels any
	 * child records before actually deleting the entity.
	 */
	public void delete() {
		executeDelete();
	}

	/**
	 * Sets the values in the object from the DTO without trying
	 * to set values for optimistic lock fields or child collections.
	 */
	public DataTransferObject<PerformanceTarget> setAbstractDTOValues(DataTransferObject<PerformanceTarget> newDto) {
		PerformanceTarget_DTO dto = (PerformanceTarget_DTO) newDto;
	
		// Whether this is an add is decided from the id held before the DTO is applied, because
		// the id can be replaced further down.
		Id id = getPrivateId();
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		PerformanceTarget_DTO oldDTO = null;
		FrameworkSession session = (FrameworkSession) getSession();
		// The old values are captured before anything below overwrites the fields, so a caller can
		// compare before and after. A new entity, or a session with change handling disabled, gets
		// null back instead.
		if (!beingAdded && !session.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
	
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		privateSetAbstractDTOValuesMiddle(
			beingAdded, 
			PerformanceTarget_Id.NULL,
			dto, 
			persistenceStrategy);
		
		// do not set the internal values if we are just refetching updates that have occurred elsewhere
		Id proposedId = dto.getId();
		// When the strategy declines, no field, id or version is touched and only the middle step
		// above has run.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A DTO id that is present but null-valued is stored as a plain null, the same state a
			// new entity starts in.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
	
			setPrivateId(id);
			status = dto.getStatus();
			statusDateTime = dto.getStatusDateTime();
			targetMetric = dto.getTargetMetric();
			targetValue = dto.getTargetValue();
			targetTime = dto.getTargetTime();
			desiredResult = dto.getDesiredResult();
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			// Goes through the setter rather than the field so a null-valued zone id is also
			// normalised and any cached zone is dropped.
			setRelatedZoneId(dto.getRelatedZoneId());
			_id_performanceTargetType = dto.getPerformanceTargetTypeId();
			validateForeignKeyExists(_id_performanceTargetType);
			try {
				// If the referenced type is archived, the reference is left null but its id stays
				// set, so getDTO still carries the id while getPerformanceTargetType returns null.
				performanceTargetType = dto.fetchPerformanceTargetType();
			} catch (EntityIsArchivedError ex) {
				performanceTargetType = null;
			}
			_id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError ex) {
				businessObject = null;
			}
			_id_targetMetricBO = dto.getTargetMetricBOId();
			validateForeignKeyExists(_id_targetMetricBO);
			try {
				targetMetricBO = dto.fetchTargetMetricBO();
			} catch (EntityIsArchivedError ex) {
				targetMetricBO = null;
			}
			// The version is applied last, after every other value from the DTO is in place.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
