/*
 * Applies one imported row of migrated data to the database and checks it: it validates the target
 * entity, checks its version, runs the stored SQL statements and the attached import and
 * pre-compare algorithms. The target entity is found by building an id from the maintenance
 * object's primary table and five primary key strings, and most methods repeat that lookup.
 * executeSQLs skips statements marked with "@". When binding is switched on, it turns plain INSERT
 * text into bound parameters, using a static per-table map from column to bind type, and executes
 * the rest as written. executePrecompareAlgorithms turns imported and existing row data into
 * schema documents. It passes the imported document through the object's own algorithms and then
 * through the default migration plan's algorithms, and turns the result back into row data. Errors
 * are mostly added with addError, while an unexpected row count or an algorithm failure throws a
 * logged exception.
 */
package com.norritec.base.domain.migration.object;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.object.imports.MigrationObjectImportAlgorithmSpot;
import com.norritec.base.domain.migration.object.imports.MigrationObjectPreCompareAlgorithmSpot;
import com.norritec.base.domain.migration.plan.MigrationPlanInstructionAlgorithm;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.MoTableDataToSchemaInstanceVisitor;
import com.norritec.base.support.migration.SchemaInstanceToMoTableDataVisitor;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dom4j.Document;

/**
 * Adds behaviour to the generated MigrationObject_Gen base, which supplies the key values, SQL
 * rows, algorithms, action and session used here.
 */
public class MigrationObject_Impl
extends MigrationObject_Gen{

    private static final Logger logger = LoggerFactory.getLogger(MigrationObject_Impl.class);

    /**
     * Maintenance object id used by logExceptionMessage, so exception entries are logged against
     * the migration object itself rather than the migrated entity.
     */
    private static final String MIGRATION_OBJECT_MO_NAME = "F1-MIGROBJ";
    private static final String DECIMAL_POINT = "^-?\\d+\\.\\d+";
    @SuppressWarnings("unused")
    private int counter;

    /**
     * Column-to-bind-type maps keyed by trimmed table name, shared by every instance and filled
     * the first time a table's INSERT is bound. Nothing in this class removes entries, so later
     * statements for the same table reuse the first statement's column order.
     */
    private static Map<String, LinkedHashMap<String,MigrationDataTypeBinding>> bindingCache=new HashMap<String, LinkedHashMap<String,MigrationDataTypeBinding>>();

    /**
     * Always returns five entries in key order 1 to 5, null slots included, because
     * IdHelper.createIdFromPKStrings maps them to key columns by position.
     */
    @Override
    public List<String> getPKValueStrings(){
        List<String> pkValues = new ArrayList<String>();
        pkValues.add(getPrimaryKeyValue1());
        pkValues.add(getPrimaryKeyValue2());
        pkValues.add(getPrimaryKeyValue3());
        pkValues.add(getPrimaryKeyValue4());
        pkValues.add(getPrimaryKeyValue5());
        return pkValues;
    }

    
    
    @Override
    public void validateObject() {
        MaintenanceObject_Id maintenanceObjectId = thisEntity().getMaintenanceObject().getId();
        if(isBulkProcessForMasterOrTransaction(maintenanceObjectId)) {
        MigrationObjectSqls sqls=thisEntity().getSqls();
        // Keeps only the SQL rows whose table id matches the id table of the maintenance object's
        // primary table, compared trimmed and ignoring case. In bulk mode each of those rows
        // carries the keys of one entity to validate.
        Collection<MigrationObjectSql> totalEntities=sqls.asSet().stream().filter(e->e.getTable().getId().getTrimmedValue().equalsIgnoreCase(maintenanceObjectId.getEntity().fetchPrimaryTable().fetchIdTable().getId().getTrimmedValue())).collect(Collectors.toList());;
        for (MigrationObjectSql moSql : totalEntities) {
           List<String> pkValues= getPKValueStringsForBulk(moSql);
           MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
           EntityId<?> entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkValues);
            FrameworkBusinessEntity<?> frameworkBusinessEntity = (FrameworkBusinessEntity<?>) entityId.getEntity();
            // A missing entity only adds an error and moves on to the next row, so one absent
            // record doesn't stop validation of the others.
            if (frameworkBusinessEntity == null) {
                addError(MessageRepository.objectOrRelatedObjectDoesNotExistToValidate(
                        maintenanceObjectId.getEntity(), entityId));
                continue;
            } else {
                frameworkBusinessEntity.validate();
                registerChangeForAudit();
            }
        }
    }
        // Runs after the bulk pass as well as in the non-bulk case, validating the entity named by
        // the object's own five key values.
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
        List<String> pkVals = getPKValueStrings();
        EntityId<?> entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);
        FrameworkBusinessEntity<?> frameworkBusinessEntity = (FrameworkBusinessEntity<?>) entityId.getEntity();
        if (frameworkBusinessEntity == null) {
            addError(MessageRepository.objectOrRelatedObjectDoesNotExistToValidate(
                    maintenanceObjectId.getEntity(), entityId));
        } else {
            frameworkBusinessEntity.validate();
            registerChangeForAudit();
        }
    }
    
  

    /**
     * Same five-slot, position-ordered layout as getPKValueStrings, but read from one SQL row so
     * that bulk rows can each name their own entity.
     */
    private List<String> getPKValueStringsForBulk(MigrationObjectSql moSql) {
        List<String> pkValues = new ArrayList<String>();
        pkValues.add(moSql.getPrimaryKeyValue1());
        pkValues.add(moSql.getPrimaryKeyValue2());
        pkValues.add(moSql.getPrimaryKeyValue3());
        pkValues.add(moSql.getPrimaryKeyValue4());
        pkValues.add(moSql.getPrimaryKeyValue5());
        return pkValues;
    }

    /**
     * Concatenates the non-null key values with no separator, so keys "A", null and "B" give "AB".
     */
    private String getprimarykeys(MigrationObjectSql migrationObjectSql) {
        return
                Stream.of(migrationObjectSql.getPrimaryKeyValue1(),
                        migrationObjectSql.getPrimaryKeyValue2(),
                        migrationObjectSql.getPrimaryKeyValue3(),
                        migrationObjectSql.getPrimaryKeyValue4(),
                        migrationObjectSql.getPrimaryKeyValue5())
                   .filter(s -> s != null
                   )
                   .collect(Collectors.joining());
    }
    
    /**
     * A null action still registers the change. Only an action that reports unchanged or canceled
     * skips the audit registration.
     */
    private void registerChangeForAudit() {
        if (getObjectAction() != null && (getObjectAction().isUnchanged() || getObjectAction().isCanceled())) {
            return;
        }
        Set<MaintenanceObject_Id> moIds = new HashSet<MaintenanceObject_Id>();
        moIds.add(getMaintenanceObject().getId());
        ((FrameworkSession) getSession()).registerMOAuditChange(getObjectEntityId(), moIds);
    }
    
    /**
     * Resolves the migrated entity's id from this object's key strings. Unlike getEntity on that
     * id, this never touches the database row itself.
     */
    private EntityId<?> getObjectEntityId() {
        List<String> pkVals = getPKValueStrings();
        MaintenanceObject_Id maintenanceObjectId = getMaintenanceObject().getId();
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
        EntityId<?> entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);
        return entityId;
    }
    
    @Override
    public void logMigrationMessage(ServerMessage message, CharacteristicType_Id charTypeId){
        MaintenanceObject maintenanceObject = getMaintenanceObject();
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObject.getId());
        // don't bother logging if there is no log table.
        if(moInfo.getLogTableMetaInfo() != null){
            // The log entry goes onto the migrated entity's own log as a SYSTEM entry, with the
            // characteristic type entity and this migration object passed in as context.
            @SuppressWarnings("unchecked")
            MaintenanceObjectLogHelper<?, ?> logHelper = new MaintenanceObjectLogHelper(maintenanceObject,
                    getObjectEntityId().getEntity());
            logHelper.addLogEntry(LogEntryTypeLookup.constants.SYSTEM, message, null,
                    charTypeId.getEntity(), this);
        }
    }
    
    @Override
    public void logExceptionMessage(ServerMessage exceptionMessage){
        // The entry is logged against the migration object's own maintenance object, with this
        // instance as the entity, not against the migrated record.
        MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MIGRATION_OBJECT_MO_NAME);
        MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
        if (maintenanceObject == null) {
            addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
        } 
        @SuppressWarnings({ "rawtypes", "unchecked" })
        MaintenanceObjectLogHelper logHelper=new MaintenanceObjectLogHelper(maintenanceObject,this);
        logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage,
                null);
    }
    
    @Override
    public void validateObjectVersion(boolean skipVersionCheckOnUpdate){
        // Version rule: an object version of 0 means the import expects to create the record, and
        // any other value must equal the stored entity's version.
        MaintenanceObject_Id maintenanceObjectId = getMaintenanceObject().getId();

        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
        List<String> pkVals = getPKValueStrings();
        EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);
        Versioned ver =   (Versioned) entityId.getEntity();
        // Example without skipping: version 0 with no stored entity passes. Version 3 against a
        // stored version 3 passes. Version 3 against version 4, or against no entity, adds the
        // error.
        long migrationObjectVersion = getObjectVersion().longValue();
        // When the check is skipped on update, the only error left is trying to create a record
        // that already exists, meaning version 0 with an entity found.
        if (skipVersionCheckOnUpdate) {
            if(migrationObjectVersion == 0 && ver != null){
                addError(MessageRepository.changesCannotBeApplied());
            }
        } else {
            if(!(migrationObjectVersion == 0 && ver == null)){
                if(ver == null || migrationObjectVersion != ver.getVersion()){
                    addError(MessageRepository.changesCannotBeApplied());
                }
            }
            
        }
    }
    
    
   
    

	/**
	 * Builds the map in the order of the INSERT's column list, so iterating it in executeSQLs
	 * gives columns in statement order.
	 */
	private static void addToHashMap(String tableName, String[] columnList) {
		LinkedHashMap<String, MigrationDataTypeBinding> columnmap=new LinkedHashMap<String, MigrationDataTypeBinding>();
		for(int i=0;i< columnList.length;i++) {
		// Metadata is looked up with the trimmed column name, but the map key keeps the untrimmed
		// text. Columns with no field metadata are kept as NO_BIND so the positions still line up.
		FieldMetaData fieldMetaData=FieldMetaDataRepository.getFieldMetaData(columnList[i].trim());  
		if(fieldMetaData!=null) {
			columnmap.put(columnList[i], MigrationDataTypeBinding.fromString(fieldMetaData));
		 	} else {
			columnmap.put(columnList[i], MigrationDataTypeBinding.NO_BIND);
		 	}
		}
		bindingCache.put(tableName, columnmap);
	
	}

    @Override
    public void executeSQLs(boolean checkForOverlaps) {
        // The migration transaction is only consulted when checkForOverlaps is true, to decide
        // whether each statement should run.
        MigrationTransaction migTrans = getMigrationTransaction();
        MigrationObjectSqls migrationObjectSQLs = getSqls();
        Iterator<MigrationObjectSql> iter = migrationObjectSQLs.iterator();

        while (iter.hasNext()) {
        	 boolean isBinding=false;
            MigrationObjectSql migrationObjectSql = iter.next();
            String queryString=migrationObjectSql.getSqlStatementText();
            /*
             * Ignore the string which starts with @.
             */
            if(queryString.startsWith("@")) {
                continue;
            }
            PreparedStatement statement =null;
            logger.info("Start execute sqls for apply for table----"+migrationObjectSql.getTable().getId().getTrimmedValue());
           
            if(isBindAllowed(thisEntity().getMaintenanceObject().getId())) {	
            String tableName=migrationObjectSql.getTable().getId().getTrimmedValue();
			// Only INSERT-style text is parsed for binding. Statements containing "UPDATE", and
			// tables whose name contains "_K", take the plain path below.
			if(!(queryString.contains("UPDATE") || tableName.contains("_K"))){	           
		    	// split the INSERT's column list and values so each value can be bound by its column's type
		    	String valueStored=null;      
		    	// Values run from just after the first "VALUES (" to the last ")". For "INSERT
		    	// INTO T (A, B) VALUES ('p', 3)" this gives "'p', 3".
		    	int valuesFrom=queryString.indexOf("VALUES (")+"VALUES (".length();
		    	int valuesTo=queryString.lastIndexOf(")");
		    	String values=queryString.substring(valuesFrom, valuesTo);
		    	String valuesList[] = values.split(",");
		    	// Columns run from just after "<table> (" to the last ") VALUES". The example
		    	// above gives "A, B", which splits into "A" and " B".
		    	int columnFrom=queryString.indexOf(tableName+" (")+(tableName+" (").length();
		    	int columnTo=queryString.lastIndexOf(") VALUES");
		    	String columnName=queryString.substring(columnFrom,columnTo);	
		    	String[] columnList = columnName.split(",");
		    	// A value containing a comma splits into extra pieces, so the counts differ. Such
		    	// a statement isn't bound, isBinding stays false, and it is executed as plain text
		    	// further down.
		    	if(columnList.length==valuesList.length) {
		         if(!checkForOverlaps || migTrans.shouldExecuteSQLStmt(migrationObjectSql.getTable().getId(),queryString)) {
		         statement =createPreparedStatement(queryString,getClass().getName());
		         // The cache is filled only on the first statement seen for this table. Later
		         // statements are read using that first column order.
		         if(bindingCache.get(tableName)==null) {
		        	 addToHashMap(tableName, columnList);
		         }
		         LinkedHashMap<String,MigrationDataTypeBinding> columnmap=bindingCache.get(tableName);	
		         Iterator<String> it = columnmap.keySet().iterator();
		         int j=0;
		         while (it.hasNext()) {
		        	 // Values are paired with the cached columns by position, so the j-th value
		        	 // goes with the j-th key in the map.
		        	 String rawValue=valuesList[j++].trim();
		             String column= it.next();
		             MigrationDataTypeBinding   migrationDataTypeBinding = columnmap.get(column);
		             // A quoted value loses its first and last characters, so "'abc'" becomes
		             // "abc". An unquoted value such as 3 or NULL is used as it is.
		             if(rawValue.startsWith("'")) { 
		                valueStored = rawValue.substring(1, rawValue.length() - 1);
		             	}
		             	else {
		                valueStored =rawValue;
		            	}
		            
		             // A NULL for a date, datetime or number column gets no bind call at all,
		             // because the parsers below would fail on the text "NULL".
		             if("NULL".equalsIgnoreCase(rawValue) && (migrationDataTypeBinding==MigrationDataTypeBinding.DATE_BIND || migrationDataTypeBinding==MigrationDataTypeBinding.DATETIME_BIND || migrationDataTypeBinding==MigrationDataTypeBinding.NUMBER_BIND)) {
		                 continue;
		             }
		             switch (migrationDataTypeBinding) {
		             // Expects the text in yyyy-MM-dd layout, taking characters 0-3 as the year,
		             // 5-6 as the month and 8-9 as the day.
		             case DATE_BIND: ((FrameworkPreparedStatement)statement).bindDate(valueStored,new Date(Integer.parseInt(valueStored.substring(0, 4)), Integer.parseInt(valueStored.substring(5, 7)), Integer.parseInt(valueStored.substring(8, 10))));break;
		             case STRING_BIND: ((FrameworkPreparedStatement)statement).bindString(rawValue, valueStored,column); break;
		             // Expects yyyy-MM-dd-HH.mm.ss style positions: hour from characters 11-12,
		             // minute from 14-15, and seconds from 17 to the end.
		             case DATETIME_BIND: ((FrameworkPreparedStatement)statement).bindDateTime(valueStored,new DateTime(Integer.parseInt(valueStored.substring(0, 4)), Integer.parseInt(valueStored.substring(5, 7)), Integer.parseInt(valueStored.substring(8, 10)), Integer.parseInt(valueStored.substring(11,13)), Integer.parseInt(valueStored.substring(14,16)), Integer.parseInt(valueStored.substring(17)))); break;
		             // Boolean.parseBoolean gives true only for "true" in any case, so every other
		             // text binds false.
		             case BOOL_BIND: ((FrameworkPreparedStatement)statement).bindBoolean(valueStored,Bool.valueOf(Boolean.parseBoolean(valueStored))); break;
		             case MONEY_BIND: ((FrameworkPreparedStatement)statement).bindBigDecimal(valueStored,new BigDecimal(valueStored)); break;
		             // The whole value must be an optional minus sign, digits, a dot, then digits. "12.50" is bound as
		             // BigDecimal and "42" as BigInteger.
		             case NUMBER_BIND: if(valueStored.matches(DECIMAL_POINT)) {
		            	 					 ((FrameworkPreparedStatement)statement).bindBigDecimal(valueStored, new BigDecimal(valueStored)); break;  
		                    			  }
		             	  			else {
		             	  					((FrameworkPreparedStatement)statement).bindBigInteger(valueStored,new BigInteger(valueStored)); break; 
		             	  				 }
		             // Month-of-year values are bound as strings, just like STRING_BIND.
		             case MONTH_OF_THE_YEAR_BIND: ((FrameworkPreparedStatement)statement).bindString(rawValue, valueStored,column); break;
		             case NO_BIND:logger.info("datatype is not supported for binding");break;
		             	default: break;
		             }
		          
		         }

		         // The clob counter advances on each clob. Each clob is bound as XMLCLOBn if the
		         // statement text contains ":XMLCLOBn", and as CLOBn otherwise, with n counting
		         // from 1.
		         MigrationObjectSqlClobs  migrationSqlClobs = migrationObjectSql.getClobs();
		         int i=1;
		         for (MigrationObjectClob migrationObjectClob : migrationSqlClobs) {
		        	 if(queryString.contains(":XMLCLOB"+i)) {
		        	 ((FrameworkPreparedStatement)statement).bindSqlXML("XMLCLOB"+i++, migrationObjectClob.getSqlCLOBData());
		        	 }else {
		        	 ((FrameworkPreparedStatement)statement).bindStringClob("CLOB"+i++, migrationObjectClob.getSqlCLOBData());
		        	 }
		        }
		         // Marks this statement as done so that the plain execution path below is skipped
		         // for it.
		         isBinding=true;
		         int numRowsUpdated =statement.executeUpdate();
		         logger.info("Prepared statement with Binding---"+statement.toString());
		         // Zero rows adds a changes-cannot-be-applied error, and any count other than one
		         // throws, so each statement must affect exactly one row.
		         if (numRowsUpdated == 0) {
		             addError(MessageRepository.changesCannotBeApplied());
		         } else if (numRowsUpdated != 1) {
		             throw LoggedException.raised(logger, "Expected one row to be updated but was "
		                     + numRowsUpdated + " for SQL: \n" + queryString);
		         }
		        }
		    	}
			}

            // Reached when binding was allowed but this statement wasn't bound, for example an
            // UPDATE, a "_K" table, mismatched counts, or an overlap check that declined it.
            if(!isBinding){	
                if (!checkForOverlaps || migTrans.shouldExecuteSQLStmt(migrationObjectSql.getTable().getId(),queryString)) {
                    statement =createPreparedStatement(queryString,getClass().getName());
                    int numRowsUpdated =executeStatement(queryString, statement, migrationObjectSql);
                    if (numRowsUpdated == 0) {
                        addError(MessageRepository.changesCannotBeApplied());
                    } else if (numRowsUpdated != 1) {
                        throw LoggedException.raised(logger, "Expected one row to be updated but was "
                                + numRowsUpdated + " for SQL: \n" + queryString);
                    }
                }
            }
            }
            else {
                // Binding is switched off, so every statement runs with only its clobs bound,
                // under the same one-row rule.
                if (!checkForOverlaps || migTrans.shouldExecuteSQLStmt(migrationObjectSql.getTable().getId(),queryString)) {
                    statement =createPreparedStatement(queryString,getClass().getName());
                    int numRowsUpdated =executeStatement(queryString, statement, migrationObjectSql);
                    if (numRowsUpdated == 0) {
                        addError(MessageRepository.changesCannotBeApplied());
                    } else if (numRowsUpdated != 1) {
                        throw LoggedException.raised(logger, "Expected one row to be updated but was "
                                + numRowsUpdated + " for SQL: \n" + queryString);
                    }
                }
            }
        }
    }
    
    /**
     * Binds clobs with the same XMLCLOBn or CLOBn naming as the bound path, runs the statement and
     * returns the number of rows affected.
     */
    private int executeStatement(String queryString,PreparedStatement statement,MigrationObjectSql migrationObjectSql) { 
	     MigrationObjectSqlClobs  migrationSqlClobs = migrationObjectSql.getClobs();
	     int i=1;
	     for (MigrationObjectClob migrationObjectClob : migrationSqlClobs) {
	     	 if(queryString.contains(":XMLCLOB"+i)) {
	     	 ((FrameworkPreparedStatement)statement).bindSqlXML("XMLCLOB"+i++, migrationObjectClob.getSqlCLOBData());
	     	 }else {
	     	 ((FrameworkPreparedStatement)statement).bindStringClob("CLOB"+i++, migrationObjectClob.getSqlCLOBData());
	     	}
	     }
	     return statement.executeUpdate();    	
    }

    /**
     * Runs only import-type algorithms, in the order getAlgorithms returns them. Each one gets the
     * business object, the object action and the migrated entity's id before it is invoked.
     */
    @Override
    public void executeAlgorithms() {
        MigrationObjectAlgorithms algorithms = getAlgorithms();
        for (MigrationObjectAlgorithm each : algorithms) {
            if (each.getAlgorithmProcessingType().isImport()) {
                Algorithm_Id algId = each.getAlgorithm().getId();
                MigrationObjectImportAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(
                        algId, MigrationObjectImportAlgorithmSpot.class);
                algComp.setBusinessObject(getBusinessObject());
                algComp.setMigrationObjectAction(getObjectAction());
                algComp.setEntityId(getObjectEntityId());
                algComp.invoke();
            }
        }
    }
    
    @Override
    public MOTableRowData executePrecompareAlgorithms(MOTableRowData existingData, MOTableRowData importedData) {
        MaintenanceObject_Id moId = getMaintenanceObject().getId();
        
        // Preprocessing: get/create the source and target doc and algorithms lists
        BusinessObjectInfo physicalBO = getPhysicalBOInfo(moId);
        // getPhysicalBOInfo has already added an error in this case, and the imported data is
        // returned unchanged.
        if (physicalBO == null) {
            return importedData;
        }
        SchemaMD schema = physicalBO.getSchemaMD();
        String languageCd = getActiveContextLanguage().getId().getTrimmedValue();
        Document currentSourceDoc = MoTableDataToSchemaInstanceVisitor.convertMoTableDataToDocument(
                schema, importedData, languageCd);
        // The original source is copied before any algorithm runs, so every algorithm sees the
        // imported data as it was, not as changed by earlier algorithms.
        Document originalSourceDoc = (Document) currentSourceDoc.clone();
        Document targetDoc = MoTableDataToSchemaInstanceVisitor.convertMoTableDataToDocument(schema,
                existingData, languageCd);
        
        List<MigrationObjectAlgorithm> preCompareAlgs =
                getAlgorithmsByType(AlgorithmProcessingTypeLookup.constants.PRE_COMPARE);
        // The default migration plan's id comes from an option on the maintenance object and may
        // be null.
        String defaultMigPlanIdValue = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId).getOption(
                MaintenanceObjectOptionTypeLookup.constants.DEFAULT_MIGRATION_PLAN);
        
        // if there's no default mig plan and no precompare algs of the migration object,
        // there's nothing to do, so just return
        if (defaultMigPlanIdValue == null && preCompareAlgs.isEmpty()) {
            return importedData;
        }

        // get the migration object's precompare algs, if any, and execute them but
        // keep track of the ones executed
        HashSet<String> executedPreCompareAlgs = new HashSet<String>();
        if (preCompareAlgs != null && !preCompareAlgs.isEmpty()) {
            for (MigrationObjectAlgorithm eachAlg : preCompareAlgs) {
                currentSourceDoc = executeOnePrecompareAlg(eachAlg, physicalBO, currentSourceDoc,
                        originalSourceDoc, targetDoc);
                
                // Recorded by algorithm id value, so an algorithm that also appears in the default
                // plan isn't run a second time.
                executedPreCompareAlgs.add(eachAlg.getAlgorithm().getId().getIdValue());

                // result is nothing left to do, so just break
                if (currentSourceDoc == null || !currentSourceDoc.hasContent() ||
                        !currentSourceDoc.getRootElement().hasContent()) {
                    break;
                }
            }
        }
        
        // get the default migration plan and its precompare algorithms, if any
        List<MigrationPlanInstructionAlgorithm> defaultMigPlanAlgs = new ArrayList<MigrationPlanInstructionAlgorithm>();
        if (defaultMigPlanIdValue != null) {
            MigrationPlan_Id defaultMigPlanId = new MigrationPlan_Id(defaultMigPlanIdValue);
            // Only the plan's primary instruction is read, keeping its PRE_COMPARE algorithms in
            // their listed order.
            defaultMigPlanAlgs = defaultMigPlanId.getEntity()
                    .getPrimaryInstruction().getAlgorithmsByType(
                    AlgorithmProcessingTypeLookup.constants.PRE_COMPARE);
        }
        
        // no precompare algorithms at all means there's nothing to do, so just return
        if (defaultMigPlanAlgs.isEmpty() && preCompareAlgs.isEmpty()) {
            return importedData;
        }
        
        if (defaultMigPlanAlgs != null && !defaultMigPlanAlgs.isEmpty()) {
            // run the default migration plan's precompare algorithms in order unless it's been executed
            for(MigrationPlanInstructionAlgorithm migPlanAlg : defaultMigPlanAlgs) {
                Algorithm_Id defMigPlanAlg = migPlanAlg.getAlgorithmId();
                // Skips any algorithm already run from the migration object's own list above.
                if (!executedPreCompareAlgs.contains(defMigPlanAlg.getIdValue())) {
                    currentSourceDoc = executeOneDefaultMigrationPlanPrecompareAlg(defMigPlanAlg,
                            physicalBO, currentSourceDoc, originalSourceDoc, targetDoc);
                    
                    executedPreCompareAlgs.add(defMigPlanAlg.getIdValue());
                    
                    // empty doc analogous to Java's null.  Done with it, so stop processing.
                    if (currentSourceDoc == null || !currentSourceDoc.hasContent() ||
                            !currentSourceDoc.getRootElement().hasContent()) {
                        break;
                    }
                }
            }
        }
        
        // convert the current source doc back to schema data.
        MOTableRowData convertedData = SchemaInstanceToMoTableDataVisitor.convertDocumentToMoTableData(
                schema, currentSourceDoc, languageCd, importedData); // use the one that was passed in as the template
        return convertedData;
    }
    
    /**
     * Returns null after adding an error when no physical business object is configured. Otherwise
     * one specific business object id is replaced by a different business object looked up by
     * name.
     */
    private BusinessObjectInfo getPhysicalBOInfo(MaintenanceObject_Id moId) {
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
        BusinessObjectInfo physicalBO = moInfo.getPhysicalBOInfo();
        if (null == physicalBO) {
            addError(MessageRepository.businessObjectCannotBeDetermined(getMaintenanceObject(),
                    getObjectEntityId()));
            return null;
        }
        if (physicalBO.getBusinessObjectId().equals(new BusinessObject_Id("F1-BatchContolMO"))) {
            physicalBO = BusinessObjectInfoCache
                    .getBusinessObjectInfo("F1-BatchControlPhysicalBO");
        }
        return physicalBO;
    }
    
    private Document executeOnePrecompareAlg(MigrationObjectAlgorithm migAlg, BusinessObjectInfo physicalBO,
            Document currentSourceDoc, Document originalSourceDoc, Document targetDoc) {
        // defensively clone the original source and target
        Document tempOrigSource = (Document) originalSourceDoc.clone();
        Document tempOrigTarget = (Document) targetDoc.clone();
        
        // now setup the precompare algorithm
        MigrationObjectPreCompareAlgorithmSpot algComp = AlgorithmComponentCache
                .getAlgorithmComponent(migAlg.getAlgorithm().getId(),
                                       MigrationObjectPreCompareAlgorithmSpot.class,
                                       physicalBO.getBusinessObjectId());

        algComp.setCurrentSourceBO(new BusinessObjectInstance(physicalBO, currentSourceDoc));
        algComp.setOriginalSourceBO(new BusinessObjectInstance(physicalBO, tempOrigSource));
        
        BusinessObjectInstance targetBoInstance = null;
        // An empty target root means no existing record, so the algorithm receives a null original
        // target instead of an empty instance.
        if(tempOrigTarget.getRootElement().hasContent()) {
            targetBoInstance = new BusinessObjectInstance(physicalBO,tempOrigTarget);
        }
        algComp.setOriginalTargetBO(targetBoInstance);

        // run the precompare algorithm
        try {
            // Any exception is rethrown as a logged exception that names the algorithm and this
            // migration object.
            algComp.invoke();
        } catch (Exception e) {
            throw LoggedException.wrap(logger,
                    "Error invoking pre-compare algorithm " + migAlg.getAlgorithm().getId() +
                    " for migration object " + getId(), e);
        }

        // get the output data from the source.
        BusinessObjectInstance sourceBO = algComp.getCurrentSourceBO();
        // An algorithm that clears the current source returns null here, which makes the caller
        // stop running further algorithms.
        currentSourceDoc = (sourceBO == null) ? null : sourceBO.getDocument();
        return currentSourceDoc;
    }
    
    /**
     * Works like executeOnePrecompareAlg, but takes the algorithm id straight from a migration
     * plan instruction instead of a migration object algorithm row.
     */
    private Document executeOneDefaultMigrationPlanPrecompareAlg(Algorithm_Id algId, BusinessObjectInfo physicalBO,
            Document currentSourceDoc, Document originalSourceDoc, Document targetDoc) {
        // defensively clone the original source and target
        Document tempOrigSource = (Document) originalSourceDoc.clone();
        Document tempOrigTarget = (Document) targetDoc.clone();
        
        // now setup the precompare algorithm
        MigrationObjectPreCompareAlgorithmSpot algComp = AlgorithmComponentCache
            .getAlgorithmComponent(algId, MigrationObjectPreCompareAlgorithmSpot.class, physicalBO.getBusinessObjectId());

        algComp.setCurrentSourceBO(new BusinessObjectInstance(physicalBO, currentSourceDoc));
        algComp.setOriginalSourceBO(new BusinessObjectInstance(physicalBO, tempOrigSource));
        BusinessObjectInstance targetBoInstance = null;
        // As above, an empty existing-record document is passed as a null target.
        if(tempOrigTarget.getRootElement().hasContent()) {
            targetBoInstance = new BusinessObjectInstance(physicalBO,tempOrigTarget);
        }
        algComp.setOriginalTargetBO(targetBoInstance);

        // run the precompare algorithm
        try {
            algComp.invoke();
        } catch (Exception e) {
            throw LoggedException.wrap(logger,
                    "Error invoking pre-compare algorithm " + algId + " for migration object " + getId(),
                    e);
        }

        // get the output data from the source.
        BusinessObjectInstance sourceBO = algComp.getCurrentSourceBO();
        currentSourceDoc = (sourceBO == null) ? null : sourceBO.getDocument();
        return currentSourceDoc;
    }
    
    /**
     * Keeps the stored order and returns an empty list, never null, when no algorithm matches the
     * type.
     */
    @Override
    public List<MigrationObjectAlgorithm> getAlgorithmsByType(AlgorithmProcessingTypeLookup algType) {
        List<MigrationObjectAlgorithm> result = new ArrayList<MigrationObjectAlgorithm>();
        Iterator<MigrationObjectAlgorithm> iter = getAlgorithms().iterator();
        while (iter.hasNext()) {
            MigrationObjectAlgorithm algRow = iter.next();
            if (algRow.getAlgorithmProcessingType().equals(algType)) {
                result.add(algRow);
            }
        }
        return result;
    }
    
    private boolean isBulkProcessForMasterOrTransaction(MaintenanceObject_Id maintenanceObjectId) {
      // Bulk mode holds only when the bulk-import property is on, the maintenance object is a
      // master or transaction table, and the data set is flagged for bulk import.
      if(ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.cma.bulk.import.allowed")) {
    	 boolean isMasterTransactionTable=MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId).isMasterOrTransactionTable();
    	 boolean isBulkImport=getMigrationDataSet().getBulkImport().isYes();
    	 if(isMasterTransactionTable && isBulkImport) { return true;} 
    	 else { return false;}
      }
      else { 
    	  return false; 
    	  }
    	 
    }
    
    /**
     * The result depends only on the bind-allowed application property. The maintenance object id
     * passed in isn't read.
     */
    private boolean isBindAllowed(MaintenanceObject_Id maintenanceObjectId) {
        if(ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.cma.bind.allowed")) {
          return true; 
          }else { 
          return false; 
        }
    }


}
