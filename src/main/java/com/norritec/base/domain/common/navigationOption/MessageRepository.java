/*
 * Gives static access, through one lazily created instance, to the message templates used when
 * validating navigation options.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.CommonMessages;

/**
 * Messages of the validation of navigation options.
 */
public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	public static ServerMessageTemplate navigationOptionTypeScriptIsAllowedOnlyIfNavigationUsageIsMenuOrFavorites() {
		// Looks up the template by a constant inherited from CommonMessages.
		return getInstance().getDeclarativeMessage(NAV_OPT_TYPE_SCRIPT_IS_ALWD_ONLY_FOR_NAV_USAGE_MENU_OR_FAVORITES);
	}
}
