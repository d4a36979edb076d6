/*
 * Validates one selected record per invoke call: the framework passes batch parameters and the
 * record's key field values through the setters, then invoke resolves the maintenance object,
 * builds the entity ID and runs the generic entity validation service on it. The steps inside
 * invoke depend on each other in order: acquireBatchParameters fills moIdString and valModeLookup,
 * acquireSelectedFields uses moIdString to find the primary table and build pkList, and
 * executeValidateEntityBS uses moInfo, pkList and the mode. The service's record error count is
 * kept in errorCount and returned by getUnitsInError. The other spot methods keep no state and
 * return null or false.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.ValidateEntityOptionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchParameterHelper;
import com.norritec.base.domain.batch.pluginDriven.BatchProcessRecordAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Field;
import com.norritec.base.domain.batch.pluginDriven.JobParms;
import com.norritec.base.domain.batch.pluginDriven.OpenFile;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.conversion.services.GenericEntityValidation;
import com.norritec.base.domain.conversion.services.GenericEntityValidationService;
import com.norritec.base.domain.conversion.services.GenericEntityValidationService_Gen;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This algorithm component takes in an entity ID and maintenance object which it passes to the Generic Entity validation
 * service utilities class.
 */
public class GenericValidationProcessRecAlgComp_Impl extends GenericValidationProcessRecAlgComp_Gen
    implements
      BatchProcessRecordAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(GenericValidationProcessRecAlgComp_Impl.class);

  private List<BatchParm> batchParms = null;
  private List<Field> selectedFields = null;
  /**
   * Key values of the current record, in the primary table's PK field order; built fresh on each
   * invoke.
   */
  private List<String> pkList = null;
  private int errorCount = 0;
  /**
   * Starts empty so that a run without an "mo" parameter fails the blank check in
   * acquireBatchParameters.
   */
  private String moIdString = "";
  /**
   * Stays null unless the validateMode parameter is exactly "S" or "V"; it is passed to the
   * service as is.
   */
  private ValidateEntityOptionLookup valModeLookup = null;
  private MaintenanceObjectInfo moInfo = null;

  private static final String BATCH_PARAM_MAINTENANCE_OBJECT = "mo";
  private static final String BATCH_PARAM_VALIDATE_MODE = "validateMode";
  private static final String BATCH_PARAM_VALIDATE_MODE_SCHEMA_ONLY = "S";
  private static final String BATCH_PARAM_VALIDATE_MODE_VAL_RULES_ONLY = "V";

  /**
   * Field names reported in the missing-field errors below.
   */
  private static final String PARAM_MISSING_BATCH_PARAMS = "F1_BCP_SUMM";
  private static final String PARAM_MISSING_MAINT_OBJECT = "MAINT_OBJ_CD";
  private static final String PARAM_MISSING_PK_1 = "PK_VALUE1";

  @Override
  public void setSelectedFields(final List<Field> selectedFields) {
    // An empty list is reported the same way as null.
    if ((selectedFields == null) || selectedFields.isEmpty()) {
      addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
    }
    this.selectedFields = new ArrayList(selectedFields);
  }

  /**
   * sets the list of batch params
   */
  @Override
  public void setBatchParms(final List<BatchParm> batchParms) {
    if ((batchParms == null) || batchParms.isEmpty()) {
      addError(StandardMessages.fieldMissing(PARAM_MISSING_BATCH_PARAMS));
    }
    this.batchParms = new ArrayList(batchParms);
  }

  @Override
  public Integer getUnitsInError() {
    return errorCount;
  }

  @Override
  public void invoke() {

    acquireBatchParameters();
    acquireSelectedFields();
    // Each step reads fields the previous step set, so they cannot be reordered.
    errorCount = executeValidateEntityBS();
  }

  private void acquireBatchParameters() {
    for (final BatchParm param : batchParms) {
      // Names are matched exactly; if a name repeats, the later parameter wins.
      if (param.getName().equals(BATCH_PARAM_MAINTENANCE_OBJECT)) {
        moIdString = param.getValue();
      } else if (param.getName().equals(BATCH_PARAM_VALIDATE_MODE)) {
        // "S" selects schema-only and "V" rules-only; any other value, such as "s" or "X", leaves
        // the mode unchanged.
        if (param.getValue().equals(BATCH_PARAM_VALIDATE_MODE_SCHEMA_ONLY)) {
          valModeLookup = ValidateEntityOptionLookup.constants.SCHEMA_VALIDATION_ONLY;
        } else if (param.getValue().equals(BATCH_PARAM_VALIDATE_MODE_VAL_RULES_ONLY)) {
          valModeLookup = ValidateEntityOptionLookup.constants.VALIDATION_RULES_ONLY;
        }
      }
    }
    if (StringUtilities.isBlankOrNull(moIdString)) {
      addError(StandardMessages.fieldMissing(PARAM_MISSING_MAINT_OBJECT));
    }
  }

  private void acquireSelectedFields() {
    // A new list, so key values from the previous record do not carry over.
    pkList = new ArrayList<String>();

    moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(new MaintenanceObject_Id(moIdString));

    if (moInfo == null) {
      addError(StandardMessages.fieldMissing(PARAM_MISSING_MAINT_OBJECT));
    }
    // get the primary table name associated with the maintenance object
    final Table_Id primaryTableId = moInfo.getPrimaryTableId();

    // get the list of pk fields associated with the primary table
    final List<AbstractTableFieldMetaData> metadataPKFields = TableMetaDataCache.getTableMD(primaryTableId)
        .getPKFields();

    final int pkFieldCount = metadataPKFields.size();

    // The branch depends on the primary table's PK count: none is an error, one reads a single
    // value, and more than one matches values by field name.
    if (pkFieldCount < 1) {
      addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
    } else if (pkFieldCount == 1) {

      // With a single PK, the first selected field's value is used, whatever its name.
      final String value = selectedFields.get(0).getValue();
      if (StringUtilities.isBlankOrNull(value)) {
        addError(StandardMessages.fieldMissing(PARAM_MISSING_PK_1));
      }
      pkList.add(value);

    } else {

      // For PK fields ACCT_ID and SEQ_NUM and selected fields SEQ_NUM=2 and ACCT_ID=123, pkList
      // becomes [123, 2], following the metadata order rather than the selection order.
      final Map<String, String> selectedFieldsMap = convertFieldsListToMap();
      String value = "";
      for (final AbstractTableFieldMetaData<?> pkField : metadataPKFields) {
        // A PK field with no selected field of the same trimmed name adds a null entry.
        value = selectedFieldsMap.get(pkField.getFieldId().getTrimmedValue());
        pkList.add(value);
      }
    }
  }

  private Map<String, String> convertFieldsListToMap() {
    final Map<String, String> fieldsMap = new HashMap<String, String>();
    // If two selected fields share a name, the later value replaces the earlier one.
    for (final Field field : selectedFields) {
      fieldsMap.put(field.getName(), field.getValue());
    }
    return fieldsMap;
  }

  private int executeValidateEntityBS() {
    EntityId<?> entityId = null;
    final DataElement item = new DataElement();

    // The mode goes into the request as is, including null when no mode was given.
    item.put(GenericEntityValidationService_Gen.STRUCTURE.VAL_ENT_OPT_FLG, valModeLookup);

    try {
      // Turns the key strings into a typed ID for the primary table; the order of pkList must
      // match the table's PK order.
      entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkList);
    } catch (final LoggedException le) {
      // The error names the maintenance object's description and the key values; entityId stays
      // null in this case.
      addError(com.norritec.base.domain.conversion.MessageRepository.unableToRetrieveEntity(moInfo.getDescription(),
          pkList.toString()));
    }

    // create the service and set the appropriate parameters.
    final GenericEntityValidation genEntVal = GenericEntityValidation.Factory.newInstance();
    genEntVal.setMaintenanceObjectId(moInfo.getMaintenanceObject().getId());
    genEntVal.setEntityId(entityId);
    try {
      // Failures are logged at debug level, then raised again with the service class name and the
      // original message.
      genEntVal.validateEntity(item);
    } catch (final LoggedException le) {
      logger.debug(le);
      throw LoggedException.raised(logger, "Generic Entity Validation failed in "
          + GenericEntityValidationService.class.getName() + " " + le.getMessage());

    }
    // The service's count for this record becomes the result of getUnitsInError.
    errorCount = genEntVal.getRecordErrorCount().intValue();
    return errorCount;
  }

  /**
   * First and last record flags are ignored; every record is handled the same way.
   */
  @Override
  public void setIsFirst(final boolean isFirst) {

  }

  @Override
  public void setIsLast(final boolean isLast) {

  }

  @Override
  public void setRunVars(final DataAreaInstance runVars) {

  }

  @Override
  public DataAreaInstance getRunVars() {

    return null;
  }

  @Override
  public List<SchemaInstance> getFileOutput() {

    return null;
  }

  @Override
  public void setBatchParmsHelper(final BatchParameterHelper bpHelper) {

  }

  @Override
  public void setJobParms(final JobParms jobParms) {

  }

  @Override
  public Integer getUnitsProcessed() {

    return null;
  }

  @Override
  public void setIsSkipped(final boolean isSkipped) {

  }

  /**
   * Always false; setIsSkipped stores nothing.
   */
  @Override
  public boolean getIsSkipped() {

    return false;
  }

  @Override
  public List<OpenFile> getOpenFiles() {

    return null;
  }

  @Override
  public String getFileName() {

    return null;
  }
}
