/*
 * Answers each text query by calling the matching fetchLanguage method on the entity it is given,
 * and keeps no state of its own. Only getSwitchValue makes a decision, turning a Bool into one of
 * three strings.
 */
package com.norritec.base.domain.applicationViewer;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;

/**
 * Reads the texts from the entities' rows of the active language. A text is null when the entity
 * has no row in that language.
 */
public class ApplicationViewerHelper_Impl extends GenericBusinessComponent implements ApplicationViewerHelper {

  private static final String YES = "Y";

  private static final String NO = "N";

  @Override
  public String getDescription(Table table) {
    // The entity is used as given, so a null table fails here with a NullPointerException before
    // any lookup; the other text methods behave the same way.
    return table.fetchLanguageDescription();
  }

  @Override
  public String getLongDescription(Table table) {
    return table.fetchLanguageLongDescription();
  }

  @Override
  public String getDescription(MaintenanceObject maintenanceObject) {
    return maintenanceObject.fetchLanguageDescription();
  }

  @Override
  public String getLongDescription(TableField tableField) {
    return tableField.fetchLanguageLongDescription();
  }

  @Override
  public String getLongDescription(Field field) {
    return field.fetchLanguageLongDescription();
  }

  @Override
  public String getLongLabel(TableField tableField) {
    return tableField.fetchLanguageLongLabel();
  }

  @Override
  public String getLongLabel(Field field) {
    return field.fetchLanguageLongLabel();
  }

  @Override
  public String getOverrideLabel(TableField tableField) {
    return tableField.fetchLanguageOverrideLabel();
  }

  @Override
  public String getOverrideLabel(Field field) {
    return field.fetchLanguageOverrideLabel();
  }

  @Override
  public String getSwitchValue(Bool sw) {
    // The null check must come before isTrue, which would otherwise throw; a missing switch is
    // therefore shown as an empty string, not as N.
    if (sw == null) {
      return "";
    }
    return sw.isTrue() ? YES : NO;
  }
}
