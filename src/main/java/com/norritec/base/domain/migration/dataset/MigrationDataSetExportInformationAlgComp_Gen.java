/*
 * Gives the export information algorithm component fixed behaviour: parameter type validation does
 * nothing, the retrieve icon setting is ignored, and no entity instance info is supplied.
 */
package com.norritec.base.domain.migration.dataset;

import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class MigrationDataSetExportInformationAlgComp_Gen extends AbstractAlgorithmComponent implements MigrationDataSetExportInformationAlgComp {
@Override
protected final void validateParameterTypes() {
}
@Override
public void setRetrieveIcon(boolean retrieveIcon) {
}
@Override
public EntityInstanceInfo getEntityInstanceInfo() {
// Always returns null, so callers must handle an absent result.
return null;
}
}
