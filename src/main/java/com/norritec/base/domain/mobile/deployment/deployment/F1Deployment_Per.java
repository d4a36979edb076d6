/*
 * Persistent form of a deployment record, holding its own values in fields and moving them to and
 * from an F1Deployment_DTO. Getters call verifyFreshState before reading, but setters write fields
 * directly. Each many-to-one reference (user, deployment type) is kept twice, as an object and as
 * an id, and every setter keeps the two in step. The optional business object is stored only as an
 * id and resolved lazily into a cache. Item metadata lives in a raw set that is exposed through a
 * proxy created once. setAbstractDTOValues first snapshots the old state as a DTO, then copies the
 * incoming DTO into the fields only when the persistence strategy allows it.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class F1Deployment_Per extends F1Deployment_Impl 
implements F1Deployment, FrameworkBusinessEntity<F1Deployment>
{

	// persistent properties
	private String language;

	private DateTime f1DeploymentDateTime;

	private F1DeploymentUptoDateLookup f1DeploymentUptoDate;

	private String f1SdkMetadata;

	private DateTime lastUpdateDateTime;

	private String f1ClientVersion;

	private F1DeploymentStatusLookup f1DeploymentStatus;

	private String f1ReleaseVersion;

	// many to ones
	private User_Id _id_f1DeploymentUser;

	/**
	 * Object form of the user reference, paired with _id_f1DeploymentUser; getDTO exports only the
	 * id form.
	 */
	private User f1DeploymentUser;

	private F1DeploymentType_Id _id_f1DeploymentType;

	private F1DeploymentType f1DeploymentType;


	// private fields from optional to-ones
	private BusinessObject_Id businessObjectId;

	/**
	 * Cache for fetchBusinessObject, filled from businessObjectId on first use;
	 * setBusinessObjectId clears it so an object resolved from an earlier id is never returned.
	 */
	private BusinessObject _opt_businessObject;

	// collection fields
	private Set<F1DeploymentItemMetadata> deploymentItemMetadata = new HashSet<F1DeploymentItemMetadata>();

	// collections proxies
	private F1DeploymentDeploymentItemMetadata deploymentItemMetadataList;

	public F1Deployment_Per() {
		super();
		// Freshness information is recorded at construction; getters check against it through
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public F1Deployment_Id getId() {
		// The base class stores the id untyped, so this cast assumes only F1Deployment_Id values
		// are ever passed to setPrivateId.
		return (F1Deployment_Id)getPrivateId();
	}

	public void setId(F1Deployment_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getLanguage() {
		// Freshness is checked only on reads; the matching setter does no check.
		verifyFreshState();

		return this.language;
	}

	public void setLanguage(String value) {
		this.language = value;
	}

	@Override
	public DateTime getF1DeploymentDateTime() {
		verifyFreshState();

		return this.f1DeploymentDateTime;
	}

	public void setF1DeploymentDateTime(DateTime value) {
		this.f1DeploymentDateTime = value;
	}

	@Override
	public F1DeploymentUptoDateLookup getF1DeploymentUptoDate() {
		verifyFreshState();

		return this.f1DeploymentUptoDate;
	}

	public void setF1DeploymentUptoDate(F1DeploymentUptoDateLookup value) {
		this.f1DeploymentUptoDate = value;
	}

	@Override
	public String getF1SdkMetadata() {
		verifyFreshState();

		return this.f1SdkMetadata;
	}

	public void setF1SdkMetadata(String value) {
		this.f1SdkMetadata = value;
	}

	@Override
	public DateTime getLastUpdateDateTime() {
		verifyFreshState();

		return this.lastUpdateDateTime;
	}

	public void setLastUpdateDateTime(DateTime value) {
		this.lastUpdateDateTime = value;
	}

	@Override
	public String getF1ClientVersion() {
		verifyFreshState();

		return this.f1ClientVersion;
	}

	public void setF1ClientVersion(String value) {
		this.f1ClientVersion = value;
	}

	@Override
	public F1DeploymentStatusLookup getF1DeploymentStatus() {
		verifyFreshState();

		return this.f1DeploymentStatus;
	}

	public void setF1DeploymentStatus(F1DeploymentStatusLookup value) {
		this.f1DeploymentStatus = value;
	}

	@Override
	public String getF1ReleaseVersion() {
		verifyFreshState();

		return this.f1ReleaseVersion;
	}

	public void setF1ReleaseVersion(String value) {
		this.f1ReleaseVersion = value;
	}



	@Override
	public User getF1DeploymentUser() {
		verifyFreshState();

		return f1DeploymentUser;
	}

	/**
	 * A null user clears the id as well, so object and id never disagree after this setter.
	 */
	public void setF1DeploymentUser(User theValue) {
		this.f1DeploymentUser = theValue;
		if (theValue == null) {
			_id_f1DeploymentUser = null;
		} else {
			_id_f1DeploymentUser = theValue.getId();
		}
	}


	@Override
	public F1DeploymentType getF1DeploymentType() {
		verifyFreshState();

		return f1DeploymentType;
	}

	public void setF1DeploymentType(F1DeploymentType theValue) {
		this.f1DeploymentType = theValue;
		if (theValue == null) {
			_id_f1DeploymentType = null;
		} else {
			_id_f1DeploymentType = theValue.getId();
		}
	}



	@Override
	public BusinessObject_Id getBusinessObjectId() {
		verifyFreshState();

		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id newId) {
		// An id object whose isNull() is true is normalised to Java null, so fetchBusinessObject
		// and callers only need a null test; passing F1Deployment-style NULL ids therefore behaves
		// like passing null.
		if (newId != null && newId.isNull()) {
			this.businessObjectId = null;
		} else {
			this.businessObjectId = newId;
		}
		_opt_businessObject = null;
	}

	@Override
	public BusinessObject fetchBusinessObject() {
		verifyFreshState();
		// Resolves at most once per id while the result is non-null; with no id it returns null
		// without a lookup.
		if (_opt_businessObject == null && businessObjectId != null) {
			_opt_businessObject = businessObjectId.getEntity();
		}
		return _opt_businessObject;
	}

	public void setDTO(DataTransferObject<F1Deployment> dto)
	{
		setDTOEtc(dto);
	}

	/**
	 * Builds a fresh DTO on each call, so changing the DTO does not affect this entity; reference
	 * ids come from the _id fields, not from the cached objects.
	 */
	public F1Deployment_DTO getDTO() {
		verifyFreshState();
		F1Deployment_DTO dto = new F1Deployment_DTO();
		dto.setId(getId());
		dto.setLanguage(this.language);
		dto.setF1DeploymentDateTime(this.f1DeploymentDateTime);
		dto.setF1DeploymentUptoDate(this.f1DeploymentUptoDate);
		dto.setF1SdkMetadata(this.f1SdkMetadata);
		dto.setLastUpdateDateTime(this.lastUpdateDateTime);
		dto.setF1ClientVersion(this.f1ClientVersion);
		dto.setF1DeploymentStatus(this.f1DeploymentStatus);
		dto.setF1ReleaseVersion(this.f1ReleaseVersion);
		dto.setVersion(this.getVersion());
		dto.setBusinessObjectId(this.getBusinessObjectId());
		dto.setF1DeploymentUserId(this._id_f1DeploymentUser);
		dto.setF1DeploymentTypeId(this._id_f1DeploymentType);
		return dto;
	}

	public String entityName() {
		return "f1Deployment";
	}

	@Override
	public F1DeploymentDeploymentItemMetadata getDeploymentItemMetadata()
	{
		verifyFreshState();
		// The proxy wraps the current raw set and is reused afterwards;
		// setRawDeploymentItemMetadata keeps it pointed at the same set.
		if (deploymentItemMetadataList == null) {
			deploymentItemMetadataList = new F1DeploymentDeploymentItemMetadata_Gen(this, deploymentItemMetadata);
		}
		return deploymentItemMetadataList;
	}

	public java.util.Set<F1DeploymentItemMetadata> getRawDeploymentItemMetadata()
	{
		// Returns the live set with no freshness check, so changes made through it bypass the
		// proxy.
		return deploymentItemMetadata;
	}

	public void setRawDeploymentItemMetadata(Set<F1DeploymentItemMetadata> newSet)
	{
		deploymentItemMetadata = newSet;
		// Without this update an existing proxy would keep working on the replaced set.
		if (deploymentItemMetadataList != null) {
			((EntityList)deploymentItemMetadataList).updateRawList(deploymentItemMetadata);
		}
	}

	@Override
	public void delete()
	{
		executeDelete();
	}

	public DataTransferObject<F1Deployment> setAbstractDTOValues(DataTransferObject<F1Deployment> newDto) {
		F1Deployment_DTO dto = (F1Deployment_DTO)newDto;
		Id id = getPrivateId();
		// An entity with no id, or an id whose isNull() is true, is treated as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		F1Deployment_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The old state is captured before any field changes; it stays null for a new entity or
		// when change handling is disabled, and that null is what the caller receives.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// This runs for every call, even when the strategy below forbids copying values into the
		// fields.
		privateSetAbstractDTOValuesMiddle(beingAdded, F1Deployment_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An incoming null-valued id is stored as Java null, matching the beingAdded test
			// above.
			id = (proposedId == null || proposedId.isNull() ? null : proposedId);
			setPrivateId(id);
			this.language = dto.getLanguage();
			this.f1DeploymentDateTime = dto.getF1DeploymentDateTime();
			this.f1DeploymentUptoDate = dto.getF1DeploymentUptoDate();
			this.f1SdkMetadata = dto.getF1SdkMetadata();
			this.lastUpdateDateTime = dto.getLastUpdateDateTime();
			this.f1ClientVersion = dto.getF1ClientVersion();
			this.f1DeploymentStatus = dto.getF1DeploymentStatus();
			this.f1ReleaseVersion = dto.getF1ReleaseVersion();

			// Goes through the setter so a null-valued id is normalised and the cached business
			// object is dropped.
			setBusinessObjectId(dto.getBusinessObjectId());

_id_f1DeploymentUser = dto.getF1DeploymentUserId();
			// The id is assigned before the check and the object fetch, so it stays set even when
			// the referenced user turns out to be archived.
			validateForeignKeyExists(_id_f1DeploymentUser);
			try {
				this.f1DeploymentUser = dto.fetchF1DeploymentUser();
			} catch (EntityIsArchivedError eiae) {
				// An archived user leaves the object null while _id_f1DeploymentUser still holds
				// its id; getF1DeploymentUser then returns null, but getDTO still exports the id.
				this.f1DeploymentUser = null;
			}

_id_f1DeploymentType = dto.getF1DeploymentTypeId();
			validateForeignKeyExists(_id_f1DeploymentType);
			try {
				this.f1DeploymentType = dto.fetchF1DeploymentType();
			} catch (EntityIsArchivedError eiae) {
				this.f1DeploymentType = null;
			}

			// The version is taken from the DTO last, after all values have been copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public BusinessObjectInstance getBOInstance() {
		// The interceptor is looked up by a fixed key made of the entity name and the method
		// signature.
		BusinessMethodInterceptor in = BusinessMethodInterceptorRegistry.get("f1Deployment_getBOInstance()");
		FrameworkSession fs = (FrameworkSession)SessionHolder.getSession();
		fs.notifyBusinessMethodIntercepted(in);
		try
		{
			return super.getBOInstance();
		}
		finally
		{
			// Runs even when the superclass call throws, so every intercepted notification is
			// paired with a returned notification.
			fs.notifyBusinessMethodReturned(in);
		}
	}



}
