package com.norritec.base.domain.applicationViewer;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.context.SessionHolder;

/**
 * Gives the texts the application viewer shows for tables, fields and maintenance objects, in the
 * active language, and the form in which it shows switches.
 */
public interface ApplicationViewerHelper extends BusinessComponent {

  /**
   * Callers get the implementation through the current session's business component lookup.
   */
  public class Factory {

    public static ApplicationViewerHelper newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ApplicationViewerHelper.class);
    }
  }

  String getDescription(Table table);

  String getLongDescription(Table table);

  String getDescription(MaintenanceObject maintenanceObject);

  String getLongDescription(TableField tableField);

  String getLongDescription(Field field);

  String getLongLabel(TableField tableField);

  String getLongLabel(Field field);

  String getOverrideLabel(TableField tableField);

  String getOverrideLabel(Field field);

  /**
   * "Y" for a true switch, "N" for a false one and "" when there is none.
   */
  String getSwitchValue(Bool sw);
}
