/*
 * Serves a page request that checks whether rows exist for a maintenance object and optional key
 * values. change copies the request fields into a CheckEntityForDeploymentItem, runs it and writes
 * the existence flag back. Unless only a count was asked for, it also fills F1_ENTITY_LIST with
 * one element per key set found.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CheckEntityForDeploymentItemService extends CheckEntityForDeploymentItemService_Gen {

	/**
	 * Positions within each key list returned by process; position 0 holds the table's first
	 * primary key field.
	 */
	private static final int PK_VAL1 = 0;
	private static final int PK_VAL2 = 1;
	private static final int PK_VAL3 = 2;
	private static final int PK_VAL4 = 3;
	private static final int PK_VAL5 = 4;

	@Override
	protected void change(DataElement item) throws ApplicationError {
		CheckEntityForDeploymentItem checkEntityForDeploymentItem = CheckEntityForDeploymentItem.Factory.newInstance();
		checkEntityForDeploymentItem.setMoId(new MaintenanceObject_Id(item.get(STRUCTURE.MAINT_OBJ_CD)));
		checkEntityForDeploymentItem.setPkValue1(item.get(STRUCTURE.PK_VAL1));
		checkEntityForDeploymentItem.setPkValue2(item.get(STRUCTURE.PK_VAL2));
		checkEntityForDeploymentItem.setPkValue3(item.get(STRUCTURE.PK_VAL3));
		checkEntityForDeploymentItem.setPkValue4(item.get(STRUCTURE.PK_VAL4));
		checkEntityForDeploymentItem.setPkValue5(item.get(STRUCTURE.PK_VAL5));
		checkEntityForDeploymentItem.setFetchOnlyCount(item.get(STRUCTURE.F1_FETCH_ONLY_CNT_SW));
		Set<List<String>> keysDetermined = checkEntityForDeploymentItem.process();
		item.put(STRUCTURE.F1_DEP_ENTITY_EXISTS, checkEntityForDeploymentItem.isDoesEntityExist());

		// With the count flag set, the list is never built, so the caller gets only the existence
		// flag.
		if (item.get(STRUCTURE.F1_FETCH_ONLY_CNT_SW).isFalse()) {
			ItemList<DataElement> itemListEntityList = item.newList(STRUCTURE.list_F1_ENTITY_LIST.name);
			List<DataElement> list = new ArrayList<DataElement>();
			for (List<String> eachDeterminedEnitityKey : keysDetermined) {
				DataElement element = new DataElement();
				int primeKeyListLength = eachDeterminedEnitityKey.size();
				element.put(STRUCTURE.list_F1_ENTITY_LIST.PK_VAL1, eachDeterminedEnitityKey.get(PK_VAL1));
				// Key lists are as long as the table's primary key. A single-field key therefore
				// fills only PK_VAL1 and leaves the other four columns unset.
				if (primeKeyListLength > 1)
					element.put(STRUCTURE.list_F1_ENTITY_LIST.PK_VAL2, eachDeterminedEnitityKey.get(PK_VAL2));

				if (primeKeyListLength > 2)
					element.put(STRUCTURE.list_F1_ENTITY_LIST.PK_VAL3, eachDeterminedEnitityKey.get(PK_VAL3));

				if (primeKeyListLength > 3)
					element.put(STRUCTURE.list_F1_ENTITY_LIST.PK_VAL4, eachDeterminedEnitityKey.get(PK_VAL4));

				if (primeKeyListLength > 4)
					element.put(STRUCTURE.list_F1_ENTITY_LIST.PK_VAL5, eachDeterminedEnitityKey.get(PK_VAL5));

				list.add(element);
			}
			itemListEntityList.setList(list);
		}

		setOverrideResultForChange(item);
	}

}
