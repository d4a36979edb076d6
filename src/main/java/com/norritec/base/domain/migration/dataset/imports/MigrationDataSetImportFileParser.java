/*
 * Turns an exported migration file into persisted migration records attached to one migration data
 * set: the header fills the data set, algorithm and table ids are checked to exist, table
 * structures are stored, and each transaction and object section becomes migration transaction,
 * object, data and algorithm entities. When the bulk import property is on, the data set is
 * flagged for bulk import and the maintenance object is a master or transaction table,
 * transactions are merged up to 300 objects. In that case object rows are buffered per maintenance
 * object and written as combined objects of up to 100 entities. The buffers are written out when
 * the last transaction arrives. Created entities gather in a set that is flushed and evicted from
 * the Hibernate session once it grows past a threshold.
 */
package com.norritec.base.domain.migration.dataset.imports;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.MigrationParsingException;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTableStructures;
import com.norritec.base.domain.migration.dataset.MigrationDataSetTable_DTO;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_DTO;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithm;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithm_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithms;
import com.norritec.base.domain.migration.object.MigrationObjectData;
import com.norritec.base.domain.migration.object.MigrationObjectData_DTO;
import com.norritec.base.domain.migration.object.MigrationObjectDatas;
import com.norritec.base.domain.migration.object.MigrationObject_DTO;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_DTO;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.DataSetFileParser;
import com.norritec.base.support.migration.MigrationAlgorithmReference;
import com.norritec.base.support.migration.TableBluePrintConstants;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.Hibernate;
import org.hibernate.collection.internal.PersistentSet;
import org.hibernate.engine.internal.StatefulPersistenceContext;
import org.hibernate.internal.SessionImpl;

/**
 * This is a parser that reads the migration file to retrieve the results of cma export process.
 * 
 */
public class MigrationDataSetImportFileParser extends DataSetFileParser {

  /** Logger */
  private static final Logger logger = LoggerFactory.getLogger(MigrationDataSetImportFileParser.class);

  /** Migration transaction BO */
  private static final String MIGRATION_TRANSACTION_BO = "F1-MigrTransactionImport";

  /**
   * Business object given to migration objects whose maintenance object is not a master or
   * transaction table.
   */
  private static final String MIGRATION_OBJECT_BO = "F1-MigrObjectImport";

  /**
   * Business object given to migration objects whose maintenance object is a master or transaction
   * table, in both the single and the bulk path.
   */
  private static final String MIG_OBJ_BO_BUS_DATA = "F1-MigrObjectBus";

  /** Transaction Status */
  private static final String PENDING = "PENDING";

  /**
   * Eviction starts only when more than this many entities are pending, so 1000 pending entities
   * are kept and 1001 trigger a flush and evict.
   */
  private static final int EVICTION_LEVEL = 1000;
  /**
   * Upper bound on the summed object counts of consecutive bulk transaction sections that may
   * share one migration transaction.
   */
  private static final int MAX_TRANSACTION_OBJ_COUNT = 300;
  /**
   * A bulk group is written as one combined migration object when its buffered row count reaches
   * exactly this value.
   */
  private static final int MAX_ENTITIES_COUNT_PER_MO = 100;

  /** Set to true when running as junit */
  private static boolean isJunit = false;

  /** Used to keep track of whether eviction happened */
  private static boolean evictionOccurred = false;

  /**
   * Sets more reasonable max for objects to keep in session running as junit.
   */
  private static final int MAX_JUNIT_EVICTION_LEVEL = 25;

  /**
   * Target data set; every created transaction and object points to its id. It is set to null at
   * the end of the visit, so no object visit may follow visitEnd.
   */
  private MigrationDataSet mds;
  /**
   * Transaction for the current non-bulk section, used by createMigrationObject and cleared in
   * visitEndTransaction.
   */
  private MigrationTransaction mtx;
  /**
   * Current bulk transaction; it is replaced only when visitStartTransaction decides a new one is
   * needed, and each bulk group keeps the one current when the group was created.
   */
  private MigrationTransaction bulkmtx;
  /**
   * Maintenance object of the section that last created a transaction; visitEndTransaction uses it
   * to pick the bulk or non-bulk path.
   */
  private MaintenanceObject_Id mtxMoId;
  private List<String> mtxPkVals;

  /**
   * Running sum of object counts for the current bulk transaction; zero means no bulk transaction
   * has been opened yet.
   */
  private int transactionObjectCount;
  /**
   * Result of the merge decision in visitStartTransaction, kept as a field but only read within
   * that call.
   */
  private boolean generateNewTransaction;
  /**
   * Overwritten on each call to isBulkProcessForMasterOrTransaction with the data set's bulk
   * import flag.
   */
  private boolean isBulkImport;

  /**
   * One buffer per maintenance object code seen in bulk mode, matched case-insensitively; entries
   * are reset after writing but never removed.
   */
  private List<BulkMigrationObject> bulkMigrationObject = new ArrayList<BulkMigrationObject>();

  /**
   * Entities created since the last eviction; evictObjects detaches them from the session and then
   * empties the set.
   */
  private Set<BusinessEntity> objsToEvict = new HashSet<BusinessEntity>();

  /**
   * @param mds The migration data set into which the import is happening.
   * @param file File that is being parsed.
   */
  public MigrationDataSetImportFileParser(MigrationDataSet mds, File file) throws FileNotFoundException {
    // The base parser owns the source; the data set is only kept for use by the visit callbacks.
    super(file);
    this.mds = mds;
  }

  /**
   * @param mds The migration data set into which the import is happening.
   * @param fileObj File instance that is being parsed.
   */
  public MigrationDataSetImportFileParser(MigrationDataSet mds, FileInstance fileObj) throws FileNotFoundException {
    super(fileObj);
    this.mds = mds;
  }

  /**
   * @param mds The migration data set into which the import is happening.
   * @param reader Reader for the data set file.
   */
  public MigrationDataSetImportFileParser(MigrationDataSet mds, Reader reader) {
    super(reader);
    this.mds = mds;
  }

  /**
   * Visits the data set header and sets new data into the MDS DTO
   */
  @Override
  protected void visitHeader(MigrationRequest_Id migrationRequestId, String externalRefString,
      String sourceEnvString, DateTime exportDateTime) {
    // The base class records the header first; this override then copies the values onto the data
    // set DTO and writes the DTO back with setDTO.
    super.visitHeader(migrationRequestId, externalRefString, sourceEnvString, exportDateTime);

    MigrationDataSet_DTO mdsDTO = mds.getDTO();
    mdsDTO.setExternalReferenceId(externalRefString);
    mdsDTO.setSourceEnvironmentReference(sourceEnvString);
    mdsDTO.setExportDateTime(exportDateTime);
    // The compare time is the current system time at import, not a value from the file.
    mdsDTO.setCompareDateTime(SessionHolder.getSession().getSystemDateTime());
    // The file version comes from the base parser after it has read the header.
    mdsDTO.setMigrationFileVersion(BigInteger.valueOf(getFileVersionNumber()));
    mds.setDTO(mdsDTO);
  }

  /**
   * Validates that the algorithms ids given in the header exist
   */
  @Override
  protected void visitAlgorithms(List<Algorithm_Id> algs) {
    super.visitAlgorithms(algs);

    // An empty list passes; the first id whose entity cannot be loaded stops the import with an
    // ApplicationError.
    for (Algorithm_Id each : algs) {
      Algorithm alg = each.getEntity();
      if (alg == null)
        throw new ApplicationError(MessageRepository.algorithmDoesNotExist(each));
    }
  }

  /**
   * Goes through the number of table metadata structures in the file and extracts the information. At this point in
   * time, the information is all still stored as one long string.
   */
  @Override
  protected void readTableMDStructures() {
    Reader reader = getReader();
    // The table count comes first in the section, followed by one name and structure pair per
    // table, read in that order from the same reader.
    int numTableMDs = TableBluePrintConstants.readSizePrefixedNumber(reader, 2, "number of tables");
    Map<Table_Id, TableMetaData> tableMDs = new HashMap<Table_Id, TableMetaData>(numTableMDs);
    for (int i = 0; i < numTableMDs; i++) {
      String tableName = TableBluePrintConstants.readSizePrefixedString(reader, 2, "table name, zero-based index=" + i);
      String tableStructure = TableBluePrintConstants.readSizeOfSizePrefixedString(reader, 2, "table data for "
          + tableName);
      // A table with a null structure is logged and left out of the map, so it is never stored on
      // the data set.
      if (tableStructure != null) {

        Table_Id tableId = new Table_Id(tableName);
        TableMetaData tableMD = TableMetaData.parseBluePrint(new StringReader(tableStructure), tableId,
            getTableBluePrintConfig().getStringFieldMdLengthSize());
        tableMDs.put(tableId, tableMD);
      } else {
        logger.warn("Read a null tableStructure for " + tableName);
      }
    }

    // Parsing happens here, and storing happens in visitTableMDs, which any subclass override can
    // extend.
    visitTableMDs(tableMDs);
  }

  /**
   * After reading all the table MD structures, this method parses those structures into saving them in the BO.
   */
  @Override
  protected void visitTableMDs(Map<Table_Id, TableMetaData> tableMDs) {
    // Each table id must resolve to an existing table, otherwise the whole import fails at the
    // first missing one, and table structures stored before it stay added.
    super.visitTableMDs(tableMDs);

    MigrationDataSetTableStructures tableStructures = mds.getTableStructures();
    mds.getDTO();
    for (Map.Entry<Table_Id, TableMetaData> each : tableMDs.entrySet()) {
      Table_Id tableId = each.getKey();
      Table table = tableId.getEntity();
      if (table == null) {
        throw new ApplicationError(MessageRepository.tableDoesNotExist(tableId));
      }
      TableMetaData tableMD = each.getValue();
      // The structure is rendered again as a string against the data set before being kept as a
      // child row keyed by table id.
      String bluePrintString = tableMD.toTableString(mds);
      MigrationDataSetTable_DTO newTableDTO = tableStructures.newChildDTO();
      newTableDTO.setTableStructure(bluePrintString);
      tableStructures.add(newTableDTO, tableId);
    }
  }

  /**
   * Creates the migration transaction for this section of the file.
   */
  @Override
  protected void visitStartTransaction(MigrationPlan_Id migrationPlanId, MaintenanceObject_Id maintenanceObjectId,
      List<String> pkValues, int numObjects) {

    // Example of the merge with a 300 limit: sections of 120, 150 and 50 objects give totals of
    // 120 (new), then 270 (shared), then 320, which is over 300, so a new transaction is opened
    // and the count restarts at 50.
    if (isBulkProcessForMasterOrTransaction(maintenanceObjectId)) {
      if (transactionObjectCount == 0) {
        generateNewTransaction = true;
        // The first bulk section always opens a transaction.
        transactionObjectCount = numObjects;
      } else if ((transactionObjectCount + numObjects <= MAX_TRANSACTION_OBJ_COUNT)) {
        generateNewTransaction = false;
        transactionObjectCount = transactionObjectCount + numObjects;
      } else {
        generateNewTransaction = true;
      }

      // The base class is told about a transaction start only when a new bulk transaction is
      // created, not for sections merged into an existing one.
      if (generateNewTransaction) {
        // Resetting to numObjects matters for the over-limit case, where the old total would
        // otherwise carry forward.
        transactionObjectCount = numObjects;

        super.visitStartTransaction(migrationPlanId, maintenanceObjectId, pkValues, numObjects);
        mtxMoId = maintenanceObjectId;
        mtxPkVals = pkValues;

        Session session = SessionHolder.getSession();

        MigrationTransaction_DTO migTransDTO = (MigrationTransaction_DTO) session
            .createDTO(MigrationTransaction.class);
        migTransDTO.setBusinessObjectId(new BusinessObject_Id(MIGRATION_TRANSACTION_BO));
        migTransDTO.setMigrationDataSetId(mds.getId());
        migTransDTO.setStatus(PENDING);
        migTransDTO.setStatusDateTime(session.getStandardSystemDateTime());
        migTransDTO.setMaintenanceObjectId(mtxMoId);
        setTransactionPKValues(mtxPkVals, migTransDTO);
        // The new entity becomes the bulk transaction for groups created from now on; existing
        // groups keep their own.
        bulkmtx = migTransDTO.newEntity();
      }

    } else {
      // Non-bulk sections always get their own transaction with status PENDING and the section's
      // key values.
      super.visitStartTransaction(migrationPlanId, maintenanceObjectId, pkValues, numObjects);
      mtxMoId = maintenanceObjectId;
      mtxPkVals = pkValues;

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
   * Sets the primary key values for the transaction
   * 
   * @param pkValues The list of pkValues
   * @param migTransDTO The transaction DTO
   */
  private void setTransactionPKValues(List<String> pkValues, MigrationTransaction_DTO migTransDTO) {
    // Null or empty key lists are rejected; one to five values fill the key fields in order.
    if (pkValues == null)
      throw MigrationParsingException.raised(logger, "No key value array given for import migration transaction.");
    int pkSize = pkValues.size();
    if (pkSize <= 0)
      throw MigrationParsingException.raised(logger, "No key values given for import migration transaction.");

    // The pkSize > 0 check is always true here, since empty lists were rejected above.
    if (pkSize > 0)
      migTransDTO.setPrimaryKeyValue1(pkValues.get(0));

    if (pkSize > 1)
      migTransDTO.setPrimaryKeyValue2(pkValues.get(1));

    if (pkSize > 2)
      migTransDTO.setPrimaryKeyValue3(pkValues.get(2));

    if (pkSize > 3)
      migTransDTO.setPrimaryKeyValue4(pkValues.get(3));

    if (pkSize > 4)
      migTransDTO.setPrimaryKeyValue5(pkValues.get(4));

    // With six or more values, the first five are already set on the DTO before this throws, but
    // no entity is created.
    if (pkSize > 5)
      throw MigrationParsingException.raised(logger, "Too many key values given for import migration transaction.");
  }

  /**
   * Sets the primary key values for the migration object
   * 
   * @param pkValues The list of pkValues
   * @param migObjDTO The Object DTO
   */
  private void setObjectPKValues(List<String> pkValues, MigrationObject_DTO migObjDTO) {
    if (pkValues == null)
      throw MigrationParsingException.raised(logger, "No key value array given for import migration object.");
    int pkSize = pkValues.size();
    if (pkSize <= 0)
      throw MigrationParsingException.raised(logger, "No key values given for import migration object.");

    if (pkSize > 0)
      migObjDTO.setPrimaryKeyValue1(pkValues.get(0));

    if (pkSize > 1)
      migObjDTO.setPrimaryKeyValue2(pkValues.get(1));

    if (pkSize > 2)
      migObjDTO.setPrimaryKeyValue3(pkValues.get(2));

    if (pkSize > 3)
      migObjDTO.setPrimaryKeyValue4(pkValues.get(3));

    if (pkSize > 4)
      migObjDTO.setPrimaryKeyValue5(pkValues.get(4));

    if (pkSize > 5)
      throw MigrationParsingException.raised(logger, "Too many key values given for import migration object.");
  }

  /**
   * In bulk mode nothing is cleared, so the bulk transaction and its running count can carry over
   * into the next section.
   */
  @Override
  protected void visitEndTransaction() {
    // The decision uses the maintenance object of the section that last created a transaction, not
    // the one that just ended.
    if (!(isBulkProcessForMasterOrTransaction(mtxMoId))) {
      super.visitEndTransaction();

      mtx = null;
      mtxMoId = null;
      mtxPkVals = null;
    }
  }

  /**
   * Non-bulk objects are stored at once. Bulk objects are appended to their maintenance object's
   * buffer and written when it holds 100 rows, or when lastTransaction is true.
   */
  @Override
  protected void visitMigrationObject(MaintenanceObject_Id maintenanceObjectId, BusinessObject_Id businessObjectId,
      List<String> pkValues, String tableRowDataString, Set<MigrationAlgorithmReference> algorithms,
      boolean lastTransaction) {

    boolean newObject = false;
    // newObject ends true only when the list is empty or no buffer matches the code, because a
    // match sets it false and breaks out of the loop.
    if (isBulkProcessForMasterOrTransaction(maintenanceObjectId)) {
      if (CollectionUtils.isEmpty(bulkMigrationObject)) {
        newObject = true;
      } else {
        for (BulkMigrationObject bm : bulkMigrationObject) {
          // Codes are compared case-insensitively, so codes that differ only in case share one
          // buffer.
          if (bm.getMoCode().getIdValue().equalsIgnoreCase(maintenanceObjectId.getIdValue())) {

            String newTabledata = createTabledata(pkValues, tableRowDataString);
            bm.getTabledata().add(newTabledata);
            bm.setEntitiesCountForMO(bm.getEntitiesCountForMO() + 1);

            // The combined object takes the key values of the row that filled the buffer and
            // carries the algorithms passed with that row.
            if (bm.getEntitiesCountForMO() == MAX_ENTITIES_COUNT_PER_MO) {

              // Buffered rows are concatenated with no separator; each row already starts with its
              // own length header from createTabledata.
              String objectTabledata = String.join("", bm.getTabledata());

              MigrationObject migrationObject = createBulkMigrationObject(bm.getMoCode(), pkValues,
                  bm.getBoCode(), objectTabledata, bm.getBulkmtx(), bm.getEntitiesCountForMO());
              objsToEvict.add(migrationObject);
              addMigrationObjectAlgorithms(migrationObject, algorithms);
              addTableData(migrationObject, objectTabledata);

              this.evictObjects();
              // Resetting the count and list lets the same buffer collect the next 100 rows under
              // the same transaction.
              bm.setEntitiesCountForMO(0);
              bm.setTabledata(new ArrayList<String>());

            }

            newObject = false;
            break;
          } else {
            newObject = true;
          }
        }
      }

      // A new buffer starts with this row counted as 1 and is tied to the current bulk
      // transaction.
      if (newObject) {
        BulkMigrationObject bulkMigrObj = new BulkMigrationObject();
        bulkMigrObj.setMoCode(maintenanceObjectId);
        bulkMigrObj.setBoCode(businessObjectId);

        String newTabledata = this.createTabledata(pkValues, tableRowDataString);

        ArrayList<String> tabledata = new ArrayList<String>();
        tabledata.add(newTabledata);
        bulkMigrObj.setTabledata(tabledata);

        bulkMigrObj.setBulkmtx(bulkmtx);
        bulkMigrObj.setEntitiesCountForMO(1);
        bulkMigrationObject.add(bulkMigrObj);
      }
    } else {
      // The base class is only informed of non-bulk objects; bulk rows bypass it.
      super.visitMigrationObject(maintenanceObjectId, businessObjectId, pkValues, tableRowDataString, algorithms,
          lastTransaction);
      MigrationObject migrationObject = createMigrationObject(maintenanceObjectId, pkValues, businessObjectId,
          tableRowDataString);
      objsToEvict.add(migrationObject);
      addTableData(migrationObject, tableRowDataString);
      addMigrationObjectAlgorithms(migrationObject, algorithms);
      // Created entities are added to the eviction set before the eviction check, so they are
      // included in this pass if the threshold is crossed.
      evictObjects();
    }

    // This flush runs for both paths whenever the flag is set and buffers exist, writing every
    // non-empty buffer with the current call's key values and algorithms.
    if (lastTransaction && CollectionUtils.isNotEmpty(bulkMigrationObject)) {
      for (BulkMigrationObject bm : bulkMigrationObject) {
        if (bm.getEntitiesCountForMO() > 0) {
          String objectTabledata = String.join("", bm.getTabledata());

          // The included-entity count is the number of rows still buffered, for example 37 after
          // two full writes of 100 for a group of 237 rows.
          MigrationObject migrationObject = createBulkMigrationObject(bm.getMoCode(), pkValues, bm.getBoCode(),
              objectTabledata, bm.getBulkmtx(), bm.getEntitiesCountForMO());
          objsToEvict.add(migrationObject);
          addTableData(migrationObject, objectTabledata);
          addMigrationObjectAlgorithms(migrationObject, algorithms);
          evictObjects();
          bm.setEntitiesCountForMO(0);
          bm.setTabledata(new ArrayList<String>());
        }
      }
    }
  }

  /**
   * Example: keys A and B with row data xyz give {3,A, B}xyz, where 3 is the character length of
   * the row data.
   */
  private String createTabledata(List<String> pkValues, String tableRowDataString) {
    String pkValuesString = String.join(", ", pkValues);

    String header = "{" + tableRowDataString.length() + "," + pkValuesString + "}";

    String newTabledata = String.join("", header, tableRowDataString);
    return newTabledata;
  }

  private void evictObjects() {

    // The check is a strict greater-than against the current mode's level, so exactly the
    // threshold does not evict.
    if (objsToEvict.size() <= retrieveEvictionLevel()) {
      return;
    }

    // This static flag is shared by all instances and is reset only by turnOnJunit.
    evictionOccurred = true;
    logger.debug("evicting " + objsToEvict.size() + " objects.");
    FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
    // Pending inserts must be written before the entities are detached, or they would not be
    // saved.
    frameworkSession.flush("So we can evict in CMA");
    SessionImpl sessionImpl = (SessionImpl) frameworkSession.getHibernateSession();
    StatefulPersistenceContext persistenceContext = (StatefulPersistenceContext) sessionImpl.getPersistenceContext();
    // Evicted entities are first taken out of every loaded collection in the persistence context
    // so that those collections do not keep references to detached objects.
    for (PersistentSet collection : (java.util.Collection<PersistentSet>) persistenceContext.getCollectionsByKey().values()) {

      // Uninitialized collections are skipped so that iterating them does not load them from the
      // database.
      if (!Hibernate.isInitialized(collection)) {
        continue;
      }

      Iterator<Object> iter = collection.iterator();
      while (iter.hasNext()) {
        Object object = iter.next();
        // Uninitialized proxies are left alone so that the membership check does not force them to
        // load.
        if ((!Hibernate.isInitialized(object)) || (!objsToEvict.contains(object))) {
          continue;
        }

        iter.remove();
      } // end iterator loop

    } // end loop through sets

    // Eviction runs after the collection cleanup, then the set is cleared so the count restarts
    // from zero.
    for (BusinessEntity each : objsToEvict) {
      sessionImpl.evict(each);
    }

    objsToEvict.clear();
  }

  /**
   * After the base class finishes, the data set reference is dropped; any later callback that uses
   * the data set would fail.
   */
  @Override
  protected void visitEnd() {
    super.visitEnd();
    mds = null;
  }

  /**
   * This path requires the transaction made in visitStartTransaction; objectTableData is not used
   * here and is stored separately through addTableData.
   */
  private MigrationObject createMigrationObject(MaintenanceObject_Id maintenanceObjectId, List<String> pkValues,
      BusinessObject_Id businessObjectId, String objectTableData) {

    Session session = SessionHolder.getSession();

    MigrationObject_DTO migObjDTO = (MigrationObject_DTO) session.createDTO(MigrationObject.class);
    migObjDTO.setMigrationDataSetId(mds.getId());
    migObjDTO.setMigrationTransactionId(mtx.getId());
    // The maintenance object's table kind chooses which business object the migration object is
    // stored under.
    if (MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId).isMasterOrTransactionTable()) {
      migObjDTO.setBusinessObjectId(new BusinessObject_Id(MIG_OBJ_BO_BUS_DATA));
    } else {
      migObjDTO.setBusinessObjectId(new BusinessObject_Id(MIGRATION_OBJECT_BO));
    }
    migObjDTO.setObjectBoCodeId(businessObjectId);
    migObjDTO.setMaintenanceObjectId(maintenanceObjectId);
    migObjDTO.setStatus(PENDING);
    migObjDTO.setStatusDateTime(session.getStandardSystemDateTime());
    setObjectPKValues(pkValues, migObjDTO);
    MigrationObject migObj = migObjDTO.newEntity();
    return migObj;
  }

  /**
   * Same as createMigrationObject, but it links to the given bulk transaction and records how many
   * entities the combined data holds.
   */
  private MigrationObject createBulkMigrationObject(MaintenanceObject_Id maintenanceObjectId, List<String> pkValues,
      BusinessObject_Id businessObjectId, String objectTableData, MigrationTransaction bulkmtxn,
      int entitiesCountForMO) {

    Session session = SessionHolder.getSession();

    MigrationObject_DTO migObjDTO = (MigrationObject_DTO) session.createDTO(MigrationObject.class);
    migObjDTO.setMigrationDataSetId(mds.getId());
    migObjDTO.setMigrationTransactionId(bulkmtxn.getId());
    if (MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId).isMasterOrTransactionTable()) {
      migObjDTO.setBusinessObjectId(new BusinessObject_Id(MIG_OBJ_BO_BUS_DATA));
    } else {
      migObjDTO.setBusinessObjectId(new BusinessObject_Id(MIGRATION_OBJECT_BO));
    }
    migObjDTO.setObjectBoCodeId(businessObjectId);
    migObjDTO.setMaintenanceObjectId(maintenanceObjectId);
    migObjDTO.setStatus(PENDING);
    migObjDTO.setStatusDateTime(session.getStandardSystemDateTime());
    // A combined object records its row count, so a full buffer stores 100.
    migObjDTO.setIncludedEntities(BigInteger.valueOf(entitiesCountForMO));
    setObjectPKValues(pkValues, migObjDTO);

    MigrationObject migObj = migObjDTO.newEntity();
    return migObj;
  }

  /**
   * One child row is added per algorithm reference, ordered by its processing sequence; an empty
   * set adds none.
   */
  private void addMigrationObjectAlgorithms(MigrationObject migObj, Set<MigrationAlgorithmReference> algorithms) {
    MigrationObjectAlgorithms objAlgs = migObj.getAlgorithms();
    for (MigrationAlgorithmReference alg : algorithms) {
      MigrationObjectAlgorithm_DTO newObjAlg = objAlgs.newChildDTO();
      newObjAlg.setAlgorithmId(alg.getAlgorithmId());
      newObjAlg.setAlgorithmProcessingType(alg.getAlgorithmType());
      // Algorithm children are queued for eviction along with their parent.
      MigrationObjectAlgorithm algObj = objAlgs.add(newObjAlg, alg.getProcessingSequence());
      objsToEvict.add(algObj);
    }
  }

  /**
   * All data goes into a single child row at sequence zero, holding either one row or a whole
   * concatenated bulk buffer.
   */
  private void addTableData(MigrationObject migObj, String tableData) {

    MigrationObjectDatas migObjDatas = migObj.getDatas();
    MigrationObjectData_DTO migObjDTO = migObjDatas.newChildDTO();
    migObjDTO.setTableStructure(tableData);
    // The data child is queued for eviction along with its parent object.
    MigrationObjectData dataObj = migObjDatas.add(migObjDTO, BigInteger.ZERO);
    objsToEvict.add(dataObj);

  }

  /**
   * Sets the application state to junit mode
   */
  protected static void turnOnJunit() {
    // Clearing the flag lets a test check whether eviction happened during its own run only.
    isJunit = true;
    evictionOccurred = false;
  }

  /**
   * Turns the junit mode off
   */
  protected static void turnOffJunit() {
    isJunit = false;
  }

  /**
   * Depending on application mode, retrieves the appropriate eviction level
   * 
   * @return int
   */
  protected static int retrieveEvictionLevel() {
    // Test mode lowers the threshold to 25 so that eviction can be triggered with small files.
    if (isJunit)
      return MAX_JUNIT_EVICTION_LEVEL;
    else
      return EVICTION_LEVEL;
  }

  /**
   * Lets junit tests check whether eviction happened. Reset when junit mode is turned on.
   * 
   * @return true if eviction happened.
   */
  protected static boolean didEvictionOccur() {
    // Reports whether any eviction has happened since turnOnJunit, across all instances.
    return evictionOccurred;
  }

  /**
   * Bulk handling is controlled by an application property that is read again on every call.
   */
  public static boolean isBulkImportFeatureEnabled() {
    return ApplicationProperties.getNullableBooleanPropertyDefaultedToTrue("com.oracle.ouaf.cma.bulk.import.allowed");
  }

  /**
   * Bulk handling needs the feature property, a master or transaction maintenance object and the
   * data set's bulk import flag; otherwise it returns false.
   */
  private boolean isBulkProcessForMasterOrTransaction(MaintenanceObject_Id maintenanceObjectId) {

    if (isBulkImportFeatureEnabled()) {
      boolean isMasterTransactionTable = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId)
          .isMasterOrTransactionTable();
      MigrationDataSet_DTO mdsDTO = mds.getDTO();
      // This call has a side effect: it stores the data set flag in a field each time bulk
      // handling is checked.
      isBulkImport = mdsDTO.getBulkImport().isYes();

      if (isMasterTransactionTable && isBulkImport) {
        return true;
      } else {
        return false;
      }
    }

    return false;
  }
}
