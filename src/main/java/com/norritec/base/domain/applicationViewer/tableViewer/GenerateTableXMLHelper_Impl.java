/*
 * Builds insertion-ordered string maps that describe one table, or one of its table fields, for
 * output. Most keys are the trimmed database column names of the matching properties, plus fixed
 * keys such as TBL_NAME, FLD_NAME and BASE_FLD_NAME. Descriptions, labels and yes/no values all
 * come through the injected viewer helper, so setViewerHelper must be called before any getter
 * that reads them. The isCCBInstalled flag decides whether the maintenance program name and the
 * field value copybook are filled in or left empty. Labels and descriptions fall back from the
 * table field to its underlying Field and then to an empty string, and each such text is trimmed.
 */
package com.norritec.base.domain.applicationViewer.tableViewer;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.applicationViewer.ApplicationViewerHelper;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenerateTableXMLHelper_Impl extends GenericBusinessComponent implements GenerateTableXMLHelper {

  /**
   * Fallback value used wherever a looked-up text is blank or a related id is absent.
   */
  private static final String EMPTY = "";
  /**
   * Null until setViewerHelper is called; getTableAttributes, getTableFieldAttributes and
   * getMODescription with a non-null argument all dereference it.
   */
  private ApplicationViewerHelper viewerHelper;
  /**
   * Defaults to false, so the maintenance program name and the field value copybook stay empty
   * until it is set true.
   */
  private boolean isCCBInstalled;

  @Override
  public void setViewerHelper(ApplicationViewerHelper helper) {
    this.viewerHelper = helper;
  }

  @Override
  public void setIsCCBInstalled(boolean isCCBInstalled) {
    this.isCCBInstalled = isCCBInstalled;
  }

  @Override
  public Map<String, String> getTableAttributes(Table table) {

    // A LinkedHashMap keeps entries in the order they are put below, so anything that walks the
    // map sees exactly this sequence.
    Map<String, String> map = new LinkedHashMap<String, String>();
    // Holds the trimmed "description" and "longDescription" texts, read back below under those
    // exact keys; neither value is null.
    Map<String, String> descMap = getTableDescription(table);
    // The language, key and audit tables are optional; getTableName turns an absent id into an
    // empty string.
    String langTableName = getTableName(table.getLanguageTableId());
    String keyTableName = getTableName(table.getKeyTableId());
    String auditTableName = getTableName(table.getAuditTableId());
    String maintProgName = getMaintenanceProgramName(table);

    map.put(
        Table.properties.languageLongDescription.getDbName().trim(),
        descMap.get("longDescription"));
    map.put(Table.properties.languageDescription.getDbName().trim(), descMap.get("description"));
    map.put(Table.properties.helpURL.getDbName().trim(), table.getHelpURL());
    map.put(
        Table.properties.dataConversionRole.getDbName().trim(),
        table.getDataConversionRole().trimmedValue());
    map.put(
        Table.properties.isReferentialIntegrityEnabled.getDbName().trim(),
        getSwitchValue(table.getIsReferentialIntegrityEnabled()));
    map.put(
        Table.properties.auditProgramName.getDbName().trim(), table.getAuditProgramName());
    map.put(
        Table.properties.tableType.getDbName().trim(), table.getTableType().trimmedValue());
    map.put(
        Table.properties.shouldEnableDataDictionary.getDbName().trim(),
        getSwitchValue(table.getShouldEnableDataDictionary()));
    // Related table names use fixed keys rather than property column names.
    map.put("LANG_TBL_NAME", langTableName);
    map.put(Table.properties.maintenanceProgramName.getDbName().trim(), maintProgName);
    map.put(
        Table.properties.upgradeAction.getDbName().trim(),
        table.getUpgradeAction().trimmedValue());
    map.put("KEY_TBL_NAME", keyTableName);
    map.put(
        Table.properties.dateTimeDataType.getDbName().trim(),
        table.getDateTimeDataType().trimmedValue());
    map.put(
        Table.properties.isSystemTable.getDbName().trim(),
        getSwitchValue(table.getIsSystemTable()));
    map.put(
        Table.properties.keyPrefixLength.getDbName().trim(),
        table.getKeyPrefixLength().toString());
    map.put(
        Table.properties.customizationOwner.getDbName().trim(),
        table.getCustomizationOwner().trimmedValue());
    map.put(Table.properties.dataGroupId.getDbName().trim(), table.getDataGroupId());
    map.put("AUDIT_TBL_NAME", auditTableName);
    // TBL_NAME carries the table's own id value.
    map.put("TBL_NAME", table.getId().getIdValue());
    map.put(Table.properties.keyType.getDbName().trim(), table.getKeyType().trimmedValue());
    map.put(Table.properties.objectEntityName.getDbName().trim(), table.getObjectEntityName());
    map.put(
        Table.properties.auditProgramType.getDbName().trim(),
        table.getAuditProgramType().trimmedValue());
    map.put(
        Table.properties.tableUsage.getDbName().trim(), table.getTableUsage().trimmedValue());

    return map;
  }

  /**
   * Returns the id's value, or EMPTY when the id is null.
   */
  private String getTableName(Table_Id tableId) {

    String tableName = EMPTY;

    if (notNull(tableId)) {
      tableName = tableId.getIdValue();
    }
    return tableName;
  }

  @Override
  public Map<String, String> getTableFieldAttributes(TableField field) {

    // Insertion order is kept here too; the optional isCustom entry lands between the isNullable
    // and isSigned entries.
    Map<String, String> map = new LinkedHashMap<String, String>();
    map.put(
        TableField.properties.isRequired.getDbName().trim(), getSwitchValue(field.getIsRequired()));
    // fetchIdField() is the Field behind this table field; entries keyed by Field.properties read
    // from it, those keyed by TableField.properties read from the table field itself.
    map.put("FLD_NAME", field.fetchIdField().getId().getIdValue());
    map.put(TableField.properties.languageLongLabel.getDbName().trim(), getTableFieldLongLabel(field));
    map.put(
        TableField.properties.sequence.getDbName().trim(), field.getSequence().toString());
    map.put(
        Field.properties.fieldScale.getDbName().trim(),
        field.fetchIdField().getFieldScale().toString());
    map.put(
        Field.properties.isWorkField.getDbName().trim(),
        getSwitchValue(field.fetchIdField().getIsWorkField()));
    map.put(
        TableField.properties.languageOverrideLabel.getDbName().trim(),
        getTableFieldOverrideLabel(field));
    map.put(
        Field.properties.extendedDataType.getDbName().trim(),
        field.fetchIdField().getActiveExtendedDataType().trimmedValue());
    map.put(
        "BASE_FLD_NAME", getBaseFieldName(field));
    map.put(
        TableField.properties.isNullable.getDbName().trim(), getSwitchValue(field.getIsNullable()));
    // The isCustom entry is added only for fields whose active extended data type is a flag, so
    // the key set differs from field to field.
    if (field.fetchIdField().getActiveExtendedDataType().isFlag()) {
      addCustomSW(field, map);
    }
    map.put(
        Field.properties.isSigned.getDbName().trim(),
        getSwitchValue(field.fetchIdField().getIsSigned()));
    map.put(
        Field.properties.dataType.getDbName().trim(),
        field.fetchIdField().getActiveDataType().trimmedValue());
    map.put(
        TableField.properties.languageLongDescription.getDbName().trim(),
        getTableFieldLongDescription(field));
    map.put(
        TableField.properties.shouldAuditInsert.getDbName().trim(),
        getSwitchValue(field.getShouldAuditInsert()));
    map.put(
        Field.properties.fieldPrecision.getDbName().trim(),
        field.fetchIdField().getFieldPrecision().toString());
    // Empty unless isCCBInstalled is true; see getFieldValueCopybook.
    map.put(
        Field.properties.fieldValueCopybook.getDbName().trim(),
        getFieldValueCopybook(field));
    map.put(
        TableField.properties.standardTimeType.getDbName().trim(),
        field.getStandardTimeType().trimmedValue());
    map.put(
        TableField.properties.isCustomizationAllowed.getDbName().trim(),
        getSwitchValue(field.getIsCustomizationAllowed()));
    map.put(
        TableField.properties.isAuditDelete.getDbName().trim(),
        getSwitchValue(field.getIsAuditDelete()));
    map.put(
        TableField.properties.customizationOwner.getDbName().trim(),
        field.getCustomizationOwner().trimmedValue());
    map.put(
        TableField.properties.isAuditUpdate.getDbName().trim(),
        getSwitchValue(field.getIsAuditUpdate()));
    map.put(
        TableField.properties.shouldValidate.getDbName().trim(),
        getSwitchValue(field.getShouldValidate()));
    map.put(
        TableField.properties.fieldUsage.getDbName().trim(), field.getFieldUsage().trimmedValue());
    map.put(
        Field.properties.objectPropertyName.getDbName().trim(),
        field.fetchIdField().getObjectPropertyName());

    return map;
  }

  /**
   * Returns a two-entry map; a blank or null text becomes EMPTY first, so trim() is never called
   * on null.
   */
  private Map<String, String> getTableDescription(Table table) {

    Map<String, String> map = new HashMap<String, String>();
    String description = viewerHelper.getDescription(table);

    if (StringUtilities.isBlankOrNull(description)) {
      description = EMPTY;
    }
    map.put("description", description.trim());

    String longDescription = viewerHelper.getLongDescription(table);
    if (StringUtilities.isBlankOrNull(longDescription)) {
      longDescription = EMPTY;
    }
    map.put("longDescription", longDescription.trim());

    return map;
  }

  /**
   * Tries the table field's own long description, then that of the Field in its id, then EMPTY.
   * For example, no text on the table field and "Account Id " on the field gives "Account Id".
   */
  private String getTableFieldLongDescription(TableField tableField) {

    String longDescription = viewerHelper.getLongDescription(tableField);
    if (StringUtilities.isBlankOrNull(longDescription)) {
      Field field = tableField.getId().getField();
      longDescription = viewerHelper.getLongDescription(field);
      if (StringUtilities.isBlankOrNull(longDescription)) {
        longDescription = EMPTY;
      }
    }
    return longDescription.trim();
  }

  /**
   * Uses the same fallback order as the long description: table field, then its Field, then EMPTY,
   * with the result trimmed.
   */
  private String getTableFieldOverrideLabel(TableField tableField) {

    String overrideLabel = viewerHelper.getOverrideLabel(tableField);
    if (StringUtilities.isBlankOrNull(overrideLabel)) {
      Field field = tableField.getId().getField();
      overrideLabel = viewerHelper.getOverrideLabel(field);
      if (StringUtilities.isBlankOrNull(overrideLabel)) {
        overrideLabel = EMPTY;
      }
    }
    return overrideLabel.trim();
  }

  /**
   * Uses the same fallback order: the table field's long label, then the Field's, then EMPTY,
   * trimmed.
   */
  private String getTableFieldLongLabel(TableField tableField) {

    String longLabel = viewerHelper.getLongLabel(tableField);
    if (StringUtilities.isBlankOrNull(longLabel)) {
      Field field = tableField.getId().getField();
      longLabel = viewerHelper.getLongLabel(field);
      if (StringUtilities.isBlankOrNull(longLabel)) {
        longLabel = EMPTY;
      }
    }
    return longLabel.trim();
  }

  /**
   * A null maintenance object returns EMPTY without calling the viewer helper.
   */
  @Override
  public String getMODescription(MaintenanceObject mo) {

    if (isNull(mo)) {
      return EMPTY;
    }
    String description = viewerHelper.getDescription(mo);
    if (StringUtilities.isBlankOrNull(description)) {
      description = EMPTY;
    }

    return description.trim();
  }

  /**
   * The viewer helper decides the text form of a Bool, so every switch value in both maps is
   * formatted in the same way.
   */
  private String getSwitchValue(Bool sw) {
    return viewerHelper.getSwitchValue(sw);
  }

  /**
   * Looks up the lookup field whose id is the field's trimmed id and adds its isCustom switch only
   * when that lookup field exists; otherwise the map is left unchanged.
   */
  private void addCustomSW(TableField field, Map<String, String> map) {

    String lookupField = field.fetchIdField().getId().getTrimmedValue();

    LookupField lkField = (new LookupField_Id(lookupField)).getEntity();

    if (notNull(lkField)) {
      map.put(
          LookupField.properties.isCustom.getDbName().trim(),
          getSwitchValue(lkField.getIsCustom()));
    }
  }

  /**
   * Returns the base field's id value, or an empty string when the field has no base field.
   */
  private String getBaseFieldName(TableField field) {

    String baseFldName = "";

    if (notNull(field.fetchIdField().getBaseFieldId())) {
      baseFldName = field.fetchIdField().getBaseFieldId().getIdValue();
    }
    return baseFldName;
  }

  /**
   * Empty when isCCBInstalled is false or the table has no maintenance program name.
   */
  private String getMaintenanceProgramName(Table table) {

    String programName = EMPTY;
    if (isCCBInstalled) {
      if (notNull(table.getMaintenanceProgramName())) {
        programName = table.getMaintenanceProgramName();
      }
    }
    return programName;
  }

  /**
   * Empty when isCCBInstalled is false or the Field has no value copybook.
   */
  private String getFieldValueCopybook(TableField field) {

    String fieldValueCopybook = "";

    if (isCCBInstalled) {
      if (notNull(field.fetchIdField().getFieldValueCopybook())) {
        fieldValueCopybook = field.fetchIdField().getFieldValueCopybook();
      }
    }
    return fieldValueCopybook;
  }
}
