/*
 * Reports whether the entity named by a maintenance object code and up to five primary-key values
 * exists. read takes the maintenance object id and the key values from the page header and copies
 * them into the result. getEntityId then turns the key values into an entity id through the
 * primary table of that maintenance object. Loading that id sets the exists and archived switches,
 * and adds the version when the entity has one.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.EntityIsArchivedError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DetermineEntityExistService extends DetermineEntityExistService_Gen {

	private static final int MAX_PK_VALS = 5;
	private static final Logger logger = LoggerFactory
			.getLogger(DetermineEntityExistService.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		MaintenanceObject_Id id = header.getRequiredId(STRUCTURE.HEADER.MAINT_OBJ_CD, MaintenanceObject.class);
		DataElement root = new DataElement();
		root.put(STRUCTURE.MAINT_OBJ_CD, id);

		// Collect consecutive PK values; stop at the first blank one
		List<String> pkVals = new ArrayList<String>();
		// Collection stops at the first blank value, so later values are dropped; e.g.
		// PK_VALUE1="A", PK_VALUE2 blank, PK_VALUE3="C" gives ["A"].
		for (int i = 1; i <= MAX_PK_VALS; i++) {
			String fieldName = "PK_VALUE" + i;
			String val = header.getString(fieldName);
			if (!isBlankOrNull(val)) {
				StringField sf = new StringField(fieldName);
				root.put(sf, val);
				pkVals.add(val);
			} else {
				// Only a blank first value adds an error; read still goes on with an empty key
				// list.
				if (i == 1) {
					addError(StandardMessages.fieldMissing(STRUCTURE.HEADER.PK_VALUE1.getName()));
				}
				break;
			}
		}
		MaintenanceObject maintObj = id.getEntity();
		EntityId entityId = getEntityId(pkVals, maintObj);

		BusinessEntity entity = null;
		// Set to false up front so the switch is present whenever the load does not throw the
		// archived error.
		root.put(STRUCTURE.ENTITY_ARCHIVED_SW, false);
		try {
			entity = entityId.getEntity();
		} catch (EntityIsArchivedError error) {
			root.put(STRUCTURE.ENTITY_ARCHIVED_SW, true);
		} 
		if (entity == null) {

			root.put(STRUCTURE.ENTITY_EXIST_SW, false);
		} else {
			root.put(STRUCTURE.ENTITY_EXIST_SW, true);
			
			// VERSION is added only for Versioned entities and is absent otherwise.
			if (entity instanceof Versioned)
				root.put(STRUCTURE.VERSION, BigInteger.valueOf(((Versioned) entity).getVersion()));
		}

		return root;
	}

	/**
	 * Key values go to the table in header order, PK_VALUE1 first.
	 */
	public EntityId getEntityId(List<String> pkVals, MaintenanceObject maintObj) {
		MaintenanceObjectTable primaryTable = maintObj.fetchPrimaryTable();
		Table table =  primaryTable.getId().getTableId().getEntity();
		return table.getEntityId(pkVals);
	}

}
