/*
 * Applies a migration object's recorded changes to its target entity as an enter-status step.
 * invoke resolves the migration object from the business object id and key set beforehand, then,
 * under a named savepoint, checks the target's version, runs those stored SQL statements the
 * migration transaction allows with their CLOB parameters, and calls each attached import
 * algorithm with the target entity id. If the savepoint run reports an error, the next status
 * switches from the default to APPLIEDERROR and an exception log entry is written on the migration
 * object. getNextStatus and getUseDefaultNextStatus expose that outcome, so they are meaningful
 * only after invoke.
 */
package com.norritec.base.domain.migration.object.imports;

import com.norritec.base.api.SavepointExecutable;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithm;
import com.norritec.base.domain.migration.object.MigrationObjectAlgorithms;
import com.norritec.base.domain.migration.object.MigrationObjectClob;
import com.norritec.base.domain.migration.object.MigrationObjectSql;
import com.norritec.base.domain.migration.object.MigrationObjectSqlClobs;
import com.norritec.base.domain.migration.object.MigrationObjectSqls;
import com.norritec.base.domain.migration.object.MigrationObject_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.RequestToIdMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

/**
 * This algorithm applies the changes entered in a migration object.
 */
public class MigrationObjectImportApplyChangesAlg_Impl extends MigrationObjectImportApplyChangesAlg_Gen implements BusinessObjectEnterStatusAlgorithmSpot {

  private final static Logger logger = LoggerFactory.getLogger(MigrationObjectImportApplyChangesAlg_Impl.class);

  /**
   * Status Applied with errors for migration object
   */
  private final static String BO_STATUS_APPLYWITHERRORS = "APPLIEDERROR";

  /**
   * SavePoint name used during execution of Apply changes algorithm
   */
  private final static String SAVEPOINT_NAME = "migrObjectImportApplyChanges";

  /**
   * This Field indicates Id of MO Type Migration Object
   */
  private final static String MIGRATION_OBJECT_MO_NAME = "F1-MIGROBJ";

  /**
   * Business object whose id selects schema info in getTheMigrationObject and whose lifecycle
   * business object supplies the status code in getNextStatus.
   */
  private BusinessObject_Id boId;

  private BusinessObjectInstanceKey boKey;

  /**
   * Null until invoke sees an error, then APPLIEDERROR; while null, getNextStatus returns null.
   */
  private String nextStatus;

  /**
   * Stays true unless invoke sees an error, so a successful run leaves the default transition in
   * place.
   */
  private boolean useDefaultNextStatus = true;

  @Override
  public void setBusinessObject(BusinessObject bo) {

    boId = bo.getId();
  }

  @Override
  public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {

    boKey = boRequest;

  }

  @Override
  public void invoke() {
    final MigrationObject migrationObject = getTheMigrationObject();

    logDebug(logger, "Start invoke algorithm", migrationObject.getId());

    // All data-changing work runs inside this executable, and its outcome is read back from the
    // savepoint result below.
    SavepointExecutable spExecutable = new SavepointExecutable<Void>() {

      @Override
      protected void execute() {
        try {
          AbstractAlgorithmComponent.logDebug(logger, "Validating object version hasn't changed", migrationObject.getId());
          // Checked before any SQL or algorithm runs; validateObjectVersion describes the accepted
          // cases.
          validateObjectVersion(migrationObject);

          AbstractAlgorithmComponent.logDebug(logger, "About to execute SQLs", migrationObject.getId());
          executeSQLs(migrationObject);

          AbstractAlgorithmComponent.logDebug(logger, "About to execute import algorithms", migrationObject.getId());
          // Import algorithms run after the SQLs, in the collection's iteration order, each
          // receiving the migration object's business object, action and target entity id.
          MigrationObjectAlgorithms algorithms = migrationObject.getAlgorithms();
          for (MigrationObjectAlgorithm each : algorithms) {
            // MigrationObjectImportAlgorithmSpot where communication is done via a BO as parameter
            Algorithm_Id algId = each.getAlgorithm().getId();
            MigrationObjectImportAlgorithmSpot algComp = AlgorithmComponentCache
                .getAlgorithmComponent(algId, MigrationObjectImportAlgorithmSpot.class);
            algComp.setBusinessObject(migrationObject.getBusinessObject());
            algComp.setMigrationObjectAction(migrationObject.getObjectAction());
            algComp.setEntityId(getObjectEntityId(migrationObject));
            algComp.invoke();

          }
        } catch (ApplicationError error) {
          // Application errors are rethrown unchanged, keeping their own message, while any other
          // runtime exception is logged with its full stack trace and replaced by the generic
          // apply-changes error.
          throw error;
        } catch (RuntimeException e) {
          String message = "Error encountered in invoking Migration Object Apply Changes";
          // The stack trace is written into a string so it appears inside the single error log
          // message next to the fixed text.
          StringWriter stringWriter = new StringWriter();
          PrintWriter printWriter = new PrintWriter(stringWriter);
          e.printStackTrace(printWriter);
          printWriter.flush();
          printWriter.close();
          logger.error(message + "\n" + stringWriter.toString(), e);
          addError(MessageRepository.errorApplyingChanges());
        }
      }
    };

    SavepointExecutable.SavepointResult result = spExecutable.doIt(SAVEPOINT_NAME);
    // On error the default transition is turned off, APPLIEDERROR becomes the next status, and the
    // savepoint result's message is recorded as an exception log entry.
    if (result.hasError()) {
      useDefaultNextStatus = false;
      nextStatus = BO_STATUS_APPLYWITHERRORS;
      addLogEntries(migrationObject, result.getMessage());
    }

    logDebug(logger, "End invoke algorithm", migrationObject.getId());
  }

  /**
   * This function returns the appropriate {@link EntityId} for the specified migration object.
   *
   * @param obj target migration object
   * @return EntityId of target migration object
   */
  private EntityId getObjectEntityId(MigrationObject obj) {

    // prepare the objectEntityId
    List<String> pkVals = obj.getPKValueStrings();
    MaintenanceObject_Id maintenanceObjectId = obj.getMaintenanceObject().getId();
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
    // Combines the primary table of the object's maintenance object with the stored primary key
    // strings, the same derivation validateObjectVersion uses.
    EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);

    return entityId;
  }

  /**
   * This function checks that the object version stored on the migration object still matches the current version of the
   * target entity. A version of 0 with no existing entity is accepted; otherwise an error is added.
   *
   * @param migrObject target migration object
   */
  private void validateObjectVersion(MigrationObject migrObject) {
    MaintenanceObject_Id maintenanceObjectId = migrObject.getMaintenanceObject().getId();
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
    List<String> pkVals = migrObject.getPKValueStrings();
    EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);
    // A missing entity yields null here, which the checks below treat as not existing.
    Versioned ver = (Versioned) entityId.getEntity();

    long migrationObjectVersion = migrObject.getObjectVersion().longValue();

    // Version 0 with no existing entity is the new-record case and passes without error.
    if (migrationObjectVersion == 0 && ver == null)
      return;

    // Otherwise the versions must match exactly: stored 3 against current 3 passes, stored 3
    // against current 4 fails, and stored 0 against an existing entity at version 2 fails too.
    if (ver == null || migrationObjectVersion != ver.getVersion()) {
      addError(MessageRepository.changesCannotBeApplied());
    }

  }

  /**
   * This function executes the sql queries defined in migration object
   *
   * @param migrationObject target migration object
   */
  private void executeSQLs(MigrationObject migrationObject) {
    MigrationTransaction migTrans = migrationObject.getMigrationTransaction();
    String queryString;
    PreparedStatement statement;

    MigrationObjectSqls migrationObjectSQLs = migrationObject.getSqls();
    Iterator<MigrationObjectSql> iter = migrationObjectSQLs.iterator();
    while (iter.hasNext()) {
      MigrationObjectSql migrationObjectSql = iter.next();
      queryString = migrationObjectSql.getSqlStatementText();

      // The migration transaction decides per statement, by table and text, whether it runs; a
      // skipped statement gets no prepared statement at all.
      if (migTrans.shouldExecuteSQLStmt(migrationObjectSql.getTable().getId(), queryString)) {
        statement = createPreparedStatement(queryString, getClass().getName());
        MigrationObjectSqlClobs migrationSqlClobs = migrationObjectSql.getClobs();
        // CLOB placeholders are numbered from 1 in iteration order, so a statement with two CLOBs
        // binds them as CLOB1 and CLOB2; the counter restarts for each statement.
        int i = 1;
        for (MigrationObjectClob migrationObjectClob : migrationSqlClobs) {
          ((FrameworkPreparedStatement) statement).bindStringClob("CLOB" + i++, migrationObjectClob.getSqlCLOBData());
        }
        // Each executed statement runs as an update, and its row count is not checked.
        statement.executeUpdate();
      }
    }
  }

  /**
   * This Function returns the current migration object
   *
   * @return migration object based on boId and boKey
   */
  private MigrationObject getTheMigrationObject() {

    BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(boId.getTrimmedValue());

    // The key document is mapped to an entity id through the BO's schema; anything other than a
    // MigrationObject_Id raises a logged exception instead of a failed cast.
    EntityId id = RequestToIdMapper.convert(boInfo.getSchemaMD(), boKey.getDocument(), boInfo);
    if (!(id instanceof MigrationObject_Id)) {
      throw LoggedException.raised(logger, "Expected a MigrationObject BO");
    }
    MigrationObject_Id migrationObjectId = (MigrationObject_Id) id;
    MigrationObject result = migrationObjectId.getEntity();

    return result;
  }

  /**
   * This Function adds an exception log entry to the migration object
   *
   * @param migrationObject target migration object
   * @param exceptionMessage to be logged
   */
  private void addLogEntries(MigrationObject migrationObject, ServerMessage exceptionMessage) {

    // Check that the maintenance object exists
    MaintenanceObject_Id maintenanceObjectId = new MaintenanceObject_Id(MIGRATION_OBJECT_MO_NAME);
    // The migration object maintenance object is looked up by its fixed code so the log entry can
    // be attached to it; a missing record adds a not-found error.
    MaintenanceObject maintenanceObject = maintenanceObjectId.getEntity();
    if (maintenanceObject == null) {
      addError(StandardMessages.recordNotFoundError(maintenanceObjectId));
    }

    // Log Exception
    MaintenanceObjectLogHelper<MigrationObject> logHelper = new MaintenanceObjectLogHelper<MigrationObject>(maintenanceObject,
        migrationObject);
    // The entry is logged with the EXCEPTION type and the message taken from the savepoint result.
    logHelper.addLogEntry(LogEntryTypeLookup.constants.EXCEPTION, exceptionMessage, null);
  }

  public BusinessObjectStatusCode getNextStatus() {
    if (nextStatus == null) {
      return null;
    }
    // Builds the status code against the lifecycle business object of the configured BO, for
    // example APPLIEDERROR for that lifecycle after a failed apply.
    return new BusinessObjectStatusCode(boId.getEntity().getLifecycleBusinessObjectId(), nextStatus, true);
  }

  public boolean getUseDefaultNextStatus() {
    return useDefaultNextStatus;
  }

}
