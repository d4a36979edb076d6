/*
 * Routes the framework's list-level maintenance callbacks to per-list hooks for the two child
 * lists "OPTIONS" and "SOFT_PARMS", and declares the constants that name the page's data elements.
 * Each dispatcher is final and compares the list name against the literal, so a subclass changes
 * behavior by overriding the per-list hooks, not the dispatchers. Most default hooks are empty.
 * The exceptions are copyList and copyEntity, which delegate to privateCopyList and
 * privateCopyEntity. STRUCTURE holds the top-level fields, a HEADER key, and one nested interface
 * per list with its name and fields.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is abstract and package-private, so only classes in this package can extend it, yet it
 * declares no abstract methods of its own.
 */
abstract class DBMSProgram_Gen extends AbstractPageMaintenance {

	/* *********************************************************************
	 * Support methods
	 * **********************************************************************/

	@Override
	protected final void afterPopulateElement( DataElement targetElement, String listName, BusinessEntity sourceEntity)
	{
		// Putting the literal first means a null listName compares false instead of throwing, and
		// it falls through to invalidList.
		if ("OPTIONS".equals(listName)){
			afterPopulateElement_OPTIONS( targetElement, sourceEntity);
		}
		else if("SOFT_PARMS".equals(listName)){
			afterPopulateElement_SOFT_PARMS( targetElement, sourceEntity);
		} 
		else {
			// Any name other than the two lists reaches invalidList; every dispatcher below uses
			// this same fallback.
			invalidList( listName );
		}
	}

	/**
	 * Passes the incoming DTO and the existing entity through unchanged, so a hook can compare
	 * both before the change is applied.
	 */
	@Override
	protected final void beforeChangeElement( DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
	{
		if ("OPTIONS".equals(listName)){
			beforeChangeElement_OPTIONS( element, sourceDto, originalEntity);
		}
		else if("SOFT_PARMS".equals(listName)){
			beforeChangeElement_SOFT_PARMS( element, sourceDto, originalEntity);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * The add hook sees only the DTO, because no entity exists yet at this point; the after-add
	 * hook below receives the resulting entity.
	 */
	@Override
	protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("OPTIONS".equals(listName)){
			beforeAddElement_OPTIONS( sourceElement, newDto);
		}
		else if("SOFT_PARMS".equals(listName)){
			beforeAddElement_SOFT_PARMS( sourceElement, newDto);
		} 
		else {
			invalidList( listName );
		}
	}

	@Override
	protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity)
	{
		if ("OPTIONS".equals(listName)){
			afterChangeElement_OPTIONS( element, entity);
		}
		else if("SOFT_PARMS".equals(listName)){
			afterChangeElement_SOFT_PARMS( element, entity);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * Receives the entity produced from the added element, the counterpart of the DTO seen in
	 * beforeAddElement.
	 */
	@Override
	protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity)
	{
		if ("OPTIONS".equals(listName)){
			afterAddElement_OPTIONS( sourceElement, targetEntity);
		}
		else if("SOFT_PARMS".equals(listName)){
			afterAddElement_SOFT_PARMS( sourceElement, targetEntity);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * Deletion hooks receive only the target's id, not a loaded entity.
	 */
	@Override
	protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId)
	{
		if ("OPTIONS".equals(listName)){
			aboutToDeleteElement_OPTIONS( sourceElement, targetId);
		}
		else if("SOFT_PARMS".equals(listName)){
			aboutToDeleteElement_SOFT_PARMS( sourceElement, targetId);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * Forwards the populated target list together with the source entities and their parent, so a
	 * hook can adjust rows after population.
	 */
	@Override
	protected final void afterPopulateList( String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		if ("OPTIONS".equals(listName)){
			afterPopulateList_OPTIONS( targetList, sourceList, sourceListParent);
		}
		else if("SOFT_PARMS".equals(listName)){
			afterPopulateList_SOFT_PARMS( targetList, sourceList, sourceListParent);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * Forwards the query and the parent entity; by default neither list's hook binds anything on
	 * the query.
	 */
	@Override
	protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity)
	{
		if ("OPTIONS".equals(listName)){
			bindListQuery_OPTIONS( query, parentEntity);
		}
		else if("SOFT_PARMS".equals(listName)){
			bindListQuery_SOFT_PARMS( query, parentEntity);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * The list name is dropped when forwarding, since the hook's name already fixes which list is
	 * being copied.
	 */
	@Override
	protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("OPTIONS".equals(listName)){
			copyList_OPTIONS( originalOwner, newOwner, parentIdFields, listDef);
		}
		else if("SOFT_PARMS".equals(listName)){
			copyList_SOFT_PARMS( originalOwner, newOwner, parentIdFields, listDef);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * The generic type E is carried through the hook, so the copy returned has the same static
	 * type as the original.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
	{		
		if ("OPTIONS".equals(listName)){
			return copyEntity_OPTIONS( original, newIdFields, newId, childDefinition);
		}
		else if("SOFT_PARMS".equals(listName)){
			return copyEntity_SOFT_PARMS( original, newIdFields, newId, childDefinition);
		} 
		else {
			// The null after invalidList is returned only if invalidList comes back normally;
			// callers then receive no copy.
			invalidList( listName );
			return null;
		}
	}

	/**
	 * No list has an after-save hook here, so every call, including those for OPTIONS and
	 * SOFT_PARMS, goes to invalidList.
	 */
	@Override
	protected final void afterSaveList( String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
	{
		invalidList( listName );
	}

	@Override
	protected final void createList( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// Unlike the other dispatchers, the list name is taken from the item list itself rather
		// than passed in as an argument.
		String listName = itemList.getName();

		if ("OPTIONS".equals(listName)){
			createList_OPTIONS( itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		}
		else if("SOFT_PARMS".equals(listName)){
			createList_SOFT_PARMS( itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} 
		else {
			invalidList( listName );
		}
	}

	/**
	 * Forwards the parent element, the parent entity, the child definition and the list itself to
	 * the matching list's save hook.
	 */
	@Override
	protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
	{
		if ("OPTIONS".equals(listName)){
			saveList_OPTIONS( sourceParentElement, sourceParentEntity, childElementDef, theList);
		}
		else if("SOFT_PARMS".equals(listName)){
			saveList_SOFT_PARMS( sourceParentElement, sourceParentEntity, childElementDef, theList);
		} 
		else {
			invalidList( listName );
		}
	}

	/* *********************************************************************
	 * List: OPTIONS support methods
	 * **********************************************************************/

	protected void afterPopulateList_OPTIONS( ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		// nothing by default
	}

	/**
	 * Only this hook copies the OPTIONS rows, so an override that does not call privateCopyList
	 * copies nothing for this list.
	 */
	protected void copyList_OPTIONS( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// by default, copy the list just like it was copied in the entity
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Called with each populated element and the entity it came from; it is empty by default.
	 */
	protected void afterPopulateElement_OPTIONS( DataElement targetElement, BusinessEntity sourceEntity)
	{
		// nothing by default
	}

	protected void beforeChangeElement_OPTIONS( DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
		// nothing by default
	}

	/**
	 * Empty by default, like the other before-hooks.
	 */
	protected void beforeAddElement_OPTIONS( DataElement sourceElement, DataTransferObject newDto) {}

	protected void afterChangeElement_OPTIONS( DataElement sourceElement, BusinessEntity targetEntity)
	{
		// nothing by default
	}

	protected void afterAddElement_OPTIONS( DataElement sourceElement, BusinessEntity targetEntity)
	{
		// nothing by default
	}

	/**
	 * Returns whatever privateCopyEntity returns; an override must return the copy itself, because
	 * the dispatcher passes that result straight back.
	 */
	protected <E extends BusinessEntity> E copyEntity_OPTIONS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// by default, copy the entity with the new id fields
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Empty by default; an override sees the id of the OPTIONS row about to be deleted.
	 */
	protected void aboutToDeleteElement_OPTIONS( DataElement sourceElement, EntityId targetId)
	{
		// nothing by default
	}

	protected void bindListQuery_OPTIONS( BindableQuery query, BusinessEntity parentEntity)
	{
		// nothing by default
	}

	/**
	 * This five-argument form is the one createList calls; the four-argument overload below is
	 * final and is never reached from the dispatcher.
	 */
	protected void createList_OPTIONS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// nothing by default
	}

	/**
	 * @deprecated implement createList_OPTIONS( ItemList<DataElement>, DataElement, BusinessEntity,
	 * DataElementDefinition, ListLastInfo ) instead
	 */
	@Deprecated
	protected final void createList_OPTIONS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef)
	{
		// nothing by default
	}

	/**
	 * Empty by default, so saving the OPTIONS list does nothing extra unless a subclass overrides
	 * it.
	 */
	protected void saveList_OPTIONS( DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
	{
		// nothing by default
	}

	/* *********************************************************************
	 * List: SOFT_PARMS support methods
	 * **********************************************************************/

	protected void afterPopulateList_SOFT_PARMS( ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		// nothing by default
	}

	/**
	 * As with OPTIONS, an override that skips privateCopyList leaves the SOFT_PARMS rows uncopied.
	 */
	protected void copyList_SOFT_PARMS( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// by default, copy the list just like it was copied in the entity
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Empty by default; called per populated SOFT_PARMS element with its source entity.
	 */
	protected void afterPopulateElement_SOFT_PARMS( DataElement targetElement, BusinessEntity sourceEntity)
	{
		// nothing by default
	}

	/**
	 * Empty by default; sees the changed DTO and the original entity for a SOFT_PARMS row.
	 */
	protected void beforeChangeElement_SOFT_PARMS( DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
		// nothing by default
	}

	protected void beforeAddElement_SOFT_PARMS( DataElement sourceElement, DataTransferObject newDto) {}

	protected void afterChangeElement_SOFT_PARMS( DataElement sourceElement, BusinessEntity targetEntity)
	{
		// nothing by default
	}

	protected void afterAddElement_SOFT_PARMS( DataElement sourceElement, BusinessEntity targetEntity)
	{
		// nothing by default
	}

	/**
	 * The copy returned here is what copyEntity returns for SOFT_PARMS rows.
	 */
	protected <E extends BusinessEntity> E copyEntity_SOFT_PARMS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// by default, copy the entity with the new id fields
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_SOFT_PARMS( DataElement sourceElement, EntityId targetId)
	{
		// nothing by default
	}

	protected void bindListQuery_SOFT_PARMS( BindableQuery query, BusinessEntity parentEntity)
	{
		// nothing by default
	}

	/**
	 * Like its OPTIONS twin, this is the overload createList dispatches to; the final
	 * four-argument one is not called from it.
	 */
	protected void createList_SOFT_PARMS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// nothing by default
	}

	/**
	 * @deprecated implement createList_SOFT_PARMS( ItemList<DataElement>, DataElement, BusinessEntity,
	 * DataElementDefinition, ListLastInfo ) instead
	 */
	@Deprecated
	protected final void createList_SOFT_PARMS( ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef)
	{
		// nothing by default
	}

	/**
	 * Empty by default, so saving SOFT_PARMS does nothing extra without an override.
	 */
	protected void saveList_SOFT_PARMS( DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
	{
		// nothing by default
	}

	/* ******************************************************************************
	 * Dto, elements and lists constants
	 * *******************************************************************************/

	public static interface STRUCTURE {
		/**
		 * Each constant wraps the element name used to read or write one value, and the field
		 * class fixes that value's type.
		 */
		public static final DateField BATCH_BUS_DT = new DateField("BATCH_BUS_DT");

		public static final StringField BATCH_CD = new StringField("BATCH_CD");

		public static final BigIntegerField BATCH_RERUN_NBR = new BigIntegerField("BATCH_RERUN_NBR");

		public static final BigIntegerField BATCH_THREAD_CNT = new BigIntegerField("BATCH_THREAD_CNT");

		/**
		 * DBMS_ACTION_FLG and RUN_STATUS are lookup fields typed by DbmsActionLookup and
		 * RunStatusLookup respectively.
		 */
		public static final LookupField<DbmsActionLookup, DbmsActionLookup> DBMS_ACTION_FLG = new LookupField<DbmsActionLookup, DbmsActionLookup>("DBMS_ACTION_FLG");

		public static final StringField DESCR254 = new StringField("DESCR254");

		public static final BigIntegerField MAX_TIMEOUT_MINS = new BigIntegerField("MAX_TIMEOUT_MINS");

		public static final StringField PROGRAM_NAME = new StringField("PROGRAM_NAME");

		public static final BooleanField RAISE_ERROR_SW = new BooleanField("RAISE_ERROR_SW");

		public static final LookupField<RunStatusLookup, RunStatusLookup> RUN_STATUS = new LookupField<RunStatusLookup, RunStatusLookup>("RUN_STATUS");

		public static final StringField SCHEMA = new StringField("SCHEMA");

		public static final BooleanField THREAD_NOTIFICATION_SW = new BooleanField("THREAD_NOTIFICATION_SW");

		public static final StringField THREAD_POOL_NAME = new StringField("THREAD_POOL_NAME");

		public static final StringField USER_ID = new StringField("USER_ID");

		/**
		 * HEADER holds only PROGRAM_NAME, declared as a header field under the same element name
		 * as the body field STRUCTURE.PROGRAM_NAME.
		 */
		public static interface HEADER {

			public static final StringHeaderField PROGRAM_NAME = new StringHeaderField("PROGRAM_NAME");

		}

		/**
		 * The name constant here matches the literal "OPTIONS" tested in every dispatcher; if one
		 * is changed without the other, this list would go to invalidList.
		 */
		public static interface list_OPTIONS {

			//- List Name ----------------------------------------------------------

			public static final ServiceListConstant name = new ServiceListConstant("OPTIONS");

			//- Fields -------------------------------------------------------------

			public static final StringField OPT_JOB_SCOPE = new StringField("OPT_JOB_SCOPE");

			public static final StringField OPT_NAME = new StringField("OPT_NAME");

			public static final StringField OPT_SCOPE = new StringField("OPT_SCOPE");

			/**
			 * OPT_VALIDATE_SCOPE is the only boolean field in this list; the other four are
			 * strings.
			 */
			public static final BooleanField OPT_VALIDATE_SCOPE = new BooleanField("OPT_VALIDATE_SCOPE");

			public static final StringField OPT_VALUE = new StringField("OPT_VALUE");

		}

		/**
		 * The name constant must stay equal to the "SOFT_PARMS" literal used by the dispatchers.
		 */
		public static interface list_SOFT_PARMS {

			//- List Name ----------------------------------------------------------

			public static final ServiceListConstant name = new ServiceListConstant("SOFT_PARMS");

			//- Fields -------------------------------------------------------------

			public static final StringField PARM_NAME = new StringField("PARM_NAME");

			/**
			 * Each SOFT_PARMS row is a pair of strings, a name and a value.
			 */
			public static final StringField PARM_VALUE = new StringField("PARM_VALUE");

		}

	}

	/**
	 * Marker interface for any default value class enabled for this page.
	 */
	public static interface DEFAULTS {
	}
}
