/*
 * Declares the element constants of an Expand Tree Node page maintenance and routes each per-list
 * lifecycle call inherited from AbstractPageMaintenance to a hook for one of five lists: BADGE,
 * NAVIGATION_CONTEXT, NODE, NODE_CONTEXT and PARENT_CONTEXT. Each final dispatcher matches the
 * list name against those five literals and calls the hook with the same suffix. Any other name is
 * handed to the inherited invalidList. The hooks are empty, except the copy hooks, which forward
 * to the inherited privateCopyList and privateCopyEntity. A concrete subclass in this package
 * changes behaviour only by overriding hooks, because the dispatchers are final.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Expand Tree Node
 */
abstract class ExpandTreeNodeService_Gen extends AbstractPageMaintenance {
	
	/**
	 * Declares nothing, so this service has no default element values to look up here.
	 */
	public interface DEFAULTS {
		
	}
	
	/**
	 * Groups the typed element constants. Header elements sit directly in STRUCTURE, and each
	 * nested list_ interface holds one list's name constant plus its row elements. Interface
	 * fields are implicitly public, static and final, so each constant is one shared object
	 * created when its interface is initialized.
	 */
	public interface STRUCTURE {
		
		/**
		 * Has no members. The header constants are the fields that follow it in STRUCTURE itself,
		 * so code reaches them as STRUCTURE.NODE_ID and so on, not through HEADER.
		 */
		public interface HEADER {
			
		}
		
		////////////////////////////////////////////////////////////
		//These static variables define the various data elements on
		//the header structure
		////////////////////////////////////////////////////////////
		public static final LookupField<ApplyHeaderStyleLookup, ApplyHeaderStyleLookup> APPLY_HEADER_STYLE_FLG = new LookupField<ApplyHeaderStyleLookup, ApplyHeaderStyleLookup>("APPLY_HEADER_STYLE_FLG");
		/**
		 * Each field constant is built from a single argument, its element name string, which here
		 * equals the Java field name. This one and OUTPUT_LAST_NODE_ID use the same field class as
		 * NODE_ID.
		 */
		public static final BigIntegerField INPUT_LAST_NODE_ID = new BigIntegerField("INPUT_LAST_NODE_ID");
		/**
		 * Uses the same element name as list_NODE.NODE_ID, but the two are separate constants. A
		 * static import of both STRUCTURE and list_NODE members would make a plain NODE_ID
		 * reference ambiguous and fail to compile, so qualify it.
		 */
		public static final BigIntegerField NODE_ID = new BigIntegerField("NODE_ID");
		/**
		 * Shares its element name with list_NODE.NODE_NAME, in the same way NODE_ID does, and is a
		 * distinct StringField instance.
		 */
		public static final StringField NODE_NAME = new StringField("NODE_NAME");
		public static final BigIntegerField OUTPUT_LAST_NODE_ID = new BigIntegerField("OUTPUT_LAST_NODE_ID");
		/**
		 * Unlike NODE_ID and NODE_NAME, this header element has no same-named counterpart in any
		 * list structure below.
		 */
		public static final StringField TREE_CD = new StringField("TREE_CD");
		
		/**
		 * The string given to name is the same literal that every dispatcher below compares
		 * against. Renaming the list means changing both this constant and each "BADGE" branch.
		 */
		public interface list_BADGE {
			static public ServiceListConstant name = new ServiceListConstant("BADGE");
			
			
			//////////////////////////////////////////////////////
			//These static variables define the various data elements on
			//the list structure
			//////////////////////////////////////////////////////
			public static final StringField BACKGROUND_COLOR_XFLG = new StringField("BACKGROUND_COLOR_XFLG");
			/**
			 * All four BADGE row elements, including the two color elements, are declared as
			 * StringField.
			 */
			public static final StringField FOREGROUND_COLOR_XFLG = new StringField("FOREGROUND_COLOR_XFLG");
			public static final StringField INSIGHT_COLOR_OPT_CD = new StringField("INSIGHT_COLOR_OPT_CD");
			public static final StringField PRIMARY_MSG = new StringField("PRIMARY_MSG");
		}
		/**
		 * Declares the same two element names, FIELD_NAME and PK_VAL, as list_NODE_CONTEXT and
		 * list_PARENT_CONTEXT. Each interface creates its own constant objects, so the three lists
		 * share names but not instances.
		 */
		public interface list_NAVIGATION_CONTEXT {
			static public ServiceListConstant name = new ServiceListConstant("NAVIGATION_CONTEXT");
			
			
			//////////////////////////////////////////////////////
			//These static variables define the various data elements on
			//the list structure
			//////////////////////////////////////////////////////
			public static final StringField FIELD_NAME = new StringField("FIELD_NAME");
			public static final StringField PK_VAL = new StringField("PK_VAL");
		}
		/**
		 * The widest list structure. It holds switches, display and navigation strings, a NODE_ID
		 * with its PARENT_NODE_ID, and five numbered key-name and key-value slots.
		 */
		public interface list_NODE {
			static public ServiceListConstant name = new ServiceListConstant("NODE");
			
			
			//////////////////////////////////////////////////////
			//These static variables define the various data elements on
			//the list structure
			//////////////////////////////////////////////////////
			public static final BooleanField BROADCAST_SW = new BooleanField("BROADCAST_SW");
			/**
			 * BROADCAST_SW, EXPANDABLE_SW and EXPANDED_SW are the only BooleanField elements in
			 * any structure of this class.
			 */
			public static final StringField CONTEXT_MENU_NAME = new StringField("CONTEXT_MENU_NAME");
			public static final StringField DISP_ICON_CD = new StringField("DISP_ICON_CD");
			public static final BooleanField EXPANDABLE_SW = new BooleanField("EXPANDABLE_SW");
			public static final BooleanField EXPANDED_SW = new BooleanField("EXPANDED_SW");
			public static final StringField ICON_URL = new StringField("ICON_URL");
			public static final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");
			public static final StringField NAV_OPT_CD = new StringField("NAV_OPT_CD");
			public static final BigIntegerField NODE_ID = new BigIntegerField("NODE_ID");
			public static final StringField NODE_NAME = new StringField("NODE_NAME");
			public static final StringField NODE_TEXT = new StringField("NODE_TEXT");
			/**
			 * Declared with the same field class as NODE_ID in this list and in the header, so a
			 * row's parent id and a node id have the same type.
			 */
			public static final BigIntegerField PARENT_NODE_ID = new BigIntegerField("PARENT_NODE_ID");
			/**
			 * Five name slots, PK_FLD_NAME1 to PK_FLD_NAME5, each matched by the PK_VALUE field
			 * with the same trailing digit. Through these constants a row can carry at most five
			 * name and value pairs.
			 */
			public static final StringField PK_FLD_NAME1 = new StringField("PK_FLD_NAME1");
			public static final StringField PK_FLD_NAME2 = new StringField("PK_FLD_NAME2");
			public static final StringField PK_FLD_NAME3 = new StringField("PK_FLD_NAME3");
			public static final StringField PK_FLD_NAME4 = new StringField("PK_FLD_NAME4");
			public static final StringField PK_FLD_NAME5 = new StringField("PK_FLD_NAME5");
			/**
			 * Values for the key-name slots above, paired by number: PK_VALUE1 goes with
			 * PK_FLD_NAME1, up to PK_VALUE5 with PK_FLD_NAME5.
			 */
			public static final StringField PK_VALUE1 = new StringField("PK_VALUE1");
			public static final StringField PK_VALUE2 = new StringField("PK_VALUE2");
			public static final StringField PK_VALUE3 = new StringField("PK_VALUE3");
			public static final StringField PK_VALUE4 = new StringField("PK_VALUE4");
			public static final StringField PK_VALUE5 = new StringField("PK_VALUE5");
		}
		/**
		 * Same two element names as list_NAVIGATION_CONTEXT, under its own list name constant.
		 */
		public interface list_NODE_CONTEXT {
			static public ServiceListConstant name = new ServiceListConstant("NODE_CONTEXT");
			
			
			//////////////////////////////////////////////////////
			//These static variables define the various data elements on
			//the list structure
			//////////////////////////////////////////////////////
			public static final StringField FIELD_NAME = new StringField("FIELD_NAME");
			public static final StringField PK_VAL = new StringField("PK_VAL");
		}
		/**
		 * Same two element names as list_NAVIGATION_CONTEXT and list_NODE_CONTEXT, under its own
		 * list name constant.
		 */
		public interface list_PARENT_CONTEXT {
			static public ServiceListConstant name = new ServiceListConstant("PARENT_CONTEXT");
			
			
			//////////////////////////////////////////////////////
			//These static variables define the various data elements on
			//the list structure
			//////////////////////////////////////////////////////
			public static final StringField FIELD_NAME = new StringField("FIELD_NAME");
			public static final StringField PK_VAL = new StringField("PK_VAL");
		}
	}
	
	/**
	 * Calls equals on the literal, not on listName, so a null name matches no branch and goes to
	 * invalidList instead of throwing here. For example, "NODE" fails the BADGE and
	 * NAVIGATION_CONTEXT tests, matches the third branch and calls afterPopulateElement_NODE.
	 * "node" matches nothing, because String.equals is case-sensitive.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		
		// The five literals are distinct, so the order of the branches never changes the result,
		// and at most one hook runs per call.
		if ("BADGE".equals(listName)) {
			afterPopulateElement_BADGE(targetElement, sourceEntity);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			afterPopulateElement_NAVIGATION_CONTEXT(targetElement, sourceEntity);
		}
		else if ("NODE".equals(listName)) {
			afterPopulateElement_NODE(targetElement, sourceEntity);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			afterPopulateElement_NODE_CONTEXT(targetElement, sourceEntity);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			afterPopulateElement_PARENT_CONTEXT(targetElement, sourceEntity);
		}
		else {
			// Any name outside the five lists ends here, and what follows is up to the inherited
			// invalidList.
			invalidList(listName);
		}
	}
	
	/**
	 * Passes sourceDto to the hook's changedDto parameter and element to its sourceElement
	 * parameter. An override therefore gets the incoming DTO and originalEntity side by side and
	 * can compare them.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		
		if ("BADGE".equals(listName)) {
			beforeChangeElement_BADGE(element, sourceDto, originalEntity);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			beforeChangeElement_NAVIGATION_CONTEXT(element, sourceDto, originalEntity);
		}
		else if ("NODE".equals(listName)) {
			beforeChangeElement_NODE(element, sourceDto, originalEntity);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			beforeChangeElement_NODE_CONTEXT(element, sourceDto, originalEntity);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			beforeChangeElement_PARENT_CONTEXT(element, sourceDto, originalEntity);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Same routing with two hook arguments: the source element and the new DTO. No original entity
	 * is passed, unlike beforeChangeElement.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		
		if ("BADGE".equals(listName)) {
			beforeAddElement_BADGE(sourceElement, newDto);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			beforeAddElement_NAVIGATION_CONTEXT(sourceElement, newDto);
		}
		else if ("NODE".equals(listName)) {
			beforeAddElement_NODE(sourceElement, newDto);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			beforeAddElement_NODE_CONTEXT(sourceElement, newDto);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			beforeAddElement_PARENT_CONTEXT(sourceElement, newDto);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Passes entity to each hook as targetEntity. The routing rules, including null and unknown
	 * names, are the same as in afterPopulateElement.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		
		if ("BADGE".equals(listName)) {
			afterChangeElement_BADGE(element, entity);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			afterChangeElement_NAVIGATION_CONTEXT(element, entity);
		}
		else if ("NODE".equals(listName)) {
			afterChangeElement_NODE(element, entity);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			afterChangeElement_NODE_CONTEXT(element, entity);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			afterChangeElement_PARENT_CONTEXT(element, entity);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Same shape as afterChangeElement, but routes to the afterAddElement_ hooks, with
	 * targetEntity passed through unchanged.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		
		if ("BADGE".equals(listName)) {
			afterAddElement_BADGE(sourceElement, targetEntity);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			afterAddElement_NAVIGATION_CONTEXT(sourceElement, targetEntity);
		}
		else if ("NODE".equals(listName)) {
			afterAddElement_NODE(sourceElement, targetEntity);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			afterAddElement_NODE_CONTEXT(sourceElement, targetEntity);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			afterAddElement_PARENT_CONTEXT(sourceElement, targetEntity);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * The hooks receive only an EntityId, not the entity. An override that needs the entity's
	 * fields has to obtain it from that id.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		
		if ("BADGE".equals(listName)) {
			aboutToDeleteElement_BADGE(sourceElement, targetId);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			aboutToDeleteElement_NAVIGATION_CONTEXT(sourceElement, targetId);
		}
		else if ("NODE".equals(listName)) {
			aboutToDeleteElement_NODE(sourceElement, targetId);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			aboutToDeleteElement_NODE_CONTEXT(sourceElement, targetId);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			aboutToDeleteElement_PARENT_CONTEXT(sourceElement, targetId);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * listName is the first parameter here, while copyList and copyEntity take it last. Check the
	 * argument order when calling the dispatchers directly.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
		if ("BADGE".equals(listName)) {
			afterPopulateList_BADGE(targetList, sourceList, sourceListParent);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			afterPopulateList_NAVIGATION_CONTEXT(targetList, sourceList, sourceListParent);
		}
		else if ("NODE".equals(listName)) {
			afterPopulateList_NODE(targetList, sourceList, sourceListParent);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			afterPopulateList_NODE_CONTEXT(targetList, sourceList, sourceListParent);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			afterPopulateList_PARENT_CONTEXT(targetList, sourceList, sourceListParent);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * All five bindListQuery_ hooks are empty, so this class binds nothing to query unless a
	 * subclass overrides the hook for that list.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		
		if ("BADGE".equals(listName)) {
			bindListQuery_BADGE(query, parentEntity);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			bindListQuery_NAVIGATION_CONTEXT(query, parentEntity);
		}
		else if ("NODE".equals(listName)) {
			bindListQuery_NODE(query, parentEntity);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			bindListQuery_NODE_CONTEXT(query, parentEntity);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			bindListQuery_PARENT_CONTEXT(query, parentEntity);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Unlike most hooks, every copyList_ hook does work by default: each passes its four arguments
	 * unchanged to the inherited privateCopyList. An override replaces that call, so one that
	 * still wants the default copy must call super.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		
		if ("BADGE".equals(listName)) {
			copyList_BADGE(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			copyList_NAVIGATION_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("NODE".equals(listName)) {
			copyList_NODE(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			copyList_NODE_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			copyList_PARENT_CONTEXT(originalOwner, newOwner, parentIdFields, listDef);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Generic in E, so the copy comes back as the caller's entity type. newId is typed EntityId<E>
	 * to match. Each matching branch returns the hook's result directly, without further checks.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		
		if ("BADGE".equals(listName)) {
			return copyEntity_BADGE(original, newIdFields, newId, childDefinition);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			return copyEntity_NAVIGATION_CONTEXT(original, newIdFields, newId, childDefinition);
		}
		else if ("NODE".equals(listName)) {
			return copyEntity_NODE(original, newIdFields, newId, childDefinition);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			return copyEntity_NODE_CONTEXT(original, newIdFields, newId, childDefinition);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			return copyEntity_PARENT_CONTEXT(original, newIdFields, newId, childDefinition);
		}
		
		invalidList(listName);
		
		// Reached only if invalidList returns normally, in which case the caller receives null for
		// an unknown name. Java requires this return because a method call is never treated as
		// ending the method.
		return null;
	}
	
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}
	
	/**
	 * Takes the list name from itemList.getName() rather than a parameter, so routing depends on
	 * the name the ItemList carries. Each branch calls the five-argument hook with lastInfo, so
	 * subclasses must override the five-argument form for it to take effect.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
		String listName = itemList.getName();
		
		if ("BADGE".equals(listName)) {
			createList_BADGE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			createList_NAVIGATION_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if ("NODE".equals(listName)) {
			createList_NODE(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			createList_NODE_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			createList_PARENT_CONTEXT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Every saveList_ hook is empty by default, so for all five lists this class itself writes
	 * nothing from theList.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
		if ("BADGE".equals(listName)) {
			saveList_BADGE(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if ("NAVIGATION_CONTEXT".equals(listName)) {
			saveList_NAVIGATION_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if ("NODE".equals(listName)) {
			saveList_NODE(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if ("NODE_CONTEXT".equals(listName)) {
			saveList_NODE_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if ("PARENT_CONTEXT".equals(listName)) {
			saveList_PARENT_CONTEXT(sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else {
			invalidList(listName);
		}
	}
	
	/**
	 * Empty default, called by afterPopulateList only for the name BADGE. Override it to work with
	 * the filled targetList, its sourceList and the parent entity.
	 */
	protected void afterPopulateList_BADGE(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}
	
	/**
	 * The default delegates to privateCopyList. An override that skips the super call also skips
	 * that copy for BADGE rows.
	 */
	protected void copyList_BADGE(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	/**
	 * Empty default. An override receives the populated element together with the entity it came
	 * from.
	 */
	protected void afterPopulateElement_BADGE(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}
	
	/**
	 * Empty default. Any checks or adjustments before a BADGE change belong in an override, and
	 * can use both changedDto and originalEntity.
	 */
	protected void beforeChangeElement_BADGE(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}
	
	protected void beforeAddElement_BADGE(DataElement sourceElement, DataTransferObject newDto) {
		
	}
	
	protected void afterChangeElement_BADGE(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	protected void afterAddElement_BADGE(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	/**
	 * Returns whatever privateCopyEntity returns, typed as E, and copyEntity passes that straight
	 * back to its caller.
	 */
	protected <E extends BusinessEntity> E copyEntity_BADGE(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	/**
	 * Empty default. Only the target id is available, not the entity itself.
	 */
	protected void aboutToDeleteElement_BADGE(DataElement sourceElement, EntityId targetId) {
		
	}
	
	protected void bindListQuery_BADGE(BindableQuery query, BusinessEntity parentEntity) {
		
	}
	
	/**
	 * This five-argument form is the one createList calls for BADGE, and it is the only form that
	 * receives lastInfo.
	 */
	protected void createList_BADGE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
	}
	
	/**
	 * Final and empty, so it cannot be overridden. Overrides belong on the five-argument form
	 * above.
	 */
	@Deprecated
	protected final void createList_BADGE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		
	}
	
	/**
	 * Empty default, reached through saveList when listName is BADGE.
	 */
	protected void saveList_BADGE(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
	}
	
	/**
	 * Empty default, called by afterPopulateList only for NAVIGATION_CONTEXT.
	 */
	protected void afterPopulateList_NAVIGATION_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}
	
	/**
	 * The default passes all four arguments to privateCopyList, the same as for every other list.
	 */
	protected void copyList_NAVIGATION_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	protected void afterPopulateElement_NAVIGATION_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}
	
	/**
	 * Empty default. The parameter names differ from the dispatcher's: sourceElement receives
	 * element, and changedDto receives sourceDto.
	 */
	protected void beforeChangeElement_NAVIGATION_CONTEXT(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}
	
	protected void beforeAddElement_NAVIGATION_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
		
	}
	
	protected void afterChangeElement_NAVIGATION_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	protected void afterAddElement_NAVIGATION_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	/**
	 * Delegates to privateCopyEntity, and its result flows back through copyEntity unchanged.
	 */
	protected <E extends BusinessEntity> E copyEntity_NAVIGATION_CONTEXT(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	protected void aboutToDeleteElement_NAVIGATION_CONTEXT(DataElement sourceElement, EntityId targetId) {
		
	}
	
	/**
	 * Empty default. Override it to bind values to query for this list, using parentEntity.
	 */
	protected void bindListQuery_NAVIGATION_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
		
	}
	
	/**
	 * This is the form createList reaches, with lastInfo. The four-argument overload below is
	 * final and empty.
	 */
	protected void createList_NAVIGATION_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
	}
	
	@Deprecated
	protected final void createList_NAVIGATION_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		
	}
	
	protected void saveList_NAVIGATION_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
	}
	
	/**
	 * Empty default for the NODE list. That list's row elements are the constants in list_NODE.
	 */
	protected void afterPopulateList_NODE(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}
	
	/**
	 * The default copies through privateCopyList. Override it, calling super if the default copy
	 * should remain, to handle NODE rows differently.
	 */
	protected void copyList_NODE(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	/**
	 * Empty default. An override can read sourceEntity while targetElement is being populated for
	 * a NODE row.
	 */
	protected void afterPopulateElement_NODE(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}
	
	protected void beforeChangeElement_NODE(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}
	
	/**
	 * Empty default, run through beforeAddElement for NODE with the new DTO.
	 */
	protected void beforeAddElement_NODE(DataElement sourceElement, DataTransferObject newDto) {
		
	}
	
	protected void afterChangeElement_NODE(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	protected void afterAddElement_NODE(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	/**
	 * Delegates to privateCopyEntity, with newIdFields and newId passed through unchanged.
	 */
	protected <E extends BusinessEntity> E copyEntity_NODE(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	/**
	 * Empty default, called with the id of the NODE row about to be deleted.
	 */
	protected void aboutToDeleteElement_NODE(DataElement sourceElement, EntityId targetId) {
		
	}
	
	/**
	 * Empty default, so a NODE query gets nothing bound by this class.
	 */
	protected void bindListQuery_NODE(BindableQuery query, BusinessEntity parentEntity) {
		
	}
	
	/**
	 * The form createList calls for NODE. Override this one, not the deprecated four-argument
	 * overload.
	 */
	protected void createList_NODE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
	}
	
	@Deprecated
	protected final void createList_NODE(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		
	}
	
	/**
	 * Empty default, so saving the NODE list does nothing here.
	 */
	protected void saveList_NODE(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
	}
	
	/**
	 * Empty default for NODE_CONTEXT, whose elements are FIELD_NAME and PK_VAL.
	 */
	protected void afterPopulateList_NODE_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}
	
	/**
	 * The default forwards to privateCopyList, like the other copyList_ hooks.
	 */
	protected void copyList_NODE_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	protected void afterPopulateElement_NODE_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}
	
	/**
	 * Empty default. It receives the original entity and the changed DTO for a NODE_CONTEXT
	 * element.
	 */
	protected void beforeChangeElement_NODE_CONTEXT(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}
	
	protected void beforeAddElement_NODE_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
		
	}
	
	protected void afterChangeElement_NODE_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	protected void afterAddElement_NODE_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	/**
	 * Delegates to privateCopyEntity and returns its result typed as E.
	 */
	protected <E extends BusinessEntity> E copyEntity_NODE_CONTEXT(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	protected void aboutToDeleteElement_NODE_CONTEXT(DataElement sourceElement, EntityId targetId) {
		
	}
	
	protected void bindListQuery_NODE_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
		
	}
	
	/**
	 * Called by createList with lastInfo. The four-argument overload below cannot be overridden.
	 */
	protected void createList_NODE_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
	}
	
	@Deprecated
	protected final void createList_NODE_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		
	}
	
	protected void saveList_NODE_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
	}
	
	/**
	 * Empty default for PARENT_CONTEXT, called only when afterPopulateList receives that exact
	 * name.
	 */
	protected void afterPopulateList_PARENT_CONTEXT(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		
	}
	
	/**
	 * The default delegates to privateCopyList, the same as the other four copyList_ hooks.
	 */
	protected void copyList_PARENT_CONTEXT(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	protected void afterPopulateElement_PARENT_CONTEXT(DataElement targetElement, BusinessEntity sourceEntity) {
		
	}
	
	/**
	 * Empty default. It gets the changed DTO and the original entity for a PARENT_CONTEXT element.
	 */
	protected void beforeChangeElement_PARENT_CONTEXT(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
		
	}
	
	protected void beforeAddElement_PARENT_CONTEXT(DataElement sourceElement, DataTransferObject newDto) {
		
	}
	
	protected void afterChangeElement_PARENT_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	protected void afterAddElement_PARENT_CONTEXT(DataElement sourceElement, BusinessEntity targetEntity) {
		
	}
	
	/**
	 * Delegates to privateCopyEntity. This is the last of the five identical default copy hooks.
	 */
	protected <E extends BusinessEntity> E copyEntity_PARENT_CONTEXT(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	
	/**
	 * Empty default, called with only the target id of the PARENT_CONTEXT row.
	 */
	protected void aboutToDeleteElement_PARENT_CONTEXT(DataElement sourceElement, EntityId targetId) {
		
	}
	
	protected void bindListQuery_PARENT_CONTEXT(BindableQuery query, BusinessEntity parentEntity) {
		
	}
	
	/**
	 * The form createList reaches for PARENT_CONTEXT, and the only one that receives lastInfo.
	 */
	protected void createList_PARENT_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		
	}
	
	@Deprecated
	protected final void createList_PARENT_CONTEXT(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
		
	}
	
	/**
	 * Empty default, so none of the five saveList_ hooks does any saving in this class.
	 */
	protected void saveList_PARENT_CONTEXT(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		
	}
}
