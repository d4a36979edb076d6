package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableRowIdCreator;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * Parses the table row data of a maintenance object from a blue print string.
 */
public final class MOTableDataParser {

    /**
     * Instances hold per-parse state in the two maps below, so each call to parse uses a fresh
     * instance.
     */
    private static final Logger logger = LoggerFactory.getLogger(MOTableDataParser.class);

    private Map<Table_Id, Map<Id, TableRowData>> rowsByTableId = new LinkedHashMap<Table_Id, Map<Id, TableRowData>>();
    private Map<Table_Id, TableMetaData>         tableMDsByTableId = new LinkedHashMap<Table_Id, TableMetaData>();

    private MOTableDataParser() {
    }

    /**
     * Parse the input reader for table row data.
     * 
     * <p>
     * Note: the reader is not closed by this method.
     * 
     * @param moId       Maintenace object id
     * @param tableMDSource to provide the table MDs for the tables in the reader
     * @param reader  hosting the blue print string
     * @param context        a textual description for error messages, such as the context in which this table data is being read.
     *
     * @return the row data of the maintenance object, keyed by table and row id, with the table MDs used.
     * @throws MigrationParsingException on running into table data without table meta-data
     */
    public static MOTableRowData parse(MaintenanceObject_Id moId, TableMDSource tableMDSource, Reader reader, String context) {

        return (new MOTableDataParser().privateParse(moId, tableMDSource, reader, context));
    }

    private MOTableRowData privateParse(MaintenanceObject_Id moId, TableMDSource tableMDSource, Reader reader, String context) {

        // The table count is a padded number while row counts are size-prefixed. This mirrors
        // MOTableRowData.buildTableDataStructure, and the two must change together.
        int numTables = TableBluePrintConstants.readPaddedNumber(reader, 2, "number of tables in " + context); 
        for ( int i = 0; i < numTables; i++ ) {
            
            String tableName = TableBluePrintConstants.readSizePrefixedString(reader,
                    2, "table name for 0-based index " + i + " for " + context);

            Table_Id tableId = new Table_Id(tableName);

            TableMetaData tableMD = tableMDSource.getTableMD(tableId);
            // The row layout depends on the table meta-data, so a missing entry fails the whole
            // parse before any row of that table is read.
            if (tableMD == null) {
                throw MigrationParsingException.raised(logger,
                        "There is no table meta-data on the data set for " + tableId +
                        ", despite there being data requested for the table");
            }

            // A repeated table name replaces the earlier meta-data and rows. LinkedHashMap keeps
            // the table at its first position.
            tableMDsByTableId.put(tableId, tableMD);
            
            readRows(tableMD, reader, "table '" + tableName + "' in " + context);
        }

        return (new MOTableRowData(moId, rowsByTableId, tableMDsByTableId));
    }

    private void readRows(TableMetaData tableMD, Reader reader, String context) {

        int numRows = TableBluePrintConstants.readSizePrefixedNumber(reader, 
                2, "number of rows for " + tableMD.getTableId().getTrimmedValue() + " for " + context);
 
        Map<Id, TableRowData> rowsById = new LinkedHashMap<Id, TableRowData>();
        rowsByTableId.put(tableMD.getTableId(), rowsById);
        
        for (int i = 0; i < numRows; i++) {
            TableRowData rowData = FromDataBluePrintStringVisitor.parseFrom(tableMD, reader);
            // Rows are keyed by an id built from their own data, so two rows with the same id keep
            // only the later one, although both are consumed from the reader.
            Id id = TableRowIdCreator.createId(tableMD, rowData);
            rowsById.put(id, rowData);
        }

    }

    /**
     * Returns null for a table it has no meta-data for, which makes the parse fail.
     */
    public interface TableMDSource {

        TableMetaData getTableMD(Table_Id tableId);

    }

}
