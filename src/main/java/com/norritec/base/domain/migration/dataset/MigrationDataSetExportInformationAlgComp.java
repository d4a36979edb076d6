package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;

/**
 * Information algorithm of exported migration data sets: setEntity supplies the data set, invoke
 * builds the text and getInfo returns it.
 */
public interface MigrationDataSetExportInformationAlgComp extends BusinessComponent,
        MaintenanceObjectInformationAlgorithmSpot {
}
