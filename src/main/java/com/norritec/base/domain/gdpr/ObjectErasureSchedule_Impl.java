/*
 * Resolves the record a schedule points at. It reads the schedule's five primary key values in
 * order and asks the maintenance object's primary table id table to build the entity id from them.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class ObjectErasureSchedule_Impl extends ObjectErasureSchedule_Gen {
	private final static Logger logger = LoggerFactory.getLogger(ObjectErasureSchedule_Impl.class);
	private final static int MAX_PK_VALS = 5;


	@Override
	public EntityId getReferencedEntityId() {

		MaintenanceObject mo = this.getMaintenanceObject();
		List<String> pkVals = new ArrayList<String>();

		for(int i = 1; i <= MAX_PK_VALS; i++) {

			String id;

			try {
				id = (String) PropertyUtils.getSimpleProperty(this.thisEntity(),"primaryKeyValue"+i);
			}
			catch (Exception e) {
				throw LoggedException.wrap(logger,"Exception while getting primary keys on Object Erasure Schedule during validation",e);
			}

			// A blank first value stops the lookup and returns null. Later values for which isNull
			// holds are skipped, so "A" and "7" followed by three skipped values give the list [A,
			// 7].
			if (i == 1 && StringUtilities.isBlankOrNull(id))
				return null;

			if(isNull(id))
				continue;

			pkVals.add(id);
		}

		return mo.fetchPrimaryTable().fetchIdTable().getEntityId(pkVals);
	}

}
