package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.schema.MaintenanceObjectInfo;

/**
 * Gives the information of an entity from the info algorithm of its business object, else of its
 * maintenance object; an empty string when neither has one, or the entity has no maintenance
 * object.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class GenericMOInfoRetriever_Impl extends GenericBusinessComponent implements GenericMOInfoRetriever {

	@Override
	public String getInfo(EntityId entityId) {
		if (entityId == null) {
			return "";
		}
		MaintenanceObjectInfo moInfo = entityId.metaInfo().getMaintenanceObjectInfo();
		if (moInfo == null) {
			return "";
		}
		MaintenanceObjectInfo.InfoResult result = moInfo.getInfoFromMOOrBO(entityId);
		return result.wasDetermined() ? result.getInfo() : "";
	}
}
