package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
import com.norritec.base.api.lookup.PublishLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * This class provides the DTO definition for inbound web service
 */
public class IwsService_DTO extends AbstractDataTransferObject<IwsService> implements
Versioned {
	/**
	 * Entity name used by the framework to tie this DTO to IwsService.
	 */
	@Override
	public String entityName() {
		return "iwsService";
	}


	@Override
	public IwsService_Id getId() {
		return (IwsService_Id) getAbstractId();
	}


	private long version;

	/**  
	 * version field
	 * Corresponds to {@link IwsService#getVersion() }
	 */
	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * IWSSVC.ACCESS_MODE_DEF_OPER -> String  
	 */
	private String defaultOperation = "";

	/**
	 * The default operation of the Web Service.
	 * Corresponds to {@link IwsService#getDefaultOperation()}
	 */
	public String getDefaultOperation() {
		return this.defaultOperation;
	}

	public void setDefaultOperation(String value) {
		// Checked against a 254-character limit under the name defaultOperation.
		this.defaultOperation = modifyVarCharString("defaultOperation", value, 254);
	}

	private Bool isTracing = Bool.FALSE;

	/**
	 * This property indicates if the tracing is to be enabled for the Web Service during runtime.
	 * Corresponds to {@link IwsService#getIsTracing()}
	 */
	public Bool getIsTracing() {
		return this.isTracing;
	}

	public void setIsTracing(Bool value) {
		this.isTracing = value;
	}

	private Bool shouldDebug = Bool.FALSE;

	/**
	 * This property indicates if the debugging is to be enabled for the Web Service during runtime.
	 * Corresponds to {@link IwsService#getShouldDebug()}
	 */
	public Bool getShouldDebug() {
		return this.shouldDebug;
	}

	public void setShouldDebug(Bool value) {
		this.shouldDebug = value;
	}

	private Bool isActive = Bool.FALSE;

	/**
	 * This property indicates if the web service is active or not
	 * Corresponds to {@link IwsService#getIsActive()}
	 */
	public Bool getIsActive() {
		return this.isActive;
	}

	public void setIsActive(Bool value) {
		this.isActive = value;
	}

	private Bool postError = Bool.FALSE;

	/**
	 * This property indicates if the service will return failure details to sender for failed requests.
	 * Corresponds to {@link IwsService#getPostError()}
	 */
	public Bool getPostError() {
		return this.postError;
	}

	public void setPostError(Bool value) {
		this.postError = value;
	}

	/**
	 * Defaults to a blank lookup instead of null, so callers can test isBlankLookupValue without a
	 * null check.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

	/**
	 * This field indicates the owner of the implementation for this Inbound Web Service object.
	 * -------------------
	 * Allowed Lookup values from {@link CustomizationOwnerLookup}
	 * -------------------
	 * Corresponds to {@link IwsService#getCustomizationOwner()}
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	/**
	 * Starts at zero. On a change of the active flag, the change handler sets this to the stored
	 * revision plus one.
	 */
	private BigInteger serviceRevision = BigInteger.ZERO;

	/**
	 * Revision number of the service; incremented when the active flag is changed.
	 * Corresponds to {@link IwsService#getServiceRevision()}
	 */
	public BigInteger getServiceRevision() {
		return this.serviceRevision;
	}

	public void setServiceRevision(BigInteger value) {
		this.serviceRevision = value;
	}

	private String businessObjectDataArea = "";

	/**
	 * Data area used to perform business object lookups.
	 * Corresponds to {@link IwsService#getBusinessObjectDataArea()}
	 */
	public String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		// Stored as given; no length limit is applied here, unlike defaultOperation.
		this.businessObjectDataArea = value;
	}

	/**
	 * Defaults to a blank lookup. The change handler calls isRestClass on this value, so setting
	 * it to null makes prepareToAdd and prepareToChange throw NullPointerException.
	 */
	private WebSvcClassFlgLookup webSvcClass = LookupHelper.getLookupInstance(WebSvcClassFlgLookup.class, "");

	/**
	 * The class (style) of the web service.
	 * -------------------
	 * Allowed Lookup values from {@link WebSvcClassFlgLookup}
	 * -------------------
	 * Corresponds to {@link IwsService#getWebSvcClass()}
	 */
	public WebSvcClassFlgLookup getWebSvcClass() {
		return this.webSvcClass;
	}

	public void setWebSvcClass(WebSvcClassFlgLookup value) {
		this.webSvcClass = value;
	}

	private String resourceCategory = "";

	/**
	 * Resource category used to construct the REST resource name.
	 * Corresponds to {@link IwsService#getResourceCategory()}
	 */
	public String getResourceCategory() {
		return this.resourceCategory;
	}

	public void setResourceCategory(String value) {
		// Checked against a 30-character limit.
		this.resourceCategory = modifyVarCharString("resourceCategory", value, 30);
	}

	private String uriComponent = "";

	/**
	 * URI component used to construct the REST URIs.
	 * Corresponds to {@link IwsService#getUriComponent()}
	 */
	public String getUriComponent() {
		return this.uriComponent;
	}

	public void setUriComponent(String value) {
		this.uriComponent = value;
	}

	private IwsRestVersionLookup iwsRestVersion = LookupHelper.getLookupInstance(IwsRestVersionLookup.class, "");

	/**
	 * REST  specification for the version of REST that the wsdl will build
	 * -------------------
	 * Allowed Lookup values from {@link IwsRestVersionLookup}
	 * -------------------
	 * Corresponds to {@link IwsService#getIwsRestVersion()}
	 */
	public IwsRestVersionLookup getIwsRestVersion() {
		return this.iwsRestVersion;
	}

	/**
	 * A null or blank value is replaced with V_2_0 by the change handler when the class is REST.
	 */
	public void setIwsRestVersion(IwsRestVersionLookup value) {
		this.iwsRestVersion = value;
	}

	private PublishLookup publish = LookupHelper.getLookupInstance(PublishLookup.class, "");

	/**
	 * Publish indicator of the service.
	 * -------------------
	 * Allowed Lookup values from {@link PublishLookup}
	 * -------------------
	 * Corresponds to {@link IwsService#getPublish()}
	 */
	public PublishLookup getPublish() {
		return this.publish;
	}

	public void setPublish(PublishLookup value) {
		this.publish = value;
	}

	/**
	 * No default: null means no business object is linked.
	 */
	private BusinessObject_Id businessObjectId;

	/**
	 * Id of the business object of the service.
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return this.businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	public BusinessObject fetchBusinessObject() {
		BusinessObject_Id id = getBusinessObjectId();
		// A null id and a null-valued id both yield null, so callers need only one check.
		return ((id == null) || id.isNull())? null:
				id.getEntity();
	}



	private String language_description = "";

	/**
	 * Basic description 
	 */
	public String getLanguageDescription() {
		return this.language_description;
	}

	public void setLanguageDescription(String value) {
		// Checked against a 60-character limit. The long description below allows 4000.
		this.language_description = modifyVarCharString("language_description", value, 60);
	}

	private String language_longDescription = "";

	/**
	 * Expanded Description
	 */
	public String getLanguageLongDescription() {
		return this.language_longDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	// DTO Implementation
	@Override
	public IwsService newEntity() {
		return abstractNewEntity();
	}





}
