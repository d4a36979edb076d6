package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;

/**
 * Algorithm entering the export status of a migration data set: it gathers the objects of the
 * data set's migration request and writes the export file.
 */
public interface MigrationDataSetSetupDataAlg extends BusinessComponent, BusinessObjectEnterStatusAlgorithmSpot {
}
