package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;

import java.math.BigInteger;

/**
 * Makes the To Do entries for the records a transition batch failed on: each entry drills into the
 * record and is sorted by its maintenance object, the batch run and the record.
 */
public final class StandardBOTransitionBatchErrorToDoCreator {

  private StandardBOTransitionBatchErrorToDoCreator() {
  }

  /**
   * The To Do entry of a record: its drill key is the record's id.
   *
   * @param <E> the entity of the record
   */
  public static final class ToDoProperties<E extends BusinessEntity> extends AbstractToDoProperties {

    ToDoProperties(MaintenanceObject maintenanceObject, BigInteger batchNumber, EntityId<E> entityId) {
      super(3, entityId);
      addSortKey(0, "maintenanceObject", maintenanceObject.getId().getTrimmedValue());
      addSortKey(1, "batchNumber", batchNumber == null ? "" : batchNumber.toString());
      StringBuilder key = new StringBuilder();
      entityId.appendContents(key);
      addSortKey(2, "entityId", key.toString());
    }
  }

  /**
   * @return the To Do entry of the record of the maintenance object, for the batch run
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <E extends BusinessEntity> ToDoProperties<E> createToDoProperties(MaintenanceObject maintenanceObject,
      BigInteger batchNumber, EntityId entityId) {
    return new ToDoProperties<E>(maintenanceObject, batchNumber, entityId);
  }
}
