package com.norritec.base.domain.dataExport.dataExportControl;

/**
 * Implementation of the entity dataExportControl; extends
 * DataExportControl_Gen.
 */

public class DataExportControl_Impl extends DataExportControl_Gen {
}
