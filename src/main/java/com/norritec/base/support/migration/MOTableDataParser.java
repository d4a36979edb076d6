package com.norritec.base.support.migration;

import com.norritec.base.api.EntityRowData;
import com.norritec.base.api.MaintenanceObjectRowData;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.support.migration.md.EntityMethodCache;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableRowIdCreator;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helps parse table data into values linked
 * to maintenance objects
 */
public final class MOTableDataParser {

	private static final Logger logger = LoggerFactory.getLogger(MOTableDataParser.class);
	
	/**
	 * Insertion order keeps the tables in the order they appear in the reader, and the rows within
	 * each table in read order.
	 */
	private Map<Table_Id, Map<Id, TableRowData>> rowsByTableId = new LinkedHashMap<>();
	private Map<Table_Id, TableMetaData> tableMDsByTableId = new LinkedHashMap<>();
	
	
	public interface TableMDSource {
		
		TableMetaData getTableMD(Table_Id tableId);
	}
	
	/**
	 * Instances hold per-parse state in the two maps, so each call to parse builds a fresh one.
	 */
	private MOTableDataParser() {
	}

	/**
	 * Parse table rows of a maintenance object
	 * 
	 * @param moId the maintenance object
	 * @param tableMDSource table meta-data source
	 * @param reader where to read the table data from
	 * @param context for information in error messages
	 * @return the parsed table rows of the maintenance object
	 */
	public static MOTableRowData parse(MaintenanceObject_Id moId, TableMDSource tableMDSource, Reader reader, String context, 
	                                   TableBluePrintConfig tableBluePrintConfig) {
		
		return new MOTableDataParser().privateParse(moId, tableMDSource, reader, context, tableBluePrintConfig);
	}
	

	private MOTableRowData privateParse(MaintenanceObject_Id moId, TableMDSource tableMDSource, Reader reader, String context, 
	                                    TableBluePrintConfig tableBluePrintConfig) {
		
		// The table count is a fixed two-digit padded number, unlike the row counts, which are
		// size-prefixed.
		int numTables = TableBluePrintConstants.readPaddedNumber(reader, 2, "number of tables in " + context);
		
		for (int i = 0; i < numTables; i++) {
			String tableName = TableBluePrintConstants.readSizePrefixedString(reader, 2, "table name for 0-based index " + i + " for " + context);
			
			Table_Id tableId = new Table_Id(tableName);
			
			TableMetaData tableMD = tableMDSource.getTableMD(tableId);
			
			if (tableMD == null) {
				// Data for a table without meta-data cannot be parsed, so the whole set is
				// rejected rather than that table being skipped.
				throw MigrationParsingException.raised(logger, "There is no table meta-data on the data set for " + tableId + ", despite there being data requested for the table");
			}

			// Every table recorded here also gets an entry in rowsByTableId from readRows, which
			// is what lets the key checks look up rows without a null check.
			tableMDsByTableId.put(tableId, tableMD);
			
			readRows(tableMD, reader, "table '" + tableName + "' in " + context, tableBluePrintConfig);
		}
		
		// The constructor keeps these same map instances rather than copies.
		MOTableRowData moTableRowData = new MOTableRowData(moId, rowsByTableId,tableMDsByTableId);

		// Runs only after every table is read, because the two-parameter getRealId is handed the
		// whole maintenance object's rows.
		handleMoSystemGeneratedKeys(moTableRowData);

		return moTableRowData;
	}

	/**
	 * Call the getRealId of every entity of the MO TableRowData
	 * generated from the blue print file, to check If the mo 
	 * entities are using any system generated key. 
	 * For that we are verifying the using the real Id of the 
	 * entity and comapraing it with the Id in the blue print 
	 * file, if it doesn;t match then we throw ApplicationError.
	 * 
	 * Here we are invoking both single parameter method (only row data)
	 * and dual parameter method (row data, mo data). We are using null
	 * reference for single parameter method to avoid adding one more 
	 * piece of complex code.
	 * 
	 * First we will try to get the RealId method of an entity which takes 
	 * dual parameter, if not then we will call the RealId with single 
	 * parameter as the fall back.
	 */

	private void handleMoSystemGeneratedKeys(MOTableRowData moTableRowData){
		
		MaintenanceObjectRowData moRowData = new MaintenanceObjectRowData(moTableRowData);

		for (Map.Entry<Table_Id, TableMetaData> eachTable : tableMDsByTableId.entrySet()) {
			handleSystemGeneratedKeysForTable(eachTable.getKey(), eachTable.getValue(), moRowData);
		}
	}

	private void handleSystemGeneratedKeysForTable(Table_Id tableId, TableMetaData tableMd,
			MaintenanceObjectRowData moRowData){

		// The two-parameter variant wins when an entity has both; a table whose entity has neither
		// is not checked at all.
		Method getRealId = getMoRealIdMethod(tableMd);
		if (null != getRealId) {
			for (Map.Entry<Id, TableRowData> eachRow : rowsByTableId.get(tableId).entrySet()) {
				verifyRealIdForRow(eachRow.getValue(), getRealId ,moRowData);
			}
		} else {
			getRealId = getRealIdMethod(tableMd);
			if (null != getRealId) {
				for (Map.Entry<Id, TableRowData> eachRow : rowsByTableId.get(tableId).entrySet()) {
					verifyRealIdForRow(eachRow.getValue(), getRealId,null);
				}
			}
		}
	}

	private void readRows(TableMetaData tableMD, Reader reader, String context, TableBluePrintConfig tableBluePrintConfig) {
		
		int numRows = TableBluePrintConstants.readSizePrefixedNumber(reader, 2, "number of rows for " + tableMD.getTableId().getTrimmedValue() + " for " + context);
		Map<Id, TableRowData> rowsById = new LinkedHashMap<>();
		// Registered before any row is read, so a table with zero rows still appears, with an
		// empty map.
		rowsByTableId.put(tableMD.getTableId(), rowsById);
		
		for (int i = 0; i < numRows; i++) {
			
			TableRowData rowData = FromDataBluePrintStringVisitor.parseFrom(tableMD, reader, tableBluePrintConfig);
			Id id = TableRowIdCreator.createId(tableMD, rowData);
			// Rows that yield the same Id overwrite each other, so the map can hold fewer rows
			// than numRows.
			rowsById.put(id, rowData);
		}
	}

	private Method getRealIdMethod(TableMetaData tableMD) {

		String entityName = tableMD.getTableId().getEntity().getObjectEntityName();
                Method getRealId = EntityMethodCache.getMethod(entityName,
                		"getRealId", new Class[]{EntityRowData.class});
                return getRealId;
	}

	
	private Method getMoRealIdMethod(TableMetaData tableMD) {

		String entityName = tableMD.getTableId().getEntity().getObjectEntityName();
        Method getRealId = EntityMethodCache.getMethod(entityName,
        		"getRealId", new Class[]{EntityRowData.class,MaintenanceObjectRowData.class});
        return getRealId;
	}	
	
	private void verifyRealIdForRow(TableRowData rowData, Method getRealIdMethod
			,MaintenanceObjectRowData moRowData){

		if(getRealIdMethod == null){
			return;
		}

		EntityId realId = null;

		try {
			/* When invoking static method, a null reference can be used as
			 * the first argument.
			 */

			if(moRowData == null){
				realId = (EntityId) getRealIdMethod.invoke(null, rowData);
			} else{
				realId = (EntityId) getRealIdMethod.invoke(null, rowData,moRowData);
			}
		} catch (IllegalAccessException  | IllegalArgumentException
				| InvocationTargetException e) {

			// Exceptions thrown inside getRealId arrive here as InvocationTargetException and are
			// wrapped like access failures.
			throw LoggedException.wrap(logger, "Unexpected Exception", e);
		}
		
		// Assumes every row Id is an EntityId. Any difference from the computed id, including a
		// null computed id, rejects the whole parse.
		EntityId importedId = (EntityId)rowData.getId();
		if(!importedId.equals(realId)){
			throw new ApplicationError(MessageRepository.entityIdIsDifferent(importedId));
		}
    
	}

}
