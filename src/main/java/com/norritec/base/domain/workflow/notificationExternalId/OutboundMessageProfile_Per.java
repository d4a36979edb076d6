/*
 * Carries the state of an outbound message profile on top of OutboundMessageProfile_Impl, relying
 * on inherited methods for the private id, version, session and persistence strategy. Getters call
 * verifyFreshState before returning a field, while setters assign without that check. The sender
 * and batch control links are held as ids, and the loaded entity is cached lazily by
 * fetchXaiSender and fetchBatchControl and dropped whenever the id changes. Values go out through
 * getDTO. setDTO hands a DTO to setDTOEtc, and setAbstractDTOValues snapshots the old state, runs
 * the shared middle step, and copies the DTO fields in when the persistence strategy allows it.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DateTimeFormatLookup;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class OutboundMessageProfile_Per extends OutboundMessageProfile_Impl implements OutboundMessageProfile, FrameworkBusinessEntity<OutboundMessageProfile> {

	private OutboundMessageProcessingMethodLookup processingMethod;
	private String outboundMessageXSL;
	private String outboundMessageResponseXSL;
	private String outboundMessageSchema;
	private DateTimeFormatLookup dateTimeFormat;
	private String requestSchemaName;
	private String responseSchemaName;
	private JsonConversionMethodLookup jsonConversionMethod;
	private String wsdlFileName;
	private NamespaceFlagLookup namespaceOption;
	private CustomizationOwnerLookup customizationOwner;
	private XaiSender_Id xaiSenderId;
	/**
	 * Cache of the sender loaded from xaiSenderId; null means either not yet loaded or no sender
	 * linked.
	 */
	private XaiSender _opt_xaiSender;
	private BatchControl_Id batchControlId;
	private BatchControl _opt_batchControl;


	/**
	 * Runs the inherited freshness bookkeeping on each new instance before any field is set.
	 */
	public OutboundMessageProfile_Per() {
		storePersistentFreshnessInfo(this);
	}

	// get id
	public OutboundMessageProfile_Id getId() {
		// The id lives in the inherited private id slot; the cast expects an
		// OutboundMessageProfile_Id to have been stored there.
		return (OutboundMessageProfile_Id) getPrivateId();
	}

	// set id
	public void setId(OutboundMessageProfile_Id newId) {
			this.setPrivateId(newId);
	}

	public OutboundMessageProcessingMethodLookup getProcessingMethod() {
		this.verifyFreshState();
		return processingMethod;
	}

	public void setProcessingMethod(OutboundMessageProcessingMethodLookup value) {
		this.processingMethod = value;
	}

	public String getOutboundMessageXSL() {
		this.verifyFreshState();
		return outboundMessageXSL;
	}

	public void setOutboundMessageXSL(String value) {
		this.outboundMessageXSL = value;
	}

	public String getOutboundMessageResponseXSL() {
		this.verifyFreshState();
		return outboundMessageResponseXSL;
	}

	public void setOutboundMessageResponseXSL(String value) {
		this.outboundMessageResponseXSL = value;
	}

	public String getOutboundMessageSchema() {
		this.verifyFreshState();
		return outboundMessageSchema;
	}

	public void setOutboundMessageSchema(String value) {
		this.outboundMessageSchema = value;
	}

	public DateTimeFormatLookup getDateTimeFormat() {
		this.verifyFreshState();
		return dateTimeFormat;
	}

	public void setDateTimeFormat(DateTimeFormatLookup value) {
		this.dateTimeFormat = value;
	}

	public String getRequestSchemaName() {
		this.verifyFreshState();
		return requestSchemaName;
	}

	public void setRequestSchemaName(String value) {
		this.requestSchemaName = value;
	}

	public String getResponseSchemaName() {
		this.verifyFreshState();
		return responseSchemaName;
	}

	public void setResponseSchemaName(String value) {
		this.responseSchemaName = value;
	}

	public JsonConversionMethodLookup getJsonConversionMethod() {
		this.verifyFreshState();
		return jsonConversionMethod;
	}

	public void setJsonConversionMethod(JsonConversionMethodLookup value) {
		this.jsonConversionMethod = value;
	}

	public String getWsdlFileName() {
		this.verifyFreshState();
		return wsdlFileName;
	}

	public void setWsdlFileName(String value) {
		this.wsdlFileName = value;
	}

	public NamespaceFlagLookup getNamespaceOption() {
		this.verifyFreshState();
		return namespaceOption;
	}

	public void setNamespaceOption(NamespaceFlagLookup value) {
		this.namespaceOption = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		this.verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public XaiSender_Id getXaiSenderId() {
		this.verifyFreshState();
		return xaiSenderId;
	}

	public void setXaiSenderId(XaiSender_Id newId) {

		// Keeps a plain null or a real id, but turns an id object whose isNull() is true into
		// null, so later code needs only a null test; e.g. a null-valued id from a DTO leaves the
		// field null and fetchXaiSender returns null without any lookup.
		if (newId == null || !newId.isNull()) {
			this.xaiSenderId = newId;
		} else {
			this.xaiSenderId = null;
		}
		// Drops the cached sender so the next fetchXaiSender resolves the new id instead of
		// returning the entity for the old one.
		_opt_xaiSender = null;

	}


	public XaiSender fetchXaiSender() {
		this.verifyFreshState();
		// Loads the entity at most once per id value; while the id is null the result stays null
		// and getEntity is never called.
		if (_opt_xaiSender == null && xaiSenderId != null) {
		  _opt_xaiSender = xaiSenderId.getEntity();
		}
		return _opt_xaiSender;
	}

	public BatchControl_Id getBatchControlId() {
		this.verifyFreshState();
		return batchControlId;
	}

	public void setBatchControlId(BatchControl_Id newId) {

		// Same null normalization as setXaiSenderId: an id whose isNull() is true is stored as
		// null.
		if (newId == null || !newId.isNull()) {
			this.batchControlId = newId;
		} else {
			this.batchControlId = null;
		}
		// Clears the cached batch control for the same reason as in setXaiSenderId.
		_opt_batchControl = null;

	}


	public BatchControl fetchBatchControl() {
		this.verifyFreshState();
		if (_opt_batchControl == null && batchControlId != null) {
		  _opt_batchControl = batchControlId.getEntity();
		}
		return _opt_batchControl;
	}

	public void setDTO(DataTransferObject<OutboundMessageProfile>newDto) {
		setDTOEtc(newDto);
	}


	public OutboundMessageProfile_DTO getDTO() {
		this.verifyFreshState();
		// Most fields are read directly, while the id, version and the two link ids go through
		// their getters; the linked entities themselves are not copied, only their ids.
		OutboundMessageProfile_DTO dto = new OutboundMessageProfile_DTO();

		dto.setId(getId());
		dto.setProcessingMethod(this.processingMethod);
		dto.setOutboundMessageXSL(this.outboundMessageXSL);
		dto.setOutboundMessageResponseXSL(this.outboundMessageResponseXSL);
		dto.setOutboundMessageSchema(this.outboundMessageSchema);
		dto.setDateTimeFormat(this.dateTimeFormat);
		dto.setRequestSchemaName(this.requestSchemaName);
		dto.setResponseSchemaName(this.responseSchemaName);
		dto.setJsonConversionMethod(this.jsonConversionMethod);
		dto.setWsdlFileName(this.wsdlFileName);
		dto.setNamespaceOption(this.namespaceOption);
		dto.setCustomizationOwner(this.customizationOwner);
		dto.setVersion(getVersion());
		dto.setXaiSenderId(getXaiSenderId());
		dto.setBatchControlId(getBatchControlId());
		return dto;
	}


		public String entityName() {
			return "outboundMessageProfile";
		}

		public com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType fetchIdType() {
			return this.getId().getType();
		}

		public com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId fetchIdNotificationExternal() {
			return this.getId().getNotificationExternal();
		}



		/**
		 * Yields either an empty list or a one-element list holding the parent
		 * NotificationExternalId's outboundMessageProfiles list, found through the
		 * notificationExternal part of this entity's id.
		 */
		public final List<SimpleEntityList<OutboundMessageProfile>> getOwningLists() {
			List<SimpleEntityList<OutboundMessageProfile>> owners = new ArrayList<SimpleEntityList<OutboundMessageProfile>>();
			com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId myNotificationExternalId = getId().getNotificationExternal();
			if (myNotificationExternalId != null) {
				owners.add(myNotificationExternalId.getOutboundMessageProfiles());
			}
			return owners;
		}

	public DataTransferObject<OutboundMessageProfile> setAbstractDTOValues(DataTransferObject<OutboundMessageProfile> newDto) {
		OutboundMessageProfile_DTO dto = (OutboundMessageProfile_DTO) newDto;
		Id id = this.getPrivateId();
		// A missing id, or one whose isNull() is true, marks this call as adding a new entity.
		boolean beingAdded = id == null || id.isNull();
		this.verifyFreshState();
		OutboundMessageProfile_DTO oldDTONested = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured only for an existing entity with change handling on, so the
		// return value is null when adding or when change handling is disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before any field is overwritten, so the snapshot reflects the values as they
			// were before this call.
			oldDTONested = getDTO();
		}
		// Passed to the middle step as the null id value.
		com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id checkId = OutboundMessageProfile_Id.NULL;
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, checkId, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, the fields are left unchanged here and only the snapshot is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A DTO id that is null or isNull() is stored as null, the same rule the link-id
			// setters apply.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			this.setPrivateId(id);
			this.processingMethod = dto.getProcessingMethod();
			this.outboundMessageXSL = dto.getOutboundMessageXSL();
			this.outboundMessageResponseXSL = dto.getOutboundMessageResponseXSL();
			this.outboundMessageSchema = dto.getOutboundMessageSchema();
			this.dateTimeFormat = dto.getDateTimeFormat();
			this.requestSchemaName = dto.getRequestSchemaName();
			this.responseSchemaName = dto.getResponseSchemaName();
			this.jsonConversionMethod = dto.getJsonConversionMethod();
			this.wsdlFileName = dto.getWsdlFileName();
			this.namespaceOption = dto.getNamespaceOption();
			this.customizationOwner = dto.getCustomizationOwner();
			// The link ids go through their setters rather than direct assignment, so the null
			// normalization applies and any cached sender or batch control is dropped.
			this.setXaiSenderId(dto.getXaiSenderId());
			this.setBatchControlId(dto.getBatchControlId());
			// The version is taken from the DTO and applied last, after all other values have been
			// copied.
			this.touchVersion(dto.getVersion());
		}
		return oldDTONested;
	}
}
