package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;

import java.util.List;

/**
 * User group entity: grants application services to the group.
 */
public class UserGroup_Impl extends UserGroup_Gen {

	/**
	 * Adds a profile for the application service, expiring on the given date, with one access
	 * control for each access mode of the list (AccessModeLookup values).
	 */
	@Override
	public void addProfile(ApplicationService applicationService, Date expirationDate, List accessModes) {
		UserGroupProfiles profiles = getProfiles();
		UserGroupProfile_DTO profileDTO = profiles.newChildDTO();
		profileDTO.setExpirationDate(expirationDate);
		UserGroupProfile profile = profiles.add(profileDTO, applicationService.getId());

		UserGroupProfileAccessControls accessControls = profile.getAccessControls();
		for (Object accessMode : accessModes) {
			AccessControl_DTO accessControlDTO = accessControls.newChildDTO();
			accessControls.add(accessControlDTO, (AccessModeLookup) accessMode);
		}
	}
}
