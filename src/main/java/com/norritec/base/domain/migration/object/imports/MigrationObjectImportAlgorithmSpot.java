package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;

/**
 * Algorithm spot run after a migration object has been applied: it receives the business object
 * of the imported entity, the action the import took and the id of the entity.
 */
public interface MigrationObjectImportAlgorithmSpot extends AlgorithmSpot {

  public void setBusinessObject(BusinessObject businessObject);

  public void setMigrationObjectAction(MigrationObjectActionLookup migrationObjectAction);

  public void setEntityId(EntityId<?> entityId);

  public void invoke();
}
