package com.norritec.base.domain.migration.request;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.migration.plan.MigrationPlan;

import java.util.List;

/**
 * Algorithm spot selecting the entities a migration request instruction exports: it receives the
 * maintenance object and the migration plan of the instruction and returns the ids of the entities
 * it selects.
 */
public interface MigrationRequestEntitySelectionAlgorithmSpot extends AlgorithmSpot {

  public void setMaintenanceObject(MaintenanceObject maintenanceObject);

  public void setMigrationPlan(MigrationPlan migrationPlan);

  public void invoke();

  public List<EntityId> getEntityIds();
}
