package com.norritec.base.domain.common.maintenanceObject.revision;

import com.norritec.base.api.lookup.MaintenanceObjectUITypeLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Page service that gives, for a navigation key, the maintenance object it leads to, how its user
 * interface is built (page or portal) and the names of the maintenance object's prime key fields.
 */
abstract class MOAndKeysFromNavKeyService_Gen extends AbstractPageMaintenance {

  public static interface STRUCTURE {

    public static final StringField NAVIGATION_KEY = new StringField("NAVIGATION_KEY");

    public static final LookupField<MaintenanceObjectUITypeLookup, MaintenanceObjectUITypeLookup> F1_MO_UI_TYPE_FLG =
        new LookupField<MaintenanceObjectUITypeLookup, MaintenanceObjectUITypeLookup>("F1_MO_UI_TYPE_FLG");

    public static final StringField MAINT_OBJ_CD = new StringField("MAINT_OBJ_CD");

    public static interface HEADER {

      public static final StringHeaderField NAVIGATION_KEY = new StringHeaderField("NAVIGATION_KEY");
    }
  }

  public static interface DEFAULTS {
  }
}
