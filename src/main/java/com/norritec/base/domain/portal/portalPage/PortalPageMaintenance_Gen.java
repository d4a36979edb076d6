package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalTypeLookup;
import com.norritec.base.api.lookup.UserConfigurationFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Typed base for portal page maintenance. The final untyped overrides cast to PortalPage types and
 * forward to overridable typed hooks. The child lists are PTL_ZONE (zones) and POPTY_LST (options).
 */
abstract class PortalPageMaintenance_Gen extends
		EntityPageMaintenance<PortalPage> {

	public interface DEFAULTS {
	}

	/**
	 * Field names here must match the data element names of the service, or values will not bind.
	 */
	public static interface STRUCTURE {
		public static interface HEADER {
			public final static StringHeaderField PORTAL_CD = new StringHeaderField(
					"PORTAL_CD");
			public final static StringHeaderField COPY_TO_PORTAL_CD = new StringHeaderField(
					"COPY_TO_PORTAL_CD");
		}

		final static BooleanField ADD_TO_MENU_SW = new BooleanField(
				"ADD_TO_MENU_SW");
		final static StringField APP_SVC_ID = new StringField("APP_SVC_ID");
		final static StringField APP_SVC_DESCR = new StringField("APP_SVC_DESCR");
		final static StringField SVC_NAME = new StringField("SVC_NAME");
		final static StringField SVC_DESCR = new StringField("SVC_DESCR");
		final static StringRowField DESCR = new StringRowField("DESCR");
		final static BooleanField ENABLE_ADD_SW = new BooleanField(
				"ENABLE_ADD_SW");
		final static BooleanField F1_FIELD_CHANGED_SW = new BooleanField(
				"F1_FIELD_CHANGED_SW");
		final static StringField MENU_NAME = new StringField("MENU_NAME");
		final static StringField NAVIGATION_KEY = new StringField(
				"NAVIGATION_KEY");
		final static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
		final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");
		final static StringRowField PORTAL_CD = new StringRowField("PORTAL_CD");
		final static LookupRowField<PortalTypeLookup, PortalTypeLookup> PORTAL_PAGE_TY_FLG = new LookupRowField<PortalTypeLookup, PortalTypeLookup>(
				"PORTAL_PAGE_TY_FLG");
		final static StringRowField PROG_COM_ID = new StringRowField(
				"PROG_COM_ID");
		final static LookupRowField<UserConfigurationFlgLookup, UserConfigurationFlgLookup> USER_CONFIG_FLG = new LookupRowField<UserConfigurationFlgLookup, UserConfigurationFlgLookup>(
				"USER_CONFIG_FLG");

		public final static BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

		/**
		 * The portal's options. The name must equal the "POPTY_LST" literal of the list
		 * dispatch methods below.
		 */
		public static interface list_POPTY_LST {
			final static public ServiceListConstant name = new ServiceListConstant(
					"POPTY_LST");

			public final static StringField DESCRLONG = new StringField("DESCRLONG");
			public final static BooleanField SHOW_ALL_SW = new BooleanField("SHOW_ALL_SW");
			public final static StringField CONTEXT_MENU_NAME = new StringField("CONTEXT_MENU_NAME");
			public final static StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			public final static StringField SEARCH_NAV_KEY = new StringField("SEARCH_NAV_KEY");
			public final static StringField TBL_PK_SEQ = new StringField("TBL_PK_SEQ");
			public final static StringField INFO_DESCR = new StringField("INFO_DESCR");
		}

		public static interface list_PTL_ZONE {
			/**
			 * This name must equal the "PTL_ZONE" literal that every list dispatch method below
			 * compares against. Renaming one without the other sends calls to invalidList.
			 */
			final static public ServiceListConstant name = new ServiceListConstant(
					"PTL_ZONE");

			public final static BigIntegerRowField SORT_SEQ = new BigIntegerRowField(
					"SORT_SEQ");
			public final static StringField DESCR = new StringField("DESCR");
			public final static BooleanRowField DISPLAY_SW = new BooleanRowField(
					"DISPLAY_SW");
			public final static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
					"OWNER_FLG");
			public final static StringRowField PORTAL_CD = new StringRowField(
					"PORTAL_CD");
			public final static BigIntegerRowField SORT_SEQ_OVRD = new BigIntegerRowField(
					"SORT_SEQ_OVRD");
			public final static StringRowField ZONE_CD = new StringRowField(
					"ZONE_CD");
			public final static BooleanRowField ZONE_COLLAPSED_SW = new BooleanRowField(
					"ZONE_COLLAPSED_SW");
			public final static BigIntegerRowField ZONE_REFRESH_PERIOD = new BigIntegerRowField(
					"ZONE_REFRESH_PERIOD");

			public final static BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");

			/**
			 * The zone list header carries the parent's PORTAL_CD.
			 */
			public static interface HEADER {
				public final static StringHeaderField PORTAL_CD = new StringHeaderField(
						"PORTAL_CD");
			}

		}
	}

	/**
	 * Each subclass must supply the default values for a new portal page.
	 */
	@Override
	protected abstract DataElement defaultForAdd(
			DataElement pageEntityListgroup);

	/**
	 * Default actions of the options list: a changed option value ("OPT_VALUE") or option type
	 * ("OPT_TYPE"). Any other action is invalid.
	 */
	@Override
	protected final void processDefault(String defaultAction,
			DataElement defaultElement) {
		if ("OPT_VALUE".equals(defaultAction)) {
			defaultForOPT_VALUE(defaultElement);
			return;
		}
		if ("OPT_TYPE".equals(defaultAction)) {
			defaultForOPT_TYPE(defaultElement);
			return;
		}
		invalidDefaultAction(defaultElement, defaultAction);
	}

	abstract void defaultForOPT_VALUE(DataElement data);

	abstract void defaultForOPT_TYPE(DataElement data);

	// The untyped hooks below delegate to the typed PortalPage overloads.

	@Override
	protected final void afterReadRoot(DataElement pageEntityListgroup,
			BusinessEntity entity) {
		// If the entity is not a PortalPage, the cast throws ClassCastException before any hook
		// runs.
		afterReadRoot(pageEntityListgroup, (PortalPage) entity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement pageEntityListgroup,
			DataTransferObject dtoToChange, BusinessEntity originalEntity) {
		beforeChangeRoot(pageEntityListgroup, (PortalPage_DTO) dtoToChange,
				(PortalPage) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement pageEntityListgroup,
			BusinessEntity changedEntity) {
		afterChangeRoot(pageEntityListgroup, (PortalPage) changedEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement pageEntityListgroup,
			DataTransferObject dtoToAdd) {
		beforeAddRoot(pageEntityListgroup, (PortalPage_DTO) dtoToAdd);
	}

	@Override
	protected final void afterAddRoot(DataElement pageEntityListgroup,
			BusinessEntity createdEntity) {
		afterAddRoot(pageEntityListgroup, (PortalPage) createdEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement pageEntityListgroup,
			BusinessEntity entityToDelete) {
		aboutToDeleteRoot(pageEntityListgroup, (PortalPage) entityToDelete);
	}

	/**
	 * The generic id is cast to PortalPage_Id. An id of any other type throws ClassCastException
	 * here.
	 */
	@Override
	protected final PortalPage copyEntityRoot(PortalPage packageToCopy,
			Map<String, Object> propertyOverrides,
			EntityId<? super PortalPage> newEntityId,
			DataElementDefinition overriddenDD) {
		return copyEntityRoot(packageToCopy, propertyOverrides,
				(PortalPage_Id) newEntityId, overriddenDD);
	}

	/**
	 * This method can be overridden by subclasses to add more information to
	 * the page data element after the PortalPage has been read.
	 */
	protected void afterReadRoot(DataElement pageEntityListgroup,
			PortalPage portalPage) {

	}

	/**
	 * Subclasses can override this method to modify the DTO before the
	 * PortalPage is changed.
	 */
	protected void beforeChangeRoot(DataElement pageEntityListgroup,
			PortalPage_DTO portetToChange, PortalPage originalEntity) {

	}

	/**
	 * This method can be overridden by subclasses to handle post processing of
	 * the data element after a Portal Page has been changed.
	 */
	protected void afterChangeRoot(DataElement pageEntityListgroup,
			PortalPage changedEntity) {
		// NOOP
	}

	/**
	 * This method can be overridden by subclasses to handle pre processing of
	 * the DTO before a PortalPage is added.
	 */
	protected void beforeAddRoot(DataElement pageEntityListgroup,
			PortalPage_DTO portletToAdd) {

	}

	/**
	 * This method can be overridden by subclasses to handle post processing of
	 * the data element after a PortalPage has been added.
	 */
	protected void afterAddRoot(DataElement pageEntityListgroup,
			PortalPage createdEntity) {
		// NOOP
	}

	/**
	 * Subclasses can override this to act before the portal page is deleted. By default it does
	 * nothing.
	 */
	protected void aboutToDeleteRoot(DataElement pageEntityListgroup,
			PortalPage entityToDelete) {
	}

	/**
	 * This is a helper method used by Copy.
	 */
	protected PortalPage copyEntityRoot(PortalPage packageToCopy,
			Map<String, Object> propertyOverrides,
			PortalPage_Id newEntityId, DataElementDefinition overriddenDD) {
		// By default this copies through privateCopyEntity with the given overrides and new id.
		return privateCopyEntity(packageToCopy, propertyOverrides, newEntityId,
				overriddenDD);
	}

	@Override
	protected final void afterPopulateElement(
			DataElement dataElementPTL_ZONE, String childListName,
			BusinessEntity entity) {
		// The comparison is case-sensitive, and a null list name fails it. Every other name goes
		// to invalidList.
		if ("PTL_ZONE".equals(childListName)) {
			afterPopulateElement_PTL_ZONE(dataElementPTL_ZONE,
					(PortalZone) entity);
		} else if ("POPTY_LST".equals(childListName)) {
			afterPopulateElement_POPTY_LST(dataElementPTL_ZONE,
					(PortalOption) entity);
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final void beforeChangeElement(DataElement childElement,
			String childListName, DataTransferObject childDto,
			BusinessEntity childEntity) {
		if ("PTL_ZONE".equals(childListName)) {
			beforeChangeElement_PTL_ZONE(childElement,
					(PortalZone_DTO) childDto, (PortalZone) childEntity);
		} else if ("POPTY_LST".equals(childListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final void beforeAddElement(
			DataElement thisListElementPTL_ZONE, String thisListName,
			DataTransferObject childDto) {
		if ("PTL_ZONE".equals(thisListName)) {
			beforeAddElement_PTL_ZONE(thisListElementPTL_ZONE,
					(PortalZone_DTO) childDto);
		} else if ("POPTY_LST".equals(thisListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(thisListName);
		}
	}

	@Override
	protected final void afterChangeElement(DataElement dataElementPTL_ZONE,
			String childListName, BusinessEntity changedEntity) {
		if ("PTL_ZONE".equals(childListName)) {
			afterChangeElement_PTL_ZONE(dataElementPTL_ZONE,
					(PortalZone) changedEntity);
		} else if ("POPTY_LST".equals(childListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final void afterAddElement(
			DataElement createdElementPTL_ZONE, String thisListName,
			BusinessEntity createdEntity) {
		if ("PTL_ZONE".equals(thisListName)) {
			afterAddElement_PTL_ZONE(createdElementPTL_ZONE,
					(PortalZone) createdEntity);
		} else if ("POPTY_LST".equals(thisListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(thisListName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(
			DataElement thisListElementPTL_ZONE, String thisListName,
			EntityId id) {
		if ("PTL_ZONE".equals(thisListName)) {
			aboutToDeleteElement_PTL_ZONE(thisListElementPTL_ZONE,
					(PortalZone_Id) id);
		} else if ("POPTY_LST".equals(thisListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(thisListName);
		}
	}

	@Override
	protected final void afterPopulateList(String childListName,
			ItemList<DataElement> childSubList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("PTL_ZONE".equals(childListName)) {
			afterPopulateList_PTL_ZONE(childSubList,
					(PortalPageZones) entityList,
					(PortalPage) parentEntity);
		} else if ("POPTY_LST".equals(childListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final void bindListQuery(String childListName,
			BindableQuery entityQuery,
			BusinessEntity parentEntity) {
		if ("PTL_ZONE".equals(childListName)) {
			bindListQuery_PTL_ZONE(entityQuery,
					(PortalPage) parentEntity);
		} else if ("POPTY_LST".equals(childListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final void copyList(BusinessEntity originalParent,
			BusinessEntity newParent, Map<String, Object> propertyOverrides,
			ListDefinition listDefinition, String childListName) {
		if ("PTL_ZONE".equals(childListName)) {
			copyList_PTL_ZONE((PortalPage) originalParent,
					(PortalPage) newParent, propertyOverrides,
					listDefinition);
		} else if ("POPTY_LST".equals(childListName)) {
			privateCopyList(originalParent, newParent, propertyOverrides,
					listDefinition);
		} else {
			invalidList(childListName);
		}
	}

	@Override
	protected final <T extends BusinessEntity> T copyEntity(T entityToCopy,
			Map<String, Object> propertyOverrides, EntityId<T> newEntityId,
			DataElementDefinition overrideDD, String childListType) {
		if ("PTL_ZONE".equals(childListType)) {
			// This is an unchecked cast back to T. It holds because the PTL_ZONE branch only
			// receives PortalZone entities.
			return (T)copyEntity_PTL_ZONE((PortalZone) entityToCopy,
					propertyOverrides, (PortalZone_Id) newEntityId, overrideDD);
		} else if ("POPTY_LST".equals(childListType)) {
			return privateCopyEntity(entityToCopy, propertyOverrides,
					newEntityId, overrideDD);
		} else {
			// If invalidList returns instead of throwing, the caller receives null.
			invalidList(childListType);
			return null;
		}
	}

	@Override
	protected final void afterSaveList(String childListName,
			ItemList<DataElement> childSubList,
			SimpleEntityList parentProperty, BusinessEntity parentEntity) {
		if ("PTL_ZONE".equals(childListName)) {
			afterSaveList_PTL_ZONE(childSubList,
					(PortalPageZones) parentProperty, (PortalPage) parentEntity);
		} else if ("POPTY_LST".equals(childListName)) {
			// the options list has no hooks of its own
		} else {
			invalidList(childListName);
		}
	}

	/**
	 * This method is not expected to be called. It is here for
	 * completeness (every child list must have a method that corresponds to
	 * each possible operation on a list).
	 */
	@Override
	protected final void createList(ItemList<DataElement> parentDataElement,
			DataElement parentElement, BusinessEntity parentInstance,
			DataElementDefinition listElementsToCreate,
			ListLastInfo listLastInfo) {
		// This list has no nested child lists, so every call ends in invalidList whatever the
		// name.
		final String childListName = parentDataElement.getName();
		invalidList(childListName);

	}

	/**
	 * This method is not expected to be called. It is here for
	 * completeness (every child list must have a method that corresponds to
	 * each possible operation on a list).
	 */
	@Override
	protected final void saveList(String childEntityListName,
			DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listElementsToSave,
			ItemList<DataElement> nestedChildListDataEle) {
		// Every call ends in invalidList, because no list here is saved through this path.
		invalidList(childEntityListName);
	}

	/**
	 * This method can be overridden by subclasses to handle post processing of
	 * the data element after the zones list has been populated.
	 */
	protected void afterPopulateList_PTL_ZONE(
			ItemList<DataElement> dataElementListPTL_ZONE,
			PortalPageZones typedListProperty, PortalPage entity) {
		// NOOP
	}

	/**
	 * This is a helper method used by Copy.
	 */
	protected void copyList_PTL_ZONE(PortalPage originalEntity,
			PortalPage parentEntity, Map<String, Object> propertyOverrides,
			ListDefinition listToCopy) {
		// By default every zone of the original page is copied to the new parent.
		privateCopyList(originalEntity, parentEntity, propertyOverrides,
				listToCopy);
	}

	/**
	 * Called after an option element has been read. By default it does nothing.
	 */
	protected void afterPopulateElement_POPTY_LST(
			DataElement dataElementPOPTY_LST, PortalOption entity) {
	}

	/**
	 * The per-zone hooks below are empty by default. Subclasses override them to adjust a zone
	 * element or DTO around read, add and change.
	 */
	protected void afterPopulateElement_PTL_ZONE(
			DataElement dataElementPTL_ZONE, PortalZone entity) {
		// NOOP
	}

	protected void beforeChangeElement_PTL_ZONE(
			DataElement dataElementPTL_ZONE, PortalZone_DTO dtoBeforeChange,
			PortalZone originalEntity) {
		// NOOP
	}

	protected void beforeAddElement_PTL_ZONE(
			DataElement dataElementListPTL_ZONE,
			PortalZone_DTO dataTransferObjectToAdd) {
		// NOOP
	}

	protected void afterChangeElement_PTL_ZONE(
			DataElement dataElementPTL_ZONE, PortalZone changedChildEntity) {
		// NOOP
	}

	protected void afterAddElement_PTL_ZONE(DataElement element,
			PortalZone addedChildEntity) {
		// NOOP
	}

	/**
	 * This is a helper method used by Copy.
	 */
	protected PortalZone copyEntity_PTL_ZONE(PortalZone originalEntity,
			Map<String, Object> propertyOverrides,
			PortalZone_Id newEntityId, DataElementDefinition overriddenDD) {
		// This copies one zone with the given overrides and new zone id.
		return privateCopyEntity(originalEntity, propertyOverrides,
				newEntityId, overriddenDD);
	}

	/**
	 * Only the id of the zone being deleted is passed, not the zone entity.
	 */
	protected void aboutToDeleteElement_PTL_ZONE(
			DataElement typedEntityListItem, PortalZone_Id deletedChildId) {
		// NOOP
	}

	/**
	 * This method can be overridden by subclasses to handle pre processing of
	 * the zone list query, such as binding additional parameters.
	 */
	protected void bindListQuery_PTL_ZONE(
			BindableQuery bindableQuery,
			PortalPage portalPage) {
		// NOOP
	}

	/**
	 * This method can be overridden by subclasses to handle post processing of
	 * the data element after zones has been added or changed.
	 */
	protected void afterSaveList_PTL_ZONE(
			ItemList<DataElement> dataElementListPTL_ZONE,
			PortalPageZones typedListProperty, PortalPage parent) {
		// NOOP
	}
}
