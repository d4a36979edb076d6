package com.norritec.base.support.migration.traversal;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.domain.migration.dataset.export.MigrationObjectKey;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the entities that a migration plan's subordinate instruction reaches from an entity of its
 * parent instruction.
 */
public interface MigrationPlanTraversalProcessor {

  /**
   * The ids of the child entities reached from the parent entity; may be empty, never null.
   */
  public List<EntityId> getChildEntityIds(EntityId parentId);

  /**
   * The keys of the child objects reached from the parent object: the parent key is turned into
   * the id of the entity of its maintenance object's primary table, and each child id back into
   * the key of the maintenance object whose primary table holds it.
   */
  public default List<MigrationObjectKey> getChildObjectKeys(MigrationObjectKey parentKey) {
    MaintenanceObjectInfo parentMO = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(parentKey
        .getMaintObjId());
    EntityId<?> parentId = IdHelper.createIdFromPKStrings(parentMO.getPrimaryTableId(), parentKey.getPkVals());
    List<MigrationObjectKey> result = new ArrayList<MigrationObjectKey>();
    for (EntityId<?> each : getChildEntityIds(parentId)) {
      MaintenanceObjectInfo childMO = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(each.metaInfo().getTableId());
      result.add(new MigrationObjectKey(childMO.getMaintenanceObject().getId(), IdHelper.getEntityPKStringValues(each)));
    }
    return result;
  }
}
