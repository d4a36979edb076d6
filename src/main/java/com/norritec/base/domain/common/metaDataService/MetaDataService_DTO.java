/*
 * Data transfer object for a metadata service: the id travels in the inherited id, beside the
 * version, the application service id, a customization owner and the language description.
 * MetaDataService_Language.setDTO reads the description from it, and takes the customization owner
 * only when the language row has none yet.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the metaDataService values between a service and the entity.
 */
public class MetaDataService_DTO extends AbstractDataTransferObject<MetaDataService> implements Versioned {

	private long version;
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	/**
	 * Starts as a lookup instance rather than null, so a reader gets an object even when no owner
	 * was set.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "metaDataService";
	}

	@Override
	public MetaDataService_Id getId() {
		return (MetaDataService_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id value) {
		this.applicationServiceId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.security.applicationService.ApplicationService fetchApplicationService() {
		com.norritec.base.domain.security.applicationService.ApplicationService_Id id = getApplicationServiceId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The stored value is what modifyVarCharString returns for this value with 60, which need
		// not be the argument itself.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public MetaDataService newEntity() {
		return abstractNewEntity();
	}
}
