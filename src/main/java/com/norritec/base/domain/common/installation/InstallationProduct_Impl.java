package com.norritec.base.domain.common.installation;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

/**
 * Business methods of an installed product.
 */
public abstract class InstallationProduct_Impl extends InstallationProduct_Gen {

	/**
	 * A product's owner is part of its key.
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		return getId().getCustomizationOwner();
	}
}
