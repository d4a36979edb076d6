/*
 * Holds the stored state of a cube view and converts it to and from CubeView_DTO. Every getter
 * first calls verifyFreshState, while setters only assign, so reads are checked and writes are
 * not. Cube type and business object are held both as loaded objects and as ids, which their
 * setters keep in step. User, status reason and access group are held as ids only, each with a
 * lazily fetched entity cache that its id setter clears. setAbstractDTOValues copies a DTO into
 * the fields and can first return a snapshot from getDTO for change handling.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AccessTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType;
import com.norritec.base.domain.cubeViewer.cubeViewerType.CubeType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

public class CubeView_Per extends CubeView_Impl implements CubeView,FrameworkBusinessEntity<CubeView> {

	private String status;
	private DateTime creationDateTime;
	private Document businessObjectXMLDataArea;
	private DateTime statusDateTime;
	private AccessTypeLookup accessType;
	private Document viewConfiguration;
	/**
	 * The id and the loaded cube type are kept in step by setCubeType. getDTO exports only the id,
	 * so a null object with a non-null id still sends the key.
	 */
	private CubeType_Id _id_cubeType;
	private CubeType cubeType;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private User_Id userId;
	/**
	 * Cache for fetchUser. Null means either not yet fetched or no user, and setUserId resets it
	 * so an entity for an old id is never returned.
	 */
	private User _opt_user;
	private BusinessObjectStatusReason_Id statusReasonId;
	private BusinessObjectStatusReason _opt_statusReason;
	private AccessGroup_Id accessGroupId;
	private AccessGroup _opt_accessGroup;
	/**
	 * Starts as an empty set rather than null, so getLogs can wrap it before anything is loaded.
	 */
	private Set<CubeViewLog> logs = new HashSet<>();
	/**
	 * Created on the first getLogs call over the current set. setRawLogs points it at a
	 * replacement set.
	 */
	private CubeViewLogs logsList;

	public CubeView_Per() {
		storePersistentFreshnessInfo(this);
	}

	public CubeView_Id getId() {
		return (CubeView_Id) getPrivateId();
	}

	public void setId(CubeView_Id newId) {
		setPrivateId(newId);
	}

	public String getStatus() {
		verifyFreshState();
		return status;
	}

	public void setStatus(String value) {
		status = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	public Document getBusinessObjectXMLDataArea() {
		verifyFreshState();
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {
		businessObjectXMLDataArea = value;
	}

	public DateTime getStatusDateTime() {
		verifyFreshState();
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime value) {
		statusDateTime = value;
	}

	public AccessTypeLookup getAccessType() {
		verifyFreshState();
		return accessType;
	}

	public void setAccessType(AccessTypeLookup value) {
		accessType = value;
	}

	public Document getViewConfiguration() {
		verifyFreshState();
		return viewConfiguration;
	}

	public void setViewConfiguration(Document value) {
		viewConfiguration = value;
	}

	public CubeType getCubeType() {
		verifyFreshState();
		return cubeType;
	}

	/**
	 * Null clears both fields. Otherwise the id is taken from the object's getId, so the two
	 * cannot disagree after this call.
	 */
	public void setCubeType(CubeType theValue) {
		cubeType = theValue;
		if (theValue == null) {
			_id_cubeType = null;
		} else {
			_id_cubeType = theValue.getId();
		}
	}

	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {
		businessObject = theValue;
		if (theValue == null) {
			_id_businessObject = null;
		} else {
			_id_businessObject = theValue.getId();
		}
	}

	public User_Id getUserId() {
		verifyFreshState();
		return userId;
	}

	public void setUserId(User_Id newId) {
		// An id object whose isNull is true is stored as plain null, so later null checks such as
		// the one in fetchUser treat it as absent.
		if (newId != null && newId.isNull()) {
			userId = null;
		} else {
			userId = newId;
		}
		// Dropping the cached entity makes fetchUser resolve the new id on its next call.
		_opt_user = null;
	}

	public User fetchUser() {
		verifyFreshState();
		// Resolves the entity once per id. After setUserId(u), the first call runs u.getEntity()
		// and later calls return that cached result; with a null id it returns null.
		if (_opt_user == null && userId != null) {
			_opt_user = userId.getEntity();
		}
		return _opt_user;
	}

	public BusinessObjectStatusReason_Id getStatusReasonId() {
		verifyFreshState();
		return statusReasonId;
	}

	public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
		if (newId != null && newId.isNull()) {
			statusReasonId = null;
		} else {
			statusReasonId = newId;
		}
		_opt_statusReason = null;
	}

	public BusinessObjectStatusReason fetchStatusReason() {
		verifyFreshState();
		// Same lazy lookup as fetchUser, keyed on statusReasonId and reset by setStatusReasonId.
		if (_opt_statusReason == null && statusReasonId != null) {
			_opt_statusReason = statusReasonId.getEntity();
		}
		return _opt_statusReason;
	}

	public AccessGroup_Id getAccessGroupId() {
		verifyFreshState();
		return accessGroupId;
	}

	public void setAccessGroupId(AccessGroup_Id newId) {
		if (newId != null && newId.isNull()) {
			accessGroupId = null;
		} else {
			accessGroupId = newId;
		}
		_opt_accessGroup = null;
	}

	public AccessGroup fetchAccessGroup() {
		verifyFreshState();
		// Same lazy lookup, keyed on accessGroupId and reset by setAccessGroupId.
		if (_opt_accessGroup == null && accessGroupId != null) {
			_opt_accessGroup = accessGroupId.getEntity();
		}
		return _opt_accessGroup;
	}

	public void setDTO(DataTransferObject<CubeView> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Builds a new snapshot holding every field plus the id and version. References go out as ids
	 * only, and both descriptions are null when no language entity is found.
	 */
	public CubeView_DTO getDTO() {
		verifyFreshState();
		CubeView_DTO dto = new CubeView_DTO();
		dto.setId(getId());
		dto.setStatus(status);
		dto.setCreationDateTime(creationDateTime);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setStatusDateTime(statusDateTime);
		dto.setAccessType(accessType);
		dto.setViewConfiguration(viewConfiguration);
		dto.setVersion(getVersion());
		dto.setUserId(getUserId());
		dto.setStatusReasonId(getStatusReasonId());
		dto.setAccessGroupId(getAccessGroupId());
		dto.setCubeTypeId(_id_cubeType);
		dto.setBusinessObjectId(_id_businessObject);
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	public String entityName() {
		return "cubeView";
	}

	/**
	 * Creates the wrapper once and returns that same instance on every later call.
	 */
	public CubeViewLogs getLogs() {
		verifyFreshState();
		if (logsList == null) {
			logsList = new CubeViewLogs_Gen(this, logs);
		}
		return logsList;
	}

	public Set<CubeViewLog> getRawLogs() {
		return logs;
	}

	/**
	 * Replacing the set also refreshes an existing wrapper, so callers still holding the result of
	 * getLogs see the new contents. With no wrapper yet, getLogs wraps the new set later.
	 */
	public void setRawLogs(Set<CubeViewLog> newSet) {
		logs = newSet;
		if (logsList != null) {
			((EntityList<CubeViewLog>) logsList).updateRawList(logs);
		}
	}

	public Class getLanguageEntityIdClass() {
		return CubeView_LanguageId.class;
	}

	public CubeView_Language fetchLanguageEntity() {
		verifyFreshState();
		return (CubeView_Language) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Stamps this entity's id onto the incoming DTO before the language entity, if there is one,
	 * receives it. Only after that does the superclass finish.
	 */
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		CubeView_DTO thisNewDTO = (CubeView_DTO) newDTO;
		thisNewDTO.setId(getId());
		CubeView_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	public String fetchLanguageDescription() {
		verifyFreshState();
		CubeView_Language languageEntity = fetchLanguageEntity();
		// Null-safe: returns null when there is no language entity instead of failing.
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	public String fetchLanguageLongDescription() {
		verifyFreshState();
		CubeView_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<CubeView> setAbstractDTOValues(DataTransferObject<CubeView> newDto) {
		CubeView_DTO dto = (CubeView_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or one whose isNull is true, marks a new entity, which has no earlier state
		// to snapshot.
		final boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		CubeView_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken before any field changes, and only for an existing entity with
		// change handling on. In every other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The shared middle step runs before any field is copied. Whether the copy happens at all
		// is left to the persistence strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, CubeView_Id.NULL, dto, persistenceStrategy);
		final Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null, the same rule the reference id
			// setters apply.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			status = dto.getStatus();
			creationDateTime = dto.getCreationDateTime();
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			statusDateTime = dto.getStatusDateTime();
			accessType = dto.getAccessType();
			viewConfiguration = dto.getViewConfiguration();
			// Going through the setters turns null-valued ids into null and clears the cached
			// user, status reason and access group entities.
			setUserId(dto.getUserId());
			setStatusReasonId(dto.getStatusReasonId());
			setAccessGroupId(dto.getAccessGroupId());
			// The id is assigned directly and checked with validateForeignKeyExists before the
			// referenced object is fetched.
			_id_cubeType = dto.getCubeTypeId();
			validateForeignKeyExists(_id_cubeType);
			try {
				// If the cube type is archived, the object stays null while _id_cubeType keeps the
				// key, so getDTO still exports it.
				cubeType = dto.fetchCubeType();
			} catch (EntityIsArchivedError error) {
				cubeType = null;
			}
			_id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				businessObject = dto.fetchBusinessObject();
			} catch (EntityIsArchivedError error) {
				// Same archived handling as the cube type: the object is null but
				// _id_businessObject is kept.
				businessObject = null;
			}
			// The version is applied last, after all other fields have been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
