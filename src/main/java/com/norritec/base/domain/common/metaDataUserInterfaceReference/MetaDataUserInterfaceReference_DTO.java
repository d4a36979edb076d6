/*
 * Holds the values of one navigation key outside the entity, so that services can read and set
 * them and then apply them with the entity's setDTO. String fields start as "" and the two
 * reference ids start as null. Length-limited strings go through modifyVarCharString.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the metaDataUserInterfaceReference values between a service and the entity.
 */
public class MetaDataUserInterfaceReference_DTO extends AbstractDataTransferObject<MetaDataUserInterfaceReference> implements Versioned {

	/**
	 * Copied to and from the entity version by getDTO and setAbstractDTOValues.
	 */
	private long version;
	/**
	 * The default lookup comes from LookupHelper, so the field is not null before setUrlLocation
	 * is called.
	 */
	private com.norritec.base.api.lookup.UrlLocationLookup urlLocation = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.UrlLocationLookup.class, "");
	private String overrideUrl = "";
	/**
	 * Null until set; fetchProgramComponent returns null in that case.
	 */
	private com.norritec.base.domain.common.programComponent.ProgramComponent_Id programComponentId;
	private MetaDataUserInterfaceReference_Id overriddenNavigationKeyId;
	private String openWindowOptions = "";
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

	@Override
	public String entityName() {
		return "metaDataUserInterfaceReference";
	}

	@Override
	public MetaDataUserInterfaceReference_Id getId() {
		// The id kept by the base class is assumed to be a MetaDataUserInterfaceReference_Id.
		return (MetaDataUserInterfaceReference_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.UrlLocationLookup getUrlLocation() {
		return urlLocation;
	}

	public void setUrlLocation(com.norritec.base.api.lookup.UrlLocationLookup value) {
		this.urlLocation = value;
	}

	public String getOverrideUrl() {
		return overrideUrl;
	}

	public void setOverrideUrl(String value) {
		// Passes the field name and the 254 limit to modifyVarCharString and stores whatever it
		// returns.
		this.overrideUrl = modifyVarCharString("overrideUrl", value, 254);
	}

	public com.norritec.base.domain.common.programComponent.ProgramComponent_Id getProgramComponentId() {
		return programComponentId;
	}

	public void setProgramComponentId(com.norritec.base.domain.common.programComponent.ProgramComponent_Id value) {
		this.programComponentId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.programComponent.ProgramComponent fetchProgramComponent() {
		com.norritec.base.domain.common.programComponent.ProgramComponent_Id id = getProgramComponentId();
		if (id != null && !id.isNull()) {
			// Each call resolves the id again, because the transfer object keeps no cached entity.
			return id.getEntity();
		}
		return null;
	}

	public MetaDataUserInterfaceReference_Id getOverriddenNavigationKeyId() {
		return overriddenNavigationKeyId;
	}

	public void setOverriddenNavigationKeyId(MetaDataUserInterfaceReference_Id value) {
		this.overriddenNavigationKeyId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public MetaDataUserInterfaceReference fetchOverriddenNavigationKey() {
		MetaDataUserInterfaceReference_Id id = getOverriddenNavigationKeyId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public String getOpenWindowOptions() {
		return openWindowOptions;
	}

	public void setOpenWindowOptions(String value) {
		// Uses the same 254 limit as overrideUrl, matching the openWindowOptions property
		// metadata.
		this.openWindowOptions = modifyVarCharString("openWindowOptions", value, 254);
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public MetaDataUserInterfaceReference newEntity() {
		// Delegates to the base class to create an entity from this object's values.
		return abstractNewEntity();
	}
}
