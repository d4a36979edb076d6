/*
 * Reads a migration import file and, as its visit methods are called, records header values on the
 * migration data set, checks that the referenced algorithms and tables exist, and builds migration
 * transaction and migration object records. For each imported object, its row data, parsed with
 * the table metadata carried in the file, is compared with the data now held in the system. The
 * generated SQL statements and algorithm references become children of a new migration object
 * whose status and action show whether it is unchanged, changed, added or cannot be applied.
 * Transaction state lives in fields between visitStartTransaction and visitEndTransaction, and the
 * transaction record itself is created lazily with its first object. visitTableMDs must run before
 * any object is visited, because object parsing reads the metadata it caches.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithm_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithms;
import com.norritec.base.domain.migration.object.MigrationObjectClob_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectLog;
import com.norritec.base.domain.migration.object.MigrationObjectSql;
import com.norritec.base.domain.migration.object.MigrationObjectSqlClobs;
import com.norritec.base.domain.migration.object.MigrationObjectSql_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectSqls;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_DTO;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataCollector;
import com.norritec.base.support.migration.DataSetFileParser;
import com.norritec.base.support.migration.MOTableDataParser;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableRowData;
import com.norritec.base.support.migration.comparison.CreateSQLsFromMOTableCompare;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrationDataSetImportFileParser extends DataSetFileParser {

    /**
     * Also passed to MigrationParsingException.raised when key values are rejected.
     */
    private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetImportFileParser.class);

    /**
     * Business object codes of the records this parser creates, not of the migrated objects
     * themselves.
     */
    private static final String MIGRATION_TRANSACTION_BO = "F1-MigrTransactionImport";
    private static final String MIGRATION_OBJECT_BO = "F1-MigrObjectImport";

    /**
     * Initial status of every transaction created here; visitEndTransaction replaces it.
     */
    private static final String PENDING = "PENDING";

    /**
     * Final transaction status when no object produced SQL; also reused as the status of unchanged
     * migration objects.
     */
    private static final String TRANSACTION_UNCHANGED_STATUS = "UNCHANGED";
    /**
     * Final transaction status when at least one object in it was added or changed.
     */
    private static final String TRANSACTION_READY_TO_APPLY_STATUS = "READY2APPLY";
    private static final String MIG_OBJ_UNCHANGED = "UNCHANGED";
    /**
     * Status given to objects whose comparison failed with one of the accepted errors in
     * checkForExpectedErrors.
     */
    private static final String MIG_OBJ_CANNOTAPPLY = "CANNOTAPPLY";

    /**
     * Receives the header values and owns every created transaction and object; set in the
     * constructors and cleared in visitEnd.
     */
    private MigrationDataSet mds;
    /**
     * Null until the first object of the current transaction is created, and reset to null in
     * visitEndTransaction.
     */
    private MigrationTransaction mtx;
    /**
     * Set when any object in the current transaction gets an ADD or CHANGE action; decides the
     * transaction's final status and is reset per transaction.
     */
    private boolean anyTransactionObjectsChanged = false;

    // just store some info about the current transaction while building
    private MaintenanceObject_Id mtxMoId;
    private List<String> mtxPkVals;

    // The table metadata included in the import file, used by the parser
    // to read the imported table contents.
    private ImportedTableMDs importedTableMDs;

    // cached precision of the SQL statement text field; longer generated statements are logged
    private int sqlStmtSize;

    /**
     * Reads the precision of the SQL statement text field once, so that each generated statement
     * can be compared against it in addMigrationObjectSQLs.
     */
    public MigrationDataSetImportFileParser(MigrationDataSet mds, File file) throws FileNotFoundException {
        super(file);
        this.mds = mds;
        FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData("SQL_STMT_TEXT");
        sqlStmtSize = fieldMetaData.getIntPrecision();
    }

    /**
     * Same as the file constructor, but the import content comes from the given reader.
     */
    public MigrationDataSetImportFileParser(MigrationDataSet mds, Reader reader) {
        super(reader);
        this.mds = mds;
        FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData("SQL_STMT_TEXT");
        sqlStmtSize = fieldMetaData.getIntPrecision();
    }

    /**
     * Only delegates; this class keeps no configuration values.
     */
    @Override
    protected void visitConfiguration(String charSetInfo, int version) {
        super.visitConfiguration(charSetInfo, version);
    }

    @Override
    protected void visitHeader(MigrationRequest_Id migrationRequestId, String externalRefString,
            String sourceEnvString, DateTime exportDateTime) {
        super.visitHeader(migrationRequestId, externalRefString, sourceEnvString, exportDateTime);

        // The compare time is the current system time, since the comparison against this
        // environment happens during this parse.
        MigrationDataSet_DTO mdsDTO = mds.getDTO();
        mdsDTO.setExternalReferenceId(externalRefString);
        mdsDTO.setSourceEnvironmentReference(sourceEnvString);
        mdsDTO.setExportDateTime(exportDateTime);
        mdsDTO.setCompareDateTime(SessionHolder.getSession().getSystemDateTime());
        // The edited DTO is written back with setDTO so that the data set receives the new values.
        mds.setDTO(mdsDTO);
    }

    @Override
    protected void visitAlgorithms(List<Algorithm_Id> algs) {
        super.visitAlgorithms(algs);

        // verify that all algorithms exist.
        mds.getAlgorithms();
        // Each referenced algorithm id is resolved; a null entity means it does not exist, and the
        // ApplicationError stops the whole import.
        for (Algorithm_Id each : algs) {
            Algorithm alg = each.getEntity();
            if (alg == null) {
                throw new ApplicationError(MessageRepository.algorithmDoesNotExist(each));
            }
        }
    }

    @Override
    protected void visitTableMDs(Map<Table_Id, TableMetaData> tableMDs) {
        super.visitTableMDs(tableMDs);

        // cache the table contents
        importedTableMDs = new ImportedTableMDs(tableMDs);

        // check that tables do exist.
        for (Map.Entry<Table_Id, TableMetaData> each : tableMDs.entrySet()) {
            Table_Id tableId = each.getKey();
            // verify existence
            Table table = tableId.getEntity();
            // A table named in the file but absent here stops the import with an ApplicationError.
            if (table == null) {
                throw new ApplicationError(MessageRepository.tableDoesNotExist(tableId));
            }
        }
    }

    @Override
    protected void visitStartTransaction(MigrationPlan_Id migrationPlanId,
            MaintenanceObject_Id maintenanceObjectId, List<String> pkValues) {
        super.visitStartTransaction(migrationPlanId, maintenanceObjectId, pkValues);

        // just hold on to these for processing based on the next line - the dto is built
        // in the visitMigrationObject method.
        mtxMoId = maintenanceObjectId;
        mtxPkVals = pkValues;
    }

    // called when a migration object is created to lazily build the Migration Transaction
    private void createMigrationTransactionIfNecessary() {
        if (mtx == null) {
            Session session = SessionHolder.getSession();
            MigrationTransaction_DTO migTransDTO = (MigrationTransaction_DTO) session
                    .createDTO(MigrationTransaction.class);
            migTransDTO.setBusinessObjectId(new BusinessObject_Id(MIGRATION_TRANSACTION_BO));
            migTransDTO.setMigrationDataSetId(mds.getId());
            migTransDTO.setStatus(PENDING);
            migTransDTO.setStatusDateTime(session.getStandardSystemDateTime());
            migTransDTO.setMaintenanceObjectId(mtxMoId);
            setTransactionPKValues(mtxPkVals, migTransDTO);
            mtx = migTransDTO.newEntity();
        }

    }

    /**
     * Copies up to five key values into slots 1 to 5 in list order, e.g. ["A","B"] fills slots 1
     * and 2 and leaves 3 to 5 unset. A null or empty list throws before any slot is set; with six
     * or more values slots 1 to 5 are filled and then the exception is thrown.
     */
    private void setTransactionPKValues(List<String> pkValues, MigrationTransaction_DTO migTransDTO) {
        if (pkValues == null) {
            throw MigrationParsingException.raised(logger, "No key value array given for import migration transaction.");
        }
        int pkSize = pkValues.size();
        if (pkSize <= 0) {
            throw MigrationParsingException.raised(logger, "No key values given for import migration transaction.");
        }
        if (pkSize > 0) {
            migTransDTO.setPrimaryKeyValue1(pkValues.get(0));
        }
        if (pkSize > 1) {
            migTransDTO.setPrimaryKeyValue2(pkValues.get(1));
        }
        if (pkSize > 2) {
            migTransDTO.setPrimaryKeyValue3(pkValues.get(2));
        }
        if (pkSize > 3) {
            migTransDTO.setPrimaryKeyValue4(pkValues.get(3));
        }
        if (pkSize > 4) {
            migTransDTO.setPrimaryKeyValue5(pkValues.get(4));
        }
        if (pkSize > 5) {
            throw MigrationParsingException.raised(logger,
                    "Too many key values given for import migration transaction.");
        }
    }

    // for a given list of values and a migrationObject that needs a matching set of its own
    // pk fields, set the values like the method above does for the transaction itself
    private void setObjectPKValues(List<String> pkValues, MigrationObject_DTO migObjDTO) {
        if (pkValues == null) {
            throw MigrationParsingException.raised(logger, "No key value array given for import migration object.");
        }
        int pkSize = pkValues.size();
        if (pkSize <= 0) {
            throw MigrationParsingException.raised(logger, "No key values given for import migration object.");
        }
        if (pkSize > 0) {
            migObjDTO.setPrimaryKeyValue1(pkValues.get(0));
        }
        if (pkSize > 1) {
            migObjDTO.setPrimaryKeyValue2(pkValues.get(1));
        }
        if (pkSize > 2) {
            migObjDTO.setPrimaryKeyValue3(pkValues.get(2));
        }
        if (pkSize > 3) {
            migObjDTO.setPrimaryKeyValue4(pkValues.get(3));
        }
        if (pkSize > 4) {
            migObjDTO.setPrimaryKeyValue5(pkValues.get(4));
        }
        if (pkSize > 5) {
            throw MigrationParsingException.raised(logger, "Too many key values given for import migration object.");
        }
    }

    /**
     * When no object was created since the last start, mtx is null and no transaction record
     * exists to update.
     */
    @Override
    protected void visitEndTransaction() {
        super.visitEndTransaction();

        if (mtx != null) {
            MigrationTransaction_DTO dto = mtx.getDTO();
            // Any one added or changed object makes the whole transaction READY2APPLY; otherwise
            // it becomes UNCHANGED.
            if (anyTransactionObjectsChanged) {
                dto.setStatus(TRANSACTION_READY_TO_APPLY_STATUS);
            }
            else {
                // entire transaction unchanged/in-sync
                dto.setStatus(TRANSACTION_UNCHANGED_STATUS);
            }
            mtx.setDTO(dto);
        }

        // reset state for new transactions
        mtx = null;
        mtxMoId = null;
        mtxPkVals = null;
        anyTransactionObjectsChanged = false;
    }

    @Override
    protected void visitMigrationObject(MaintenanceObject_Id maintenanceObjectId,
            BusinessObject_Id businessObjectId, List<String> pkValues, String tableRowDataString,
            Set<MigrationImportAlgorithmReference> algorithms) {
        super.visitMigrationObject(maintenanceObjectId, businessObjectId, pkValues, tableRowDataString, algorithms);

        // lookup this object's data in the system
        MOTableRowData existingData = DataCollector.getMOTableData(maintenanceObjectId, pkValues);
        Reader reader = new StringReader(tableRowDataString);
        // Parses the imported text with the file's own table metadata; the last argument names the
        // object by its maintenance object and key values.
        MOTableRowData moTableRowData = MOTableDataParser.parse(maintenanceObjectId, importedTableMDs, reader,
                "MO " + maintenanceObjectId + " pkVals " + pkValues);
        boolean cannotApply = false;
        // Filled by createSQLStrings; an empty list after the call is treated as no difference
        // between imported and existing data.
        List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs =
                new ArrayList<CreateSQLsFromMOTableCompare.MigrationSql>();
        try {
            // Any ApplicationError is either turned into a CANNOTAPPLY object or rethrown by
            // checkForExpectedErrors, which then aborts the parse.
            CreateSQLsFromMOTableCompare.createSQLStrings(maintenanceObjectId.getEntity(), moTableRowData,
                    existingData, migrationSQLs);
        }
        catch (ApplicationError e) {
            // based on the messages wherein the system doesn't have something in the receiving env that's in the
            // parent, need to log them as CANNOTAPPLY - specifically these messages:
            // 11019, 11036
            // 11019, 11053
            // 11019, 11054
            cannotApply = checkForExpectedErrors(maintenanceObjectId, pkValues, businessObjectId, e);

        }

        // A CANNOTAPPLY object was already created in the catch block, so no further object is
        // made for it. Otherwise: existing data with no SQL is UNCHANGED; existing data with SQL
        // is CHANGE; no existing data with SQL is ADD; no existing data with no SQL is still
        // recorded as UNCHANGED.
        if (!cannotApply) {
            if (existingData != null) {
                // found an existing object
                if (migrationSQLs.isEmpty()) {
                    // not changed
                    createMigrationObject(maintenanceObjectId, pkValues, businessObjectId, TRANSACTION_UNCHANGED_STATUS,
                            MigrationObjectActionLookup.constants.UNCHANGED);
                }
                else {
                    // create sqls and algorithms
                    MigrationObject migrationObject = createMigrationObject(maintenanceObjectId, pkValues,
                            businessObjectId, mds.getDefaultStatusForChange(),
                            MigrationObjectActionLookup.constants.CHANGE);

                    // The VERSION column of the existing primary row is recorded on the object;
                    // the cast expects that column to hold a BigInteger.
                    TableRowData row = existingData.getPrimaryTableRow();

                    BigInteger version = (BigInteger) row.get("VERSION");
                    MigrationObject_DTO dto = migrationObject.getDTO();
                    dto.setObjectVersion(version);
                    migrationObject.setDTO(dto);

                    addMigrationObjectSQLs(migrationObject, migrationSQLs);
                    addMigrationObjectAlgorithms(migrationObject, algorithms);
                    // Marks the current transaction as changed for visitEndTransaction.
                    anyTransactionObjectsChanged = true;
                }
            }
            else {
                // didn't find one
                if (migrationSQLs.isEmpty()) {
                    // not changed - unexpected!
                    createMigrationObject(maintenanceObjectId, pkValues, businessObjectId, TRANSACTION_UNCHANGED_STATUS,
                            MigrationObjectActionLookup.constants.UNCHANGED);
                }
                else {
                    // create sqls and algorithms
                    MigrationObject migrationObject = createMigrationObject(maintenanceObjectId, pkValues,
                            businessObjectId, mds.getDefaultStatusForAdd(), MigrationObjectActionLookup.constants.ADD);
                    addMigrationObjectSQLs(migrationObject, migrationSQLs);
                    addMigrationObjectAlgorithms(migrationObject, algorithms);
                    anyTransactionObjectsChanged = true;
                }
            }
        }

    }

    @Override
    protected void visitEnd() {
        super.visitEnd();
        // Releases the data set once the file has been fully read.
        mds = null;
    }

    /**
     * Creates a Migration Object record.
     * 
     * @param maintenanceObjectId , used to set this into a real MigrationObject record
     * @param pkValues used to set this into a real MigrationObject record
     * @param businessObjectId the business object of the migrated object
     * @param boStatus
     * @param actionType
     */
    private MigrationObject createMigrationObject(MaintenanceObject_Id maintenanceObjectId,
            List<String> pkValues, BusinessObject_Id businessObjectId, String boStatus,
            MigrationObjectActionLookup actionType) {

        // Must run before mtx.getId() below, because the first object of each transaction is the
        // one that creates the transaction.
        createMigrationTransactionIfNecessary();

        Session session = SessionHolder.getSession();
        MigrationObject_DTO migObjDTO = (MigrationObject_DTO) session.createDTO(MigrationObject.class);
        migObjDTO.setMigrationDataSetId(mds.getId());
        migObjDTO.setMigrationTransactionId(mtx.getId());
        // The record's own business object is the import one; setObjectBoCodeId below keeps the
        // business object of the migrated object.
        migObjDTO.setBusinessObjectId(new BusinessObject_Id(MIGRATION_OBJECT_BO));
        migObjDTO.setObjectBoCodeId(businessObjectId);
        migObjDTO.setMaintenanceObjectId(maintenanceObjectId);
        migObjDTO.setStatus(boStatus);
        migObjDTO.setObjectAction(actionType);
        migObjDTO.setStatusDateTime(session.getStandardSystemDateTime());
        // Key checks run before newEntity, so invalid keys stop before this object is created,
        // even though the transaction may already exist.
        setObjectPKValues(pkValues, migObjDTO);
        MigrationObject migObj = migObjDTO.newEntity();

        return migObj;
    }

    /**
     * 
     * @param migObj
     * @param algorithms references to migration algorithms associated with this object in the data set.
     */
    private void addMigrationObjectAlgorithms(MigrationObject migObj,
            Set<MigrationImportAlgorithmReference> algorithms) {
        // Each reference is added with the processing sequence given in the file; an empty set
        // adds no algorithms.
        MigrationObjectAlgorithms objAlgs = migObj.getAlgorithms();
        for (MigrationImportAlgorithmReference alg : algorithms) {
            MigrationObjectAlgorithm_DTO newObjAlg = objAlgs.newChildDTO();
            newObjAlg.setAlgorithmId(alg.getAlgorithmId());
            objAlgs.add(newObjAlg, alg.getProcessingSequence());
        }
    }

    // note, sql statements are added at processing seq 1,2,3,...
    private void addMigrationObjectSQLs(MigrationObject migrationObject,
            List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {
        MigrationObjectSqls sqls = migrationObject.getSqls();
        // Numbering restarts at 1 for each migration object; for example, three statements get
        // sequences 1, 2 and 3 in list order.
        int sqlSequence = 1;
        for (CreateSQLsFromMOTableCompare.MigrationSql each : migrationSQLs) {
            MigrationObjectSql_DTO sqlDTO = sqls.newChildDTO();
            sqlDTO.setSqlStatementText(each.getSqlStatementText());
            // When the text exceeds the field precision, only an error is logged here; the full
            // text is still set on the DTO above.
            if (each.getSqlStatementText().length() > sqlStmtSize) {
                logger.error("Generated SQL is too long - truncated!  " + each.getSqlStatementText());
            }
            sqlDTO.setStatementType(each.getStatementType());
            sqlDTO.setTableId(each.getTableId());
            MigrationObjectSql sqlRow = sqls.add(sqlDTO, BigInteger.valueOf(sqlSequence++));

            // now the clob rows for this sql.
            MigrationObjectSqlClobs clobs = sqlRow.getClobs();
            int clobSequence = 1;
            for (Map.Entry<Field_Id, String> entry : each.getClobs().entrySet()) {
                String value = entry.getValue();
                MigrationObjectClob_DTO clobDTO = clobs.newChildDTO();
                clobDTO.setSqlCLOBData(value);
                clobs.add(clobDTO, BigInteger.valueOf(clobSequence++));
            }
        }
    }

    // note we have to check all the ACTUAL messages, since if any other than what's expected
    // was thrown, we'd want to throw that.
    private boolean checkForExpectedErrors(MaintenanceObject_Id maintenanceObjectId, List<String> pkValues,
            BusinessObject_Id businessObjectId, ApplicationError e) {
        boolean cannotApply = false;
        if (e.getServerMessage().getCategory().equals(BigInteger.valueOf(11019L))) {
            BigInteger msgNum = e.getServerMessage().getNumber();
            if (BigInteger.valueOf(11036L).equals(msgNum) || BigInteger.valueOf(11053L).equals(msgNum)
                    || BigInteger.valueOf(11054L).equals(msgNum)) {
                cannotApply = true;
                MigrationObject migrationObject = createMigrationObject(maintenanceObjectId, pkValues,
                        businessObjectId, MIG_OBJ_CANNOTAPPLY, MigrationObjectActionLookup.constants.UNCHANGED);

                // The helper is built for the F1-MIGROBJ maintenance object and writes its log
                // entry against the migration object just created.
                MaintenanceObjectLogHelper<MigrationObject, MigrationObjectLog> logHelper =
                        new MaintenanceObjectLogHelper<MigrationObject, MigrationObjectLog>(
                                new MaintenanceObject_Id("F1-MIGROBJ").getEntity(), migrationObject);
                logHelper.addLogEntry(LogEntryTypeLookup.constants.SYSTEM, e.getServerMessage(), null);

            }
            else {
                // throw it
                throw e;
            }

        }
        else {
            throw e;
        }
        return cannotApply;
    }

    /**
     * Resolves table metadata from the map read in visitTableMDs; a table id not present in the
     * file yields null from the map lookup.
     */
    private static class ImportedTableMDs implements MOTableDataParser.TableMDSource {
        private Map<Table_Id, TableMetaData> importedTableMDs;

        /**
         * Keeps the same map instance that was passed in, rather than building a copy.
         */
        private ImportedTableMDs(Map<Table_Id, TableMetaData> tableMetaData) {
            importedTableMDs = tableMetaData;
        }

        @Override
        public TableMetaData getTableMD(Table_Id tableId) {
            return importedTableMDs.get(tableId);
        }

    }

}
