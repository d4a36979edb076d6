/*
 * Answers a read of the settings page with a new data element that holds the export directory, the
 * import directory and the file suffix, each taken from MigrationConfigurationHelper. The page
 * header is not consulted.
 */
package com.norritec.base.domain.migration.configuration;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.migration.MigrationConfigurationHelper;
import com.norritec.shared.common.ApplicationError;

public class RetrieveCMASettingsService extends RetrieveCMASettingsService_Gen {

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {
    // A fresh element is built on every call, so no values are kept between reads.
    DataElement dataElement = new DataElement();

    dataElement.put(
        STRUCTURE.MIGR_EXPORT_DIRECTORY,
        MigrationConfigurationHelper.getSecuredExportDirectory());

    dataElement.put(
        STRUCTURE.MIGR_IMPORT_DIRECTORY,
        MigrationConfigurationHelper.getSecuredImportDirectory());

    dataElement.put(STRUCTURE.MIGR_FILE_SUFFIX, MigrationConfigurationHelper.getFileExtension());

    return dataElement;
  }
}
