package com.norritec.base.domain.migration.object;

import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MigrationObjectLog_Impl extends MigrationObjectLog_Gen {

  /**
   * Resolves the message with maintenance object "F1-MIGROBJ" and the parent migration object. This
   * needs the parent reachable through this entry's id.
   */
  public String getMessageText() {
    return MaintenanceObjectLogHelper.getMessageFromLog(
        new MaintenanceObject_Id("F1-MIGROBJ"), getId().getMigrationObject(), thisEntity());
  }

  public String getLogCharacteristicValueInfo() {
    return CharacteristicHelper.getCharacteristicValueInfo(thisEntity());
  }
}
