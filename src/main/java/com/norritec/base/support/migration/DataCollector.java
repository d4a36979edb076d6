package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintFieldInfo;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the rows an entity of a maintenance object has in the database: the row of the primary
 * table with the given key, then, down the maintenance object's table tree, the rows of each child
 * table that refer to a row already read. Tables the maintenance object excludes from migrations
 * are left out, with the tables below them.
 */
public final class DataCollector {

  private static final String CHILD_ALIAS = "C";

  private static final String PARENT_ALIAS = "P";

  /** The table macros of the additional SQL of a table tree constraint: "#TABLE." */
  private static final Pattern TABLE_MACRO = Pattern.compile("#(\\w+)\\.");

  private DataCollector() {
  }

  /**
   * The rows of the entity with the given primary key values; no rows when the entity does not
   * exist.
   */
  public static MOTableRowData getMOTableData(MaintenanceObject_Id maintenanceObjectId, List<String> pkValues) {
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
    Map<Table_Id, Map<Id, TableRowData>> rowsByTable = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
    Map<Table_Id, TableMetaData> tableMDs = new LinkedHashMap<Table_Id, TableMetaData>();

    MaintenanceObjectTableTreeNode root = moInfo.getTableRelationshipTree();
    TableMetaData primaryMD = TableMetaDataCache.getTableMD(root.getTableId());
    tableMDs.put(root.getTableId(), primaryMD);
    Map<Id, TableRowData> primaryRows = new LinkedHashMap<Id, TableRowData>();
    rowsByTable.put(root.getTableId(), primaryRows);
    TableRowData primaryRow = primaryMD.read(pkValues);
    if (primaryRow != null) {
      primaryRows.put(primaryRow.getId(), primaryRow);
      collectChildren(root, primaryRow, primaryMD, rowsByTable, tableMDs);
    }
    return new MOTableRowData(maintenanceObjectId, rowsByTable, tableMDs);
  }

  private static void collectChildren(MaintenanceObjectTableTreeNode parentNode, TableRowData parentRow,
      TableMetaData parentMD, Map<Table_Id, Map<Id, TableRowData>> rowsByTable, Map<Table_Id, TableMetaData> tableMDs) {
    for (MaintenanceObjectTableTreeNode childNode : parentNode.getChildren()) {
      if (childNode.isTableNonMigrateable()) {
        continue;
      }
      Table_Id childTableId = childNode.getTableId();
      TableMetaData childMD = TableMetaDataCache.getTableMD(childTableId);
      tableMDs.put(childTableId, childMD);
      Map<Id, TableRowData> childRows = rowsByTable.get(childTableId);
      if (childRows == null) {
        childRows = new LinkedHashMap<Id, TableRowData>();
        rowsByTable.put(childTableId, childRows);
      }
      for (TableRowData childRow : readChildRows(childNode, parentRow, parentMD, childMD)) {
        if (childRows.put(childRow.getId(), childRow) == null) {
          collectChildren(childNode, childRow, childMD, rowsByTable, tableMDs);
        }
      }
    }
  }

  /**
   * SELECT the child columns FROM child C, parent P WHERE C.fk = P.key ... AND P.pk = :Ppk ...
   * AND (the constraint's additional SQL, its table macros resolved to the two aliases).
   */
  private static List<TableRowData> readChildRows(MaintenanceObjectTableTreeNode childNode, TableRowData parentRow,
      TableMetaData parentMD, TableMetaData childMD) {
    MOTableConstraintInfo constraintInfo = childNode.getConstraintInfo();
    StringBuilder sql = new StringBuilder("SELECT ");
    childMD.appendToSelect(sql, CHILD_ALIAS + ".", true);
    sql.append(" FROM ").append(childMD.getTableId().getTrimmedValue()).append(' ').append(CHILD_ALIAS).append(", ")
        .append(parentMD.getTableId().getTrimmedValue()).append(' ').append(PARENT_ALIAS).append(" WHERE ");
    for (MOTableConstraintFieldInfo each : constraintInfo.getConstraintFields()) {
      sql.append(CHILD_ALIAS).append('.').append(each.getFieldId().getTrimmedValue()).append(" = ").append(PARENT_ALIAS)
          .append('.').append(each.getReferencedFieldId().getTrimmedValue()).append(" AND ");
    }
    parentMD.appendToMultiTableWhereClause(sql, PARENT_ALIAS + ".", PARENT_ALIAS);
    String additional = constraintInfo.getAdditionalConditionalSQL();
    if (additional != null && additional.trim().length() > 0) {
      sql.append(" AND (").append(resolveMacros(additional, childMD.getTableId(), parentMD.getTableId())).append(')');
    }
    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql.toString(),
        DataCollector.class.getSimpleName());
    parentMD.bindMultiTableStatement(statement, parentMD.getPKValStrings(parentRow), PARENT_ALIAS);
    List<SQLResultRow> rows = statement.list();
    java.util.ArrayList<TableRowData> result = new java.util.ArrayList<TableRowData>(rows.size());
    for (SQLResultRow each : rows) {
      result.add(childMD.selectRow(each));
    }
    return result;
  }

  /**
   * "#CHILD_TABLE." becomes "C." and "#PARENT_TABLE." becomes "P."; the child's name wins when
   * the two tables are the same.
   */
  static String resolveMacros(String additionalSQL, Table_Id childTableId, Table_Id parentTableId) {
    Matcher matcher = TABLE_MACRO.matcher(additionalSQL);
    StringBuffer buffer = new StringBuffer();
    while (matcher.find()) {
      String table = matcher.group(1);
      String alias;
      if (table.equals(childTableId.getTrimmedValue())) {
        alias = CHILD_ALIAS;
      }
      else if (table.equals(parentTableId.getTrimmedValue())) {
        alias = PARENT_ALIAS;
      }
      else {
        alias = table;
      }
      matcher.appendReplacement(buffer, alias + ".");
    }
    matcher.appendTail(buffer);
    return buffer.toString();
  }
}
