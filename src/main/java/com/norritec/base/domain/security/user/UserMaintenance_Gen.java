/*
 * The page framework calls the final methods here with an action or list name, and each routes by
 * plain string comparison to a typed hook. processDefault goes to the thirteen abstract default
 * handlers, and the list dispatchers go to per-list hooks with owners and entities cast to their
 * concrete types. Names without a hook fall to checkList, which lets the page's own list names
 * pass and reports others through invalidList. The overridable hooks do nothing, or the generic
 * copy, by default. A subclass in this package therefore supplies the default handlers and any
 * reading, saving or query binding.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanHeaderField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Generated base class for the User maintenance page: the user with its user groups, To Do roles,
 * characteristics and data access roles (lists mapped to the user's entity lists), and its
 * favorite navigation links, favorite scripts and portals with their zones (lists the service
 * reads and saves itself).
 */
abstract class UserMaintenance_Gen extends EntityPageMaintenance<User> {

	/**
	 * The default actions of the page, by the field whose change asks for them.
	 */
	public interface DEFAULTS {
		/**
		 * Each value is the action string processDefault matches, the constant's name without
		 * underscores; for example the action "TIMEZONECD" reaches defaultForTIME_ZONE_CD.
		 */
		String OVRD_FAV = "OVRDFAV";
		String SCR_CD = "SCRCD";
		String NAV_LINK_CD = "NAVLINKCD";
		String OVRD_PORTAL = "OVRDPORTAL";
		String ACCESS_GRP = "ACCESSGRP";
		String DPROF_DESC = "DPROFDESC";
		String TIME_ZONE_CD = "TIMEZONECD";
		String DISPLAY_SW = "DISPLAYSW";
		String TD_ROLE = "TDROLE";
		String USR_GRP = "USRGRP";
		String CHAR_TYPE = "CHARTYPE";
		String CHAR_VAL = "CHARVAL";
		String CHAR_VAL_FK = "CHARVALFK";
	}

	@Override
	protected final void processDefault(String action, DataElement data) {
		// equals is called on the constant, so a null action matches nothing and ends in
		// invalidDefaultAction instead of throwing.
		if (DEFAULTS.OVRD_FAV.equals(action)) {
			defaultForOVRD_FAV(data);
		} else if (DEFAULTS.SCR_CD.equals(action)) {
			defaultForSCR_CD(data);
		} else if (DEFAULTS.NAV_LINK_CD.equals(action)) {
			defaultForNAV_LINK_CD(data);
		} else if (DEFAULTS.OVRD_PORTAL.equals(action)) {
			defaultForOVRD_PORTAL(data);
		} else if (DEFAULTS.ACCESS_GRP.equals(action)) {
			defaultForACCESS_GRP(data);
		} else if (DEFAULTS.DPROF_DESC.equals(action)) {
			defaultForDPROF_DESC(data);
		} else if (DEFAULTS.TIME_ZONE_CD.equals(action)) {
			defaultForTIME_ZONE_CD(data);
		} else if (DEFAULTS.DISPLAY_SW.equals(action)) {
			defaultForDISPLAY_SW(data);
		} else if (DEFAULTS.TD_ROLE.equals(action)) {
			defaultForTD_ROLE(data);
		} else if (DEFAULTS.USR_GRP.equals(action)) {
			defaultForUSR_GRP(data);
		} else if (DEFAULTS.CHAR_TYPE.equals(action)) {
			defaultForCHAR_TYPE(data);
		} else if (DEFAULTS.CHAR_VAL.equals(action)) {
			defaultForCHAR_VAL(data);
		} else if (DEFAULTS.CHAR_VAL_FK.equals(action)) {
			defaultForCHAR_VAL_FK(data);
		} else {
			// An action not listed in DEFAULTS is reported with its data, and no handler runs.
			invalidDefaultAction(data, action);
		}
	}

	/**
	 * The handlers are package-private and abstract, so only a subclass in this package can
	 * implement them, and it must implement all thirteen.
	 */
	abstract void defaultForOVRD_FAV(DataElement data);

	abstract void defaultForSCR_CD(DataElement data);

	abstract void defaultForNAV_LINK_CD(DataElement data);

	abstract void defaultForOVRD_PORTAL(DataElement data);

	abstract void defaultForACCESS_GRP(DataElement data);

	abstract void defaultForDPROF_DESC(DataElement data);

	abstract void defaultForTIME_ZONE_CD(DataElement data);

	abstract void defaultForDISPLAY_SW(DataElement data);

	abstract void defaultForTD_ROLE(DataElement data);

	abstract void defaultForUSR_GRP(DataElement data);

	abstract void defaultForCHAR_TYPE(DataElement data);

	abstract void defaultForCHAR_VAL(DataElement data);

	abstract void defaultForCHAR_VAL_FK(DataElement data);

	/**
	 * Field and list names of the User structure.
	 */
	public interface STRUCTURE {

		/**
		 * Row field of the root element; the header below declares a header field with the same
		 * USER_ID name.
		 */
		StringRowField USER_ID = new StringRowField("USER_ID");

		StringField USER_INFO = new StringField("USER_INFO");

		StringField DISP_PROF_DESCR = new StringField("DISP_PROF_DESCR");

		StringField TIME_ZONE_DESCR = new StringField("TIME_ZONE_DESCR");

		StringField ACCESS_GRP_DESCR = new StringField("ACCESS_GRP_DESCR");

		StringField FAV_OVRD_INFO = new StringField("FAV_OVRD_INFO");

		StringField PORTAL_OVRD_INFO = new StringField("PORTAL_OVRD_INFO");

		BooleanField DELETE_FAV_LISTS_SW = new BooleanField("DELETE_FAV_LISTS_SW");

		BooleanField DELETE_USR_PORTALS_SW = new BooleanField("DELETE_USR_PORTALS_SW");

		public interface HEADER {

			StringHeaderField USER_ID = new StringHeaderField("USER_ID");

			StringHeaderField COPY_TO_USER_ID = new StringHeaderField("COPY_TO_USER_ID");

			StringHeaderField COPY_TO_EXT_USER_ID = new StringHeaderField("COPY_TO_EXT_USER_ID");

			BooleanHeaderField COPY_TO_INC_DAR_SW = new BooleanHeaderField("COPY_TO_INC_DAR_SW");
		}

		/*--- LIST Structure: user groups of the user ---*/
		public interface list_USER_USR_GRP {
			/**
			 * Each list's name string must also appear in LIST_NAMES and in the dispatchers'
			 * string literals, because those compare raw strings rather than these constants.
			 * Elements of this list are backed by UserGroupUser entities, per the cast in
			 * afterPopulateElement.
			 */
			ServiceListConstant name = new ServiceListConstant("USER_USR_GRP");

			StringRowField USR_GRP_ID = new StringRowField("USR_GRP_ID");

			StringField DESCR = new StringField("DESCR");
		}

		/*--- LIST Structure: To Do roles of the user ---*/
		public interface list_USER_ROLE {
			/**
			 * Elements of this list are backed by RoleUser entities, per the cast in
			 * afterPopulateElement.
			 */
			ServiceListConstant name = new ServiceListConstant("USER_ROLE");

			StringRowField ROLE_ID = new StringRowField("ROLE_ID");

			StringField DESCR = new StringField("DESCR");
		}

		/*--- LIST Structure: characteristics of the user ---*/
		public interface list_USER_CHAR {
			/**
			 * Elements are UserCharacteristic entities; this is the only list with a query hook.
			 */
			ServiceListConstant name = new ServiceListConstant("USER_CHAR");

			StringField CHAR_TYPE_DESCR = new StringField("CHAR_TYPE_DESCR");
		}

		/*--- LIST Structure: data access roles of the user ---*/
		public interface list_USD {
			/**
			 * USD elements are backed by DataAccessUser entities, and copyList routes this list to
			 * copyList_USD.
			 */
			ServiceListConstant name = new ServiceListConstant("USD");

			StringRowField DAR_CD = new StringRowField("DAR_CD");

			StringField DAR_DESCR = new StringField("DAR_DESCR");
		}

		/*--- LIST Structure: favorite navigation links ---*/
		public interface list_USR_FAV {
			/**
			 * USR_FAV, FAV_SCR and USR_PORTAL are built and saved by the createList and saveList
			 * hooks, not from entity lists.
			 */
			ServiceListConstant name = new ServiceListConstant("USR_FAV");

			StringRowField NAV_OPT_CD = new StringRowField("NAV_OPT_CD");

			StringField NAV_OPT_DESCR = new StringField("NAV_OPT_DESCR");
		}

		/*--- LIST Structure: favorite scripts ---*/
		public interface list_FAV_SCR {
			ServiceListConstant name = new ServiceListConstant("FAV_SCR");

			StringRowField SCR_CD = new StringRowField("SCR_CD");

			StringField DESCR254 = new StringField("DESCR254");
		}

		/*--- LIST Structure: portals of the user ---*/
		public interface list_USR_PORTAL {
			ServiceListConstant name = new ServiceListConstant("USR_PORTAL");

			StringRowField PORTAL_CD = new StringRowField("PORTAL_CD");

			/**
			 * DISPLAY_SW is a row field in both the portal list and its zone list, under the same
			 * name.
			 */
			BooleanRowField DISPLAY_SW = new BooleanRowField("DISPLAY_SW");

			StringField PORTAL_DESCR = new StringField("PORTAL_DESCR");

			/*--- LIST Structure: zones of a portal of the user ---*/
			public interface list_USR_PORTAL_ZONE {
				/**
				 * The zone list is nested in the portal list; copyList and saveList cast its owner
				 * to UserPortal, and createList does nothing for it.
				 */
				ServiceListConstant name = new ServiceListConstant("USR_PORTAL_ZONE");

				StringRowField ZONE_CD = new StringRowField("ZONE_CD");

				BooleanRowField DISPLAY_SW = new BooleanRowField("DISPLAY_SW");

				StringField ZONE_DESCR = new StringField("ZONE_DESCR");
			}
		}
	}

	/**
	 * The names of the page's lists, as the dispatchers below take them.
	 */
	private static final Set<String> LIST_NAMES = new HashSet<String>(Arrays.asList("USER_USR_GRP", "USER_ROLE",
			"USER_CHAR", "USD", "USR_FAV", "FAV_SCR", "USR_PORTAL", "USR_PORTAL_ZONE"));

	/**
	 * Reports a list that is not one of this page's.
	 */
	private void checkList(String listName) {
		// A known name passes with nothing done, and an unknown one goes to invalidList. For
		// example, afterChangeElement with "USR_FAV" does nothing, while "XYZ" is reported.
		if (!LIST_NAMES.contains(listName)) {
			invalidList(listName);
		}
	}

	/*--- Root ---*/

	@Override
	protected final void afterReadRoot(DataElement rootElement, BusinessEntity entity) {
		// The entity is cast to User, so another entity type throws ClassCastException before the
		// hook runs.
		afterReadRoot(rootElement, (User) entity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement rootElement, DataTransferObject dto, BusinessEntity entity) {
		// The DTO and the entity are cast to their User types before the hook runs.
		beforeChangeRoot(rootElement, (User_DTO) dto, (User) entity);
	}

	@Override
	protected final User copyEntityRoot(User original, Map<String, Object> idFields, EntityId<? super User> newId,
			DataElementDefinition rootElementDef) {
		// The generic id is narrowed to User_Id for the typed hook.
		return copyEntityRoot(original, idFields, (User_Id) newId, rootElementDef);
	}

	/**
	 * Called after the root element is read from the user; does nothing by default.
	 */
	protected void afterReadRoot(DataElement targetElement, User sourceUser) {
	}

	/**
	 * Called before the user takes the changed values; does nothing by default.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, User_DTO newDTO, User originalUser) {
	}

	/**
	 * Copies the user; by default with the generic entity copy.
	 */
	protected User copyEntityRoot(User originalUser, Map<String, Object> idFields, User_Id newId,
			DataElementDefinition rootElementDef) {
		// Override to change how a user is copied; the default copies it generically with the
		// given id fields and new id.
		return privateCopyEntity(originalUser, idFields, newId, rootElementDef);
	}

	/*--- List dispatchers ---*/

	@Override
	protected final void afterPopulateElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		// Only the four lists mapped to the user's entity lists have a typed hook here; any other
		// name is only checked.
		if ("USER_USR_GRP".equals(listName)) {
			afterPopulateElement_USER_USR_GRP(sourceElement, (UserGroupUser) targetEntity);
		} else if ("USER_ROLE".equals(listName)) {
			afterPopulateElement_USER_ROLE(sourceElement, (RoleUser) targetEntity);
		} else if ("USER_CHAR".equals(listName)) {
			afterPopulateElement_USER_CHAR(sourceElement, (UserCharacteristic) targetEntity);
		} else if ("USD".equals(listName)) {
			afterPopulateElement_USD(sourceElement, (DataAccessUser) targetEntity);
		} else {
			// Known lists without an element hook, such as USR_FAV, pass silently here.
			checkList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement sourceElement, String listName, DataTransferObject changeDto,
			BusinessEntity intoEntity) {
		// This dispatcher and the six final ones below offer no hook: they only reject a list name
		// outside LIST_NAMES, and being final they cannot be extended in a subclass.
		checkList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject dto) {
		checkList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		checkList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity intoEntity) {
		checkList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		checkList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity parentEntity) {
		// afterPopulateList and afterSaveList receive both the item list and the entity list but
		// use neither; only the name is checked.
		checkList(listName);
	}

	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		checkList(listName);
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		// USER_CHAR is the only list whose query a subclass can bind; for every other list the
		// name is only checked.
		if ("USER_CHAR".equals(listName)) {
			bindListQuery_USER_CHAR(query, (User) parentEntity);
		} else {
			checkList(listName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> idFields,
			ListDefinition listDef, String listName) {
		// Five lists get a copy hook whose default is the generic copy; the owners of the zone
		// list are user portals rather than users.
		if ("USD".equals(listName)) {
			copyList_USD((User) originalOwner, (User) newOwner, idFields, listDef);
		} else if ("USR_FAV".equals(listName)) {
			copyList_USR_FAV((User) originalOwner, (User) newOwner, idFields, listDef);
		} else if ("FAV_SCR".equals(listName)) {
			copyList_FAV_SCR((User) originalOwner, (User) newOwner, idFields, listDef);
		} else if ("USR_PORTAL".equals(listName)) {
			copyList_USR_PORTAL((User) originalOwner, (User) newOwner, idFields, listDef);
		} else if ("USR_PORTAL_ZONE".equals(listName)) {
			copyList_USR_PORTAL_ZONE((UserPortal) originalOwner, (UserPortal) newOwner, idFields, listDef);
		} else {
			// Known lists without a copy hook, such as USER_USR_GRP, USER_ROLE and USER_CHAR, get
			// the generic copy after the name check.
			checkList(listName);
			privateCopyList(originalOwner, newOwner, idFields, listDef);
		}
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> idFields, EntityId<E> newId,
			DataElementDefinition elementDef, String listName) {
		// Every list's entities are copied generically; only the name is checked first.
		checkList(listName);
		return privateCopyEntity(original, idFields, newId, elementDef);
	}

	@Override
	protected final void createList(ItemList<DataElement> newList, DataElement sourceElement, BusinessEntity sourceEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list name comes from the new list itself, not from a parameter.
		String listName = newList.getName();
		// Only the three lists the service reads itself are filled here. Unlike the dispatchers
		// above, other names go straight to invalidList, so the four entity-mapped lists are
		// reported too.
		if ("USR_FAV".equals(listName)) {
			createList_USR_FAV(newList, sourceElement, (User) sourceEntity, elementDef, lastInfo);
		} else if ("FAV_SCR".equals(listName)) {
			createList_FAV_SCR(newList, sourceElement, (User) sourceEntity, elementDef, lastInfo);
		} else if ("USR_PORTAL".equals(listName)) {
			createList_USR_PORTAL(newList, sourceElement, (User) sourceEntity, elementDef, lastInfo);
		} else if (!"USR_PORTAL_ZONE".equals(listName)) {
			// The zones of a portal are read with the portal.
			invalidList(listName);
		}
	}

	@Override
	protected final void saveList(String listName, DataElement sourceElement, BusinessEntity entity,
			DataElementDefinition elementDef, ItemList<DataElement> list) {
		// Only the four lists the service saves itself reach a hook; any other name, including the
		// entity-mapped lists, goes to invalidList.
		if ("USR_FAV".equals(listName)) {
			saveList_USR_FAV(sourceElement, (User) entity, elementDef, list);
		} else if ("FAV_SCR".equals(listName)) {
			saveList_FAV_SCR(sourceElement, (User) entity, elementDef, list);
		} else if ("USR_PORTAL".equals(listName)) {
			saveList_USR_PORTAL(sourceElement, (User) entity, elementDef, list);
		} else if ("USR_PORTAL_ZONE".equals(listName)) {
			// A zone list is saved against its owning UserPortal, not the user.
			saveList_USR_PORTAL_ZONE(sourceElement, (UserPortal) entity, elementDef, list);
		} else {
			invalidList(listName);
		}
	}

	/*--- List hooks; by default they do nothing, or the generic copy ---*/

	protected void afterPopulateElement_USER_USR_GRP(DataElement targetDataElement, UserGroupUser sourceUserGroupUser) {
	}

	/**
	 * Each afterPopulateElement hook receives the element and its entity already cast for its
	 * list, and does nothing by default.
	 */
	protected void afterPopulateElement_USER_ROLE(DataElement targetDataElement, RoleUser sourceRoleUser) {
	}

	protected void afterPopulateElement_USER_CHAR(DataElement targetDataElement,
			UserCharacteristic sourceUserCharacteristic) {
	}

	protected void afterPopulateElement_USD(DataElement targetDataElement, DataAccessUser sourceDataAccessUser) {
	}

	/**
	 * By default the USER_CHAR query gets no extra binding.
	 */
	protected void bindListQuery_USER_CHAR(BindableQuery query, User parentUser) {
	}

	/**
	 * Each copyList hook defaults to the generic copy of the owner's list; override one to copy
	 * that list differently.
	 */
	protected void copyList_USD(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void copyList_USR_FAV(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void copyList_FAV_SCR(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void copyList_USR_PORTAL(User originalOwner, User newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * For zones the owners are the original and new user portals, not users.
	 */
	protected void copyList_USR_PORTAL_ZONE(UserPortal originalUserPortal, UserPortal newUserPortal,
			Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalUserPortal, newUserPortal, parentIdFields, listDef);
	}

	/**
	 * The createList hooks leave the new list as it is by default, so these lists stay empty until
	 * a subclass fills them.
	 */
	protected void createList_USR_FAV(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	protected void createList_FAV_SCR(ItemList<DataElement> itemList, DataElement sourceParentElement, User sourceUser,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	protected void createList_USR_PORTAL(ItemList<DataElement> itemList, DataElement sourceParentElement,
			User sourceUser, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * The saveList hooks do nothing by default, so changes to these lists are not stored unless a
	 * subclass overrides them.
	 */
	protected void saveList_USR_FAV(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void saveList_FAV_SCR(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void saveList_USR_PORTAL(DataElement sourceParentElement, User sourceUser,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	/**
	 * The zone hook receives the user portal that owns the zones.
	 */
	protected void saveList_USR_PORTAL_ZONE(DataElement sourceParentElement, UserPortal sourceUserPortal,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
