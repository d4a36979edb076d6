/*
 * Mutable holder that groups a maintenance object id, a business object id, a list of strings, an
 * entity count and a migration transaction. It has only getters and setters, so each reference
 * stays null and the count stays zero until its setter is called.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;

import java.util.ArrayList;

public class BulkMigrationObject {
  private MaintenanceObject_Id moCode;
  private BusinessObject_Id boCode;
  private ArrayList<String> tabledata;
  private int entitiesCountForMO;
  private MigrationTransaction bulkmtx;
  
  public MigrationTransaction getBulkmtx() {
    return bulkmtx;
  }
  public void setBulkmtx(MigrationTransaction bulkmtx) {
    this.bulkmtx = bulkmtx;
  }
  public MaintenanceObject_Id getMoCode() {
    return moCode;
  }
  public void setMoCode(MaintenanceObject_Id moCode) {
    this.moCode = moCode;
  }
  public BusinessObject_Id getBoCode() {
    return boCode;
  }
  public void setBoCode(BusinessObject_Id boCode) {
    this.boCode = boCode;
  }
  /**
   * Returns the stored list itself, so any change the caller makes to it also shows up in this
   * object.
   */
  public ArrayList<String> getTabledata() {
    return tabledata;
  }
  public void setTabledata(ArrayList<String> tabledata) {
    this.tabledata = tabledata;
  }
  public int getEntitiesCountForMO() {
    return entitiesCountForMO;
  }
  public void setEntitiesCountForMO(int entitiesCountForMO) {
    this.entitiesCountForMO = entitiesCountForMO;
  }

}
