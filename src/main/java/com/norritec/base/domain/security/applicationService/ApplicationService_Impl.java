package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.user.User;

/**
 * Application service entity: what a user's groups grant on a service, and the service's
 * metadata.
 */
public class ApplicationService_Impl extends ApplicationService_Gen {

	/**
	 * @return whether the user's groups grant the access mode on this service; false without a user
	 */
	public boolean canBeAccessedByUser(User user, AccessModeLookup accessMode) {
		return user != null && user.hasAccessTo(thisEntity(), accessMode);
	}

	/**
	 * @return whether the user's groups authorize the user on this service at the level; false
	 *         without a user
	 */
	public boolean isUserAuthorized(User user, SecurityAuthorizationLevel_Id securityAuthorizationLevelId) {
		return user != null && user.hasAuthorization(thisEntity(), securityAuthorizationLevelId);
	}

	/**
	 * @return the service metadata of the same name as this application service; null when there is
	 *         none
	 */
	public MetaDataService fetchCorrespondingMetaDataService() {
		return new MetaDataService_Id(getId().getIdValue()).getEntity();
	}
}
