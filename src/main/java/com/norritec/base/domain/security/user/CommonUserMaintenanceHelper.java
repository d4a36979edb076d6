package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.portal.portalPage.PortalPage;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.user.UserMaintenance_Gen.STRUCTURE;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The logic shared by the user maintenance services: the descriptions shown beside the user's
 * codes, the user's favorites, scripts and portals (lists the service reads and saves itself), and
 * what the "profile" users of a user change. A user may take its favorites and scripts, or its
 * portals, from another (profile) user: the user's own lists are then replaced by copies of the
 * profile user's when the user is saved with the matching delete switch on.
 */
final class CommonUserMaintenanceHelper {

	private static final String EMPTY = "";

	private CommonUserMaintenanceHelper() {
	}

	/*--- Root ---*/

	/**
	 * Adds the descriptions of the user's display profile, time zone and access group, and the
	 * information of its favorites and portals profile users.
	 */
	static void afterReadRoot(DataElement targetElement, User sourceUser) {
		targetElement.put(STRUCTURE.USER_INFO, sourceUser.getInfo());
		DisplayProfile displayProfile = sourceUser.getDisplayProfileCode();
		targetElement.put(STRUCTURE.DISP_PROF_DESCR,
				displayProfile == null ? EMPTY : displayProfile.fetchLanguageDescription());
		putTimeZoneDescription(targetElement, sourceUser.fetchTimeZone());
		populateDataAccessInfo(targetElement, sourceUser.fetchAccessGroup(), sourceUser);
		populateFavoriteAndScriptOverrideInfo(targetElement, sourceUser.fetchFavoritesProfileUser());
		populatePortalOverrideInfo(targetElement, sourceUser.fetchPortalsProfileUser());
	}

	/**
	 * When the user now takes its favorites and scripts (or its portals) from a profile user, its
	 * own ones are removed; the lists being saved hold the copies that replace them.
	 */
	static void beforeChangeRoot(DataElement sourceElement, User_DTO newDTO, User originalUser) {
		if (isOn(sourceElement.get(STRUCTURE.DELETE_FAV_LISTS_SW))) {
			removeAll(originalUser.getFavorites());
			removeAll(originalUser.getScripts());
		}
		if (isOn(sourceElement.get(STRUCTURE.DELETE_USR_PORTALS_SW))) {
			removeAll(originalUser.getPortals());
		}
	}

	private static boolean isOn(Bool value) {
		return value != null && value.isTrue();
	}

	private static <E extends BusinessEntity> void removeAll(Collection<E> entities) {
		for (E each : new ArrayList<E>(entities)) {
			entities.remove(each);
		}
	}

	/**
	 * The description of the user's access group.
	 */
	static void populateDataAccessInfo(DataElement data, AccessGroup accessGroup, User user) {
		data.put(STRUCTURE.ACCESS_GRP_DESCR, accessGroup == null ? EMPTY : accessGroup.fetchLanguageDescription());
	}

	/**
	 * The information of the user the favorites and scripts come from; empty without one.
	 */
	static void populateFavoriteAndScriptOverrideInfo(DataElement userElement, User user) {
		userElement.put(STRUCTURE.FAV_OVRD_INFO, user == null ? EMPTY : user.getInfo());
	}

	/**
	 * The information of the user the portals come from; empty without one.
	 */
	static void populatePortalOverrideInfo(DataElement data, User user) {
		data.put(STRUCTURE.PORTAL_OVRD_INFO, user == null ? EMPTY : user.getInfo());
	}

	/*--- Defaults ---*/

	/**
	 * Refreshes the description of the user's time zone.
	 */
	static void defaultForTIME_ZONE_CD(DataElement data) {
		User_DTO dto = (User_DTO) data.getPrimaryRow();
		putTimeZoneDescription(data, dto.getTimeZoneId() == null ? null : dto.getTimeZoneId().getEntity());
	}

	private static void putTimeZoneDescription(DataElement data, TimeZone timeZone) {
		data.put(STRUCTURE.TIME_ZONE_DESCR, timeZone == null ? EMPTY : timeZone.fetchLanguageDescription());
	}

	/**
	 * Refreshes the description of each favorite script.
	 */
	static void defaultForSCR_CD(DataElement data) {
		for (DataElement each : data.getList(STRUCTURE.list_FAV_SCR.name)) {
			UserScript_DTO dto = (UserScript_DTO) each.getPrimaryRow();
			putScriptDescription(each, dto.getId().getScript());
		}
	}

	private static void putScriptDescription(DataElement element, Script script) {
		element.put(STRUCTURE.list_FAV_SCR.DESCR254, script == null ? EMPTY : script.fetchLanguageLongDescription());
	}

	/**
	 * Refreshes the description of each favorite navigation option.
	 */
	static void defaultForNAV_LINK_CD(DataElement data) {
		for (DataElement each : data.getList(STRUCTURE.list_USR_FAV.name)) {
			UserNavigationLink_DTO dto = (UserNavigationLink_DTO) each.getPrimaryRow();
			putNavigationOptionDescription(each, dto.getId().getNavigationOption());
		}
	}

	private static void putNavigationOptionDescription(DataElement element, NavigationOption navigationOption) {
		element.put(STRUCTURE.list_USR_FAV.NAV_OPT_DESCR,
				navigationOption == null ? EMPTY : navigationOption.fetchLanguageDescription());
	}

	/**
	 * A portal that is not displayed shows none of its zones: turning a portal's display switch off
	 * turns off those of its zones.
	 */
	static void defaultForDISPLAY_SW(DataElement data) {
		ItemList<DataElement> portals = data.getList(STRUCTURE.list_USR_PORTAL.name);
		if (portals == null) {
			return;
		}
		for (DataElement portal : portals) {
			if (isOn(portal.get(STRUCTURE.list_USR_PORTAL.DISPLAY_SW))) {
				continue;
			}
			ItemList<DataElement> zones = portal.getList(STRUCTURE.list_USR_PORTAL.list_USR_PORTAL_ZONE.name);
			if (zones == null) {
				continue;
			}
			for (DataElement zone : zones) {
				zone.put(STRUCTURE.list_USR_PORTAL.list_USR_PORTAL_ZONE.DISPLAY_SW, Bool.FALSE);
				((UserZone_DTO) zone.getPrimaryRow()).setCanDisplay(Bool.FALSE);
			}
		}
	}

	/*--- Mapped lists ---*/

	static void afterPopulateElement_USER_USR_GRP(DataElement targetDataElement, UserGroupUser sourceUserGroupUser) {
		UserGroup userGroup = sourceUserGroupUser.fetchIdUserGroup();
		targetDataElement.put(STRUCTURE.list_USER_USR_GRP.DESCR,
				userGroup == null ? EMPTY : userGroup.fetchLanguageDescription());
	}

	static void afterPopulateElement_USER_ROLE(DataElement targetDataElement, RoleUser sourceRoleUser) {
		Role role = sourceRoleUser.fetchIdToDoRole();
		targetDataElement.put(STRUCTURE.list_USER_ROLE.DESCR, role == null ? EMPTY : role.fetchLanguageDescription());
	}

	static void afterPopulateElement_USER_CHAR(DataElement targetDataElement,
			UserCharacteristic sourceUserCharacteristic) {
		CharacteristicType type = sourceUserCharacteristic.fetchIdCharacteristicType();
		targetDataElement.put(STRUCTURE.list_USER_CHAR.CHAR_TYPE_DESCR,
				type == null ? EMPTY : type.fetchLanguageDescription());
	}

	/**
	 * The code of the data access role, shown as its description (a data access role has no
	 * language descriptions).
	 */
	static void afterPopulateElement_USD(DataElement targetDataElement, DataAccessUser sourceDataAccessUser) {
		DataAccessRole role = sourceDataAccessUser.fetchIdDataAccessRole();
		String description = EMPTY;
		if (role != null) {
			description = role.getId().getTrimmedValue();
		}
		targetDataElement.put(STRUCTURE.list_USD.DAR_DESCR, description);
	}

	/*--- Favorites and scripts ---*/

	/**
	 * The user's own favorite navigation links, with their descriptions.
	 */
	static void createList_USR_FAV(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		for (UserNavigationLink each : sourceUser.getFavorites()) {
			DataElement element = itemList.newDataElement();
			element.addRow(each.getDTO());
			putNavigationOptionDescription(element, each.fetchIdNavigationOption());
		}
	}

	static void saveList_USR_FAV(CommonUserMaintenance maintenance, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		maintenance.publicSaveUnmappedList(sourceUser, childElementDef, STRUCTURE.list_USR_FAV.name.getName(),
				sourceUser.getFavorites(), theList);
	}

	/**
	 * The user's own favorite scripts, with their descriptions.
	 */
	static void createList_FAV_SCR(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		for (UserScript each : sourceUser.getScripts()) {
			DataElement element = itemList.newDataElement();
			element.addRow(each.getDTO());
			putScriptDescription(element, each.fetchIdScript());
		}
	}

	static void saveList_FAV_SCR(CommonUserMaintenance maintenance, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		maintenance.publicSaveUnmappedList(sourceUser, childElementDef, STRUCTURE.list_FAV_SCR.name.getName(),
				sourceUser.getScripts(), theList);
	}

	/*--- Portals ---*/

	/**
	 * The portals the user sees: those of its portals profile user when it has one, else its own.
	 */
	static void createList_USR_PORTAL(ItemList<DataElement> itemList, DataElement sourceParentElement,
			User sourceUser, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		populateUserPortalList(itemList, sourceUser, sourceUser.fetchPortalsProfileUser());
	}

	/**
	 * Fills the list with the portals of the override user (when given) or of the user, each with
	 * its zones and their descriptions.
	 */
	static void populateUserPortalList(ItemList<DataElement> userPortalItemList, User user, User overrideUser) {
		User portalsUser = overrideUser == null ? user : overrideUser;
		if (portalsUser == null) {
			return;
		}
		for (UserPortal portal : portalsUser.getPortals()) {
			DataElement portalElement = userPortalItemList.newDataElement();
			portalElement.addRow(portal.getDTO());
			PortalPage portalPage = portal.fetchIdPortal();
			portalElement.put(STRUCTURE.list_USR_PORTAL.PORTAL_DESCR,
					portalPage == null ? EMPTY : portalPage.fetchLanguageDescription());
			ItemList<DataElement> zoneList = portalElement.newList(STRUCTURE.list_USR_PORTAL.list_USR_PORTAL_ZONE.name);
			for (UserZone zone : portal.getZones()) {
				DataElement zoneElement = zoneList.newDataElement();
				zoneElement.addRow(zone.getDTO());
			}
		}
	}

	static void saveList_USR_PORTAL(CommonUserMaintenance maintenance, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		maintenance.publicSaveUnmappedList(sourceUser, childElementDef, STRUCTURE.list_USR_PORTAL.name.getName(),
				sourceUser.getPortals(), theList);
	}

	static void saveList_USR_PORTAL_ZONE(CommonUserMaintenance maintenance, DataElement sourceParentElement,
			UserPortal sourceUserPortal, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		maintenance.publicSaveUnmappedList(sourceUserPortal, childElementDef,
				STRUCTURE.list_USR_PORTAL.list_USR_PORTAL_ZONE.name.getName(), sourceUserPortal.getZones(), theList);
	}
}
