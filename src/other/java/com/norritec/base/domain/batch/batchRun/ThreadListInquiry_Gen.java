/*
 * Routes the list-maintenance callbacks for a batch thread page to per-list hook methods that a
 * subclass overrides. The STRUCTURE constants name the header keys and the row keys the page
 * exchanges. The dispatch methods are final, so a subclass changes behaviour only through the
 * `_BATCH_THREAD` hooks, whose defaults do nothing or pass data through. The class keeps no
 * fields, so the calls share no state here.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Collection;

/**
 * Base class for the BATCH_THREAD list service. Every list hook checks the list name and forwards
 * to an overridable `_BATCH_THREAD` method. Any other list name goes to invalidList.
 */
abstract class ThreadListInquiry_Gen
		extends AbstractListMaintenance {

	/**
	 * Field keys for the page. The header holds the batch code, batch number and rerun number.
	 * Each BATCH_THREAD row adds the thread number, description and info.
	 */
	interface STRUCTURE {
		interface HEADER {
			/**
			 * Header values use the header field types, while the same names inside
			 * list_BATCH_THREAD use the plain row field types, so the two sets of constants are
			 * not interchangeable.
			 */
			BigIntegerHeaderField BATCH_RERUN_NBR = new BigIntegerHeaderField(
			 "BATCH_RERUN_NBR");
			BigIntegerHeaderField BATCH_NBR = new BigIntegerHeaderField(
			 "BATCH_NBR");
			StringHeaderField BATCH_CD = new StringHeaderField(
			 "BATCH_CD");
		}

		interface list_BATCH_THREAD {
			/**
			 * Holds the same literal that each dispatch method compares against; renaming the list
			 * in one place but not the others sends every call to invalidList.
			 */
			ServiceListConstant name = new ServiceListConstant(
			 "BATCH_THREAD");
			/**
			 * Each row repeats the batch code, batch number and rerun number from the header, so a
			 * row carries its full key next to BATCH_THREAD_NBR.
			 */
			StringField BATCH_CD = new StringField(
			 "BATCH_CD");
			BigIntegerField BATCH_NBR = new BigIntegerField(
			 "BATCH_NBR");
			BigIntegerField BATCH_RERUN_NBR = new BigIntegerField(
			 "BATCH_RERUN_NBR");
			BigIntegerField BATCH_THREAD_NBR = new BigIntegerField(
			 "BATCH_THREAD_NBR");
			StringField THREAD_DESCR = new StringField(
			 "THREAD_DESCR");
			StringField THREAD_INFO = new StringField(
			 "THREAD_INFO");
		}

	}

	/**
	 * The literal is the receiver of equals, so a null listName compares false and reaches
	 * invalidList instead of throwing a NullPointerException.
	 */
	@Override
	protected final void afterPopulateElement(
		final DataElement targetElement,
		final String listName, final BusinessEntity sourceEntity) {

		// BATCH_THREAD is the only list this service maintains, so every other name is rejected.
		if ("BATCH_THREAD".equals(listName)) {
			afterPopulateElement_BATCH_THREAD(
			 targetElement, sourceEntity);

		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(final DataElement element,
		final String listName, final BusinessEntity entity) {

		if ("BATCH_THREAD".equals(listName)) {
			afterChangeElement_BATCH_THREAD( element, entity);

		} else {
			invalidList(listName);
		}
	}

	/**
	 * The element here is the source and the entity the target, so the hook copies from the page
	 * data into the newly added entity.
	 */
	protected final void afterAddElement(final DataElement sourceElement,
		final String listName, final BusinessEntity targetEntity) {

		if ("BATCH_THREAD".equals(listName)) {
			afterAddElement_BATCH_THREAD(sourceElement,
			 targetEntity);

		} else {
			invalidList(listName);
		}
	}

	/**
	 * Only the id of the entity being deleted is passed on, so a hook that needs the entity itself
	 * must fetch it from this id.
	 */
	protected final void aboutToDeleteElement(final DataElement sourceElement,
		final String listName, final EntityId targetId) {

		if ("BATCH_THREAD".equals(listName)) {
			aboutToDeleteElement_BATCH_THREAD(sourceElement, targetId);

		} else {
			invalidList(listName);
		}
	}

	/**
	 * The list name is dropped when forwarding, because the hook already belongs to BATCH_THREAD;
	 * the other three arguments pass through unchanged.
	 */
	@Override
	protected final void afterPopulateList(final String listName,
		final ItemList<DataElement> targetList,
		final SimpleEntityList sourceList,
		final BusinessEntity sourceListParent) {

		if ("BATCH_THREAD".equals(listName)) {
			afterPopulateList_BATCH_THREAD( targetList, sourceList,
			 sourceListParent);

		} else {
			invalidList(listName);
		}
	}

	/**
	 * The query passes unbound to the hook, so any parameters it needs must be bound in
	 * bindListQuery_BATCH_THREAD.
	 */
	@Override
	protected final void bindListQuery(final String listName,
		final BindableQuery query,
		final BusinessEntity parentEntity) {

		if ("BATCH_THREAD".equals(listName)) {
			bindListQuery_BATCH_THREAD( query,
			 parentEntity);

		} else {
			invalidList(listName);
		}
	}

	protected final Collection filterMappedList(final String listName,
		final SimpleEntityList sourceList,
		final BusinessEntity parentEntity) {

		if ("BATCH_THREAD".equals(listName)) {
			// Whatever collection the hook returns goes straight back to the caller, so an
			// override decides which rows remain.
			return filterMappedList_BATCH_THREAD( sourceList,
			 parentEntity);

		} else {
			invalidList(listName);
		}

		// Reached only when invalidList returns normally for an unknown list name.
		return null;
	}

	protected final void afterSaveList(final String listName,
		final ItemList<DataElement> sourceList,
		final SimpleEntityList entityList,
		final BusinessEntity parentEntity) {

		// BATCH_THREAD needs no work after saving; every other list name goes to invalidList.
		if (!"BATCH_THREAD".equals(listName)) {
			invalidList(listName);
		}
	}

	/**
	 * Unlike the other dispatchers, this one gets no list name argument.
	 */
	@Override
	protected final void createList(final ItemList<DataElement> itemList,
		final DataElement sourceParentElement,
		final BusinessEntity sourceParentEntity,
		final DataElementDefinition elementDef,
		final ListLastInfo lastInfo) {
		// The list name is read from the item list itself, so a list whose name differs from
		// BATCH_THREAD is rejected here.
		String listName = itemList.getName();

		if ("BATCH_THREAD".equals(listName)) {
			createList_BATCH_THREAD(itemList,
			 sourceParentElement, sourceParentEntity,
			 elementDef, lastInfo);

		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(final String listName,
		final DataElement sourceParentElement,
		final BusinessEntity sourceParentEntity,
		final DataElementDefinition childElementDef,
		final ItemList<DataElement> theList) {

		// Only the parent element and entity, the child element definition and the list itself
		// reach the hook; saving the rows is left entirely to an override.
		if ("BATCH_THREAD".equals(listName)) {
			saveList_BATCH_THREAD(sourceParentElement,
			 sourceParentEntity, childElementDef, theList);

		} else {
			invalidList(listName);
		}
	}

	/**
	 * Empty default hooks. Subclasses override the ones they need, and the final dispatch methods
	 * above call them.
	 */
	protected void afterPopulateList_BATCH_THREAD( final ItemList<DataElement> list,
		final SimpleEntityList entityList,
		final BusinessEntity parentEntity) {

	}

	protected void afterPopulateElement_BATCH_THREAD( final DataElement element,
		final BusinessEntity entity) {

	}

	protected void afterChangeElement_BATCH_THREAD( final DataElement element,
		final BusinessEntity entity) {

	}

	protected void afterAddElement_BATCH_THREAD( final DataElement element,
		final BusinessEntity entity) {

	}

	protected void aboutToDeleteElement_BATCH_THREAD( final DataElement element,
		final EntityId id) {

	}

	protected void bindListQuery_BATCH_THREAD( final BindableQuery query,
		final BusinessEntity parentEntity) {

	}

	/**
	 * The cast succeeds only when the given SimpleEntityList object is also a Collection;
	 * otherwise it throws ClassCastException.
	 */
	protected Collection filterMappedList_BATCH_THREAD( final SimpleEntityList bindableQuery,
		BusinessEntity parentEntity) {

		// By default the source list is passed through unfiltered.
		return (Collection) bindableQuery;

	}

	protected void createList_BATCH_THREAD( final ItemList<DataElement> list,
		final DataElement parent, final BusinessEntity entity,
		final DataElementDefinition childElementDef,
		final ListLastInfo lastInfo) {

	}

	/**
	 * Left empty, saving a BATCH_THREAD list changes nothing, since afterSaveList also does no
	 * work for this name.
	 */
	protected void saveList_BATCH_THREAD( final DataElement parent,
		final BusinessEntity entity,
		final DataElementDefinition childElementDef,
		final ItemList<DataElement> theList) {

	}
}
