package com.norritec.base.support.migration.comparison;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.XML;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableRowData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Compares the rows of an imported maintenance object with the rows it has in the database, table
 * by table, and reports each row that is new, changed or gone. New and changed rows are reported
 * from the primary table down the maintenance object's table tree, so a parent row comes before
 * its children; rows that are gone are reported after them, from the leaves up.
 */
public abstract class CompareMOTableRows {

  /**
   * Compares imported rows that have no counterpart in the database: every row is new.
   */
  protected void compareImportedData(MOTableRowData importedData) {
    compareData(importedData, null);
  }

  /**
   * Compares the imported rows with the existing ones; existingData may be null when the object
   * does not exist yet.
   */
  protected void compareData(MOTableRowData importedData, MOTableRowData existingData) {
    List<Table_Id> tables = orderedTables(importedData, existingData);
    for (Table_Id tableId : tables) {
      Map<Id, TableRowData> sourceRows = rowsOf(importedData, tableId);
      Map<Id, TableRowData> targetRows = rowsOf(existingData, tableId);
      for (Map.Entry<Id, TableRowData> each : sourceRows.entrySet()) {
        TableRowData targetRow = targetRows.get(each.getKey());
        if (targetRow == null) {
          handleNewRow(tableId, each.getKey(), each.getValue());
        }
        else {
          Map<Field_Id, ChangedFieldValue> changes = findChanges(each.getValue(), targetRow);
          if (!changes.isEmpty()) {
            handleUpdatedRow(tableId, each.getKey(), each.getValue(), targetRow, changes);
          }
        }
      }
    }
    List<Table_Id> leavesFirst = new ArrayList<Table_Id>(tables);
    Collections.reverse(leavesFirst);
    for (Table_Id tableId : leavesFirst) {
      Map<Id, TableRowData> sourceRows = rowsOf(importedData, tableId);
      for (Map.Entry<Id, TableRowData> each : rowsOf(existingData, tableId).entrySet()) {
        if (!sourceRows.containsKey(each.getKey())) {
          handleDeletedRow(tableId, each.getKey(), each.getValue());
        }
      }
    }
    postProcess(importedData, existingData);
  }

  /**
   * The fields whose values differ, in the order of the imported row's fields and then of the
   * fields only the existing row has.
   */
  protected Map<Field_Id, ChangedFieldValue> findChanges(TableRowData sourceRow, TableRowData targetRow) {
    Set<String> fieldNames = new LinkedHashSet<String>(sourceRow.getFieldNameKeys());
    fieldNames.addAll(targetRow.getFieldNameKeys());
    Map<Field_Id, ChangedFieldValue> changes = new LinkedHashMap<Field_Id, ChangedFieldValue>();
    for (String each : fieldNames) {
      Field_Id fieldId = new Field_Id(each);
      Object source = sourceRow.get(fieldId);
      Object target = targetRow.get(fieldId);
      if (!isSameValue(source, target)) {
        changes.put(fieldId, new ChangedFieldValue(source, target));
      }
    }
    return changes;
  }

  /**
   * Values are the same when equal, with these allowances: text is compared without trailing
   * blanks and a blank text is the same as null; numbers are compared by value whatever their
   * scale; XML documents are compared by their text.
   */
  protected static boolean isSameValue(Object source, Object target) {
    Object left = normalize(source);
    Object right = normalize(target);
    if (left == null || right == null) {
      return left == right;
    }
    if (left instanceof com.ibm.icu.math.BigDecimal && right instanceof com.ibm.icu.math.BigDecimal) {
      return ((com.ibm.icu.math.BigDecimal) left).compareTo((com.ibm.icu.math.BigDecimal) right) == 0;
    }
    if (left instanceof java.math.BigDecimal && right instanceof java.math.BigDecimal) {
      return ((java.math.BigDecimal) left).compareTo((java.math.BigDecimal) right) == 0;
    }
    return left.equals(right);
  }

  private static Object normalize(Object value) {
    if (value instanceof Document) {
      return XML.documentToString((Document) value);
    }
    if (value instanceof String) {
      String text = (String) value;
      int end = text.length();
      while (end > 0 && text.charAt(end - 1) == ' ') {
        end--;
      }
      return end == 0 ? null : text.substring(0, end);
    }
    return value;
  }

  private static Map<Id, TableRowData> rowsOf(MOTableRowData data, Table_Id tableId) {
    if (data == null || data.getRowsByTable() == null) {
      return Collections.emptyMap();
    }
    Map<Id, TableRowData> rows = data.getRowsByTable().get(tableId);
    return rows == null ? Collections.<Id, TableRowData> emptyMap() : rows;
  }

  /**
   * The tables of the maintenance object's table tree from the root down, then any other table
   * that the rows hold.
   */
  private static List<Table_Id> orderedTables(MOTableRowData importedData, MOTableRowData existingData) {
    Set<Table_Id> result = new LinkedHashSet<Table_Id>();
    MaintenanceObject mo = importedData.getMaintenanceObjectId().getEntity();
    if (mo != null) {
      List<MaintenanceObjectTableTreeNode> level = new ArrayList<MaintenanceObjectTableTreeNode>();
      level.add(mo.getTableRelationshipTree());
      while (!level.isEmpty()) {
        List<MaintenanceObjectTableTreeNode> next = new ArrayList<MaintenanceObjectTableTreeNode>();
        for (MaintenanceObjectTableTreeNode each : level) {
          if (each == null) {
            continue;
          }
          result.add(each.getTableId());
          next.addAll(each.getChildren());
        }
        level = next;
      }
    }
    if (importedData.getRowsByTable() != null) {
      result.addAll(importedData.getRowsByTable().keySet());
    }
    if (existingData != null && existingData.getRowsByTable() != null) {
      result.addAll(existingData.getRowsByTable().keySet());
    }
    return new ArrayList<Table_Id>(result);
  }

  /**
   * A row that only the imported data has.
   */
  protected abstract void handleNewRow(Table_Id tableId, Id id, TableRowData sourceRow);

  /**
   * A row that both have, with the fields whose values differ.
   */
  protected abstract void handleUpdatedRow(Table_Id tableId, Id id, TableRowData sourceRow, TableRowData targetRow,
      Map<Field_Id, ChangedFieldValue> changes);

  /**
   * A row that only the existing data has.
   */
  protected abstract void handleDeletedRow(Table_Id tableId, Id id, TableRowData targetRow);

  /**
   * Called once every row has been reported.
   */
  protected abstract void postProcess(MOTableRowData importedData, MOTableRowData existingData);
}
