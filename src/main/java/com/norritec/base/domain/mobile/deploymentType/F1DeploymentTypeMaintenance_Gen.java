/*
 * Adapts the generic EntityPageMaintenance callbacks to F1DeploymentType and its four child lists,
 * and names the service fields they use as typed constants in STRUCTURE. Root callbacks arrive
 * typed as BusinessEntity, DataTransferObject or EntityId; final overrides cast them and forward
 * to protected overloads that do nothing, or copy, by default. List callbacks also carry a list
 * name, which each dispatcher compares by exact string match against the four list names. On a
 * match it calls a private per-list adapter that casts the arguments and forwards to a protected
 * typed hook; any other name reaches invalidList. The class is abstract, so a concrete subclass
 * overrides only the typed hooks it needs, while the final dispatchers keep routing and casting
 * fixed.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The type argument F1DeploymentType fixes the root entity type that every root adapter below
 * casts to. A subclass can't change dispatch because all overridden framework methods here are
 * final.
 */
abstract class F1DeploymentTypeMaintenance_Gen extends
		EntityPageMaintenance<F1DeploymentType> {
	/**
	 * Contains literal definitions for names of list service fields.
	 */
	public interface STRUCTURE {
		/*
		 * Root level fields
		 */
		static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField(
				"BO_XML_DATA_AREA");
		/**
		 * Each constant wraps the exact field name string it is built with, so a service field is
		 * found only if that string matches exactly.
		 */
		static final StringRowField BUS_OBJ_CD = new StringRowField(
				"BUS_OBJ_CD");
		/**
		 * DESCR and DESCRLONG are both plain StringRowField constants; nothing here limits their
		 * length or content.
		 */
		static final StringRowField DESCR = new StringRowField("DESCR");
		/**
		 * Kept apart from DESCR so the two description fields are addressed separately.
		 */
		static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		/**
		 * The same field name string also appears in HEADER and in each list interface, but with a
		 * type chosen for that level.
		 */
		static final StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField(
				"F1_DEPLOYMENT_TYPE_CD");
		/**
		 * Declared as a string field only; nothing in this class reads or runs its value.
		 */
		static final StringRowField F1_INIT_JS_FUNC = new StringRowField(
				"F1_INIT_JS_FUNC");
		/**
		 * VERSION is a BigIntegerRowField here and in every list interface, so its values are read
		 * through the big-integer field type rather than as strings.
		 */
		static final BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

		/*
		 * Header level fields
		 */
		static interface HEADER {
			/**
			 * Same name as the root F1_DEPLOYMENT_TYPE_CD but a StringHeaderField, so code
			 * referring to STRUCTURE.HEADER.F1_DEPLOYMENT_TYPE_CD addresses the header level, not
			 * the row.
			 */
			static final StringHeaderField F1_DEPLOYMENT_TYPE_CD = new StringHeaderField(
					"F1_DEPLOYMENT_TYPE_CD");
		}

		/**
		 * Groups the list name and its row fields; the nested interface name repeats the list name
		 * so callers write STRUCTURE.list_F1_DEPLOY_TYPE_DEPLOY_PARTS.name.
		 */
		static interface list_F1_DEPLOY_TYPE_DEPLOY_PARTS {
			/**
			 * This string must stay identical to the literal "F1_DEPLOY_TYPE_DEPLOY_PARTS" in
			 * every dispatcher below; if the two differ, calls for this list fall through to
			 * invalidList.
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"F1_DEPLOY_TYPE_DEPLOY_PARTS");

			/*
			 * Row level fields
			 */
			static final StringRowField F1_DEPLOYMENT_PART_CD = new StringRowField(
					"F1_DEPLOYMENT_PART_CD");
			/**
			 * Each list repeats the parent code field, so a row carries the code of the deployment
			 * type it belongs to.
			 */
			static final StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField(
					"F1_DEPLOYMENT_TYPE_CD");
			/**
			 * Row-level VERSION, separate from the root VERSION constant even though both wrap the
			 * same string.
			 */
			static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * Row fields for the second child list; the dispatchers test this list's name second.
		 */
		static interface list_F1_DEPLOY_TYPE_MDT_TYPES {
			/**
			 * Must match the literal "F1_DEPLOY_TYPE_MDT_TYPES" used by every dispatcher, or this
			 * list's callbacks reach invalidList.
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"F1_DEPLOY_TYPE_MDT_TYPES");

			/*
			 * Row level fields
			 */
			static final StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField(
					"F1_DEPLOYMENT_TYPE_CD");
			/**
			 * String code field for each row of this list, next to the parent code.
			 */
			static final StringRowField F1_MDT_TYPE_CD = new StringRowField(
					"F1_MDT_TYPE_CD");
			/**
			 * Row-level VERSION for this list, again a big-integer field.
			 */
			static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * Row fields for the third child list, the only list whose second field is numeric.
		 */
		static interface list_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES {
			/**
			 * Must match the literal "F1_DEPLOY_TYPE_MESSAGE_CATEGORIES" in the dispatchers
			 * exactly, including case.
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"F1_DEPLOY_TYPE_MESSAGE_CATEGORIES");

			/*
			 * Row level fields
			 */
			static final StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField(
					"F1_DEPLOYMENT_TYPE_CD");
			/**
			 * Unlike the code fields of the other lists, MESSAGE_CAT_NBR is a BigIntegerRowField,
			 * so its values go through the big-integer field type.
			 */
			static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField(
					"MESSAGE_CAT_NBR");
			/**
			 * Row-level VERSION for the message category rows.
			 */
			static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}

		/**
		 * Row fields for the fourth child list; the dispatchers test this name last before falling
		 * through to invalidList.
		 */
		static interface list_F1_DEPLOY_TYPE_USER_GROUPS {
			/**
			 * Must match the literal "F1_DEPLOY_TYPE_USER_GROUPS" in every dispatcher for this
			 * list's hooks to be reached.
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"F1_DEPLOY_TYPE_USER_GROUPS");

			/*
			 * Row level fields
			 */
			static final StringRowField F1_DEPLOYMENT_TYPE_CD = new StringRowField(
					"F1_DEPLOYMENT_TYPE_CD");
			/**
			 * String field for the group identifier of each row.
			 */
			static final StringRowField USR_GRP_ID = new StringRowField(
					"USR_GRP_ID");
			/**
			 * Row-level VERSION for user group rows.
			 */
			static final BigIntegerRowField VERSION = new BigIntegerRowField(
					"VERSION");
		}
	}

	/**
	 * Structure field to contain the defaults.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Root level Methods
	 */

	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// The cast makes the compiler choose the F1DeploymentType overload below instead of
		// recursing into this method; an entity of any other type fails with ClassCastException.
		afterReadRoot(targetElement, (F1DeploymentType) sourceEntity);
	}

	/**
	 * Both the DTO and the original entity are cast before forwarding, so a subclass sees the new
	 * values and the stored entity side by side.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		// If newDTO is not an F1DeploymentType_DTO, the cast throws before any hook runs.
		beforeChangeRoot(sourceElement, (F1DeploymentType_DTO) newDTO,
				(F1DeploymentType) originalEntity);
	}

	/**
	 * Forwards the changed entity after the change, as opposed to beforeChangeRoot, which sees the
	 * DTO.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		// Same cast-and-forward pattern; the typed overload is empty unless a subclass overrides
		// it.
		afterChangeRoot(sourceElement, (F1DeploymentType) targetEntity);
	}

	/**
	 * The add path has no original entity, so only the new DTO is passed on.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		// Cast to F1DeploymentType_DTO selects the typed beforeAddRoot overload.
		beforeAddRoot(sourceElement, (F1DeploymentType_DTO) newDTO);
	}

	/**
	 * After an add, the newly created entity, not the DTO, is handed on.
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		// The cast selects the typed afterAddRoot overload, which is empty by default.
		afterAddRoot(sourceElement, (F1DeploymentType) newEntity);
	}

	/**
	 * Deletion of the root receives the entity itself, unlike the list deletions below, which
	 * receive only an id.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		// Forwards to the typed aboutToDeleteRoot overload; the default does nothing, so deletion
		// goes ahead unchanged unless a subclass acts here.
		aboutToDeleteRoot(sourceElement, (F1DeploymentType) targetEntity);
	}

	/**
	 * The framework signature already types original as F1DeploymentType, so only the id needs a
	 * cast.
	 */
	@Override
	protected final F1DeploymentType copyEntityRoot(
			F1DeploymentType original, Map<String, Object> newIdFields,
			EntityId<? super F1DeploymentType> newId,
			DataElementDefinition childDefinition) {
		// newId arrives as EntityId<? super F1DeploymentType>; casting it to F1DeploymentType_Id
		// picks the typed overload and throws ClassCastException for any other id type.
		return copyEntityRoot(original, newIdFields,
				(F1DeploymentType_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; a subclass overrides it to add values to targetElement from the entity
	 * that was read.
	 */
	protected void afterReadRoot(DataElement targetElement,
			F1DeploymentType sourceF1DeploymentType) {
	}
	
	/**
	 * Empty by default; receives both the incoming DTO and the original entity, so an override can
	 * compare old and new values.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			F1DeploymentType_DTO newDTO,
			F1DeploymentType originalF1DeploymentType) {
	}

	/**
	 * Empty by default; called with the entity after it has been changed.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			F1DeploymentType targetF1DeploymentType) {
	}

	/**
	 * Empty by default; the DTO can still be adjusted here before the add.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			F1DeploymentType_DTO newDTO) {
	}

	/**
	 * Empty by default; receives the entity created by the add.
	 */
	protected void afterAddRoot(DataElement sourceElement,
			F1DeploymentType newF1DeploymentType) {
	}

	/**
	 * Empty by default; the last typed hook seen before the root entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			F1DeploymentType targetF1DeploymentType) {
	}

	/**
	 * The default copy hands all four arguments unchanged to the inherited privateCopyEntity; an
	 * override that calls super keeps that behavior and can then adjust the returned copy.
	 */
	protected F1DeploymentType copyEntityRoot(
			F1DeploymentType originalF1DeploymentType,
			Map<String, Object> newIdFields, F1DeploymentType_Id newId,
			DataElementDefinition childDefinition) {
		// Just call the private copy method
		return privateCopyEntity(originalF1DeploymentType, newIdFields, newId,
				childDefinition);
	}
	
	/** 
	 * List Methods
	 */

	@Override
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		// Each dispatcher tests the four names in the same order with the literal on the left of
		// equals, so a null listName matches nothing and reaches invalidList instead of raising
		// NullPointerException. For example "F1_DEPLOY_TYPE_USER_GROUPS" fails three tests and
		// matches the fourth; a differently cased name matches none.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			afterPopulateElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(targetElement,
					sourceEntity);
			// Each branch returns at once so a matched list never also reaches invalidList.
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			afterPopulateElement_F1_DEPLOY_TYPE_MDT_TYPES(targetElement,
					sourceEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			afterPopulateElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(targetElement,
					sourceEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			afterPopulateElement_F1_DEPLOY_TYPE_USER_GROUPS(targetElement,
					sourceEntity);
			return;
		}

		// Only reached when listName is none of the four names, including null.
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		// Same four-way match as afterPopulateElement; the private adapter casts the DTO and the
		// original entity for the chosen list.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			beforeChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(element, sourceDto,
					originalEntity);
			// Return after dispatch keeps invalidList from running for a known list.
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			beforeChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(element, sourceDto,
					originalEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			beforeChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(element, sourceDto,
					originalEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			beforeChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(element, sourceDto,
					originalEntity);
			return;
		}

		// Unknown or null list names end here.
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		// Add dispatch passes only the element and the new DTO, since there is no original entity
		// yet.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			beforeAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement, newDto);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			beforeAddElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement, newDto);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			beforeAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement, newDto);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			beforeAddElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement, newDto);
			return;
		}

		// Unmatched names are passed to invalidList; no hook runs for them.
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		// Dispatches the post-change callback with the changed entity for the named list.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			afterChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(element, entity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			afterChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(element, entity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			afterChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(element, entity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			afterChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(element, entity);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		// Dispatches the post-add callback with the created entity for the named list.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			afterAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement, targetEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			afterAddElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement, targetEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			afterAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement, targetEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			afterAddElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement, targetEntity);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		// Delete dispatch carries an EntityId rather than an entity; each private adapter casts it
		// to that list's id type.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			aboutToDeleteElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
					targetId);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			aboutToDeleteElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
					targetId);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			aboutToDeleteElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
					targetId);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			aboutToDeleteElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
					targetId);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Called with the filled target list, the source entity list and its parent; the adapter
		// casts the source list to the collection type of the matched list.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			afterPopulateList_F1_DEPLOY_TYPE_DEPLOY_PARTS(targetList, sourceList,
					sourceListParent);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			afterPopulateList_F1_DEPLOY_TYPE_MDT_TYPES(targetList, sourceList,
					sourceListParent);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			afterPopulateList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(targetList, sourceList,
					sourceListParent);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			afterPopulateList_F1_DEPLOY_TYPE_USER_GROUPS(targetList, sourceList,
					sourceListParent);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);

	}

	@Override
	protected final void bindListQuery(String listName,
			BindableQuery query, BusinessEntity parentEntity) {
		// Lets the named list's typed hook bind values onto the query using the parent entity; the
		// defaults below bind nothing.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			bindListQuery_F1_DEPLOY_TYPE_DEPLOY_PARTS(query, parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			bindListQuery_F1_DEPLOY_TYPE_MDT_TYPES(query, parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			bindListQuery_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(query, parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			bindListQuery_F1_DEPLOY_TYPE_USER_GROUPS(query, parentEntity);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		// Copies one child list from the original owner to the new owner; by default each list
		// uses the inherited privateCopyList.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			copyList_F1_DEPLOY_TYPE_DEPLOY_PARTS(originalOwner, newOwner,
					parentIdFields, listDef);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			copyList_F1_DEPLOY_TYPE_MDT_TYPES(originalOwner, newOwner,
					parentIdFields, listDef);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			copyList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(originalOwner, newOwner,
					parentIdFields, listDef);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			copyList_F1_DEPLOY_TYPE_USER_GROUPS(originalOwner, newOwner,
					parentIdFields, listDef);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		// Unlike the void dispatchers, each branch returns the copied entity directly instead of
		// using a separate return statement.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			return copyEntity_F1_DEPLOY_TYPE_DEPLOY_PARTS(original, newIdFields,
					newId, childDefinition);
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			return copyEntity_F1_DEPLOY_TYPE_MDT_TYPES(original, newIdFields,
					newId, childDefinition);
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			return copyEntity_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(original, newIdFields,
					newId, childDefinition);
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			return copyEntity_F1_DEPLOY_TYPE_USER_GROUPS(original, newIdFields,
					newId, childDefinition);
		}

		// invalidList is called for an unknown name; if it returns normally, the method yields
		// null, so callers can receive null for an unmatched list.
		invalidList(listName);
		// Needed to satisfy the return type after invalidList.
		return null;
	}

	@Override
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Dispatches after a list is saved, passing the service-side list, the entity list and the
		// parent.
		if ("F1_DEPLOY_TYPE_DEPLOY_PARTS".equals(listName)) {
			afterSaveList_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceList, entityList,
					parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MDT_TYPES".equals(listName)) {
			afterSaveList_F1_DEPLOY_TYPE_MDT_TYPES(sourceList, entityList,
					parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_MESSAGE_CATEGORIES".equals(listName)) {
			afterSaveList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceList, entityList,
					parentEntity);
			return;
		}

		if ("F1_DEPLOY_TYPE_USER_GROUPS".equals(listName)) {
			afterSaveList_F1_DEPLOY_TYPE_USER_GROUPS(sourceList, entityList,
					parentEntity);
			return;
		}

		// Unmatched list names reach invalidList.
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// Takes the name from the item list itself because this callback has no listName
		// parameter; every call, whatever the name, goes to invalidList.
		String listName = itemList.getName();
		// Creating a list is not supported here.
		invalidList(listName);
	}

	@Override
	protected final void saveList(String listName,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		// Saving a list is not supported here.
		invalidList(listName);
	}

	/* F1_DEPLOY_TYPE_DEPLOY_PARTS methods */
	private void afterPopulateList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Casts the generic list and parent to F1DeploymentTypeDeploymentParts and
		// F1DeploymentType; a mismatched list object throws ClassCastException here.
		afterPopulateList_F1_DEPLOY_TYPE_DEPLOY_PARTS(targetList,
				(F1DeploymentTypeDeploymentParts) sourceList,
				(F1DeploymentType) sourceListParent);
	}
	
	/**
	 * Empty by default; an override can add to or adjust targetList after it has been filled from
	 * the deployment parts.
	 */
	protected void afterPopulateList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			ItemList<DataElement> targetList,
			F1DeploymentTypeDeploymentParts deploymentParts,
			F1DeploymentType sourceF1DeploymentType) {
	}

	private void copyList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Casting both owners to F1DeploymentType selects the protected overload rather than
		// recursing into this private one.
		copyList_F1_DEPLOY_TYPE_DEPLOY_PARTS((F1DeploymentType) originalOwner,
				(F1DeploymentType) newOwner, parentIdFields, listDef);
	}

	protected void copyList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			F1DeploymentType originalOwner,
			F1DeploymentType newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Default copy delegates to the inherited privateCopyList with the arguments unchanged; an
		// override can replace or extend this.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement targetElement, BusinessEntity sourceEntity) {
		// Casts the generic entity to F1DeployTypeDeployPart so the typed element hook receives a
		// single deployment part row.
		afterPopulateElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(targetElement,
				(F1DeployTypeDeployPart) sourceEntity);
	}

	private void beforeChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// Both the DTO and the original row are cast to the deployment part types before
		// forwarding.
		beforeChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
				(F1DeployTypeDeployPart_DTO) changedDto,
				(F1DeployTypeDeployPart) originalEntity);
	}

	private void beforeAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement, DataTransferObject newDto) {
		// Casts the new DTO to F1DeployTypeDeployPart_DTO for the typed add hook.
		beforeAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
				(F1DeployTypeDeployPart_DTO) newDto);
	}

	private void afterChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the changed row as F1DeployTypeDeployPart.
		afterChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
				(F1DeployTypeDeployPart) targetEntity);
	}

	private void afterAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the created row as F1DeployTypeDeployPart.
		afterAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
				(F1DeployTypeDeployPart) targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The typed copy returns F1DeployTypeDeployPart, which is cast back to the caller's E; the
		// generic dispatcher only routes this list's name here.
		return (E) copyEntity_F1_DEPLOY_TYPE_DEPLOY_PARTS(
				(F1DeployTypeDeployPart) original, newIdFields,
				(F1DeployTypeDeployPart_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; called per row with the deployment part that filled targetDataElement.
	 */
	protected void afterPopulateElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement targetDataElement,
			F1DeployTypeDeployPart sourceF1DeployTypeDeployPart) {
	}
	
	/**
	 * Empty by default; sees the changed DTO together with the stored row.
	 */
	protected void beforeChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceDataElement,
			F1DeployTypeDeployPart_DTO changedDTO,
			F1DeployTypeDeployPart originalF1DeployTypeDeployPart) {
	}

	/**
	 * Empty by default; the new row's DTO can be adjusted here.
	 */
	protected void beforeAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceDataElement,
			F1DeployTypeDeployPart_DTO newF1DeployTypeDeployPartDTO) {
	}

	/**
	 * Empty by default; runs with the row after it was changed.
	 */
	protected void afterChangeElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceDataElement,
			F1DeployTypeDeployPart targetF1DeployTypeDeployPart) {
	}

	/**
	 * Empty by default; runs with the newly added row.
	 */
	protected void afterAddElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceDataElement,
			F1DeployTypeDeployPart targetF1DeployTypeDeployPart) {
	}

	/**
	 * Default row copy delegates to the inherited privateCopyEntity, mirroring copyEntityRoot.
	 */
	protected F1DeployTypeDeployPart copyEntity_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			F1DeployTypeDeployPart originalF1DeployTypeDeployPart,
			Map<String, Object> newIdFields,
			F1DeployTypeDeployPart_Id newId,
			DataElementDefinition childDefinition) {
		// Just call the private copy method
		return privateCopyEntity(originalF1DeployTypeDeployPart, newIdFields,
				newId, childDefinition);
	}

	private void aboutToDeleteElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement, EntityId targetId) {
		// Casts the generic id to F1DeployTypeDeployPart_Id; deletion hooks receive only the id,
		// not the row.
		aboutToDeleteElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceElement,
				(F1DeployTypeDeployPart_Id) targetId);
	}

	/**
	 * Empty by default; an override sees the id of the row about to be deleted.
	 */
	protected void aboutToDeleteElement_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			DataElement sourceElement,
			F1DeployTypeDeployPart_Id targetF1DeployTypeDeployPartId) {
	}

	private void bindListQuery_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			BindableQuery query, BusinessEntity parentEntity) {
		// Casts the parent to F1DeploymentType for the typed bind hook.
		bindListQuery_F1_DEPLOY_TYPE_DEPLOY_PARTS(query,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default, so the query for this list gets no extra bindings from this class.
	 */
	protected void bindListQuery_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			BindableQuery query, F1DeploymentType parentF1DeploymentType) {
	}

	private void afterSaveList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Casts the saved entity list and its parent to the deployment part and deployment type
		// classes.
		afterSaveList_F1_DEPLOY_TYPE_DEPLOY_PARTS(sourceList,
				(F1DeploymentTypeDeploymentParts) entityList,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; runs after this list is saved.
	 */
	protected void afterSaveList_F1_DEPLOY_TYPE_DEPLOY_PARTS(
			ItemList<DataElement> sourceList,
			F1DeploymentTypeDeploymentParts deploymentParts,
			F1DeploymentType parentF1DeploymentType) {
	}
	
	
	/* F1_DEPLOY_TYPE_MDT_TYPES methods */
	private void afterPopulateList_F1_DEPLOY_TYPE_MDT_TYPES(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Casts the source list to F1DeploymentTypeMdtTypes and the parent to F1DeploymentType;
		// other types throw ClassCastException.
		afterPopulateList_F1_DEPLOY_TYPE_MDT_TYPES(targetList,
				(F1DeploymentTypeMdtTypes) sourceList,
				(F1DeploymentType) sourceListParent);
	}
	
	/**
	 * Empty by default; receives the filled target list and the typed source list.
	 */
	protected void afterPopulateList_F1_DEPLOY_TYPE_MDT_TYPES(
			ItemList<DataElement> targetList,
			F1DeploymentTypeMdtTypes mdtTypes,
			F1DeploymentType sourceF1DeploymentType) {
	}

	private void copyList_F1_DEPLOY_TYPE_MDT_TYPES(
			BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Typed forward for the copy of this list; the casts select the protected overload.
		copyList_F1_DEPLOY_TYPE_MDT_TYPES((F1DeploymentType) originalOwner,
				(F1DeploymentType) newOwner, parentIdFields, listDef);
	}

	protected void copyList_F1_DEPLOY_TYPE_MDT_TYPES(
			F1DeploymentType originalOwner,
			F1DeploymentType newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Default copy of this list uses the inherited privateCopyList, like the other three
		// lists.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement targetElement, BusinessEntity sourceEntity) {
		// Casts each row to F1DeployTypeMdtType before the typed populate hook.
		afterPopulateElement_F1_DEPLOY_TYPE_MDT_TYPES(targetElement,
				(F1DeployTypeMdtType) sourceEntity);
	}

	private void beforeChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// Casts the DTO and original row to the F1DeployTypeMdtType types.
		beforeChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
				(F1DeployTypeMdtType_DTO) changedDto,
				(F1DeployTypeMdtType) originalEntity);
	}

	private void beforeAddElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement, DataTransferObject newDto) {
		// Casts the new DTO to F1DeployTypeMdtType_DTO.
		beforeAddElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
				(F1DeployTypeMdtType_DTO) newDto);
	}

	private void afterChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the changed row with its concrete type.
		afterChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
				(F1DeployTypeMdtType) targetEntity);
	}

	private void afterAddElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the created row with its concrete type.
		afterAddElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
				(F1DeployTypeMdtType) targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_F1_DEPLOY_TYPE_MDT_TYPES(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The typed copy result is cast back to E for the generic copyEntity dispatcher.
		return (E) copyEntity_F1_DEPLOY_TYPE_MDT_TYPES(
				(F1DeployTypeMdtType) original, newIdFields,
				(F1DeployTypeMdtType_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; per-row hook after an element of this list is filled.
	 */
	protected void afterPopulateElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement targetDataElement,
			F1DeployTypeMdtType sourceF1DeployTypeMdtType) {
	}
	
	/**
	 * Empty by default; change hook with new DTO and stored row.
	 */
	protected void beforeChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceDataElement,
			F1DeployTypeMdtType_DTO changedDTO,
			F1DeployTypeMdtType originalF1DeployTypeMdtType) {
	}

	/**
	 * Empty by default; add hook with the new row's DTO.
	 */
	protected void beforeAddElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceDataElement,
			F1DeployTypeMdtType_DTO newF1DeployTypeMdtTypeDTO) {
	}

	/**
	 * Empty by default; hook after a row of this list changes.
	 */
	protected void afterChangeElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceDataElement,
			F1DeployTypeMdtType targetF1DeployTypeMdtType) {
	}

	/**
	 * Empty by default; hook after a row of this list is added.
	 */
	protected void afterAddElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceDataElement,
			F1DeployTypeMdtType targetF1DeployTypeMdtType) {
	}

	/**
	 * Default row copy goes to the inherited privateCopyEntity.
	 */
	protected F1DeployTypeMdtType copyEntity_F1_DEPLOY_TYPE_MDT_TYPES(
			F1DeployTypeMdtType originalF1DeployTypeMdtType,
			Map<String, Object> newIdFields,
			F1DeployTypeMdtType_Id newId,
			DataElementDefinition childDefinition) {
		// Just call the private copy method
		return privateCopyEntity(originalF1DeployTypeMdtType, newIdFields,
				newId, childDefinition);
	}

	private void aboutToDeleteElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement, EntityId targetId) {
		// Casts the id to F1DeployTypeMdtType_Id for the typed delete hook.
		aboutToDeleteElement_F1_DEPLOY_TYPE_MDT_TYPES(sourceElement,
				(F1DeployTypeMdtType_Id) targetId);
	}

	/**
	 * Empty by default; receives only the id of the row to be deleted.
	 */
	protected void aboutToDeleteElement_F1_DEPLOY_TYPE_MDT_TYPES(
			DataElement sourceElement,
			F1DeployTypeMdtType_Id targetF1DeployTypeMdtTypeId) {
	}

	private void bindListQuery_F1_DEPLOY_TYPE_MDT_TYPES(
			BindableQuery query, BusinessEntity parentEntity) {
		// Casts the parent to F1DeploymentType for this list's bind hook.
		bindListQuery_F1_DEPLOY_TYPE_MDT_TYPES(query,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default, so no values are bound to this list's query here.
	 */
	protected void bindListQuery_F1_DEPLOY_TYPE_MDT_TYPES(
			BindableQuery query, F1DeploymentType parentF1DeploymentType) {
	}

	private void afterSaveList_F1_DEPLOY_TYPE_MDT_TYPES(
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Casts the saved list and parent to their concrete types before the typed hook.
		afterSaveList_F1_DEPLOY_TYPE_MDT_TYPES(sourceList,
				(F1DeploymentTypeMdtTypes) entityList,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; post-save hook for this list.
	 */
	protected void afterSaveList_F1_DEPLOY_TYPE_MDT_TYPES(
			ItemList<DataElement> sourceList,
			F1DeploymentTypeMdtTypes mdtTypes,
			F1DeploymentType parentF1DeploymentType) {
	}
	
	
	/* F1_DEPLOY_TYPE_MESSAGE_CATEGORIES methods */
	private void afterPopulateList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Casts the source list to F1DeploymentTypeMessageCategories and the parent to
		// F1DeploymentType.
		afterPopulateList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(targetList,
				(F1DeploymentTypeMessageCategories) sourceList,
				(F1DeploymentType) sourceListParent);
	}
	
	/**
	 * Empty by default; receives the filled target list with the typed message category
	 * collection.
	 */
	protected void afterPopulateList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			ItemList<DataElement> targetList,
			F1DeploymentTypeMessageCategories messageCategories,
			F1DeploymentType sourceF1DeploymentType) {
	}

	private void copyList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Typed forward for copying this list between two deployment types.
		copyList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES((F1DeploymentType) originalOwner,
				(F1DeploymentType) newOwner, parentIdFields, listDef);
	}

	protected void copyList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			F1DeploymentType originalOwner,
			F1DeploymentType newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Default copy uses the inherited privateCopyList with unchanged arguments.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement targetElement, BusinessEntity sourceEntity) {
		// Casts each row to F1DeployTypeMessageCategory before the populate hook.
		afterPopulateElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(targetElement,
				(F1DeployTypeMessageCategory) sourceEntity);
	}

	private void beforeChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// Casts the DTO and original row to the message category types.
		beforeChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
				(F1DeployTypeMessageCategory_DTO) changedDto,
				(F1DeployTypeMessageCategory) originalEntity);
	}

	private void beforeAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement, DataTransferObject newDto) {
		// Casts the new DTO to F1DeployTypeMessageCategory_DTO.
		beforeAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
				(F1DeployTypeMessageCategory_DTO) newDto);
	}

	private void afterChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the changed message category row.
		afterChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
				(F1DeployTypeMessageCategory) targetEntity);
	}

	private void afterAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the created message category row.
		afterAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
				(F1DeployTypeMessageCategory) targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// Returns the typed copy cast back to the caller's E.
		return (E) copyEntity_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
				(F1DeployTypeMessageCategory) original, newIdFields,
				(F1DeployTypeMessageCategory_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; per-row populate hook for message categories.
	 */
	protected void afterPopulateElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement targetDataElement,
			F1DeployTypeMessageCategory sourceF1DeployTypeMessageCategory) {
	}
	
	/**
	 * Empty by default; change hook with DTO and original row.
	 */
	protected void beforeChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceDataElement,
			F1DeployTypeMessageCategory_DTO changedDTO,
			F1DeployTypeMessageCategory originalF1DeployTypeMessageCategory) {
	}

	/**
	 * Empty by default; add hook with the new row's DTO.
	 */
	protected void beforeAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceDataElement,
			F1DeployTypeMessageCategory_DTO newF1DeployTypeMessageCategoryDTO) {
	}

	/**
	 * Empty by default; hook after a message category row changes.
	 */
	protected void afterChangeElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceDataElement,
			F1DeployTypeMessageCategory targetF1DeployTypeMessageCategory) {
	}

	/**
	 * Empty by default; hook after a message category row is added.
	 */
	protected void afterAddElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceDataElement,
			F1DeployTypeMessageCategory targetF1DeployTypeMessageCategory) {
	}

	/**
	 * Default copy of a message category row uses the inherited privateCopyEntity.
	 */
	protected F1DeployTypeMessageCategory copyEntity_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			F1DeployTypeMessageCategory originalF1DeployTypeMessageCategory,
			Map<String, Object> newIdFields,
			F1DeployTypeMessageCategory_Id newId,
			DataElementDefinition childDefinition) {
		// Just call the private copy method
		return privateCopyEntity(originalF1DeployTypeMessageCategory, newIdFields,
				newId, childDefinition);
	}

	private void aboutToDeleteElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement, EntityId targetId) {
		// Casts the id to F1DeployTypeMessageCategory_Id for the typed delete hook.
		aboutToDeleteElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceElement,
				(F1DeployTypeMessageCategory_Id) targetId);
	}

	/**
	 * Empty by default; receives the id of the row about to be deleted.
	 */
	protected void aboutToDeleteElement_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			DataElement sourceElement,
			F1DeployTypeMessageCategory_Id targetF1DeployTypeMessageCategoryId) {
	}

	private void bindListQuery_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			BindableQuery query, BusinessEntity parentEntity) {
		// Casts the parent to F1DeploymentType for this list's bind hook.
		bindListQuery_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(query,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; no bindings are added to the message category query here.
	 */
	protected void bindListQuery_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			BindableQuery query, F1DeploymentType parentF1DeploymentType) {
	}

	private void afterSaveList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Casts the saved list and parent to the message category and deployment type classes.
		afterSaveList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(sourceList,
				(F1DeploymentTypeMessageCategories) entityList,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; post-save hook for message categories.
	 */
	protected void afterSaveList_F1_DEPLOY_TYPE_MESSAGE_CATEGORIES(
			ItemList<DataElement> sourceList,
			F1DeploymentTypeMessageCategories messageCategories,
			F1DeploymentType parentF1DeploymentType) {
	}
	
	
	/* F1_DEPLOY_TYPE_USER_GROUPS methods */
	private void afterPopulateList_F1_DEPLOY_TYPE_USER_GROUPS(
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		// Casts the source list to F1DeploymentTypeUserGroups and the parent to F1DeploymentType.
		afterPopulateList_F1_DEPLOY_TYPE_USER_GROUPS(targetList,
				(F1DeploymentTypeUserGroups) sourceList,
				(F1DeploymentType) sourceListParent);
	}
	
	/**
	 * Empty by default; receives the filled target list and the typed user group collection.
	 */
	protected void afterPopulateList_F1_DEPLOY_TYPE_USER_GROUPS(
			ItemList<DataElement> targetList,
			F1DeploymentTypeUserGroups userGroups,
			F1DeploymentType sourceF1DeploymentType) {
	}

	private void copyList_F1_DEPLOY_TYPE_USER_GROUPS(
			BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Typed forward for copying the user group list to the new owner.
		copyList_F1_DEPLOY_TYPE_USER_GROUPS((F1DeploymentType) originalOwner,
				(F1DeploymentType) newOwner, parentIdFields, listDef);
	}

	protected void copyList_F1_DEPLOY_TYPE_USER_GROUPS(
			F1DeploymentType originalOwner,
			F1DeploymentType newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Default copy of this list delegates to the inherited privateCopyList.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement targetElement, BusinessEntity sourceEntity) {
		// Casts each row to F1DeployTypeUserGroup before the populate hook.
		afterPopulateElement_F1_DEPLOY_TYPE_USER_GROUPS(targetElement,
				(F1DeployTypeUserGroup) sourceEntity);
	}

	private void beforeChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
		// Casts the DTO and original row to the user group types.
		beforeChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
				(F1DeployTypeUserGroup_DTO) changedDto,
				(F1DeployTypeUserGroup) originalEntity);
	}

	private void beforeAddElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement, DataTransferObject newDto) {
		// Casts the new DTO to F1DeployTypeUserGroup_DTO.
		beforeAddElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
				(F1DeployTypeUserGroup_DTO) newDto);
	}

	private void afterChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the changed user group row.
		afterChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
				(F1DeployTypeUserGroup) targetEntity);
	}

	private void afterAddElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement, BusinessEntity targetEntity) {
		// Forwards the created user group row.
		afterAddElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
				(F1DeployTypeUserGroup) targetEntity);
	}

	private <E extends BusinessEntity> E copyEntity_F1_DEPLOY_TYPE_USER_GROUPS(
			E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The typed copy is cast back to E for the generic dispatcher.
		return (E) copyEntity_F1_DEPLOY_TYPE_USER_GROUPS(
				(F1DeployTypeUserGroup) original, newIdFields,
				(F1DeployTypeUserGroup_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; per-row populate hook for user groups.
	 */
	protected void afterPopulateElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement targetDataElement,
			F1DeployTypeUserGroup sourceF1DeployTypeUserGroup) {
	}
	
	/**
	 * Empty by default; change hook with DTO and stored row.
	 */
	protected void beforeChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceDataElement,
			F1DeployTypeUserGroup_DTO changedDTO,
			F1DeployTypeUserGroup originalF1DeployTypeUserGroup) {
	}

	/**
	 * Empty by default; add hook with the new row's DTO.
	 */
	protected void beforeAddElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceDataElement,
			F1DeployTypeUserGroup_DTO newF1DeployTypeUserGroupDTO) {
	}

	/**
	 * Empty by default; hook after a user group row changes.
	 */
	protected void afterChangeElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceDataElement,
			F1DeployTypeUserGroup targetF1DeployTypeUserGroup) {
	}

	/**
	 * Empty by default; hook after a user group row is added.
	 */
	protected void afterAddElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceDataElement,
			F1DeployTypeUserGroup targetF1DeployTypeUserGroup) {
	}

	/**
	 * Default copy of a user group row uses the inherited privateCopyEntity.
	 */
	protected F1DeployTypeUserGroup copyEntity_F1_DEPLOY_TYPE_USER_GROUPS(
			F1DeployTypeUserGroup originalF1DeployTypeUserGroup,
			Map<String, Object> newIdFields,
			F1DeployTypeUserGroup_Id newId,
			DataElementDefinition childDefinition) {
		// Just call the private copy method
		return privateCopyEntity(originalF1DeployTypeUserGroup, newIdFields,
				newId, childDefinition);
	}

	private void aboutToDeleteElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement, EntityId targetId) {
		// Casts the id to F1DeployTypeUserGroup_Id for the typed delete hook.
		aboutToDeleteElement_F1_DEPLOY_TYPE_USER_GROUPS(sourceElement,
				(F1DeployTypeUserGroup_Id) targetId);
	}

	/**
	 * Empty by default; receives only the id of the user group row being deleted.
	 */
	protected void aboutToDeleteElement_F1_DEPLOY_TYPE_USER_GROUPS(
			DataElement sourceElement,
			F1DeployTypeUserGroup_Id targetF1DeployTypeUserGroupId) {
	}

	private void bindListQuery_F1_DEPLOY_TYPE_USER_GROUPS(
			BindableQuery query, BusinessEntity parentEntity) {
		// Casts the parent to F1DeploymentType for the user group bind hook.
		bindListQuery_F1_DEPLOY_TYPE_USER_GROUPS(query,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; the user group query gets no bindings from this class.
	 */
	protected void bindListQuery_F1_DEPLOY_TYPE_USER_GROUPS(
			BindableQuery query, F1DeploymentType parentF1DeploymentType) {
	}

	private void afterSaveList_F1_DEPLOY_TYPE_USER_GROUPS(
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		// Casts the saved list and parent to the user group and deployment type classes.
		afterSaveList_F1_DEPLOY_TYPE_USER_GROUPS(sourceList,
				(F1DeploymentTypeUserGroups) entityList,
				(F1DeploymentType) parentEntity);
	}

	/**
	 * Empty by default; the last per-list hook, run after the user group list is saved.
	 */
	protected void afterSaveList_F1_DEPLOY_TYPE_USER_GROUPS(
			ItemList<DataElement> sourceList,
			F1DeploymentTypeUserGroups userGroups,
			F1DeploymentType parentF1DeploymentType) {
	}
}
