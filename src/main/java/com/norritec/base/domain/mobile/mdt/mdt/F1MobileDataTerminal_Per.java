/*
 * Persistent mobile data terminal entity whose fields hold stored values and move to and from
 * F1MobileDataTerminal_DTO. Most getters call verifyFreshState first, while plain setters write
 * fields directly with no check. getDTO copies the fields into a new DTO, and setAbstractDTOValues
 * copies a DTO back, returning a snapshot of the prior values for change handling. The terminal
 * type and business object are each held as an entity plus its id, kept in step. The deployment is
 * held as an id with a lazily fetched, cached entity.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.F1DataEncryptionLookup;
import com.norritec.base.api.lookup.F1MdtLogLevelLookup;
import com.norritec.base.api.lookup.F1MdtStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * @ffdm.bypass
 *
 * Persistent F1MobileDataTerminal object.
 */
public class F1MobileDataTerminal_Per
	extends F1MobileDataTerminal_Impl
	implements F1MobileDataTerminal,
	FrameworkBusinessEntity<F1MobileDataTerminal> {

	/**
	 * Plain values, each of the sixteen copied one-for-one by getDTO and by setAbstractDTOValues.
	 */
	private BigInteger f1MdtSessionId;
	private String language;
	private DateTime f1LastDeviceRegDate;
	private String f1MdtUniqueId;
	private F1MdtStatusLookup f1MdtStatus;
	private String f1IpAddress;
	private F1DataEncryptionLookup f1DataEncryption;
	private String f1DataEncryptionKey;
	private BigInteger f1LogFileCount;
	private BigInteger f1LogFileSize;
	private Document businessObjectXMLDataArea;
	private String f1ClientVersion;
	private String f1MdtTag;
	private String f1ReleaseVersion;
	private F1MdtLogLevelLookup f1MdtLogLevel;
	private String f1CurrentMdtLogLevel;
	/**
	 * Id of f1MdtType, kept in step by setF1MdtType; getDTO sends this id, not the entity.
	 */
	private F1MobileDataTerminalType_Id _id_f1MdtType;
	private F1MobileDataTerminalType f1MdtType;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	/**
	 * Deployment is held by id only; _opt_f1Deployment caches the entity fetched from it and is
	 * reset whenever the id is set.
	 */
	private F1Deployment_Id f1DeploymentId;
	private F1Deployment _opt_f1Deployment;
	/**
	 * Starts as an empty set; characteristicsList is built over it on first use.
	 */
	private Set<F1MobileDataTerminalCharacteristic> characteristics = new HashSet<>();
	private F1MobileDataTerminalCharacteristics characteristicsList;

	public F1MobileDataTerminal_Per() {
		// Runs once per instance, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

    public F1MobileDataTerminal_Id getId() {
        // Narrows the generic private id to this entity's id type, with no freshness check, unlike
        // the field getters.
        return (F1MobileDataTerminal_Id) getPrivateId();
    }

	public void setId(F1MobileDataTerminal_Id newId) {

		setPrivateId(newId);
	}

	public BigInteger getF1MdtSessionId() {

		verifyFreshState();

		return f1MdtSessionId;
	}

	public void setF1MdtSessionId(BigInteger value) {

		f1MdtSessionId = value;
	}

	public String getLanguage() {

		verifyFreshState();

		return language;
	}

	public void setLanguage(String value) {

		language = value;
	}

	public DateTime getF1LastDeviceRegDate() {

		verifyFreshState();

		return f1LastDeviceRegDate;
	}

	public void setF1LastDeviceRegDate(DateTime value) {

		f1LastDeviceRegDate = value;
	}

	public String getF1MdtUniqueId() {

		verifyFreshState();

		return f1MdtUniqueId;
	}

	public void setF1MdtUniqueId(String value) {

		f1MdtUniqueId = value;
	}

	public F1MdtStatusLookup getF1MdtStatus() {

		verifyFreshState();

		return f1MdtStatus;
	}

	public void setF1MdtStatus(F1MdtStatusLookup value) {

		f1MdtStatus = value;
	}

	public String getF1IpAddress() {

		verifyFreshState();

		return f1IpAddress;
	}

	public void setF1IpAddress(String value) {

		f1IpAddress = value;
	}

	public F1DataEncryptionLookup getF1DataEncryption() {

		verifyFreshState();

		return f1DataEncryption;
	}

	public void setF1DataEncryption(F1DataEncryptionLookup value) {

		f1DataEncryption = value;
	}

	public String getF1DataEncryptionKey() {

		verifyFreshState();

		return f1DataEncryptionKey;
	}

	public void setF1DataEncryptionKey(String value) {

		f1DataEncryptionKey = value;
	}

	public BigInteger getF1LogFileCount() {

		verifyFreshState();

		return f1LogFileCount;
	}

	public void setF1LogFileCount(BigInteger value) {

		f1LogFileCount = value;
	}

	public BigInteger getF1LogFileSize() {

		verifyFreshState();

		return f1LogFileSize;
	}

	public void setF1LogFileSize(BigInteger value) {

		f1LogFileSize = value;
	}

	public Document getBusinessObjectXMLDataArea() {

		verifyFreshState();

		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(Document value) {

		businessObjectXMLDataArea = value;
	}

	public String getF1ClientVersion() {

		verifyFreshState();

		return f1ClientVersion;
	}

	public void setF1ClientVersion(String value) {

		f1ClientVersion = value;
	}

	public String getF1MdtTag() {

		verifyFreshState();

		return f1MdtTag;
	}

	public void setF1MdtTag(String value) {

		f1MdtTag = value;
	}

	public String getF1ReleaseVersion() {

		verifyFreshState();

		return f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(String value) {

		f1ReleaseVersion = value;
	}

	public F1MdtLogLevelLookup getF1MdtLogLevel() {

		verifyFreshState();

		return f1MdtLogLevel;
	}

	public void setF1MdtLogLevel(F1MdtLogLevelLookup value) {

		f1MdtLogLevel = value;
	}

	public String getF1CurrentMdtLogLevel() {

		verifyFreshState();

		return f1CurrentMdtLogLevel;
	}

	public void setF1CurrentMdtLogLevel(String value) {

		f1CurrentMdtLogLevel = value;
	}

	public F1MobileDataTerminalType getF1MdtType() {

		verifyFreshState();

		return f1MdtType;
	}

	public void setF1MdtType(F1MobileDataTerminalType theValue) {

		f1MdtType = theValue;

		// A null type also clears the stored id, so getDTO then sends a null type id.
		if (theValue == null) {
			_id_f1MdtType = null;
		}
		else {
			_id_f1MdtType = theValue.getId();
		}

	}

	public BusinessObject getBusinessObject() {

		verifyFreshState();

		return businessObject;
	}

	public void setBusinessObject(BusinessObject theValue) {

		businessObject = theValue;

		// Same pairing as setF1MdtType: the id follows the entity, and null clears both.
		if (theValue == null) {
			_id_businessObject = null;
		}
		else {
			_id_businessObject = theValue.getId();
		}

	}

	public F1Deployment_Id getF1DeploymentId() {

		verifyFreshState();

		return f1DeploymentId;
	}

	public void setF1DeploymentId(F1Deployment_Id newId) {

		// An id object that reports isNull is stored as a real null, so fetchF1Deployment and
		// getDTO see one form of absence.
		if (newId != null && newId.isNull()) {
			f1DeploymentId = null;
		}
		else {
			f1DeploymentId = newId;
		}

		// Drops the cached entity so the next fetchF1Deployment loads the entity for the new id,
		// not the old one.
		_opt_f1Deployment = null;
	}

	public F1Deployment fetchF1Deployment() {

		verifyFreshState();

		// Loads once and caches; with no id it returns null without a lookup, and a null result
		// from getEntity is looked up again on each call.
		if (_opt_f1Deployment == null && f1DeploymentId != null) {
			_opt_f1Deployment = f1DeploymentId.getEntity();
		}

		return _opt_f1Deployment;
	}

	@SuppressWarnings("unchecked")
	public void setDTO(DataTransferObject<F1MobileDataTerminal> dto) {

		setDTOEtc(dto);
	}

	public F1MobileDataTerminal_DTO getDTO() {

		verifyFreshState();

		F1MobileDataTerminal_DTO dto = new F1MobileDataTerminal_DTO();

		dto.setId(getId());
		dto.setF1MdtSessionId(f1MdtSessionId);
		dto.setLanguage(language);
		dto.setF1LastDeviceRegDate(f1LastDeviceRegDate);
		dto.setF1MdtUniqueId(f1MdtUniqueId);
		dto.setF1MdtStatus(f1MdtStatus);
		dto.setF1IpAddress(f1IpAddress);
		dto.setF1DataEncryption(f1DataEncryption);
		dto.setF1DataEncryptionKey(f1DataEncryptionKey);
		dto.setF1LogFileCount(f1LogFileCount);
		dto.setF1LogFileSize(f1LogFileSize);
		dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
		dto.setF1ClientVersion(f1ClientVersion);
		dto.setF1MdtTag(f1MdtTag);
		dto.setF1ReleaseVersion(f1ReleaseVersion);
		dto.setF1MdtLogLevel(f1MdtLogLevel);
		dto.setF1CurrentMdtLogLevel(f1CurrentMdtLogLevel);
		// The version travels with the DTO and is handed back to touchVersion when a DTO is
		// applied.
		dto.setVersion(getVersion());
		// Related records go in as ids only, so building the DTO loads no deployment, type or
		// business object entity.
		dto.setF1DeploymentId(getF1DeploymentId());
		dto.setF1MdtTypeId(_id_f1MdtType);
		dto.setBusinessObjectId(_id_businessObject);

		return dto;
	}

	/**
	 * @ffdm.bypass
	 */
	public String entityName() {

		// Same string as F1MobileDataTerminal_POJO_Id.getEntityName.
		return "f1MobileDataTerminal";
	}

	public F1MobileDataTerminalCharacteristics getCharacteristics() {

		verifyFreshState();

		// The wrapper is built once over the current raw set and reused; setRawCharacteristics
		// keeps it pointed at any replacement set.
		if (characteristicsList == null) {
			characteristicsList = new F1MobileDataTerminalCharacteristics_Gen(
				this, characteristics);
		}

		return characteristicsList;
	}

	public Set<F1MobileDataTerminalCharacteristic> getRawCharacteristics() {

		// Returns the backing set itself, without calling verifyFreshState.
		return characteristics;
	}

	public void setRawCharacteristics(
		Set<F1MobileDataTerminalCharacteristic> newSet) {

		characteristics = newSet;

		// Without updateRawList an existing wrapper would keep the previous set; with no wrapper
		// yet, the next getCharacteristics builds one over newSet.
		if (characteristicsList != null) {
			((EntityList) characteristicsList).updateRawList(characteristics);
		}
	}

	public void delete() {

		executeDelete();
	}

	public DataTransferObject<F1MobileDataTerminal> setAbstractDTOValues(
		DataTransferObject<F1MobileDataTerminal> newDto) {

		F1MobileDataTerminal_DTO dto = (F1MobileDataTerminal_DTO) newDto;

		boolean beingAdded = false;

		Id id = getPrivateId();

		// A missing id or one reporting isNull marks the entity as being added, e.g. a new entity
		// never given an id.
		if (id == null || id.isNull()) {
			beingAdded = true;
		}

		verifyFreshState();

		F1MobileDataTerminal_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// The before-image is taken before any field changes, and only for an update with change
		// handling on; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// Called on every path, before the strategy check, with this type's NULL id constant.
		privateSetAbstractDTOValuesMiddle(beingAdded,
			F1MobileDataTerminal_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// When the strategy declines, no field, id or version is changed here and only oldDTO is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id reporting isNull becomes a real null private id, as in
			// setF1DeploymentId.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			}
			else {
				id = proposedId;
			}

			setPrivateId(id);
			f1MdtSessionId = dto.getF1MdtSessionId();
			language = dto.getLanguage();
			f1LastDeviceRegDate = dto.getF1LastDeviceRegDate();
			f1MdtUniqueId = dto.getF1MdtUniqueId();
			f1MdtStatus = dto.getF1MdtStatus();
			f1IpAddress = dto.getF1IpAddress();
			f1DataEncryption = dto.getF1DataEncryption();
			f1DataEncryptionKey = dto.getF1DataEncryptionKey();
			f1LogFileCount = dto.getF1LogFileCount();
			f1LogFileSize = dto.getF1LogFileSize();
			businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
			f1ClientVersion = dto.getF1ClientVersion();
			f1MdtTag = dto.getF1MdtTag();
			f1ReleaseVersion = dto.getF1ReleaseVersion();
			f1MdtLogLevel = dto.getF1MdtLogLevel();
			f1CurrentMdtLogLevel = dto.getF1CurrentMdtLogLevel();
			// Uses the setter, not a field write, so an isNull id is normalized and the cached
			// deployment is cleared.
			setF1DeploymentId(dto.getF1DeploymentId());
			_id_f1MdtType = dto.getF1MdtTypeId();
			// The id is validated before fetching; if the fetch throws EntityIsArchivedError, the
			// id stays set but the entity field is null.
			validateForeignKeyExists(_id_f1MdtType);

			try {
				f1MdtType = dto.fetchF1MdtType();
			}
			catch (EntityIsArchivedError error) {
				f1MdtType = null;
			}

			_id_businessObject = dto.getBusinessObjectId();
			// Same order and archived-entity handling as for the terminal type.
			validateForeignKeyExists(_id_businessObject);

			try {
				businessObject = dto.fetchBusinessObject();
			}
			catch (EntityIsArchivedError error) {
				businessObject = null;
			}

			// The version is applied last, after every field is copied.
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

	/**
	 * @ffdm.bypass
	 */
	public BusinessObjectInstance getBOInstance() {

		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
			.get("f1MobileDataTerminal_getBOInstance()");
		FrameworkSession session = (FrameworkSession) SessionHolder
			.getSession();

		// The interceptor is announced before the inherited call and, through finally, reported as
		// returned even if that call throws.
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getBOInstance();
		}
		finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

}
