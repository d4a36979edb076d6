/*
 * Gives the validation messages for menus and their items through one lazily created instance.
 * Three methods build a finished `ServerMessage`, one of them with a menu item's id values as
 * parameters. One returns a parameterless `ServerMessageTemplate` for use as a declarative rule's
 * message.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the validation of menus and their items.
 */
public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	static MessageRepository getInstance() {
		// Created on the first call and then reused by every static method below.
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	public static ServerMessageTemplate notAllowNavigationOptionIfSubMenuNameNotNull() {
		return getInstance().getDeclarativeMessage(NAVIGATION_ID_NOT_ALLOWED_WHEN_SUBMENU_NOT_NULL);
	}

	public static ServerMessage accessModeRequiredForAppService(MenuItem_Id menuItemId) {
		MessageParameters params = new MessageParameters();
		// The menu item id's values become the message parameters.
		params.addEntityIdValues(menuItemId);
		return getInstance().getMessage(ACCESSMODE_SHOULD_NOT_NULL_WHEN_APPSVC_PRESENT, params);
	}

	public static ServerMessage onlyContextAndSubmenuAreAllowedToBeDeleted() {
		return getInstance().getMessage(DELETE_NOT_ALLOWED_FOR_MENU_TYPE);
	}

	public static ServerMessage onlyOneAdminMenuIsAllowed() {
		return getInstance().getMessage(ADMIN_MENU_COUNT_INVALID);
	}
}
