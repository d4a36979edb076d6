/*
 * Holds one maintenance object's table rows, grouped by table and keyed by row id, together with
 * the metadata of those tables. It can rebuild the blue print string from them in the same layout
 * MOTableDataParser reads. The primary table is found through MaintenanceObjectInfoCache, and the
 * helpers that use it require exactly one primary row. The maps passed to the constructor are
 * stored as given, not copied.
 */
package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

public class MOTableRowData {
    private static final Logger                                logger = LoggerFactory.getLogger(MOTableRowData.class);

    private final MaintenanceObject_Id                         maintenanceObjectId;
    /**
     * Iteration order of this map decides the table order in buildTableDataStructure; a
     * LinkedHashMap, as MOTableDataParser supplies, keeps read order.
     */
    private Map<Table_Id, Map<Id, TableRowData>> rowsByTableId;
    private Map<Table_Id, TableMetaData> tableMD;

    public MOTableRowData(MaintenanceObject_Id maintenanceObjectId, Map<Table_Id, Map<Id, TableRowData>> result, Map<Table_Id,
    		TableMetaData> tableMetaData) {
        this.maintenanceObjectId = maintenanceObjectId;
        this.rowsByTableId = result;
        this.tableMD = tableMetaData;
    }

    public Map<Table_Id, Map<Id, TableRowData>>  getRowsByTable() {
        return rowsByTableId;
    }

    public MaintenanceObject_Id getMaintenanceObjectId() {
        return maintenanceObjectId;
    }

    /**
     * Returns true only when the primary table is a system table and its single row is not
     * CM-owned; a non-system table always yields false. Primary row rules from getPrimaryTableRow
     * apply and may throw.
     */
    public boolean isNonCMData() {

        MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
        // Metadata here comes from the global TableMetaDataCache rather than the map held by this
        // instance.
        TableMetaData primTableMD = TableMetaDataCache.getTableMD(info.getPrimaryTableId());
        if ( primTableMD.isSystemTable()) {
           // only system tables have CM owned column.
           TableRowData tableRow = getPrimaryTableRow();
           if ( !primTableMD.isCMOwned(tableRow)) {
               return true;
           }
       }
       return false;
    }

    public List<String> getTopPKValStrings() {

        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
        Table_Id primaryTableId = moInfo.getPrimaryTableId();
        Map<Id, TableRowData> primaryTableRows = rowsByTableId.get(primaryTableId);

        // Zero rows, several rows or a missing primary table entry all raise; for example, two
        // primary rows give "found 2 rows".
        if ((primaryTableRows == null) || (primaryTableRows.size() != 1)) {
            throw LoggedException.raised(logger, "There should be one primary table ("
                    + primaryTableId.getTrimmedValue() + "row data, but found " + ((primaryTableRows == null) ? "null" : primaryTableRows.size() + " rows for table"));
        }

        TableRowData rowData =  primaryTableRows.values().iterator().next();
        // Unlike isNonCMData, this uses the metadata held by this instance, so it fails if the
        // parser did not record the primary table.
        TableMetaData primaryTableMD = tableMD.get(primaryTableId);
        if ( primaryTableMD == null) {
            throw LoggedException.raised(logger, "No TablemD available for "+ primaryTableId);
        }

        return primaryTableMD.getPKValStrings(rowData);
    }
    
    public TableMetaData getTableMD(Table_Id each) {

        return this.tableMD.get(each);
    }

    /**
     * Output layout: a padded table count, then for each table its name, row count and each row's
     * blue print string. For example, tables with 1 and 3 rows write count 2, name, 1, one row,
     * name, 3, then three rows.
     */
    public String buildTableDataStructure(String context) {

        StringBuilder builder = new StringBuilder();
        Map<Table_Id, Map<Id, TableRowData>> rowsByTable = getRowsByTable();
        int numTables = rowsByTable.keySet().size();

        TableBluePrintConstants.writePaddedNumber(builder,
                numTables, 2,
                "number of tables in " + context);
        // order of key is preserved.
        for(Map.Entry<Table_Id, Map<Id, TableRowData>> entry: rowsByTable.entrySet()){

            Table_Id tableId = entry.getKey();
            Map<Id, TableRowData> rows = entry.getValue();
            addTableRowData(builder, context, tableId, rows);
        }

        return builder.toString();
    }

    /**
     * Rows are written in the inner map's iteration order; their ids are not written, since
     * MOTableDataParser rebuilds them from the row data.
     */
    private void addTableRowData(StringBuilder builder, String context,
            Table_Id tableId, Map<Id, TableRowData> rows) {

        TableBluePrintConstants.writeSizePrefixedString(builder,
                tableId.getTrimmedValue(), 2,
                "table name " + tableId.getTrimmedValue() + " for " + context);

        int numRows = rows.size();

        TableBluePrintConstants.writeSizePrefixedNumber(builder, numRows,
                2, "number of rows for "
                        + tableId.getTrimmedValue() + " for " + context);

        for(Map.Entry<Id, TableRowData> entry: rows.entrySet()){
            TableRowData rowData = entry.getValue();

            builder.append(rowData.toBluePrintString());
        }
    }

    public TableRowData getPrimaryTableRow() {

        MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
        Table_Id primaryTableId = info.getPrimaryTableId();

        Map<Id, TableRowData> rows = getRowsByTable().get(primaryTableId);

        if ( rows == null ) {
            throw LoggedException.raised(logger, "No primary table rows for "
                    + maintenanceObjectId);
        }

        // The row count check comes after the null check, so an absent table and a wrong row count
        // give separate messages.
        if (rows.size() != 1) {
            throw LoggedException.raised(logger, "There should be one row for MO "
                    + info.getMaintenanceObject()
                    + " primary table "
                    + primaryTableId
                    + " but found "
                    + rows.size());
        }

        return rows.values().iterator().next();

    }
}
