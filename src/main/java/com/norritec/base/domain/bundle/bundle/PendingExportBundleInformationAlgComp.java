package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;

/**
 * Information algorithm of pending export bundles: setEntity supplies the bundle, invoke builds
 * the text and getInfo returns it.
 */
public interface PendingExportBundleInformationAlgComp extends BusinessComponent, MaintenanceObjectInformationAlgorithmSpot {
}
