package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.lookup.BatchStrategyLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.api.lookup.ValidateEntityOptionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.BatchParm;
import com.norritec.base.domain.batch.pluginDriven.BatchSelectRecordsAlgorithmSpot;
import com.norritec.base.domain.batch.pluginDriven.Bind;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Select BP for Entity Validation batch to pull the entity ID to be validated.
 * 
 * <p>This algorithm determines the batch processing strategy for the batch job (@see #getBatchStrategy()). If the
 * data structure for the table being validated meets certain rules, this select rec alg will return
 * BatchStrategyLookup.constants.THREAD_LEVEL_SELECT together with the table's key field; otherwise it returns
 * BatchStrategyLookup.constants.JOB_LEVEL_SELECT. The criteria for choosing the thread level strategy are:</p>
 * <ol>
 * <li>There is just a single PK field for the table underlying the selected maintenance object.
 * <li>That PK field is defined as either system generated or sequential.
 * </ol>
 * 
 * 
 * <b>Configuration Notes</b>
 * <ol>
 * <li>
 * <p>
 * "Maintenance Object" : Specify a maintenance object to validate data integrity against. A maintenance object is
 * required.
 * </p>
 * </li>
 * <li>
 * <p>
 * "Validation Option" : Determine which kind of validation will be performed on the entity.
 * </p>
 * </li>
 * <li>
 * <p>
 * "Every Nth Record" : Enter a positive number. If specified, the main cursor SQL numbers the rows with rownum
 * so that the BP process record logic will run every Nth record.
 * </p>
 * </li>
 * </ol>
 * 
 * @omswg <h3>BatchParm Fields</h3>
 * <table border=1>
 * <tr>
 * <th>Parameter Name</th>
 * <th>Type</th>
 * <th>Comment</th>
 * </tr>
 * <tr>
 * <td valign=top>Maintenance Object</td>
 * <td valign=top>Maintenance Object</td>
 * <td valign=top>Specify a maintenance object to validate data integrity for</td>
 * </tr>
 * <tr>
 * <td valign=top>Validation Option</td>
 * <td valign=top>Validation Option</td>
 * <td valign=top>Indicate what kind of validation will be performed on the entity</td>
 * </tr>
 * <tr>
 * <td valign=top>Every Nth Record</td>
 * <td valign=top>BigInteger</td>
 * <td valign=top>Enter a positive number. Only every Nth record is returned. If unspecified, every record is
 * returned.</td>
 * </tr>
 * </table>
 */
public class GenericValidationSelectRecAlgComp_Impl extends GenericValidationSelectRecAlgComp_Gen
    implements
      BatchSelectRecordsAlgorithmSpot {

  public static final Logger logger = LoggerFactory.getLogger(GenericValidationSelectRecAlgComp_Impl.class);

  private static final String DELIMITER_COMMA = ", ";

  /**
   * Matched case-insensitively by getParmValue.
   */
  private static final String JOB_PARM_MO = "mo";
  private static final String JOB_PARM_VALIDATE_MODE = "validateMode";
  private static final String JOB_PARM_EVERY_NTH = "everyNth";

  /**
   * Must equal the ":everyNth" placeholder that buildSql writes into the SQL.
   */
  private static final String BIND_EVERY_NTH = JOB_PARM_EVERY_NTH;

  /**
   * Placeholders for the key range in thread-level SQL. getBindVariables adds no values for them.
   */
  private static final String BIND_LOW_ID = "f1_lowId";
  private static final String BIND_HIGH_ID = "f1_highId";

  private static final String VALIDATE_MODE_VAL_RULES = "V";
  private static final String VALIDATE_MODE_SCHEMA = "S";

  private MaintenanceObject_Id moId = null;
  /**
   * Null until setBatchParms runs. isForAll and buildSql read it, so setBatchParms must come
   * before invoke and getBindVariables.
   */
  private BigInteger everyNth = null;

  private String sql = null;
  private Table_Id primaryTblId = null;
  private ConversionTableMD cnvTblMD = null;
  private BatchStrategyLookup strategy = null;
  private String keyField = null;
  private boolean atStartOfJob = false;

  /**
   * Pick or ingest the batch parms that were specified.
   */
  @Override
  public void setBatchParms(final List<BatchParm> parms) {
    // The maintenance object is checked first. A missing or unknown one throws before the other
    // parameters are read.
    final MaintenanceObjectInfo moInfo = getMoInfo(getParmValue(parms, JOB_PARM_MO));
    // only validates the parameter; an invalid option raises an error
    getValidateMode(getParmValue(parms, JOB_PARM_VALIDATE_MODE));
    // Blank gives 1, meaning every record is selected.
    everyNth = getEveryNth(getParmValue(parms, JOB_PARM_EVERY_NTH));

    primaryTblId = moInfo.getPrimaryTableId();

    cnvTblMD = ConversionTableMDCache.getConversionTableMD(primaryTblId);

    final List<Field_Id> pkFldIds = cnvTblMD.getPkFieldIds();

    final KeyTypeLookup keyTypeLkup = cnvTblMD.getKeyType();

    // A single PK field that is either system generated or sequential allows the threads to select by key range.
    if (pkFldIds.size() == 1
        && (keyTypeLkup.isSystemGenerated() || keyTypeLkup.isSequential())) {
      strategy = BatchStrategyLookup.constants.THREAD_LEVEL_SELECT;
      // Only set when there is a single PK field, so the range condition in buildSql always names
      // exactly one column.
      keyField = cnvTblMD.getPk1FldId().getTrimmedValue();
    } else {
      strategy = BatchStrategyLookup.constants.JOB_LEVEL_SELECT;
      // Null key field signals job-level selection.
      keyField = null;
    }

  }

  /**
   * Whether or not this is a new run; at the start of a new run the error rows for the maintenance object's tables
   * are removed.
   */
  @Override
  public void setIsNewRun(final boolean isNewRun) {
    atStartOfJob = isNewRun;
  }

  /**
   * Construct the SQL and, at the start of a new run, clear the validation error table.
   */
  @Override
  public void invoke() {
    // SQL is built on every invoke. The delete runs only at the start of a new run.
    sql = buildSql();
    if (atStartOfJob) {
      initializeJob();
    }
  }

  @Override
  public BatchStrategyLookup getBatchStrategy() {
    return strategy;
  }

  @Override
  public String getKeyField() {
    return keyField;
  }

  @Override
  public String getSql() {
    return sql;
  }

  @Override
  public List<Bind> getBindVariables() {
    final List<Bind> bindList = new ArrayList<Bind>();
    Bind nth;
    // With everyNth of 1 the SQL has no ":everyNth" placeholder, so no bind is added.
    if (!isForAll()) {
      nth = new Bind();
      nth.setName(BIND_EVERY_NTH);
      // Passed as a decimal string, for example "5".
      nth.setValue(everyNth.toString());
      bindList.add(nth);
    }
    if (sqlHasIdRangeCondition()) {

      // no bind values are added here for the key range

    }

    return bindList;
  }

  // Return parm value whose key is passed.
  private String getParmValue(final List<BatchParm> parms, final String parmName) {
    for (final BatchParm parm : parms) {
      // Case-insensitive. For duplicate names the first match wins. A missing name returns null.
      if (parm.getName().equalsIgnoreCase(parmName)) {
        return parm.getValue();
      }
    }
    return null;
  }

  private MaintenanceObjectInfo getMoInfo(final String parmVal) {
    // Null, empty and whitespace-only values are all treated as missing.
    if (parmVal == null || parmVal.trim().length() == 0) {
      throw new ApplicationError(MessageRepository.moIdParmRequired());
    }

    moId = new MaintenanceObject_Id(parmVal);
    final MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

    if (moInfo == null) {
      throw new ApplicationError(MessageRepository.moIdParmInvalid(parmVal));
    }

    return moInfo;
  }

  private ValidateEntityOptionLookup getValidateMode(final String parmVal) {
    if (parmVal == null || parmVal.trim().length() == 0) {
      return null;
    }
    // Accepts "V" or "v" for validation rules and "S" or "s" for schema. Blank returns null,
    // meaning no specific option.
    if (parmVal.equalsIgnoreCase(VALIDATE_MODE_VAL_RULES)) {
      return ValidateEntityOptionLookup.constants.VALIDATION_RULES_ONLY;
    } else if (parmVal.equalsIgnoreCase(VALIDATE_MODE_SCHEMA)) {
      return ValidateEntityOptionLookup.constants.SCHEMA_VALIDATION_ONLY;
    } else {
      throw new ApplicationError(MessageRepository.validationOptionInvalid(parmVal));
    }
  }

  private BigInteger getEveryNth(final String parmVal) {
    // Default of 1 means every record.
    if (StringUtilities.isBlankOrNull(parmVal)) {
      return BigInteger.ONE;
    }

    // Non-numeric text and values below 1 both end in the same error. "0", "-3" and "abc" fail;
    // "5" gives 5.
    try {
      final BigInteger nth = new BigInteger(parmVal);
      if (nth.compareTo(BigInteger.ONE) < 0) {
        throw new ApplicationError(MessageRepository.everyNthMustBePositiveInteger(parmVal));
      }
      return nth;
    } catch (final Exception e) {
      throw new ApplicationError(MessageRepository.everyNthMustBePositiveInteger(parmVal));
    }
  }

  private void initializeJob() {
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    // Removes error rows for every table linked to the maintenance object, not only the primary
    // table.
    final String deleteSql = "delete from ci_val_err where tbl_name in (select tbl_name from ci_md_mo_tbl where maint_obj_cd = :moId)";
    final PreparedStatement preparedStatement = session.createPreparedStatement(deleteSql,
        getClass().getSimpleName());
    preparedStatement.bindId("moId", moId);
    final int count = preparedStatement.executeUpdate();
    logger.debug("Removed " + count
        + " rows from conversion error table (CI_VAL_ERR) for table " + primaryTblId);

  }

  private boolean isForAll() {
    // A value of 1 means no rownum wrapper and no every-Nth bind.
    return everyNth.compareTo(BigInteger.ONE) == 0;
  }

  /**
   * @return whether the SQL restricts the key field to a bind range
   */
  private boolean sqlHasIdRangeCondition() {
    return (keyField != null);
  }

  /**
   * Assemble the SQL to be used in the main cursor.
   * 
   * @return the select statement
   */
  private String buildSql() {
    // For table T with key A, everyNth 3 and job level, this gives: select A from ( select A,
    // rownum rn from T order by A) where mod(rn, :everyNth) = 0 order by A. At thread level with
    // everyNth 1 it gives: select A from T where A between :f1_lowId and :f1_highId order by A.
    StringBuilder stmt = new StringBuilder("select ");

    stmt = getPkFields(stmt);
    if (!isForAll()) {
      stmt.append(" from ( select ");
      stmt = getPkFields(stmt);
      stmt.append(", rownum rn");
    }
    stmt.append(" from ");
    stmt.append(primaryTblId.getTrimmedValue());
    // The key field is only set for a single PK, so the BETWEEN applies to one column.
    if (sqlHasIdRangeCondition()) {
      stmt.append(" where ");
      stmt = getPkFields(stmt);
      stmt.append(" between :");
      stmt.append(BIND_LOW_ID);
      stmt.append(" and :");
      stmt.append(BIND_HIGH_ID);
    }
    // Inner ordering by key, placed before the closing parenthesis of the every-Nth subquery.
    stmt = getOrderByPks(stmt);
    if (!isForAll()) {
      stmt.append(") where mod(rn, :");
      stmt.append(BIND_EVERY_NTH);
      stmt.append(") = 0");
      // The outer query orders the kept rows by key again.
      stmt = getOrderByPks(stmt);
    }

    return stmt.toString();
  }

  /**
   * Append a comma-separated list of key fields to the string passed.
   * 
   * @param str the builder to append to
   * @return the same builder
   */
  private StringBuilder getPkFields(final StringBuilder str) {
    int cnt = 0;
    StringBuilder tmp = str;
    for (final Field_Id each : cnvTblMD.getPkFieldIds()) {
      // A comma goes before every field after the first. Key (A, B) gives "A, B".
      if (++cnt > 1) {
        tmp = tmp.append(DELIMITER_COMMA);
      }
      tmp.append(each.getTrimmedValue());
    }

    return tmp;
  }

  private StringBuilder getOrderByPks(final StringBuilder str) {
    // Same builder is returned, with " order by " followed by the key fields.
    final StringBuilder tmp = str.append(" order by ");
    return getPkFields(tmp);
  }

}
