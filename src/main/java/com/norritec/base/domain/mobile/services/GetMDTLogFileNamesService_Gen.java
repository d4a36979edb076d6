/*
 * Holds the field-name constants for the GetMDTLogFileNames service header and its FILE_NAMES
 * list, and routes each list callback of the page-maintenance base class by list name. Every
 * routing method is final and checks for the literal "FILE_NAMES". For that name most of them pass
 * the call to a matching overridable _FILE_NAMES hook, and any other name goes to invalidList. The
 * hooks are empty except the two copy hooks, which delegate to privateCopyList and
 * privateCopyEntity, so a subclass changes list handling by overriding hooks.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Constants, drop downs, and distinct lists for the service - GetMDTLogFileNames.
 * 
 * An extended class should be created for this superclass.
 * 
 */
abstract class GetMDTLogFileNamesService_Gen extends AbstractPageMaintenance {

	/**
	 * The constants for all the fields in this service action.
	 */
	public interface STRUCTURE {
		/**
		 * Header inputs of the read: the terminal id and the from and to dates, which the service
		 * and the component's filter treat as optional bounds.
		 */
		public interface HEADER {
			/** Name: F1_MDT_ID */
			public final static StringHeaderField F1_MDT_ID = new StringHeaderField("F1_MDT_ID");

			/** From Date */
			public final static DateHeaderField F1_FROM_DATE = new DateHeaderField("F1_FROM_DATE");

			/** To Date */
			public final static DateHeaderField F1_TO_DATE = new DateHeaderField("F1_TO_DATE");

		}

		/**
		 * Row fields of each listed log file; the name constant must stay equal to the
		 * "FILE_NAMES" literal tested by every routing method below, or calls for this list reach
		 * invalidList.
		 */
		public interface list_FILE_NAMES {
			/**
			 * The constant to represent the list - FILE_NAMES.
			 */
			public final static ServiceListConstant name = new ServiceListConstant("FILE_NAMES");

			/** Name: F1_FILE_PATH_STR */
			public final static StringField F1_FILE_PATH_STR = new StringField("F1_FILE_PATH_STR");

			/** Name: F1_FILE_SEQ */
			public final static BigIntegerField F1_FILE_SEQ = new BigIntegerField("F1_FILE_SEQ");

			/** Name: FILENAME */
			public final static StringField FILENAME = new StringField("FILENAME");

			/** File Date/Time */
			public final static DateTimeField UPDATE_DTTM = new DateTimeField("UPDATE_DTTM");

		}

	}

	/**
	 * The constants for the default values in this service action.
	 */
	public interface DEFAULTS {

	}

	/**{@inheritDoc}*/
	@Override
	protected final void afterPopulateElement( DataElement sourceElement, String listName, BusinessEntity targetEntity )
	{
		// The literal is the receiver of equals, so a null list name reaches invalidList instead
		// of throwing; the match is exact and case-sensitive.
		if ("FILE_NAMES".equals( listName))
		{
			afterPopulateElement_FILE_NAMES( sourceElement, targetEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void beforeChangeElement( DataElement targetElement, String listName, DataTransferObject sourceDto,
		BusinessEntity targetEntity )
	{
		// Passes the element, source DTO and entity unchanged to the FILE_NAMES hook, which does
		// nothing unless overridden.
		if ("FILE_NAMES".equals( listName))
		{
			beforeChangeElement_FILE_NAMES( targetElement, sourceDto, targetEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject targetDto )
	{
		// Same routing for additions; the default hook leaves the target DTO as it is.
		if ("FILE_NAMES".equals( listName))
		{
			beforeAddElement_FILE_NAMES( sourceElement, targetDto );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void afterChangeElement( DataElement sourceElement, String listName, BusinessEntity targetEntity )
	{
		if ("FILE_NAMES".equals( listName))
		{
			afterChangeElement_FILE_NAMES( sourceElement, targetEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity )
	{
		if ("FILE_NAMES".equals( listName))
		{
			afterAddElement_FILE_NAMES( sourceElement, targetEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId )
	{
		// The entity id goes through as received; the default hook ignores it.
		if ("FILE_NAMES".equals( listName))
		{
			aboutToDeleteElement_FILE_NAMES( sourceElement, targetId );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void afterPopulateList( String listName, ItemList<DataElement> theList, SimpleEntityList entityList, BusinessEntity parentEntity )
	{
		if ("FILE_NAMES".equals( listName))
		{
			afterPopulateList_FILE_NAMES( theList, entityList, parentEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity )
	{
		// The default bind hook binds nothing, so any parameter a FILE_NAMES list query needs must
		// come from an override.
		if ("FILE_NAMES".equals( listName))
		{
			bindListQuery_FILE_NAMES( query, parentEntity );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> prefixFields, ListDefinition listDefinition, String listName )
	{
		// The list name is dropped when forwarding, since the hook is already specific to
		// FILE_NAMES; the list definition is passed on for privateCopyList.
		if ("FILE_NAMES".equals( listName))
		{
			copyList_FILE_NAMES( originalOwner, newOwner, prefixFields, listDefinition );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final <E extends BusinessEntity> E copyEntity( E originalItem, Map<String,Object> prefixFields, 
		EntityId<E> newItemId, DataElementDefinition dataElementDefinition, String listName )
	{
		// For an unknown name, invalidList runs first and null comes back if it returns normally,
		// so callers cannot count on a non-null copy.
		if ("FILE_NAMES".equals( listName))
		{
			return copyEntity_FILE_NAMES( originalItem, prefixFields, newItemId, dataElementDefinition );
		}
		else
		{
			invalidList(listName);
			return null;
		}
	}


	/**{@inheritDoc}*/
	@Override
	protected final void afterSaveList( String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity )
	{
		// FILE_NAMES needs no after-save step here. Any other name goes to invalidList.
		if (!"FILE_NAMES".equals( listName))
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void createList( ItemList<DataElement> list, DataElement refreshElement, BusinessEntity parentEntity, DataElementDefinition addDefinition, ListLastInfo listInfo )
	{
		// Unlike the other routers, the name comes from the list object rather than a parameter.
		String listName = list.getName();
		if ("FILE_NAMES".equals( listName))
		{
			// Goes to the overload that takes ListLastInfo; the deprecated final overload without
			// it is not called from here.
			createList_FILE_NAMES( list, refreshElement, parentEntity, addDefinition, listInfo );
		}
		else
		{
			invalidList(listName);
		}
	}

	/**{@inheritDoc}*/
	@Override
	protected final void saveList( String listName, DataElement sourceElement, BusinessEntity targetEntity, DataElementDefinition childDataElementDefinition, 
		ItemList<DataElement> theList )
	{
		if ("FILE_NAMES".equals( listName))
		{
			saveList_FILE_NAMES( sourceElement, targetEntity, childDataElementDefinition, theList );
		}
		else
		{
			invalidList(listName);
		}
	}



	/**
	 * The hooks from here on are the extension points; an empty body makes the matching callback a
	 * no-op for FILE_NAMES.
	 */
	protected void afterPopulateList_FILE_NAMES( ItemList<DataElement> theList, SimpleEntityList entityList, BusinessEntity parentEntity )
	{
	}

	/**
	 * An override replaces the base-class copy entirely unless it calls privateCopyList itself.
	 */
	protected void copyList_FILE_NAMES( BusinessEntity originalOwner, BusinessEntity newOwner, Map<String,Object> prefixFields, ListDefinition listDefinition )
	{
		privateCopyList( originalOwner, newOwner, prefixFields, listDefinition );
	}

	protected void afterPopulateElement_FILE_NAMES( DataElement sourceElement, BusinessEntity targetEntity )
	{
	}

	protected void beforeChangeElement_FILE_NAMES( DataElement targetElement, DataTransferObject sourceDto, BusinessEntity targetEntity )
	{
	}

	protected void beforeAddElement_FILE_NAMES( DataElement sourceElement, DataTransferObject targetDto )
	{
	}

	protected void afterChangeElement_FILE_NAMES( DataElement sourceElement, BusinessEntity targetEntity )
	{
	}

	protected void afterAddElement_FILE_NAMES( DataElement sourceElement, BusinessEntity targetEntity )
	{
	}

	/**
	 * Returns what privateCopyEntity makes for the new id, typed as the original item's entity
	 * type.
	 */
	protected <E extends BusinessEntity> E copyEntity_FILE_NAMES( E originalItem, Map<String,Object> prefixFields, EntityId<E> newItemId, DataElementDefinition dataElementDefinition )
	{
		return privateCopyEntity( originalItem, prefixFields, newItemId, dataElementDefinition );
	}

	protected void aboutToDeleteElement_FILE_NAMES( DataElement sourceElement, EntityId targetEntityId )
	{
	}

	protected void bindListQuery_FILE_NAMES( BindableQuery query, BusinessEntity parentEntity )
	{
	}

	/**
	 * The overridable create hook, and the one createList calls.
	 */
	protected void createList_FILE_NAMES( ItemList<DataElement> list, DataElement refreshElement, BusinessEntity parentEntity, DataElementDefinition addDefinition, ListLastInfo listInfo )
	{
	}

	/**
	 * @deprecated Use the createList_FILE_NAMES variant that also takes a ListLastInfo instead.
	 */
	@Deprecated
	protected final void createList_FILE_NAMES( ItemList<DataElement> list, DataElement refreshElement, BusinessEntity parentEntity, DataElementDefinition addDefinition )
	{
	}

	/**
	 * Empty by default, so a save of FILE_NAMES changes nothing for this service.
	 */
	protected void saveList_FILE_NAMES( DataElement sourceElement, BusinessEntity targetEntity, DataElementDefinition childDataElementDefinition, 
		ItemList<DataElement> theList )
	{
	}

}
