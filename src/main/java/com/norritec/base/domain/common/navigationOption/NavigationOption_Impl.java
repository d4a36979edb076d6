package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceProgram;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.user.User;

/**
 * Where a navigation option may be used, and who may follow it.
 */
public abstract class NavigationOption_Impl extends NavigationOption_Gen {

	/**
	 * True when the option has a usage of the given kind (menu, favorites, ...).
	 */
	@Override
	public boolean isUsableOn(NavigationOptionUsageLookup navigationOptionUsage) {
		for (NavigationOptionUsage each : getUsages()) {
			if (each.fetchIdNavigationOptionUsage().equals(navigationOptionUsage)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A script option may be followed by the users who may run its script. A transaction option may
	 * be followed by the users who may inquire on every service of the page its target navigation
	 * key leads to.
	 */
	@Override
	public boolean canBeNavigatedToBy(User user) {
		if (getNavigationOptionType() != null && getNavigationOptionType().isScript()) {
			Script script = fetchScript();
			return script == null || script.canBeAccessedBy(user);
		}
		MetaDataUserInterfaceReference navigationKey = fetchTargetNavigationKey();
		ProgramComponent page = navigationKey == null ? null : navigationKey.fetchProgramComponent();
		if (page == null) {
			return true;
		}
		for (MetaDataServiceProgram each : page.getServicePrograms()) {
			MetaDataService service = each.fetchIdService();
			ApplicationService applicationService = service == null ? null : service.fetchCorrespondingApplicationService();
			if (applicationService != null && !user.hasAccessTo(applicationService, AccessModeLookup.constants.INQUIRE)) {
				return false;
			}
		}
		return true;
	}
}
