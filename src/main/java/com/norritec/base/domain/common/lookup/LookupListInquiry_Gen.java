/*
 * Base for a list maintenance service with one list, LOOK_LIST, whose rows carry field name, field
 * value, description and version under a FIELD_NAME header. The populate and query-binding hooks
 * compare the list name against LOOK_LIST and forward a match to an empty protected method a
 * subclass can override. filterMappedList passes the source list through unchanged. The change,
 * add, delete, save and create hooks call invalidList for any name, LOOK_LIST included. The
 * dispatching hooks are final, so subclasses change behaviour only through the _LOOK_LIST methods.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Collection;

/**
 * Base of the inquiry that lists the active values of a lookup field, with their descriptions in
 * the user's language.
 */
abstract class LookupListInquiry_Gen extends AbstractListMaintenance {

	/**
	 * The list name here is the same LOOK_LIST string that the hooks below compare against as a
	 * literal, so renaming one means renaming the other.
	 */
	interface STRUCTURE {

		interface HEADER {
			static final StringHeaderField FIELD_NAME = new StringHeaderField("FIELD_NAME");
		}

		interface list_LOOK_LIST {
			static final ServiceListConstant name = new ServiceListConstant("LOOK_LIST");
			static final StringField FIELD_NAME = new StringField("FIELD_NAME");
			static final StringField FIELD_VALUE = new StringField("FIELD_VALUE");
			static final StringField DESCR = new StringField("DESCR");
			static final BigIntegerField VERSION = new BigIntegerField("VERSION");
		}
	}

	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		// The constant comes first in equals, so a null list name simply fails the match and goes
		// to invalidList instead of throwing.
		if ("LOOK_LIST".equals(listName)) {
			this.afterPopulateElement_LOOK_LIST(targetElement, sourceEntity);
			return;
		}
		this.invalidList(listName);
	}

	/**
	 * No list accepts element changes: the name goes straight to invalidList, whatever it is.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		this.invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		this.invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		this.invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("LOOK_LIST".equals(listName)) {
			this.afterPopulateList_LOOK_LIST(targetList, sourceList, sourceListParent);
			return;
		}
		this.invalidList(listName);
	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("LOOK_LIST".equals(listName)) {
			this.bindListQuery_LOOK_LIST(query, parentEntity);
			return;
		}
		this.invalidList(listName);
	}

	protected final Collection filterMappedList(String listName, SimpleEntityList sourceList, BusinessEntity parentEntity) {
		if ("LOOK_LIST".equals(listName)) {
			// LOOK_LIST is not filtered. The source list is cast and returned as is, so it must
			// also be a Collection, or the cast throws ClassCastException.
			return (Collection) sourceList;
		}
		this.invalidList(listName);
		// Null is returned only when invalidList returns normally.
		return null;
	}

	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// This hook gets no list name argument, so the name is read from the target item list.
		this.invalidList(itemList.getName());
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		this.invalidList(listName);
	}

	/**
	 * Called from afterPopulateList for LOOK_LIST. It is empty by default, so overriding it is the
	 * way to adjust the whole target list.
	 */
	protected void afterPopulateList_LOOK_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	protected void afterPopulateElement_LOOK_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	/**
	 * Called from bindListQuery for LOOK_LIST. It is empty, so by default the query gets no extra
	 * bindings from this class.
	 */
	protected void bindListQuery_LOOK_LIST(BindableQuery query, BusinessEntity parentEntity) {
	}
}
