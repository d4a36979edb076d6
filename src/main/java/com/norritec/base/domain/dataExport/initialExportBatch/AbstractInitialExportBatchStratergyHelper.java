package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.lookup.InitialExportStatusLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.dataExport.RestrictByDate;
import com.norritec.base.domain.dataExport.dataExportControl.DataExportControl;
import com.norritec.base.domain.dataExport.dataExportControl.DataExportControl_DTO;
import com.norritec.base.domain.dataExport.dataExportControl.DataExportControl_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * Abstract class used to define a strategy 
 * to execute the given InitialExportBatch stratergy. This is helpful 
 * to dynamically invoke a given stratergy.
 * 
 * The subclasses of this class will exactly define a stratergy; the export 
 * control status of the MO is tracked through started and completed.
 */
abstract class AbstractInitialExportBatchStratergyHelper {

  private static final Logger logger = LoggerFactory.getLogger(AbstractInitialExportBatchStratergyHelper.class);
  
  private final InitialExportBatchProcess_Gen.JobParameters jobParameters;
  private final RestrictByDate restrictByDate;

  /**
   * Creates a new AbstractInitialExportBatchStratergyHelper.
   */
  public AbstractInitialExportBatchStratergyHelper(InitialExportBatchProcess_Gen.JobParameters jobParameters, RestrictByDate restrictByDate) {
    this.jobParameters = jobParameters;
    this.restrictByDate = restrictByDate;
  }

  /**
   * Returns the parameters passed into the batch run.
   * 
   * @return a {@link JobParameters} object encapsulating the command
   * parameters for the job
   */
  protected final InitialExportBatchProcess_Gen.JobParameters getParameters() {
    return jobParameters;
  }

  /////////////////////////////////////////////////////////////////////
  // Common logic
  /////////////////////////////////////////////////////////////////////

  /**
   * This method checks the appropriate stratergy (Thread based or Non-Thread based) 
   * that needs to be followed for an Initial Export Job, based on the MO's 
   * primary table data.
   * 
   * @param parms
   * @return
   */
  public static AbstractInitialExportBatchStratergyHelper createHelper(InitialExportBatchProcess_Gen.JobParameters parms, RestrictByDate restrictByDate) {
    
    // Now determine what approach will be used; thread iterator or standard
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(parms.getMaintenanceObject().getId());
    Table_Id primaryTableId = moInfo.getPrimaryTableId();
    if (primaryTableId == null) {
      // An MO without a primary table cannot be exported under either strategy, so this is raised
      // as a logged exception.
      throw LoggedException.raised(logger, "There is no primary table for MO " + moInfo.getId());
    }
    
    Table primaryTable = primaryTableId.getEntity();
    // the primary table may not be found
    if (primaryTable == null) {
      // A primary table id with no entity behind it is reported as a session error and null is
      // returned, so callers must handle a null helper. A missing table id or prime key constraint
      // throws instead.
      SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(primaryTableId));
      return null;
    }
    
    Constraint primeKeyConstraint = primaryTable.fetchPrimeKeyConstraint();
    if (primeKeyConstraint == null) {
      throw LoggedException.raised(logger, "The MO " + moInfo.getId() + "'s primary table (" + primaryTable
          + " has no prime key constraint");
    }
    int numPKFields = primeKeyConstraint.getFields().size();
    
    KeyTypeLookup keyType = primaryTable.getKeyType();
    
    // Only a primary key of exactly one system-generated column gets the thread iterator strategy.
    // A composite key, or a single key that is not system generated, always takes the standard
    // strategy.
    if (keyType.isSystemGenerated() && numPKFields == 1) {
      // the primary table has a single system generated key
      return new InitialExportBatchThreadIteratorStratergyHelper(parms, restrictByDate);
    } else {
      // all other primary keys
      return new InitialExportBatchStandardStratergyHelper(parms, restrictByDate);
    }
  }


  /**
   * Changes the staus of export Control to Started if the current status is blank.
   * Else it throws a error.
   */
  public void startExportControl() {
    String dataExportControlForMO = getControlRecord();
    // An MO with no export control record is not an error; status tracking is simply skipped.
    if (StringUtilities.isBlankOrNull(dataExportControlForMO)) {
      return;
    }

    DataExportControl_Id dataExportControlId = new DataExportControl_Id(dataExportControlForMO);
    // Only a blank status may move to started, so a control that is already started or completed
    // throws on a rerun until its status is cleared.
    if (!dataExportControlId.getEntity().getInitialExportStatus().isBlankLookupValue()) {
      throw new ApplicationError(MessageRepository.ExportControlStatusAlreadyPopulated(dataExportControlId.getTrimmedValue()));
    }

    changeExportStatus(dataExportControlId, InitialExportStatusLookup.constants.STARTED);
  }

  /**
   * This method sets the export status to completed once the initial export is successfully
   * completed. Nothing is done if blank is returned from the "getControlRecord()" Method  
   */
  public void completeExportControl() {

    String dataExportControlForMO = getControlRecord();
    if (StringUtilities.isBlankOrNull(dataExportControlForMO)) {
      return;
    }
    // Unlike startExportControl, this does not check the current status before setting completed.
    changeExportStatus(new DataExportControl_Id(dataExportControlForMO), InitialExportStatusLookup.constants.COMPLETED);
  }

  /**
   * This method gets the export control record for DataExportControl for MO
   * 
   * @return string representation of the data export control which the MO has.
   */
  public String getControlRecord() {
    MaintenanceObject mo = getParameters().getMaintenanceObject();
    return getDataExportControl(mo.getId());
  }

  /**
   * Returns the data export control code for the MO
   *
   * @param moId maintenance object code for which the Data Export Control needs to be looked up.
   *
   * @return Data Export control code associated with the MO
   */
  private String getDataExportControl(MaintenanceObject_Id moId) {
    String statement = createQueryStringForDataExportControl();
    PreparedStatement query = SessionHolder.getSession().createPreparedStatement(statement, getClass().getName());
    query.bindId("mo", moId);

    // When no control row exists for the MO, null is returned, which callers treat as blank. When
    // several rows match, the first row returned is used, and the query has no ordering.
    return query.list().size() > 0 ? query.firstRow().getString("F1_DATA_EXPORT_CD") : null;
  }

  /**
   * Creates the query string for the MO 
   *
   * @return query string to query the Data Export Control for MO 
   */
  private String createQueryStringForDataExportControl() {
    StringBuilder queryString = new StringBuilder();
    queryString.append("select * from F1_DATA_EXPORT_CTRL where MAINT_OBJ_CD = :mo");

    return queryString.toString();
  }

  /**
   * Get the given export control and chages its status to the passed status
   * 
   * @param status
   */
  public void changeExportStatus(DataExportControl_Id controlId, InitialExportStatusLookup status) {

    DataExportControl dataExportControl = controlId.getEntity();

    // The status is set on the DTO and written back with setDTO so the change is applied to the
    // entity.
    DataExportControl_DTO exportDTO = dataExportControl.getDTO();
    exportDTO.setInitialExportStatus(status);

    dataExportControl.setDTO(exportDTO);
  }

  /////////////////////////////////////////////////////////////////////
  // Common/Helper database methods
  /////////////////////////////////////////////////////////////////////

  /**
   * Fetches the count records in the MO's primary table.
   * @return - BigInteger the count of records in MO's primary table
   */
  public BigInteger getTotalRecordsInMO() {
    MaintenanceObject mo = getParameters().getMaintenanceObject();
    // The count comes from the table returned by fetchIdTable, not the primary table id that
    // createHelper checks.
    Table_Id tblId = mo.fetchPrimaryTable().fetchIdTable().getId();
    StringBuilder queryString = new StringBuilder();
    // The table name is appended to the SQL text because a table name cannot be a bind variable.
    queryString.append("select count(*) as TOTAL_RECORDS from ");
    queryString.append(tblId.getTrimmedValue());
    PreparedStatement query = SessionHolder.getSession().createPreparedStatement(queryString.toString(), getClass().getName());

    // count(*) always yields exactly one row, even for an empty table, so firstRow has a row to
    // read.
    return query.firstRow().getInteger("TOTAL_RECORDS");
  }

  /////////////////////////////////////////////////////////////////////
  // accessors
  /////////////////////////////////////////////////////////////////////

  public RestrictByDate getRestrictByDate() {
    return restrictByDate;
  }
  
  /////////////////////////////////////////////////////////////////////
  // Stratergy methods; to be overridden in concrete implementations;
  /////////////////////////////////////////////////////////////////////
  public abstract void initializeThreadWork(InitialExportBatchProcess.InitialExportBatchProcessWorker worker, boolean newSession);

  protected abstract JobWork getJobWork(InitialExportBatchProcess jobObject);

  public abstract ThreadExecutionStrategy createExecutionStrategy(InitialExportBatchProcess.InitialExportBatchProcessWorker worker);

  public abstract WorkUnitResult executeWorkUnitDetailedResult(InitialExportBatchProcess.InitialExportBatchProcessWorker worker,
      ThreadWorkUnit workUnit, BigInteger objectFailureThreshold) throws ThreadAbortedException, RunAbortedException;

  /**
   * The base version always returns null. Only strategies that override it supply work units this
   * way.
   */
  public ThreadWorkUnit getNextWorkUnit(InitialExportBatchProcess.InitialExportBatchProcessWorker worker, ThreadWorkUnit lastWorkUnit, boolean isNewSession) {
    return null;
  }  
}
