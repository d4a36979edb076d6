package com.norritec.base.domain.applicationViewer.tableViewer;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.applicationViewer.ApplicationViewerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.context.SessionHolder;

import java.util.Map;

/**
 * Gives the attributes of tables and table fields that the application viewer writes, by column
 * name.
 */
public interface GenerateTableXMLHelper extends BusinessComponent {

  /**
   * Callers get the implementation through the current session's business component lookup.
   */
  public class Factory {

    public static GenerateTableXMLHelper newInstance() {
      return SessionHolder.getSession().getBusinessComponent(GenerateTableXMLHelper.class);
    }
  }

  /**
   * The helper that gives the texts and switch values; must be set before any attribute is read.
   */
  void setViewerHelper(ApplicationViewerHelper helper);

  /**
   * Whether the maintenance program names and field value copybooks are written.
   */
  void setIsCCBInstalled(boolean isCCBInstalled);

  Map<String, String> getTableAttributes(Table table);

  Map<String, String> getTableFieldAttributes(TableField field);

  /**
   * The trimmed description of the maintenance object; "" when there is none.
   */
  String getMODescription(MaintenanceObject mo);
}
