package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload_Id;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;

/**
 * Persistent xmlUpload entity. Every getter calls verifyFreshState before reading, while setters
 * write without that check. References to other entities are kept as ids, and the entities behind
 * them are fetched lazily.
 */
public class XmlUpload_Per extends XmlUpload_Impl implements
		XmlUpload, FrameworkBusinessEntity<XmlUpload> {
	/** Companion constructor to initialize time stamps */
	public XmlUpload_Per() {
		// Records freshness info for this instance when it is built, so the verifyFreshState calls
		// in the getters have something to check against.
		storePersistentFreshnessInfo(this);
	}
	
	/** Gets this object's id */
	@Override
	public XmlUpload_Id getId() {
		return (XmlUpload_Id) getPrivateId();
	}
	
	/** Sets this object's id */
	public void setId(XmlUpload_Id newId) {
		setPrivateId(newId);
	}
	
	/** Storage variable for completedDatetime field */
	private DateTime completedDatetime;

	/** Gets the completedDatetime property */
	@Override
	public DateTime getCompletedDatetime() {
		verifyFreshState();
		return completedDatetime;
	}

	/** Sets the completedDatetime property */
	public void setCompletedDatetime(DateTime value) {
		this.completedDatetime = value;
	}

	/** Storage variable for creationDateTime field */
	private DateTime creationDateTime;

	/** Gets the creationDateTime property */
	@Override
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	/** Sets the creationDateTime property */
	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/** Storage variable for retryCount field */
	private BigInteger retryCount;

	/** Gets the retryCount property */
	@Override
	public BigInteger getRetryCount() {
		verifyFreshState();
		return retryCount;
	}

	/** Sets the retryCount property */
	public void setRetryCount(BigInteger value) {
		this.retryCount = value;
	}

	/** Storage variable for xmlRequest field */
	private String xmlRequest;

	/** Gets the xmlRequest property */
	@Override
	public String getXmlRequest() {
		verifyFreshState();
		return xmlRequest;
	}

	/** Sets the xmlRequest property */
	public void setXmlRequest(String value) {
		this.xmlRequest = value;
	}

	/** Storage variable for xmlResponse field */
	private String xmlResponse;

	/** Gets the xmlResponse property */
	@Override
	public String getXmlResponse() {
		verifyFreshState();
		return xmlResponse;
	}

	/** Sets the xmlResponse property */
	public void setXmlResponse(String value) {
		this.xmlResponse = value;
	}

	/** Storage variable for xaiUploadStagingStatus field */
	private XaiUploadStagingStatusLookup xaiUploadStagingStatus;

	/** Gets the xaiUploadStagingStatus property */
	@Override
	public XaiUploadStagingStatusLookup getXaiUploadStagingStatus() {
		verifyFreshState();
		return xaiUploadStagingStatus;
	}

	/** Sets the xaiUploadStagingStatus property */
	public void setXaiUploadStagingStatus(XaiUploadStagingStatusLookup value) {
		this.xaiUploadStagingStatus = value;
	}

	/** Storage variable for processSignature field */
	private String processSignature;

	/** Gets the processSignature property */
	@Override
	public String getProcessSignature() {
		verifyFreshState();
		return processSignature;
	}

	/** Sets the processSignature property */
	public void setProcessSignature(String value) {
		this.processSignature = value;
	}

	/** Storage variable for xmlStagingControlId identity field */
	private XmlStagingControl_Id _id_xmlStagingControl;

	private XmlStagingControl xmlStagingControl;
	
	/** Gets the xmlStagingControl property. */
	@Override
	public XmlStagingControl getXmlStagingControl() {
		verifyFreshState();
		return xmlStagingControl;
	}
	
	/** Sets the xmlStagingControl property. */
	public void setXmlStagingControl(XmlStagingControl theValue) {
		// Keeps the entity and its id field in step, because getDTO reads _id_xmlStagingControl
		// rather than the entity; setting only the entity would leave the DTO reporting the old
		// id.
		this.xmlStagingControl = theValue;
		if (theValue == null) {
			this._id_xmlStagingControl = null;
		} else {
			this._id_xmlStagingControl = theValue.getId();
		}
	}	
	/** Storage variable for xaiNotificationDownloadId identity field */
	private XaiNotificationDownload_Id xaiNotificationDownloadId;

	/** Optional storage variable for xaiNotificationDownload field */
	private XaiNotificationDownload _opt_xaiNotificationDownload;

	/** Gets the xaiNotificationDownloadId property */
	@Override
	public XaiNotificationDownload_Id getXaiNotificationDownloadId() {
		verifyFreshState();
		return xaiNotificationDownloadId;
	}

	/** Sets the xaiNotificationDownloadId property */
	public void setXaiNotificationDownloadId(
			XaiNotificationDownload_Id newId) {
		// A null id passes through unchanged. An id whose isNull() is true is stored as null, so
		// the getter and fetchXaiNotificationDownload treat both forms as "no reference".
		if (newId == null || !newId.isNull()) {
			xaiNotificationDownloadId = newId;
		} else {
			xaiNotificationDownloadId = null; // Change null reference to null pointer
		}
		// Drops the cached entity so the next fetch loads it for the new id instead of returning
		// the one for the previous id.
		_opt_xaiNotificationDownload = null;
	}

	/** Gets the xaiNotificationDownload property */
	@Override
	public XaiNotificationDownload fetchXaiNotificationDownload() {
		verifyFreshState();
		// Loads the entity once per id and caches it. It stays null while the id is null.
		if (_opt_xaiNotificationDownload == null) {
			if (xaiNotificationDownloadId != null) {
				_opt_xaiNotificationDownload = xaiNotificationDownloadId
						.getEntity();
			}
		}
		return _opt_xaiNotificationDownload;
	}

	/** Storage variable for applicationServiceId identity field */
	private ApplicationService_Id applicationServiceId;

	/** Optional storage variable for applicationService field */
	private ApplicationService _opt_applicationService;

	/** Gets the applicationServiceId property */
	@Override
	public ApplicationService_Id getApplicationServiceId() {
		verifyFreshState();
		return applicationServiceId;
	}

	/** Sets the applicationServiceId property */
	public void setApplicationServiceId(ApplicationService_Id newId) {
		// Same null-id handling as setXaiNotificationDownloadId: an id with isNull() true is
		// stored as null.
		if (newId == null || !newId.isNull()) {
			applicationServiceId = newId;
		} else {
			applicationServiceId = null; // Change null reference to null pointer
		}
		// Drops the cached entity so the next fetch loads it for the new id.
		_opt_applicationService = null;
	}

	/** Gets the applicationService property */
	@Override
	public ApplicationService fetchApplicationService() {
		verifyFreshState();
		if (_opt_applicationService == null) {
			if (applicationServiceId != null) {
				_opt_applicationService = applicationServiceId.getEntity();
			}
		}
		return _opt_applicationService;
	}

	@Override
	public void setDTO(DataTransferObject<XmlUpload> dto) {
		setDTOEtc(dto);
	}
	
	@Override
	public XmlUpload_DTO getDTO() {
		// Most fields are copied directly. The staging control is exported by its stored id, not
		// by the entity, so an archived control still appears in the DTO.
		verifyFreshState();
		
		XmlUpload_DTO dto = new XmlUpload_DTO();
		
		dto.setId(getId());
		dto.setCompletedDatetime(completedDatetime);
		dto.setCreationDateTime(creationDateTime);
		dto.setRetryCount(retryCount);
		dto.setXmlRequest(xmlRequest);
		dto.setXmlResponse(xmlResponse);
		dto.setXaiUploadStagingStatus(xaiUploadStagingStatus);
		dto.setProcessSignature(processSignature);
		dto.setVersion(getVersion());
		dto.setXaiNotificationDownloadId(getXaiNotificationDownloadId());
		dto.setApplicationServiceId(getApplicationServiceId());
		dto.setXmlStagingControlId(_id_xmlStagingControl);
		
		return dto;
	}
	
	@Override
	public String entityName() {
		return "xmlUpload";
	}
	
	@Override
	public void delete() {
		executeDelete();
	}
		
	@Override
	public DataTransferObject<XmlUpload> setAbstractDTOValues(
			DataTransferObject<XmlUpload> newDto) {
	
		XmlUpload_DTO dto = (XmlUpload_DTO) newDto;
		Id id = getPrivateId();
		// The entity counts as being added when it has no id or an id whose isNull() is true.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();

		XmlUpload_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken before any field is overwritten, and only for existing
		// entities with change handling enabled. In every other case this method returns null, and
		// callers must accept that.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// Runs before the fields below are replaced, so it still sees the current values.
		privateSetAbstractDTOValuesMiddle(beingAdded,
				XmlUpload_Id.NULL, dto, persistenceStrategy);

		// begin setValuesFromDTO code
		Id proposedId = dto.getId();
		// When the strategy says no, no field is copied from the DTO, yet oldDTO is still
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null id and an isNull() id both become null, as with the reference ids.
			id = ((proposedId == null) || proposedId.isNull()) ? null
					: proposedId;
			setPrivateId(id);
			completedDatetime = dto.getCompletedDatetime();
			creationDateTime = dto.getCreationDateTime();
			retryCount = dto.getRetryCount();
			xmlRequest = dto.getXmlRequest();
			xmlResponse = dto.getXmlResponse();
			xaiUploadStagingStatus = dto
					.getXaiUploadStagingStatus();
			processSignature = dto.getProcessSignature();

			// Uses the setters so that isNull() ids are normalized and the cached entities are
			// dropped.
			setXaiNotificationDownloadId(
					dto.getXaiNotificationDownloadId());
			setApplicationServiceId(dto.getApplicationServiceId());
			_id_xmlStagingControl = dto.getXmlStagingControlId();
			
			// The staging control id is checked with validateForeignKeyExists before the entity is
			// fetched.
			validateForeignKeyExists(_id_xmlStagingControl);
			
			// An archived staging control leaves the entity null but keeps its id in
			// _id_xmlStagingControl.
			try {
				xmlStagingControl = dto.fetchXmlStagingControl();
			} catch (EntityIsArchivedError e) {
				xmlStagingControl = null;
			}
			
			// The version is taken from the DTO only after all values are set.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Wraps super.fetchException with interceptor notifications. The finally block sends the
	 * "returned" notification even when the call throws.
	 */
	@Override
	public XmlUploadException fetchException() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("xmlUpload_fetchException()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.notifyBusinessMethodIntercepted(interceptor);
		try	{
			return super.fetchException();
		}
		finally	{
			session.notifyBusinessMethodReturned(interceptor);
		}
	}
}
