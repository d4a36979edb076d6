/*
 * Supplies the two abstract methods of StatisticsLog_Gen by handing work to helpers: log messages
 * go to MaintenanceObjectLogHelper with a fixed maintenance object id, and characteristic details
 * go to CharacteristicHelper.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class StatisticsLog_Impl extends StatisticsLog_Gen {

  public String getMessageText() {
    return MaintenanceObjectLogHelper.getMessageFromLog(
        new MaintenanceObject_Id("F1-STATS"), getId().getStatistics(), thisEntity());
  }

  public String getLogCharacteristicValueInfo() {
    return CharacteristicHelper.getCharacteristicValueInfo(thisEntity());
  }
}
