/*
 * Checks that each physical business object schema owned by the system owner maps every table and
 * field of its maintenance object. A query, run inside a new session, finds the physical business
 * object options. For each one a visitor starts with all of the maintenance object's tables and
 * fields and removes each one the schema maps. Whatever is left, apart from log tables, is stored
 * per business object in two sorted maps. After the session ends, those maps are turned into a
 * report that either fails the test or is logged.
 */
package com.norritec.base.api.testers;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaPhysicalStructureVisitor;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Checks the physical BO schemas of the system owner against the tables and fields of their maintenance objects.
 *
 * Every table and field of the maintenance object that is not mapped by the physical BO schema is reported.
 * BOs listed in the acceptable anomalies property are marked as acceptable in the report; any other anomaly
 * fails the test when failing on errors is switched on, otherwise the report is only logged.
 */
public final class MetadataValidationTests extends TestCase {

	private final static Logger logger = LoggerFactory.getLogger(MetadataValidationTests.class);

	/**
	 * Private so the class is used only through its static methods.
	 */
	private MetadataValidationTests() {}
	
	/**
	 * The result maps are declared outside the anonymous session class so that they can be
	 * captured as final locals. They are filled inside the session and read only after
	 * doInNewSession returns.
	 */
	public static void logPhysicalBOSchemaAnomalies() {
		// TreeMap keeps the business objects in key order, so the report lists them in a stable
		// order from run to run.
		final Map<BusinessObject_Id, Set<Table_Id>> missingTables = new TreeMap<BusinessObject_Id, Set<Table_Id>>();
		final Map<BusinessObject_Id, Set<TableField_Id>> missingFields = new TreeMap<BusinessObject_Id, Set<TableField_Id>>();
		
		SessionExecutable<Void> executable = new SessionExecutable<Void>() {

			@Override
			public Void execute() throws Exception {
				// Selects option rows of the physical business object type; the option value of
				// each row holds the business object code.
				Query<MaintenanceObjectOption> query = createQuery("from MaintenanceObjectOption moOpt where moOpt.id.maintenanceObjectOptionType = :moOptFlg and moOpt.customizationOwner = :owner", MetadataValidationTests.class.getName());
				query.bindLookup("moOptFlg", MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT);
				ApplicationContext context = ContextHolder.getContext();
				// Only business objects owned by the current context's system owner are checked.
				CustomizationOwnerLookup original = context.getSystemOwner();
				logger.info("Validating Physical BOs for Owner Flag: " + original);
				query.bindLookup("owner", original);
				Iterator<MaintenanceObjectOption> iter = query.iterate();
				
				while (iter.hasNext()) {
					MaintenanceObjectOption moOpt = iter.next();
					BusinessObject_Id boId = new BusinessObject_Id(moOpt.getId().getMaintenanceObjectOptionValue());
					logger.info("BO ID: " + boId.getIdValue());
					// These two physical BO schemas are excluded from the validation
					String schemaName = boId.getEntity().getSchema().fetchIdSchemaName();
					if ("F1-DeploymentPartPhysicalBO".equals(schemaName.trim()) || "F1-MobileComponentPhysicalBO".equals(schemaName.trim()) ) continue;
					
					SchemaMD boSchemaMD = boId.getEntity().getSchema().getSchemaMD();
					// The visitor is seeded from the maintenance object named in the option's own
					// id.
					StructuralTestVisitor visitor = new StructuralTestVisitor(moOpt.getId().getMaintenanceObjectId());
					boSchemaMD.accept(visitor);
					
					// These are the visitor's working sets rather than copies. The log-table
					// removal below changes them in place, and those same sets are stored in the
					// maps.
					Set<Table_Id> unvisitedTables = visitor.getUnvisitedTables();
					Set<TableField_Id> unvisitedFields = visitor.getUnvisitedFields();
					privateRemoveLogTablesFromUnvisited(unvisitedTables, unvisitedFields);
					
					// Only business objects with leftovers are recorded, so two empty maps mean
					// every schema mapped everything.
					if (!unvisitedTables.isEmpty()) {
						missingTables.put(boId, unvisitedTables);
					}
					
					if (!unvisitedFields.isEmpty()) {
						missingFields.put(boId, unvisitedFields);
					}
					
				}
				
				return null;
			}
		};
		
		// An exception raised by the visitor escapes execute, so the business objects after it in
		// the iteration are not checked.
		executable.doInNewSession("test physical bos");
		
		// When nothing is missing, no report is built or logged.
		if (!missingTables.isEmpty() || !missingFields.isEmpty()){
			logPhysicalBOMissingTableFields(missingTables, missingFields);
		}
	}
	
	private static void logPhysicalBOMissingTableFields(
			Map<BusinessObject_Id, Set<Table_Id>> missingTables,
			final Map<BusinessObject_Id, Set<TableField_Id>> missingFields) {
		// Holds the business object codes whose anomalies are accepted. They are compared against
		// the trimmed business object value.
		String[] anomalousBOs = ApplicationProperties.getNullablePropertyList("ouaf.junit.physicalBOValidation.acceptableAnomalousPhysicalBOs");
		List<String> anomalousBoSet = Arrays.asList(anomalousBOs);
		
		// Set when any reported business object is missing from the accepted list.
		boolean isMissingNewStuff = false;
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("The following list contains missing tables/and or fields not found in physical BOs:\n");
		for (Map.Entry<BusinessObject_Id, Set<Table_Id>> eachBo : missingTables.entrySet()) {
			// A "*" prefix marks lines for accepted business objects. For an accepted object X and
			// table T the line reads "*Physical BO schema X table T is not mapped to a list."
			String acceptableFlag = "*";
			
			if (!anomalousBoSet.contains(eachBo.getKey().getTrimmedValue())) {
				isMissingNewStuff = true;
				acceptableFlag = "";
			}
			
			for (Table_Id eachTable : eachBo.getValue()) {
				buffer.append(acceptableFlag);
				buffer.append("Physical BO schema ");
				buffer.append(eachBo.getKey().getTrimmedValue());
				buffer.append(" table ");
				buffer.append(eachTable.getTrimmedValue());
				buffer.append(" is not mapped to a list.\n");
			}
		}
		// The flag is set per business object before the filtering below. A business object whose
		// fields all belong to tables that were already reported still counts as new.
		for (Map.Entry<BusinessObject_Id, Set<TableField_Id>> eachBo : missingFields.entrySet()) {
			String acceptableFlag = "*";
			if (!anomalousBoSet.contains(eachBo.getKey().getTrimmedValue())) {
				isMissingNewStuff = true;
				acceptableFlag = "";
			}
			for (TableField_Id eachField : eachBo.getValue()) {
				// no need to report this if it also showed up in the unvisited table list
				if (missingTables.containsKey(eachBo.getKey()) && missingTables.get(eachBo.getKey()).contains(eachField.getTableId())) {
					continue;
				}
				
				buffer.append(acceptableFlag);
				buffer.append("Physical BO schema ");
				buffer.append(eachBo.getKey().getTrimmedValue());
				buffer.append(" table ");
				buffer.append(eachField.getTableId().getTrimmedValue());
				buffer.append(" field ");
				buffer.append(eachField.getFieldId().getTrimmedValue());
				buffer.append(" is not mapped.\n");
			}
		}
		
		// Fails only when some business object is not accepted and the fail-on-errors property is
		// true. In every other case, including when all objects are accepted, the report is logged
		// at error level.
		if (isMissingNewStuff && ApplicationProperties.getNullableBooleanProperty("ouaf.junit.physicalBOValidation.failOnErrors")) {
			fail(buffer.toString());
		} else {
			logger.error(buffer.toString());
		}
	}
	
	/**
	 * Removes log tables (ending in _LOG or _LOG_PARM) and their fields from the unvisited sets,
	 * since they may be left out of a physical BO schema.
	 */
	private static void privateRemoveLogTablesFromUnvisited(
			Set<Table_Id> unvisitedTables, Set<TableField_Id> unvisitedFields) {
		// Iterator.remove lets both sets shrink while they are being iterated.
		Iterator<Table_Id> tblIter = unvisitedTables.iterator();
		while (tblIter.hasNext()) {
			Table_Id eachTbl = tblIter.next();
			// Tables not ending in _LOG or _LOG_PARM are left in place.
			if (!eachTbl.getTrimmedValue().endsWith("_LOG") && !eachTbl.getTrimmedValue().endsWith("_LOG_PARM")) continue;
			
			// Makes one pass over the whole field set for each log table, removing the fields
			// whose table id matches it.
			Iterator<TableField_Id> tblFldIter = unvisitedFields.iterator();
			while (tblFldIter.hasNext()) {
				TableField_Id eachFld = tblFldIter.next();
				if (!eachFld.getTableId().equals(eachTbl)) continue;
				tblFldIter.remove();
			}
			
			tblIter.remove();
		}
		
	}

	/**
	 * Anything still in allTables or tableFields after a visit is unmapped. currentTable names the
	 * table whose fields are being visited at the moment.
	 */
	private static class StructuralTestVisitor extends SchemaPhysicalStructureVisitor {
		private final static Logger logger = LoggerFactory.getLogger(StructuralTestVisitor.class);
		private Table_Id currentTable;
		private Set<TableField_Id> tableFields;
		private Set<Table_Id> allTables;
		private boolean hasAnomalies = false;
		
		/**
		 * Collects every table of the maintenance object and every field of those tables. The walk
		 * starts at the primary table given by the cached maintenance object info.
		 */
		public StructuralTestVisitor(MaintenanceObject_Id moId) {
			super();
			tableFields = new HashSet<TableField_Id>();
			allTables = new HashSet<Table_Id>();
			
			for (MaintenanceObjectTable each : moId.getEntity().getTables()) {
				Table table = each.getId().getTableId().getEntity();
				allTables.add(table.getId());
				
				for (TableField eachField : table.getFields()) {
					tableFields.add(eachField.getId());
				}
			}
			
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
			currentTable = moInfo.getPrimaryTableId();
		}
		
		public boolean isHasAnomalies() {
			return hasAnomalies;
		}
		
		public Set<Table_Id> getUnvisitedTables() {
			return allTables;
		}
		
		public Set<TableField_Id> getUnvisitedFields() {
			return tableFields;
		}
		
		@Override
		public void visitSchema(SchemaMD schema) {
			// The primary table must be one of the maintenance object's tables, otherwise the
			// visit is aborted.
			if (!allTables.contains(currentTable)) {
				throw LoggedException.raised(logger, "Table " + currentTable.getTrimmedValue() + " is not a child table in our metadata.");
			}
			
			// Children are visited first, and each one removes the fields and list tables it maps.
			super.visitSchema(schema);
			
			// The table counts as mapped even if none of its fields were, so those fields are
			// still reported on their own.
			allTables.remove(currentTable);
			
			Table table = currentTable.getEntity();
			// The language table and its LANGUAGE_CD key count as mapped along with their base
			// table. The other language fields are removed in visitField.
			if (null != table.getLanguageTableId()) {
				allTables.remove(table.getLanguageTableId());
				tableFields.remove(new TableField_Id(table.getLanguageTableId(), new Field_Id("LANGUAGE_CD")));
			}
		}
		
		@Override
		public void visitList(SchemaListMD list) {
			String childTableName = list.getChildTableName();
			if (null == childTableName) {
				throw LoggedException.raised(logger, "List element " + list.getName() + " is not a child table.");
			}
			
			// The current table is saved and restored so that fields inside a nested list count
			// against the child table, and sibling elements that come later see the parent again.
			Table_Id originalTable = currentTable;
			currentTable = new Table_Id(childTableName);
			
			// The child table must belong to the maintenance object.
			if (!allTables.contains(new Table_Id(childTableName))) {
				throw LoggedException.raised(logger, "Table " + childTableName + " is not a child table in our metadata.");
			}
			
			super.visitList(list);
			
			allTables.remove(currentTable);
			
			Table table = currentTable.getEntity();
			if (null != table.getLanguageTableId()) {
				allTables.remove(table.getLanguageTableId());
				tableFields.remove(new TableField_Id(table.getLanguageTableId(), new Field_Id("LANGUAGE_CD")));
			}
			
			currentTable = originalTable;
		}
		
		@Override
		public void visitField(SchemaFieldMD field) {
			String fieldName = field.getMappedServiceField();
			if (null == fieldName) {
				throw LoggedException.raised(logger, "Field element " + field.getName() + " is not a mapped field.");
			}
			
			// A null lookup result aborts the visit instead of being skipped.
			TableField physicalTableField = getPhysicalTableField(field, true);
			
			if (null == physicalTableField) {
				throw LoggedException.raised(logger, "Field " + fieldName + " is not in table " + currentTable);
			}
			
			// A field mapped twice fails here on its second visit, because the first visit already
			// removed it.
			if (!tableFields.contains(physicalTableField.getId())) {
				throw LoggedException.raised(logger, "Field " + fieldName + " not found in our table metadata for " + currentTable);
			}
			tableFields.remove(physicalTableField.getId());
			
			Table table = physicalTableField.fetchIdTable();
			if (null != table.getLanguageTableId()) {
				// The same field in the language table counts as mapped too. For example, field
				// DESCR of table T with language table T_L also removes (T_L, DESCR).
				TableField_Id langFieldId = new TableField_Id(table.getLanguageTableId(), physicalTableField.getId().getFieldId());
				tableFields.remove(langFieldId);
			}
		}
	
	}
}
