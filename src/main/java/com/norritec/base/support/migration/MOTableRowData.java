/*
 * Holds the parsed rows of one maintenance object, keyed by table id and then by row id, along
 * with each table's meta-data, as built by MOTableDataParser. buildTableDataStructure writes them
 * back in the same layout the parser reads: a padded table count, then for each table its
 * size-prefixed name, its size-prefixed row count and its rows. Before each row is written, fields
 * listed as redaction fields for the object can be redacted. A parent-to-child row index is built
 * on the first getChildRows call and kept in an instance field, and the grouped redaction fields
 * are likewise kept once found.
 */
package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.domain.security.redaction.RedactionField;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MOTableRowData  {

	private static final Logger logger = LoggerFactory.getLogger(MOTableRowData.class);

	
	private final MaintenanceObject_Id maintenanceObjectId;
	
	/**
	 * Stored as passed in, without a copy, and may be null; isEmpty treats null as empty.
	 */
	private Map <Table_Id, Map<Id, TableRowData>> rowsByTableId;
	
	private Map<Table_Id, TableMetaData> tableMD;
	
	/**
	 * Null until getChildRows first runs; keyed by child table id, then parent row id, then child
	 * row id.
	 */
	private Map<Table_Id, Map<Id, Map<Id, TableRowData>>> tableRowsByParentId;
	/**
	 * Keyed by trimmed table name; stays an empty map until redaction fields are found, so an
	 * object with none repeats the lookup for every row written.
	 */
	private Map<String, List<RedactionField>> redactionFieldsByTable = new HashMap<>();

	public MOTableRowData(
		MaintenanceObject_Id maintenanceObjectId, 
		Map <Table_Id, Map<Id, TableRowData>> result,
		Map<Table_Id, TableMetaData> tableMetaData
	) {
		super();
		this.maintenanceObjectId = maintenanceObjectId;
		this.rowsByTableId = result;
		this.tableMD = tableMetaData;
	}
	
	public Map <Table_Id, Map<Id, TableRowData>> getRowsByTable() {
		return rowsByTableId;
	}
	
	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}
	
	/**
	 * Check whether object is from CM or NonCM by checking primary table record's record owner.
	 */
	public boolean isNonCMData() {
		MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
		TableMetaData primTableMD = TableMetaDataCache.getTableMD(info.getPrimaryTableId());
		// Run only for system tables.
		if (primTableMD.isSystemTable()) {
			TableRowData tableRow = getPrimaryTableRow();
			if (null == tableRow) {
				throw LoggedException.raised(logger,"Primary table row not found.");
			}
			if (!primTableMD.getRowOwner(tableRow).isCm()) {
				return true;
			}
		}
		return false;
	}
	
	

	public List<String> getTopPKValStrings() {
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
		Table_Id primaryTableId = moInfo.getPrimaryTableId();
		Map<Id, TableRowData> primaryTableRows = rowsByTableId.get(primaryTableId);
		
		// Exactly one primary row is required; an absent table or, for example, two rows both
		// throw, unlike getPrimaryTableRow, which returns null for an absent or empty table.
		if (primaryTableRows == null || primaryTableRows.size() != 1) {
			throw LoggedException.raised(logger,
				"There should be one primary table (" + primaryTableId.getTrimmedValue() 
				+ "row data, but found " 
				+ (primaryTableRows == null ? "null" : (primaryTableRows.size()  + " rows for table"))
			);
		}
		
		TableRowData rowData = primaryTableRows.values().iterator().next();
		
		// Uses the meta-data handed to the constructor, not TableMetaDataCache.
		TableMetaData primaryTableMD = tableMD.get(primaryTableId);
		
		if (primaryTableMD == null) {
			throw LoggedException.raised(logger, "No TablemD available for " + primaryTableId);
		}
		
		return primaryTableMD.getPKValStrings(rowData);
	}

	public TableMetaData getTableMD(Table_Id each) {
		return tableMD.get(each);
	}

	public String buildTableDataStructure(String context, TableBluePrintConfig tableBluePrintConfig) {
		return buildTableDataStructureWithRedaction(context, tableBluePrintConfig, false);
	}
	
	public String buildTableDataStructureWithRedaction(String context, TableBluePrintConfig tableBluePrintConfig, boolean dontApplyRedactionRules) {
	   
		StringBuilder builder = new StringBuilder();
		
		Map <Table_Id, Map<Id, TableRowData>> rowsByTable = getRowsByTable();
			
		// The table count and the order of rowsByTable's entries fix the layout the parser reads
		// back, so the two must stay in step.
		int numTables = rowsByTable.keySet().size();
		
		TableBluePrintConstants.writePaddedNumber(
			builder, 
			numTables, 
			2, 
			"number of tables in " + context
		);
		
		for (Map.Entry<Table_Id, Map<Id, TableRowData>> entry : rowsByTable.entrySet()) {
			Table_Id tableId = entry.getKey();
			Map<Id, TableRowData> rows = entry.getValue();
			
			addTableRowData(builder, context, tableId, rows, tableBluePrintConfig, dontApplyRedactionRules);
		}
	
		return builder.toString();
	}
	
	private void addTableRowData(StringBuilder builder, String context,
			Table_Id tableId, Map<Id, TableRowData> rows, TableBluePrintConfig tableBluePrintConfig, boolean dontApplyRedactionRules) {
		TableBluePrintConstants.writeSizePrefixedString(
			builder, 
			tableId.getTrimmedValue(), 
			2, 
			"table name " + tableId.getTrimmedValue() + " for " + context
		
		);
		
		int numRows = rows.size();
		
		TableBluePrintConstants.writeSizePrefixedNumber(
			builder, 
			numRows, 
			2, 
			"number of rows for " + tableId.getTrimmedValue() + " for " + context
		);
		
		for (Map.Entry<Id, TableRowData> entry : rows.entrySet()) {
			TableRowData rowData = entry.getValue();
			// buildTableDataStructure passes false, so redaction is applied unless a caller asks
			// otherwise.
			if (!dontApplyRedactionRules) {
				// Groups the object's redaction fields by table name on first need and keeps the
				// unmodifiable result for later rows and tables.
				if(redactionFieldsByTable.isEmpty()) {
					List<RedactionField> redactFields = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId).getRedactionFields();
					if(!redactFields.isEmpty()) {
						redactionFieldsByTable = Collections.unmodifiableMap(redactFields.stream().collect(
							Collectors.groupingBy(
								redactionField -> redactionField.getTableId().getTrimmedValue()
							)
						));
					}
				}
				
				// The row's own table id is used for the lookup, not the entry key passed in as
				// tableId.
				Table_Id tabledId =  rowData.getTableId();
				if(redactionFieldsByTable.containsKey(tabledId.getTrimmedValue())) {
					rowData = redactRowData(rowData, tabledId);
				}
			 }
			builder.append(
				rowData.toBluePrintString(tableBluePrintConfig)
			);
		}
	}
	
	private TableRowData redactRowData(TableRowData rowData, Table_Id tabledId) {
		// Key values come from TableMetaDataCache rather than this object's tableMD map.
		List<String> pkVals = TableMetaDataCache.getTableMD(tabledId).getPKValStrings(rowData);
		for(RedactionField rField : redactionFieldsByTable.get(tabledId.getTrimmedValue())) {
			// Each shared RedactionField is loaded with this row's keys and current value before
			// redaction, so afterwards it holds the values of the last row redacted.
			rField.setPrimeKeys(pkVals);
			Field_Id fieldId = rField.getFieldId();
			rField.setFieldValue(rowData.get(fieldId));
			try {
				// Sets the redacted value on the same row object that is returned, which is the
				// object held in rowsByTableId.
				rowData.set(fieldId, getRedactedValue(rField, RedactionAPI.redactAValue(rField, true)));
			} catch (Exception e) {
				// The key list goes into the message only when there are key values, so the error
				// still names the table when the list is empty.
				String pkString = !pkVals.isEmpty() ? pkVals.toString() : ""; 
				throw LoggedException.wrap(logger,"Error occurred while redacting for table "+tabledId.getTrimmedValue()+" and prime key(s) "+pkString, e);
			}
		}
		return rowData;
	}
	
	/**
	 * Add support for BigDecimal and Money in order to store scale and precision (currency)
	 */
	private Object getRedactedValue(RedactionField rField, Object redactedValue) {
		// A BigDecimal result is converted: for a money field 12.50 becomes Money("12.50", null),
		// with no currency given; for other fields it becomes an ICU BigDecimal; any other type is
		// returned unchanged.
		if(redactedValue instanceof BigDecimal) {
			if(rField.getFieldId().getEntity().isMoney()) {
				return new Money(((BigDecimal)redactedValue).toPlainString(), null);
			} else {
				return new com.ibm.icu.math.BigDecimal((BigDecimal)redactedValue);
			}
		} else {
			return redactedValue;
		}
	}
	
	

	public TableRowData getPrimaryTableRow() {
		MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
		
		Table_Id primaryTableId = info.getPrimaryTableId();
		
		Map<Id, TableRowData> rows = this.getRowsByTable().get(primaryTableId);
		
		// Returns null for an absent or empty primary table and throws only when it has more than
		// one row.
		if (rows == null) {
			// A set without the primary table is allowed.
			logger.debug("Primary table row not found - primary table not in set.");
			return null; 
		}
		
		if (0 == rows.size()) {
			logger.debug("Primary table row not found - primary table set has no rows.");
			return null; 
		}

		if (rows.size() > 1) {
			throw LoggedException.raised(logger,
				"There should be one row for MO " + info.getMaintenanceObject() 
				+ " primary table " + primaryTableId 
				+ " but found " + rows.size()
			);
		}
		
		return rows.values().iterator().next();
	}
	
	public boolean isEmpty() {
		// Empty when the map is null, has no tables, or every table has zero rows.
		if (null == rowsByTableId) {
			return true;
		}
		if (rowsByTableId.isEmpty()) {
			return true;
		}
		
		for(Map.Entry<Table_Id, Map<Id, TableRowData>> each : rowsByTableId.entrySet()) {
			if (!each.getValue().isEmpty()) {
				return false;
			}
		}
		return true;
	}
	
	
	
	public Map<Id, TableRowData> getChildRows(Table_Id childTableId, TableRowData parentRow) {
		// Builds the parent-child index for all tables once; later calls reuse it.
		if(null == tableRowsByParentId) {
			privateIntializeParentChildMap();
		}
		
		Map<Id, Map<Id, TableRowData>> mapForTable = tableRowsByParentId.get(childTableId);
		if (null == mapForTable) {
			return Collections.emptyMap();
		}
		
		// Looks up by the parent row's id; an unknown child table or a parent without children
		// gives an empty map.
		Map<Id, TableRowData> childRows = mapForTable.get(parentRow.getId());
		if(null == childRows) {
			return Collections.emptyMap();
		}
		
		return childRows;
	}
	
	private void privateIntializeParentChildMap() {
		
		MaintenanceObject moEntity = this.maintenanceObjectId.getEntity();
		// Presized to the number of tables, since every table gets one entry, even if that entry
		// is empty.
		tableRowsByParentId = new HashMap<>(rowsByTableId.size());
		
		for (Map.Entry<Table_Id, Map<Id, TableRowData>> eachTableEntry : rowsByTableId.entrySet()) {
			Map<Id, TableRowData> rowsByTable = eachTableEntry.getValue();
			// Null when the table has no parent node in the object's table tree, or when the
			// parent table has no rows in this set; getParentId receives it as is.
			Map<Id, TableRowData> parentTableRows = getParentTableRows(moEntity, eachTableEntry);
			
			Map<Id, Map<Id, TableRowData>> childRowMap = privateCreateParentChildMap(moEntity, rowsByTable, parentTableRows);
			
			tableRowsByParentId.put(eachTableEntry.getKey(), childRowMap);
		}
	}

	private Map<Id, TableRowData> getParentTableRows(
			MaintenanceObject moEntity,
			Map.Entry<Table_Id, Map<Id, TableRowData>> eachTableEntry) {
		MaintenanceObjectTableTreeNode  moTableTree =  moEntity.getTableRelationshipTree();
		// Locates the node for this table id in the object's table relationship tree; its parent
		// node names the table whose rows are searched for parents.
		MaintenanceObjectTableTreeNode currentTableNode = moTableTree.getNodeWithUniqueTable(eachTableEntry.getKey(), true);
		MaintenanceObjectTableTreeNode parentNode = currentTableNode.getParentNode();
		Map<Id, TableRowData> parentTableRows = null;
		if (parentNode != null) {
			Table_Id parentTableId = parentNode.getTableId();
			
			parentTableRows = rowsByTableId.get(parentTableId);
			
			
		}
		return parentTableRows;
	}

	private Map<Id, Map<Id, TableRowData>> privateCreateParentChildMap(MaintenanceObject moEntity,
			Map<Id, TableRowData> rowsByTable,
			Map<Id, TableRowData> parentTableRows) {
		Map<Id, Map<Id, TableRowData>> childRowMap = new HashMap<>();
		for (Map.Entry<Id, TableRowData> eachRow : rowsByTable.entrySet()) {
			Id parentId = eachRow.getValue().getParentId(moEntity, parentTableRows);
			// Rows whose getParentId result is null are left out of the index, so getChildRows
			// never returns them.
			if (null == parentId) {
				continue;
			}
			Map<Id, TableRowData> parentMap = childRowMap.get(parentId);
			
			if (null == parentMap) {
				parentMap = new HashMap<>();
				childRowMap.put(parentId, parentMap);
			}
			// Children are keyed by their own row id under the parent's id, so rows sharing a
			// parent collect in one inner map.
			parentMap.put(eachRow.getKey(), eachRow.getValue());
			
		}
		return childRowMap;
	}


}
