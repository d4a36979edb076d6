package com.norritec.base.api;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.MOTableRowData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Read access to all the rows of one maintenance object instance, handed to an entity's
 * getRealId(EntityRowData, MaintenanceObjectRowData) so that a key can be worked out from rows of
 * other tables of the same object.
 */
public class MaintenanceObjectRowData {

  private final MOTableRowData moTableRowData;

  public MaintenanceObjectRowData(MOTableRowData moTableRowData) {
    this.moTableRowData = moTableRowData;
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return moTableRowData.getMaintenanceObjectId();
  }

  /**
   * The row of the object's primary table.
   */
  public EntityRowData getPrimaryTableRow() {
    return moTableRowData.getPrimaryTableRow();
  }

  /**
   * The rows of the given table of the object; empty when the object has none.
   */
  public Collection<EntityRowData> getRows(Table_Id tableId) {
    Collection<EntityRowData> rows = new ArrayList<EntityRowData>();
    Map<?, ? extends EntityRowData> rowsById = moTableRowData.getRowsByTable().get(tableId);
    if (rowsById != null) {
      rows.addAll(rowsById.values());
    }
    return rows;
  }
}
