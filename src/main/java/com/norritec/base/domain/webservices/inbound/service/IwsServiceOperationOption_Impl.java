/*
 * Concrete option entity whose customization owner is read from its composite id; all other
 * methods are inherited from IwsServiceOperationOption_Gen.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

public class IwsServiceOperationOption_Impl extends IwsServiceOperationOption_Gen {
	@Override
	 public CustomizationOwnerLookup getCustomizationOwner() {
		        return getId().getCustomizationOwner();
	}
}
