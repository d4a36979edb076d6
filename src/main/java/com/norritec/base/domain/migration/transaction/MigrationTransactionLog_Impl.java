package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MigrationTransactionLog_Impl extends MigrationTransactionLog_Gen {

  /**
   * Resolves the message with maintenance object "F1-MIGRTX" and the parent migration transaction. This
   * needs the parent reachable through this entry's id.
   */
  public String getMessageText() {
    return MaintenanceObjectLogHelper.getMessageFromLog(
        new MaintenanceObject_Id("F1-MIGRTX"), getId().getMigrationTransaction(), thisEntity());
  }

  public String getLogCharacteristicValueInfo() {
    return CharacteristicHelper.getCharacteristicValueInfo(thisEntity());
  }
}
