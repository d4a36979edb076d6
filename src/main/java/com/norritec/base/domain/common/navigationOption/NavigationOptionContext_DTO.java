/*
 * Holds the values of one navigation option context for services, with defaults so neither field
 * is null before it is set. The id is kept by the base class.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the navigationOptionContext values between a service and the entity.
 */
public class NavigationOptionContext_DTO extends AbstractDataTransferObject<NavigationOptionContext> implements Versioned {

	private long version;
	/**
	 * Defaults to Bool.FALSE until setIsKeyField is called.
	 */
	private com.norritec.base.api.datatypes.Bool isKeyField = com.norritec.base.api.datatypes.Bool.FALSE;
	/**
	 * The default comes from LookupHelper, so the field is not null before it is set.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

	@Override
	public String entityName() {
		return "navigationOptionContext";
	}

	@Override
	public NavigationOptionContext_Id getId() {
		// Assumes the base class holds a NavigationOptionContext_Id.
		return (NavigationOptionContext_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.datatypes.Bool getIsKeyField() {
		return isKeyField;
	}

	public void setIsKeyField(com.norritec.base.api.datatypes.Bool value) {
		this.isKeyField = value;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public NavigationOptionContext newEntity() {
		// Delegates to the base class to create an entity from this object's values.
		return abstractNewEntity();
	}
}
