package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.shared.environ.DataElementDefinition;

/**
 * What the shared user maintenance logic needs from a user maintenance service: its protected
 * list saving, made callable from outside the service class.
 */
public interface CommonUserMaintenance {

	/**
	 * Saves one element of a list into the entity list, as the service's saveChild does.
	 */
	void publicSaveChild(DataElement element, SimpleEntityList entityList, DataElementDefinition elementDef,
			String listName);

	/**
	 * Saves a list that no entity list maps, as the service's saveUnmappedList does.
	 */
	void publicSaveUnmappedList(BusinessEntity parentEntity, DataElementDefinition childElementDef, String name,
			SimpleEntityList entityList, ItemList<DataElement> originalItemList);
}
