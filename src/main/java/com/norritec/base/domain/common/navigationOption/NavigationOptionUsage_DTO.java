/*
 * Carries the version and customization owner of a navigation option usage. The id is held by the
 * base class and cast on read, and newEntity builds the entity from these values.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the navigationOptionUsage values between a service and the entity.
 */
public class NavigationOptionUsage_DTO extends AbstractDataTransferObject<NavigationOptionUsage> implements Versioned {

	private long version;
	/**
	 * Starts as the lookup instance made from an empty code, not as null, so a DTO that is never
	 * filled in still holds a lookup.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

	@Override
	public String entityName() {
		return "navigationOptionUsage";
	}

	@Override
	public NavigationOptionUsage_Id getId() {
		return (NavigationOptionUsage_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		// Holds the value that the entity later takes as its version when the DTO is applied.
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public NavigationOptionUsage newEntity() {
		// Delegates to the base class, typed as the usage interface.
		return abstractNewEntity();
	}
}
