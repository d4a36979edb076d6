/*
 * Compares the data carried by a migration object with what already exists in the target system.
 * It stores the SQL statements needed to apply the difference, plus an object action and a next
 * status, on that migration object. setBusinessObject and setBusinessObjectKey must run before
 * invoke, which parses the imported table data and reads the existing rows inside a savepoint. In
 * the bulk path, one table-structure string holds several entities, each with a header; per-entity
 * outcomes are tallied and then folded into one overall action. processResult can afterwards
 * replace the status with an error status, and getNextStatus reads the status field that these
 * steps share.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObjectClob_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectData;
import com.norritec.base.domain.migration.object.MigrationObjectLog;
import com.norritec.base.domain.migration.object.MigrationObjectSql;
import com.norritec.base.domain.migration.object.MigrationObjectSqlClobs;
import com.norritec.base.domain.migration.object.MigrationObjectSqlPk_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectSqlPrimaryKeys;
import com.norritec.base.domain.migration.object.MigrationObjectSql_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectSqls;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataCollector;
import com.norritec.base.support.migration.MOTableDataParser;
import com.norritec.base.support.migration.MOTableRowData;
import com.norritec.base.support.migration.TableBluePrintConfig;
import com.norritec.base.support.migration.TableBluePrintConfigHelper;
import com.norritec.base.support.migration.TableBluePrintConstants;
import com.norritec.base.support.migration.TableRowData;
import com.norritec.base.support.migration.comparison.CreateSQLsFromMOTableCompare;
import com.norritec.base.support.migration.md.MigrationImportTargetUserCache;
import com.norritec.base.support.migration.md.MigrationTableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Enter-status algorithm whose result is the nextStatus field; getNextStatus only returns
 * something meaningful after invoke has run on the same instance.
 */
public class MigrationObjectImportComparing_Impl extends MigrationObjectImportComparing_Gen implements
        BusinessObjectEnterStatusAlgorithmSpot {

    private static final String MIGRATION_OBJECT_MO_NAME = "F1-MIGROBJ";
    private static final String MIG_OBJ_UNCHANGED = "UNCHANGED";
    private static final String TABLEDATA_START_BRACE = "{";
    private static final String TABLEDATA_END_BRACE = "}";
    private static final String MIG_OBJ_CANNOTAPPLY = "CANNOTAPPLY";
    private static final String MIG_OBJ_ERROR = "ERROR";
    private static final String SAVEPOINT_NAME = "migrObjectComparing";
    private static final Logger logger = LoggerFactory.getLogger(MigrationObjectImportComparing_Impl.class);

    /**
     * Precision of the SQL_STMT_TEXT field, read at the start of invoke; any generated statement
     * longer than this raises the sqlTooLong error when it is stored.
     */
    private int sqlStmtSize;
    private BusinessObject_Id boId;
    private BusinessObjectInstanceKey boKey;
    /**
     * Written by every privateSetResults call, so the last call wins; processResult may overwrite
     * it with the error or cannot-apply status after the savepoint finishes.
     */
    private String nextStatus;
    private MigrationObject migrationObject;
    private MigrationDataSet mds;
    private TableBluePrintConfig tableBluePrintConfig;
    /**
     * Next free SQL sequence number in the bulk path. It is reset to 1 before the entity loop and
     * advanced by addMigrationObjectSQLsForBulk, so numbering continues across entities instead of
     * restarting for each one.
     */
    private int counter;
    /**
     * Per-entity outcome tallies for the bulk path, incremented by privateCreateSQLsForBulkImport
     * and read once by getMigrationObjectAction.
     */
    private int addCounter = 0;
    private int changeCounter = 0;
    private int unchangedCounter = 0;

    public void setBusinessObject(BusinessObject bo) {
        this.boId = bo.getId();
    }

    public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
        this.boKey = boRequest;
    }

    public void invoke() {
        SessionHolder.getSession().ignoreL2Cache();
        this.migrationObject = this.boKey.getEntity(MigrationObject.class);
        this.logDebug(logger, "Start algorithm invoke " + this.migrationObject.getId());
        this.mds = this.migrationObject.getMigrationDataSet();
        // The blueprint config depends on the dataset's migration file version, and it is passed
        // to every parse call so the table data is read in that version's format.
        this.tableBluePrintConfig = TableBluePrintConfigHelper
                .getTableBluePrintConfigFromVersion(mds.getDTO().getMigrationFileVersion().intValue());

        // Looked up once per invoke so that both SQL-storing methods can check lengths against the
        // same limit.
        FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData("SQL_STMT_TEXT");
        sqlStmtSize = fieldMetaData.getIntPrecision();

        // The comparison runs inside a savepoint; processResult then inspects the returned result
        // and switches the status to an error status when that result reports one.
        SavepointExecutable<Void> spExecutable = new SavepointExecutable<Void>() {

            @Override
            protected void execute() {

                MaintenanceObject_Id maintenanceObjectId = migrationObject.getMaintenanceObject().getId();

                try {
                    // The bulk path is taken only when the property allows it, the maintenance
                    // object is a master or transaction table, and the dataset is flagged for bulk
                    // import.
                    if (isBulkProcessForMasterOrTransaction(maintenanceObjectId)) {
                        String tabledata = checkAndRetrieveTabledata();
                        int i = 0;
                        counter = 1;
                        // each entity is a "{length,pk1,pk2,...}" header followed by its table data
                        while (i < migrationObject.getIncludedEntities().intValue()) {
                            // Each entity begins with a header such as "{5,A1,B2}". Here the
                            // header is "5,A1,B2" (length 7), so the content is substring(9, 14),
                            // the next five characters, and the remaining text starts at 14. This
                            // assumes each header sits at index 0 of what is left.
                            String header = tabledata.substring(
                                    tabledata.indexOf(TABLEDATA_START_BRACE) + 1,
                                    tabledata.indexOf(TABLEDATA_END_BRACE));
                            String[] headerArray = header.split(",");
                            String tabledataLength = headerArray[0];
                            String entitytabledataContent = tabledata.substring(
                                    header.length() + 2,
                                    (header.length() + 2 + Integer.parseInt(tabledataLength)));
                            // The consumed header and content are cut off, so the next iteration
                            // finds the following entity's header at the start.
                            tabledata = tabledata.substring(header.length() + 2
                                    + Integer.parseInt(tabledataLength));
                            List<String> pkValues = Arrays.stream(headerArray).collect(
                                    Collectors.toList());

                            // Dropping the length entry leaves only the key values; for example,
                            // [5, A1, B2] becomes [A1, B2].
                            pkValues.remove(0);
                            Reader reader = new StringReader(entitytabledataContent);
                            MOTableRowData existingData = null;
                            // Existing data is fetched only when insert-only is a valid lookup
                            // value and is not yes. Otherwise existingData stays null and the
                            // entity can only be counted as add or unchanged.
                            if (mds.getInsertOnly().isValidLookupValue()
                                    && !mds.getInsertOnly().isYes())
                                existingData = DataCollector.getMOTableData(maintenanceObjectId,
                                        pkValues);
                            MOTableRowData moTableRowData = getBulkImportedData(existingData,
                                    pkValues, reader);
                            compareAndCreateSQLs(moTableRowData, maintenanceObjectId, existingData,
                                    pkValues);
                            ++i;
                        }
                        // The per-entity results written during the loop are overwritten here by
                        // one action derived from the tallies.
                        getMigrationObjectAction();

                    } else {
                        // The single-object path always reads existing data, whatever the
                        // insert-only setting.
                        List<String> pkValues = migrationObject.getPKValueStrings();
                        MOTableRowData existingData = DataCollector.getMOTableData(
                                maintenanceObjectId, pkValues);
                        MOTableRowData moTableRowData = getImportedData(existingData);
                        compareAndCreateSQLs(moTableRowData, maintenanceObjectId, existingData,
                                pkValues);
                    }
                } catch (ApplicationError e) {
                    logger.error("Error occurred while comparing migration object with existing data "
                            + migrationObject.getId()
                            + " in dataset "
                            + mds.getId(), e);
                    // Rethrown after logging so that the error leaves execute and reaches the
                    // savepoint result that processResult examines.
                    throw e;
                } catch (MigrationParsingException e) {
                    logger.error("Error occurred parsing migration object "
                            + migrationObject.getId() + " in dataset " + mds.getId(), e);
                    // Parse failures are reported through addError instead of being rethrown,
                    // after the object and dataset ids have been logged.
                    this.addError(MessageRepository.errorParsingImportData());
                }
            }
        };
        SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);
        processResult(result);
        this.logDebug(logger, "end algorithm invoke " + this.migrationObject.getId());
    }

    /**
     * Null or empty imported data, for example after pre-compare algorithms remove everything,
     * marks the object CANCELED with the unchanged status and produces no SQL. In the bulk path
     * this case increments none of the tallies.
     */
    private void compareAndCreateSQLs(MOTableRowData moTableRowData,
            MaintenanceObject_Id maintenanceObjectId, MOTableRowData existingData,
            List<String> pkValues) {
        List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs = new ArrayList<CreateSQLsFromMOTableCompare.MigrationSql>();
        if (null != moTableRowData && !moTableRowData.isEmpty()) {
            // Fills migrationSQLs by comparing the imported rows with the existing rows for this
            // maintenance object's entity, using the dataset's cached target-user map.
            CreateSQLsFromMOTableCompare.createSQLStrings(maintenanceObjectId.getEntity(),
                    moTableRowData, existingData, migrationSQLs,
                    MigrationImportTargetUserCache.getTargetUserExistenceMap(mds.getId()));
            if (isBulkProcessForMasterOrTransaction(maintenanceObjectId))
                privateCreateSQLsForBulkImport(existingData, migrationSQLs, pkValues);
            else {
                privateCreateSQLs(existingData, migrationSQLs);
            }
        } else {
            privateSetResults(MigrationObjectActionLookup.constants.CANCELED, null,
                    MIG_OBJ_UNCHANGED);
        }
    }

    /**
     * Maps the tallies to one action. For example, three adds and nothing else gives ADD with the
     * dataset's add status, while two adds and one unchanged gives MIXED_ACTIONS with the change
     * status. When all three tallies are zero, the else branch also applies.
     */
    private void getMigrationObjectAction() {
        if ((addCounter > 0) && (changeCounter == 0) && (unchangedCounter == 0))
            privateSetResults(MigrationObjectActionLookup.constants.ADD, null,
                    mds.getDefaultStatusForAdd());
        else if ((addCounter == 0) && (changeCounter > 0) && (unchangedCounter == 0))
            privateSetResults(MigrationObjectActionLookup.constants.CHANGE, null,
                    mds.getDefaultStatusForChange());
        else if ((addCounter == 0) && (changeCounter == 0) && (unchangedCounter > 0))
            privateSetResults(MigrationObjectActionLookup.constants.UNCHANGED, null,
                    MIG_OBJ_UNCHANGED);
        else
            privateSetResults(MigrationObjectActionLookup.constants.MIXED_ACTIONS, null,
                    mds.getDefaultStatusForChange());
    }

    /**
     * Prefers the object's own table structure and falls back to that of the first
     * MigrationObjectData when it is null or empty, which requires at least one data row in that
     * case.
     */
    private String checkAndRetrieveTabledata() {
        if (migrationObject.getTableStructure() == null
                || migrationObject.getTableStructure().isEmpty())
            return ((MigrationObjectData) migrationObject.getDatas().iterator().next()).getTableStructure();
        else
            return migrationObject.getTableStructure();
    }

    /**
     * On error, the raw table structure is cleared and the exception message is logged on the
     * migration object. The status becomes the error status, or the cannot-apply status for the
     * listed message numbers.
     */
    private void processResult(SavepointExecutable.SavepointResult result) {
        if (result.hasError()) {
            // error, so we will need to log the exception message to the appropriate
            // migration objects
            nextStatus = MIG_OBJ_ERROR;
            MigrationObject_DTO migObjDto = migrationObject.getDTO();
            migObjDto.setTableStructure(null);
            migrationObject.setDTO(migObjDto);
            addLogEntries(migrationObject, result.getMessage());
            // The message numbers are checked only when the category matches; any other category
            // keeps the error status.
            if (result.getMessage().getCategory().equals(BigInteger.valueOf(11019))) {
                BigInteger msgNum = result.getMessage().getNumber();
                if (BigInteger.valueOf(11036).equals(msgNum)
                        || BigInteger.valueOf(11053).equals(msgNum)
                        || BigInteger.valueOf(11054).equals(msgNum)
                        || BigInteger.valueOf(11058).equals(msgNum)) {
                    nextStatus = MIG_OBJ_CANNOTAPPLY;
                }
            }
        }
    }

    /**
     * Parses the whole table structure of the object, then hands both existing and imported data
     * to the object's pre-compare algorithms; their return value is what gets compared.
     */
    private MOTableRowData getImportedData(MOTableRowData existingData) {
        MaintenanceObject_Id moId = migrationObject.getMaintenanceObject().getId();
        List<String> pkValues = migrationObject.getPKValueStrings();

        MOTableDataParser.TableMDSource importedTableMDs = MigrationTableMetaDataCache.getTableMetadata(mds);
        String tabledata = checkAndRetrieveTabledata();
        Reader reader = new StringReader(tabledata);
        MOTableRowData importedData = MOTableDataParser.parse(moId, importedTableMDs, reader,
                "MO " + moId + " pkVals " + pkValues, tableBluePrintConfig);
        return migrationObject.executePrecompareAlgorithms(existingData, importedData);
    }

    /**
     * Same parse and pre-compare steps as getImportedData, but over one bulk entity's slice, with
     * the key values taken from that entity's header.
     */
    private MOTableRowData getBulkImportedData(MOTableRowData existingData,
            List<String> pkValues, Reader reader) {
        MaintenanceObject_Id moId = migrationObject.getMaintenanceObject().getId();
        MOTableDataParser.TableMDSource importedTableMDs = MigrationTableMetaDataCache.getTableMetadata(mds);

        MOTableRowData importedData = MOTableDataParser.parse(moId, importedTableMDs, reader,
                "MO " + moId + " pkVals " + pkValues, tableBluePrintConfig);
        return migrationObject.executePrecompareAlgorithms(existingData, importedData);
    }

    /**
     * Reads a key count with readPaddedNumber using width argument 2, then that many values with
     * readSizePrefixedString using 3. A count of zero yields an empty list, and the context text
     * only labels parse messages.
     */
    private List<String> readPKValues(String context, Reader reader) {
        List<String> pkValues = new ArrayList<String>();
        int numPKs = TableBluePrintConstants.readPaddedNumber(reader, 2,
                "number of PK values for " + context);

        for (int j = 0; j < numPKs; ++j) {
            pkValues.add(TableBluePrintConstants.readSizePrefixedString(reader, 3,
                    "PK value, zero-based index=" + j + ", for " + context));
        }
        return pkValues;
    }

    /**
     * Records the savepoint's exception message as an EXCEPTION log entry on the migration object,
     * through the maintenance object looked up by the constant code.
     */
    private void addLogEntries(MigrationObject migObj, ServerMessage exceptionMessage) {
        MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(
                MIGRATION_OBJECT_MO_NAME);
        MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
        if (maintenanceObject == null) {
            addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
        }
        MaintenanceObjectLogHelper<MigrationObject, MigrationObjectLog> logHelper = new MaintenanceObjectLogHelper<MigrationObject, MigrationObjectLog>(
                maintenanceObject, migObj);
        logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);

    }

    /**
     * Pairs the lifecycle business object of the BO set in setBusinessObject with whatever
     * nextStatus holds at call time.
     */
    public BusinessObjectStatusCode getNextStatus() {
        return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(),
                nextStatus);
    }

    /**
     * Returning false means the status computed by this algorithm is the one applied.
     */
    public boolean getUseDefaultNextStatus() {
        return false;
    }

    /**
     * Outcomes: existing data without SQL gives UNCHANGED; existing data with SQL gives CHANGE
     * with the existing version; no existing data with SQL gives ADD; no existing data without SQL
     * gives UNCHANGED. SQL rows are stored only when there are some.
     */
    private void privateCreateSQLs(MOTableRowData existingData,
            List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {

        if (existingData != null && !existingData.isEmpty()) {
            if (migrationSQLs.isEmpty()) {
                privateSetResults(MigrationObjectActionLookup.constants.UNCHANGED, null,
                        MIG_OBJ_UNCHANGED);
            } else {
                TableRowData row = existingData.getPrimaryTableRow();
                // The existing primary row's VERSION is recorded as the object version; a value
                // that is not a BigInteger would fail this cast.
                BigInteger objectVersion = (BigInteger) row.get("VERSION");
                privateSetResults(MigrationObjectActionLookup.constants.CHANGE, objectVersion,
                        mds.getDefaultStatusForChange());
            }
        } else {
            if (migrationSQLs.isEmpty()) {
                privateSetResults(MigrationObjectActionLookup.constants.UNCHANGED, null,
                        MIG_OBJ_UNCHANGED);
            } else {
                privateSetResults(MigrationObjectActionLookup.constants.ADD, null,
                        mds.getDefaultStatusForAdd());
            }
        }

        if (!migrationSQLs.isEmpty()) {
            addMigrationObjectSQLs(migrationSQLs);
        }
    }

    /**
     * Same outcome table as privateCreateSQLs, plus one tally per entity. The action and status
     * set here are temporary, because getMigrationObjectAction overwrites them after the loop.
     */
    private void privateCreateSQLsForBulkImport(MOTableRowData existingData,
            List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs, List<String> pkValues) {

        if (existingData != null && !existingData.isEmpty()) {
            if (migrationSQLs.isEmpty()) {
                privateSetResults(MigrationObjectActionLookup.constants.UNCHANGED, null,
                        MIG_OBJ_UNCHANGED);
                unchangedCounter++;
            } else {
                TableRowData row = existingData.getPrimaryTableRow();
                BigInteger objectVersion = (BigInteger) row.get("VERSION");
                privateSetResults(MigrationObjectActionLookup.constants.CHANGE, objectVersion,
                        mds.getDefaultStatusForChange());
                changeCounter++;
            }
        } else {
            if (migrationSQLs.isEmpty()) {
                privateSetResults(MigrationObjectActionLookup.constants.UNCHANGED, null,
                        MIG_OBJ_UNCHANGED);
                unchangedCounter++;
            } else {
                privateSetResults(MigrationObjectActionLookup.constants.ADD, null,
                        mds.getDefaultStatusForAdd());
                addCounter++;
            }
        }

        if (!migrationSQLs.isEmpty()) {
            // If entity one yields two statements, they get sequences 1 and 2 and counter becomes
            // 3, so entity two's statements start at 3.
            counter = addMigrationObjectSQLsForBulk(migrationSQLs, counter, pkValues);
        }
    }

    /**
     * Always clears the stored table structure once a result is set. The object version is written
     * only when non-null, so CHANGE records one while the other actions leave the DTO's current
     * value.
     */
    private void privateSetResults(MigrationObjectActionLookup objectAction,
            BigInteger objectVersion, String theNextStatus) {

        nextStatus = theNextStatus;
        MigrationObject_DTO migObjDto = migrationObject.getDTO();

        migObjDto.setObjectAction(objectAction);

        if (null != objectVersion) {
            migObjDto.setObjectVersion(objectVersion);
        }

        migObjDto.setTableStructure(null);
        migrationObject.setDTO(migObjDto);
    }

    /**
     * Stores each statement as a child row numbered from 1. Its clobs are numbered from 1 in map
     * iteration order, and its primary-key rows are numbered from 1 in list order.
     */
    private void addMigrationObjectSQLs(List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs) {
        MigrationObjectSql_DTO sqlDTO;
        MigrationObjectSqls sqls = migrationObject.getSqls();
        int sqlSequence = 1;
        for (CreateSQLsFromMOTableCompare.MigrationSql each : migrationSQLs) {
            sqlDTO = sqls.newChildDTO();
            sqlDTO.setSqlStatementText(each.getSqlStatementText());
            // The text is set on the DTO whether or not it exceeds sqlStmtSize; an over-length
            // text only adds the sqlTooLong error and a log line.
            if (each.getSqlStatementText().length() > sqlStmtSize) {
                logger.error("Generated SQL is too long - truncated!  " + migrationObject.getId()
                        + ": " + each.getSqlStatementText());
                this.addError(MessageRepository.sqlTooLong());
            }
            sqlDTO.setStatementType(each.getStatementType());
            sqlDTO.setTableId(each.getTableId());
            setObjectPKValues(each.getPrimaryKeys(), sqlDTO);
            // The child row returned by add is the parent for the clob and primary-key rows that
            // follow.
            MigrationObjectSql sqlRow = sqls.add(sqlDTO, BigInteger.valueOf(sqlSequence));
            sqlSequence++;

            MigrationObjectSqlClobs clobs = sqlRow.getClobs();
            int clobSequence = 1;
            for (Map.Entry<Field_Id, String> entry : each.getClobs().entrySet()) {
                String value = entry.getValue();
                MigrationObjectClob_DTO clobDTO = clobs.newChildDTO();
                clobDTO.setSqlCLOBData(value);
                clobs.add(clobDTO, BigInteger.valueOf(clobSequence));
                clobSequence++;
            }

            MigrationObjectSqlPrimaryKeys primaryKeys = sqlRow.getPrimaryKeys();
            int seq = 1;
            for (CreateSQLsFromMOTableCompare.PrimaryKeyInfo pk : each.getPrimaryKeys()) {
                MigrationObjectSqlPk_DTO pkDTO = primaryKeys.newChildDTO();
                pkDTO.setFieldId(pk.getFieldId());
                pkDTO.setPkValue(pk.getValue());
                primaryKeys.add(pkDTO, BigInteger.valueOf(seq));
                seq++;
            }
        }
    }

    /**
     * Numbers statements from seqCounter and returns the next free number for the following
     * entity. Clob numbering still restarts at 1 per statement, and key values are kept only in
     * the columns filled by setObjectPKValues.
     */
    private int addMigrationObjectSQLsForBulk(List<CreateSQLsFromMOTableCompare.MigrationSql> migrationSQLs,
            int seqCounter, List<String> pkValues) {
        MigrationObjectSql_DTO sqlDTO;
        MigrationObjectSqls sqls = migrationObject.getSqls();
        int sqlSequence = 1;
        for (CreateSQLsFromMOTableCompare.MigrationSql each : migrationSQLs) {
            sqlDTO = sqls.newChildDTO();
            sqlDTO.setSqlStatementText(each.getSqlStatementText());
            if (each.getSqlStatementText().length() > sqlStmtSize) {
                logger.error("Generated SQL is too long - truncated!  " + migrationObject.getId()
                        + ": " + each.getSqlStatementText());
                addError(MessageRepository.sqlTooLong());
            }
            sqlDTO.setStatementType(each.getStatementType());
            sqlDTO.setTableId(each.getTableId());
            setObjectPKValues(each.getPrimaryKeys(), sqlDTO);
            MigrationObjectSql sqlRow = sqls.add(sqlDTO, BigInteger.valueOf(seqCounter));
            seqCounter++;

            MigrationObjectSqlClobs clobs = sqlRow.getClobs();
            int clobSequence = 1;
            for (Map.Entry<Field_Id, String> entry : each.getClobs().entrySet()) {
                String value = entry.getValue();
                MigrationObjectClob_DTO clobDTO = clobs.newChildDTO();
                clobDTO.setSqlCLOBData(value);
                clobs.add(clobDTO, BigInteger.valueOf(clobSequence));
                clobSequence++;
            }

        }
        return seqCounter;
    }

    /**
     * Copies at most the first five key values into the numbered columns; with three keys, columns
     * 1 to 3 are set and 4 and 5 are left untouched.
     */
    private void setObjectPKValues(List<CreateSQLsFromMOTableCompare.PrimaryKeyInfo> pkValues,
            MigrationObjectSql_DTO sqlDTO) {
        int pkSize = pkValues.size();
        if (pkSize > 0) {
            sqlDTO.setPrimaryKeyValue1(pkValues.get(0).getValue());
        }
        if (pkSize > 1) {
            sqlDTO.setPrimaryKeyValue2(pkValues.get(1).getValue());
        }
        if (pkSize > 2) {
            sqlDTO.setPrimaryKeyValue3(pkValues.get(2).getValue());
        }
        if (pkSize > 3) {
            sqlDTO.setPrimaryKeyValue4(pkValues.get(3).getValue());
        }
        if (pkSize > 4) {
            sqlDTO.setPrimaryKeyValue5(pkValues.get(4).getValue());
        }
    }

    /**
     * Also called once per entity from compareAndCreateSQLs, so it must give the same answer
     * throughout a run for the bulk and single paths to stay consistent.
     */
    private boolean isBulkProcessForMasterOrTransaction(MaintenanceObject_Id maintenanceObjectId) {
        // if bulk import property is set to false, return false
        if (ApplicationProperties
                .getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.cma.bulk.import.allowed")) {
            // Both conditions are required: the maintenance object must be a master or transaction
            // table, and the dataset must have its bulk import flag set to yes.
            boolean isMasterTransactionTable = MaintenanceObjectInfoCache
                    .getMaintenanceObjectInfo(maintenanceObjectId).isMasterOrTransactionTable();
            MigrationDataSet_DTO mdsDTO = mds.getDTO();
            boolean isBulkImport = mdsDTO.getBulkImport().isYes();
            if (isMasterTransactionTable && isBulkImport)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }
}
