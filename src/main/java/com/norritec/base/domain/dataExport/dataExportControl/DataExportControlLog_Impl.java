package com.norritec.base.domain.dataExport.dataExportControl;

/**
 * Business methods of a data export control log entry; it adds none to those of every entity.
 */
public abstract class DataExportControlLog_Impl extends DataExportControlLog_Gen {
}
