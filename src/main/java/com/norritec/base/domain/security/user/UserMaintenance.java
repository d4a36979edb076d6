/*
 * Handles field-level defaulting, list loading and saving, and copying for user maintenance. Each
 * defaultFor hook reacts to one changed field: it reads the User_DTO primary row of the
 * DataElement, resolves the entities it refers to, and writes descriptions, switches or rebuilt
 * lists back into the same element. The create, save and afterPopulate list hooks all delegate to
 * CommonUserMaintenanceHelper. The save hooks pass this instance, whose public wrappers expose the
 * protected saveChild and saveUnmappedList. Copying builds a new User from the original's DTO with
 * a new id, owner and external user id, then copies child lists. Favorites, scripts and portals
 * are copied as unmapped lists.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.common.displayProfile.DisplayProfile;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.RoleUser_DTO;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Iterator;
import java.util.Map;

public class UserMaintenance extends UserMaintenance_Gen implements CommonUserMaintenance {
	/**
	 * Written as the description whenever a lookup does not resolve, so a stale description is
	 * overwritten with a blank rather than left in place.
	 */
	private static final String EMPTY = "";

	@Override
	void defaultForOVRD_FAV(DataElement data) {
		User_DTO dto = (User_DTO) data.getPrimaryRow();
		// The favorites profile user id may resolve to no User; the null check below handles that
		// case.
		User favoriteProfileUser = dto.getFavoritesProfileUserId().getEntity();

		if (favoriteProfileUser == null) {
			// With no profile user, the override info is blanked and DELETE_FAV_LISTS_SW is set
			// false, and neither favorites nor scripts are rebuilt.
			data.put(STRUCTURE.FAV_OVRD_INFO, EMPTY);
			data.put(STRUCTURE.DELETE_FAV_LISTS_SW, Bool.FALSE);

			return;
		}

		populateFavoriteAndScriptOverrideInfo(data, favoriteProfileUser);
		// Set true only on the path where a profile user was found and its favorites and scripts
		// are loaded next.
		data.put(STRUCTURE.DELETE_FAV_LISTS_SW, Bool.TRUE);

		// Load and default favorites and scripts associated to the specified profile user.
		defaultOverrideFavorites(data, favoriteProfileUser.getFavorites());
		defaultOverrideScripts(data, favoriteProfileUser.getScripts());
	}

	/**
	 * Starts a new list_FAV_SCR list on data and adds one element per user script whose script
	 * resolves. Each element carries the UserScript DTO plus the script's long description in
	 * DESCR254. Scripts that no longer resolve are skipped, so three scripts with one unresolved
	 * give two elements.
	 */
	private void defaultOverrideScripts(final DataElement data, UserScripts userScripts) {
		ItemList overrideScriptList = data.newList(STRUCTURE.list_FAV_SCR.name);

		for (Iterator iter = userScripts.iterator(); iter.hasNext();) {
			UserScript userScript = (UserScript) iter.next();
			Script script = userScript.fetchIdScript();

			if (script != null) {
				DataElement element = overrideScriptList.newDataElement();
				element.addRow(userScript.getDTO());
				element.put(STRUCTURE.list_FAV_SCR.DESCR254, script.fetchLanguageLongDescription());
			}
		}
	}

	/**
	 * Starts a new list_USR_FAV list on data and adds one element per favorite whose navigation
	 * option resolves. Each element holds the link's DTO and the option's description in
	 * NAV_OPT_DESCR. Unresolved links are left out, as in defaultOverrideScripts.
	 */
	private void defaultOverrideFavorites(final DataElement data, UserFavorites userFavorites) {
		ItemList overrideFavoriteList = data.newList(STRUCTURE.list_USR_FAV.name);

		for (Iterator iter = userFavorites.iterator(); iter.hasNext();) {
			UserNavigationLink userNavigationLink = (UserNavigationLink) iter.next();
			NavigationOption navigationOption = userNavigationLink.fetchIdNavigationOption();

			if (navigationOption != null) {
				DataElement element = overrideFavoriteList.newDataElement();
				element.addRow(userNavigationLink.getDTO());
				element.put(STRUCTURE.list_USR_FAV.NAV_OPT_DESCR, navigationOption.fetchLanguageDescription());
			}
		}
	}

	@Override
	void defaultForSCR_CD(DataElement data) {
		CommonUserMaintenanceHelper.defaultForSCR_CD(data);
	}

	@Override
	void defaultForNAV_LINK_CD(DataElement data) {
		CommonUserMaintenanceHelper.defaultForNAV_LINK_CD(data);
	}

	@Override
	void defaultForOVRD_PORTAL(DataElement data) {
		User_DTO dto = (User_DTO) data.getPrimaryRow();
		User user = dto.getEntity();
		// The portals profile user is resolved separately from the favorites profile user, so the
		// two overrides can name different users.
		User profileUser = dto.getPortalsProfileUserId().getEntity();

		populatePortalOverrideInfo(data, profileUser);

		data.put(STRUCTURE.DELETE_USR_PORTALS_SW, Bool.TRUE);
		// The rebuilt list_USR_PORTAL list is filled from both the user being maintained and the
		// portals profile user.
		populateUserPortalList(data.newList(STRUCTURE.list_USR_PORTAL.name), user, profileUser);
	}

	@Override
	void defaultForACCESS_GRP(DataElement data) {
		User_DTO dto = (User_DTO) data.getPrimaryRow();
		User user = dto.getEntity();
		AccessGroup accessGroup = dto.getAccessGroupId().getEntity();

		// Both the access group chosen in the row and the user being maintained go to the helper,
		// which fills the data access info on data.
		populateDataAccessInfo(data, accessGroup, user);
	}

	@Override
	void defaultForDPROF_DESC(DataElement data) {
		User_DTO dto = (User_DTO) data.getPrimaryRow();
		DisplayProfile displayProfile = dto.getDisplayProfileCodeId().getEntity();
		// Stays EMPTY when the display profile code is cleared or does not resolve, so
		// DISP_PROF_DESCR is always written.
		String displayProfileDescription = EMPTY;

		if (displayProfile != null) {
			displayProfileDescription = displayProfile.fetchLanguageDescription();
		}

		data.put(STRUCTURE.DISP_PROF_DESCR, displayProfileDescription);
	}

	@Override
	void defaultForTIME_ZONE_CD(DataElement data) {
		CommonUserMaintenanceHelper.defaultForTIME_ZONE_CD(data);
	}

	/**
	 * user has changed a show-toDo Sw on a row.
	 */
	@Override
	void defaultForDISPLAY_SW(DataElement data) {
		CommonUserMaintenanceHelper.defaultForDISPLAY_SW(data);
	}

	@Override
	void defaultForTD_ROLE(DataElement data) {
		// get the list of user roles
		ItemList list = data.getList(STRUCTURE.list_USER_ROLE.name);

		// Create a loop
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			// get an item of an element in that list
			DataElement dataElement = (DataElement) iter.next();
			// get the original role/user
			RoleUser_DTO dto = (RoleUser_DTO) dataElement.getPrimaryRow();
			// get the role
			Role role = dto.getId().getToDoRole();

			// Every row gets DESCR written, blank when its role does not resolve, so the row's
			// description stays in step with its role.
			String roleDescription = EMPTY;

			if (role != null) {
				roleDescription = role.fetchLanguageDescription();
			}

			dataElement.put(STRUCTURE.list_USER_ROLE.DESCR, roleDescription);
		}
	}

	@Override
	void defaultForUSR_GRP(DataElement data) {
		// get the list of user group users
		ItemList list = data.getList(STRUCTURE.list_USER_USR_GRP.name);

		// Create a loop
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			// get an item of an element in that list
			DataElement dataElement = (DataElement) iter.next();
			// get the original user group for user
			UserGroupUser_DTO dto = (UserGroupUser_DTO) dataElement.getPrimaryRow();
			// get the group
			UserGroup userGroup = dto.getId().getUserGroup();

			// Same rule as for roles: a group that does not resolve gives a blank DESCR on that
			// row.
			String userGroupDescription = EMPTY;

			if (userGroup != null) {
				userGroupDescription = userGroup.fetchLanguageDescription();
			}

			dataElement.put(STRUCTURE.list_USER_USR_GRP.DESCR, userGroupDescription);
		}
	}

	@Override
	void defaultForCHAR_TYPE(DataElement data) {
		// The three characteristic hooks all work on list_USER_CHAR and differ only in which
		// helper reaction they trigger: type, predefined value or foreign key value.
		CharacteristicHelper.characteristicTypeChanged(data, STRUCTURE.list_USER_CHAR.name);
	}

	@Override
	void defaultForCHAR_VAL(DataElement data) {
		CharacteristicHelper.predefinedValueChanged(data, STRUCTURE.list_USER_CHAR.name);
	}

	@Override
	void defaultForCHAR_VAL_FK(DataElement data) {
		CharacteristicHelper.foreignKeyCharacteristicValueChanged(data, STRUCTURE.list_USER_CHAR.name);
	}

	@Override
	protected DataElement defaultForAdd(DataElement item) {
		// On add, the only change is a new list_USR_PORTAL list on the item; the same item is
		// returned.
		item.newList(STRUCTURE.list_USR_PORTAL.name);

		return item;
	}

	@Override
	protected void afterReadRoot(DataElement targetElement, User sourceUser) {
		CommonUserMaintenanceHelper.afterReadRoot(targetElement, sourceUser);
	}

	@Override
	protected void afterPopulateElement_USER_USR_GRP(DataElement targetDataElement,
			UserGroupUser sourceUserGroupUser) {
		CommonUserMaintenanceHelper.afterPopulateElement_USER_USR_GRP(targetDataElement, sourceUserGroupUser);
	}

	@Override
	protected void afterPopulateElement_USER_ROLE(DataElement targetDataElement, RoleUser sourceRoleUser) {
		CommonUserMaintenanceHelper.afterPopulateElement_USER_ROLE(targetDataElement, sourceRoleUser);
	}

	@Override
	protected void afterPopulateElement_USER_CHAR(DataElement targetDataElement,
			UserCharacteristic sourceUserCharacteristic) {
		CommonUserMaintenanceHelper.afterPopulateElement_USER_CHAR(targetDataElement, sourceUserCharacteristic);
	}

	@Override
	protected void createList_USR_FAV(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		CommonUserMaintenanceHelper.createList_USR_FAV(itemList, sourceParentElement, sourceUser, elementDef, lastInfo);
	}

	@Override
	protected void saveList_USR_FAV(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		CommonUserMaintenanceHelper.saveList_USR_FAV(this, sourceParentElement, sourceUser, childElementDef, theList);
	}

	@Override
	protected void createList_FAV_SCR(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		CommonUserMaintenanceHelper.createList_FAV_SCR(itemList, sourceParentElement, sourceUser, elementDef, lastInfo);
	}

	@Override
	protected void saveList_FAV_SCR(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		CommonUserMaintenanceHelper.saveList_FAV_SCR(this, sourceParentElement, sourceUser, childElementDef, theList);
	}

	@Override
	protected void afterPopulateElement_USD(DataElement targetDataElement, DataAccessUser sourceDataAccessUser) {
		CommonUserMaintenanceHelper.afterPopulateElement_USD(targetDataElement, sourceDataAccessUser);
	}

	@Override
	protected User copyEntityRoot(User originalUser, Map<String, Object> newIdFields, User_Id newId,
			DataElementDefinition childDefinition) {
		User_DTO dto = originalUser.getDTO();
		// The new user is given the current context's system owner as customization owner and the
		// new id before the entity is created from the DTO.
		dto.setCustomizationOwner(ContextHolder.getContext().getSystemOwner());
		dto.setId(newId);

		// The copy's external user id comes from the COPY_TO_EXT_USER_ID header field, not from
		// the original user.
		String externalUserId = getInputHeader().get(STRUCTURE.HEADER.COPY_TO_EXT_USER_ID);

		dto.setExternalUserId(externalUserId);

		User newUser = dto.newEntity();

		// Child lists are copied only after newEntity has created the new user, because copyLists
		// takes it as the new owner.
		copyLists(originalUser, newUser, newIdFields, childDefinition);

		return newUser;
	}

	@Override
	protected void copyList_USD(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Data access role rows are copied only when the COPY_TO_INC_DAR_SW header switch is not
		// false; otherwise the copy starts with none.
		Bool shouldIncludeDataAccessRole = getInputHeader().get(STRUCTURE.HEADER.COPY_TO_INC_DAR_SW);

		if (shouldIncludeDataAccessRole.isFalse()) {
			return;
		}

		super.copyList_USD(originalOwner, newOwner, parentIdFields, listDef);
	}

	@Override
	protected void copyList_FAV_SCR(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Scripts are read from originalOwner; the new owner is reached only through
		// parentIdFields, as for favorites and portals.
		copyUnmappedList(originalOwner, originalOwner.getScripts(), parentIdFields, listDef);
	}

	@Override
	protected void copyList_USR_FAV(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		copyUnmappedList(originalOwner, originalOwner.getFavorites(), parentIdFields, listDef);
	}

	@Override
	protected void beforeChangeRoot(DataElement sourceElement, User_DTO newDTO, User originalUser) {
		CommonUserMaintenanceHelper.beforeChangeRoot(sourceElement, newDTO, originalUser);
	}

	protected void populateDataAccessInfo(final DataElement data, final AccessGroup accessGroup, final User user) {
		CommonUserMaintenanceHelper.populateDataAccessInfo(data, accessGroup, user);
	}

	protected void populatePortalOverrideInfo(final DataElement data, final User user) {
		CommonUserMaintenanceHelper.populatePortalOverrideInfo(data, user);
	}

	protected void populateFavoriteAndScriptOverrideInfo(DataElement userElement, User user) {
		CommonUserMaintenanceHelper.populateFavoriteAndScriptOverrideInfo(userElement, user);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void createList_USR_PORTAL(ItemList itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		CommonUserMaintenanceHelper.createList_USR_PORTAL(itemList, sourceParentElement, sourceUser, elementDef,
				lastInfo);
	}

	@Override
	protected void copyList_USR_PORTAL(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		copyUnmappedList(originalOwner, originalOwner.getPortals(), parentIdFields, listDef);
	}

	@Override
	protected void copyList_USR_PORTAL_ZONE(UserPortal originalUserPortal, UserPortal newUserPortal,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		// Zones are copied per portal in the same unmapped way, keyed through the new portal's
		// parentIdFields.
		copyUnmappedList(originalUserPortal, originalUserPortal.getZones(), parentIdFields, listDef);
	}

	@Override
	protected void saveList_USR_PORTAL(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList theList) {
		CommonUserMaintenanceHelper.saveList_USR_PORTAL(this, sourceParentElement, sourceUser, childElementDef, theList);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void saveList_USR_PORTAL_ZONE(DataElement sourceParentElement, UserPortal sourceUserPortal,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		CommonUserMaintenanceHelper.saveList_USR_PORTAL_ZONE(this, sourceParentElement, sourceUserPortal,
				childElementDef, theList);
	}

	private void populateUserPortalList(final ItemList userPortalItemList, final User user, final User overrideUser) {
		CommonUserMaintenanceHelper.populateUserPortalList(userPortalItemList, user, overrideUser);
	}

	@Override
	protected void bindListQuery_USER_CHAR(BindableQuery query, User parentUser) {
		// The characteristic list query binds its language parameter to the active context
		// language, so descriptions come back in the user's session language.
		query.bindEntity("language", getActiveContextLanguage());
	}

	@Override
	protected void flushRelatedWebCaches() {
		// Related web caches are flushed by clearing the cache named UserServiceSecurityCache.
		flushCaches("UserServiceSecurityCache");
	}

	@Override
	public void publicSaveChild(DataElement element, SimpleEntityList entityList, DataElementDefinition elementDef,
			String listName) {
		// Public wrapper over the protected saveChild, passing every argument unchanged.
		saveChild(element, entityList, elementDef, listName);
	}

	@Override
	public void publicSaveUnmappedList(BusinessEntity parentEntity, DataElementDefinition childElementDef, String name,
			SimpleEntityList entityList, ItemList<DataElement> originalItemList) {
		// Public wrapper over the protected saveUnmappedList, passing every argument unchanged.
		saveUnmappedList(parentEntity, childElementDef, name, entityList, originalItemList);
	}
}
