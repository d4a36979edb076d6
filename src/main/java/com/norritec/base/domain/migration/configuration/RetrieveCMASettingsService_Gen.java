/*
 * Declares the keys that the settings service writes into its data element: three string fields
 * under STRUCTURE, and an empty HEADER and DEFAULTS interface.
 */
package com.norritec.base.domain.migration.configuration;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class RetrieveCMASettingsService_Gen extends AbstractPageMaintenance {

  public interface STRUCTURE {

    /**
     * Each StringField is given its own constant's name as the key string, so a renamed constant
     * should keep the two in step.
     */
    public StringField MIGR_EXPORT_DIRECTORY = new StringField("MIGR_EXPORT_DIRECTORY");

    public StringField MIGR_FILE_SUFFIX = new StringField("MIGR_FILE_SUFFIX");

    public StringField MIGR_IMPORT_DIRECTORY = new StringField("MIGR_IMPORT_DIRECTORY");

    interface HEADER {}

  }

  public interface DEFAULTS {}
}
