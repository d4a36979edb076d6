/*
 * Forms the base of the portal option chain: PortalOption_Impl extends it and PortalOption_Per
 * extends that, supplying stored state for the accessors. thisEntity lets code at this level treat
 * the object as a PortalOption.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for PortalOption. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class PortalOption_Gen extends AbstractBusinessEntity<PortalOption> {

	/**
	 * The cast succeeds only when the concrete subclass implements PortalOption.
	 */
	protected PortalOption thisEntity() {
		return (PortalOption) this;
	}

	public PortalOption_Id getId() {
		// Each throw marks a member the persistence subclass has to supply; PortalOption_Per
		// overrides getId, the getters, getDTO and setDTO(DataTransferObject).
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPortalOptionValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(PortalOption_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public PortalOption_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<PortalOption> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * PortalOption_Per overrides this as final, building the list from the owning portal page.
	 */
	public List<SimpleEntityList<PortalOption>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
