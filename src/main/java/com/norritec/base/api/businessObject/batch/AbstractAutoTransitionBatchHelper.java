/*
 * Selects the IDs of maintenance object rows that a batch job should transition, using one SQL
 * select over the object's primary table (alias MO) joined to F1_BO_LIFECYCLE_STATUS_VW (alias
 * BOS). The select is filtered by batch control and by optional business object, status, type and
 * date soft parameters. createQueryString assembles the text and calls protected hooks that
 * subclasses override to add fields, tables, the business object join, criteria and ordering.
 * bindInputs then binds the named parameters whose clauses were appended, so both must test the
 * same conditions. createJobWork and getIds run the unranged query, and
 * validateStandardSoftParameters checks the parameters before a run.
 */
package com.norritec.base.api.businessObject.batch;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractAutoTransitionBatchHelper<P extends StandardJobParameters> extends
    GenericBusinessComponent {

  private static final Logger logger = LoggerFactory.getLogger(AbstractAutoTransitionBatchHelper.class);

  /**
   * The alias for the base maintenance object table
   */
  protected static final String MO_TABLE_ALIAS = "MO";

  private final MaintenanceObject maintenanceObject;
  private final P parameters;
  private final boolean isRestrictedByBatchCode;
  private final BusinessObject restrictedToBusinessObject;
  private final String restrictToBOStatus;
  /**
   * Registered data for the entity behind the primary table's id table; it supplies the entity
   * class used to turn the ID column into ids, and the Table whose primary key and fields the SQL
   * uses.
   */
  private final ContainerRegisteredEntityData<?> metaInfo;
  private final String restrictToType;
  private final String typeFieldName;
  /**
   * Parsed restrictToDate soft parameter, or null when it is blank or absent; when set, the query
   * adds a date comparison against the process date.
   */
  private final RestrictedDate restrictedDate;
  /**
   * Sampling step from sampleRecordNumber, or null when that parameter is absent, which turns
   * sampling off.
   */
  private final Integer sampleRecord;

  protected AbstractAutoTransitionBatchHelper(P parameters, MaintenanceObject maintenanceObject,
      Bool isRestrictedByBatchCode, BusinessObject restrictedToBusinessObject, String restrictToBOStatus,
      String restrictedByType) {
    this.parameters = parameters;
    this.maintenanceObject = maintenanceObject;
    // A null flag counts as not restricted, so the query also accepts lifecycle statuses whose
    // batch code is a single space.
    this.isRestrictedByBatchCode = isRestrictedByBatchCode == null ? false : isRestrictedByBatchCode.value();
    this.restrictedToBusinessObject = restrictedToBusinessObject;
    this.restrictToBOStatus = restrictToBOStatus;
    this.restrictToType = restrictedByType;
    // Reads through getParameters, so parameters must already be assigned at this point.
    this.restrictedDate = RestrictedDate.parse(getParameters().getRawSoftParameterValue("restrictToDate"));

    typeFieldName = maintenanceObject.getTypeFieldName();

    // metaInfo must be set here, before createQueryString or getId can run.
    String entityName = maintenanceObject.fetchPrimaryTable().fetchIdTable().getObjectEntityName();
    metaInfo = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);

    String sampleRecordNumberString = getParameters().getRawSoftParameterValue("sampleRecordNumber");
    if (sampleRecordNumberString == null) {
      sampleRecord = null;
    } else {
      // Integer.parseInt throws NumberFormatException for a non-numeric value, so construction
      // fails before validateSampleRecordNumber runs; that check only sees numbers.
      sampleRecord = Integer.parseInt(sampleRecordNumberString);
    }
  }

  /**
   * Wraps the unranged main query in job work keyed on its ID column, passing the entity class for
   * id conversion and the configured thread count.
   */
  public final JobWork createJobWork() {
    PreparedStatement query = createMainQueryStatement();
    return DefaultJobWork.createJobWorkForEntityIdQuery(query, "ID", metaInfo.getEntityClass(),
        parameters.getThreadCount());
  }

  /**
   * Returns the list of {@link EntityId}s that are selected by this query for updating given the current batch
   * parameters. This will execute the select SQL.
   */
  protected final List<EntityId> getIds() {
    // Runs the select at once and returns the ids in query order; with sampling on, only the
    // sampled rows come back.
    PreparedStatement query = createMainQueryStatement();
    List<EntityId> result = new ArrayList<EntityId>();
    for (QueryResultRow row : query.list()) {
      EntityId id = getId(row);
      result.add(id);
    }
    return result;
  }

  /**
   * Return the {@link SingleFieldId} of the id field from the {@link QueryResultRow} returned by the query.
   */
  public final SingleFieldId getId(QueryResultRow row) {
    // The ID alias comes from createQueryString, which always selects the primary key column as
    // ID.
    return (SingleFieldId) row.getId("ID", metaInfo.getEntityClass());
  }

  /** Generates the main query which will be used to fetch the id list */
  private PreparedStatement createMainQueryStatement() {
    String sqlQueryString = createQueryString(false);
    PreparedStatement statement = createPreparedStatement(sqlQueryString, getClass().getName());
    // No range is bound because createQueryString(false) writes no between clause.
    bindInputs(statement, null, null);
    return statement;
  }

  /**
   * Binds the parameters used by the main select query, including the optional low and high id range.
   */
  public final void bindInputs(PreparedStatement statement, SingleFieldId low, SingleFieldId high) {
    // Always bound because appendOptionalStandardCriteria always writes the batch code clause.
    statement.bindId("batchControlId", parameters.getBatchControlId());
    // Each guard below tests the same condition that createQueryString or
    // appendOptionalStandardCriteria uses to write the matching placeholder; changing one side
    // alone leaves a placeholder unbound or a bind without a placeholder.
    if (restrictedToBusinessObject != null) {
      statement.bindEntity("busObjectId", restrictedToBusinessObject);
    }
    if (!StringUtilities.isBlankOrNull(restrictToBOStatus)) {
      statement.bindString("busObjStatusId", restrictToBOStatus, "BO_STATUS_CD");
    }
    if (!StringUtilities.isBlankOrNull(restrictToType)) {
      statement.bindString("type", restrictToType, typeFieldName);
    }
    if (restrictedDate != null) {
      // Binds the end of the process date's day, so rows dated at any time on that day pass the <=
      // comparison.
      statement.bindDateTime("batchDate", parameters.getProcessDate().endOfDay());
    }
    // The range is bound only when a caller passes at least one bound, which pairs with
    // createQueryString(true); both names are bound together even if one side is null.
    if (low != null || high != null) {
      statement.bindId("low", low);
      statement.bindId("high", high);
    }
    // Subclass binds run last, after all standard parameters.
    bindExtraInputs(statement);
  }

  /**
   * Builds the ORDER BY list for the outer sampled query, whose columns come from derived table b,
   * where qualifiers such as MO are out of scope; each comma-separated entry keeps only the text
   * after its last dot. Entries are compared case-insensitively, and a repeat is collected by its
   * original text and reported through addError while the first spelling is kept. Example: "MO.ID,
   * bos.id" yields "ID" and reports " bos.id".
   */
  private StringBuilder getOrderByCriteriaForSampleRecordNumberQuery(String pkFieldNameAlias) {
    StringBuilder orderyByCriteriaBuilder = new StringBuilder();
    appendOrderByCriteria(orderyByCriteriaBuilder, pkFieldNameAlias);

    String[] orderByColumns = orderyByCriteriaBuilder.toString().split(",");
    Set<String> columnsProcessed = new HashSet<String>();
    Set<String> muliplyReferencedColumns = new HashSet<String>();

    StringBuilder orderByCriteriaToReturn = new StringBuilder();

    for (String originalOrderByColumn : orderByColumns) {
      String orderByColumn = originalOrderByColumn.trim();
      int lastDotIndex = orderByColumn.lastIndexOf(".");
      if (-1 != lastDotIndex) {
        orderByColumn = orderByColumn.substring(lastDotIndex + 1);
      }
      orderByColumn = orderByColumn.trim();

      // An empty entry, such as one left by a trailing comma, is skipped and adds no separator.
      if (!"".equals(orderByColumn)) {
        String orderByColumnLowerCase = orderByColumn.toLowerCase();
        if (columnsProcessed.contains(orderByColumnLowerCase)) {
          muliplyReferencedColumns.add(originalOrderByColumn);
        } else {
          if (!columnsProcessed.isEmpty()) {
            orderByCriteriaToReturn.append(", ");
          }
          columnsProcessed.add(orderByColumnLowerCase);
          orderByCriteriaToReturn.append(orderByColumn);
        }
      }
    }

    if (!muliplyReferencedColumns.isEmpty()) {
      addError(MessageRepository.batchQueryOrderByIsNotCorrect(muliplyReferencedColumns));
    }

    return orderByCriteriaToReturn;
  }

  private String wrapSampleRecordNumberQuery(int sampleRecordNumber, StringBuilder queryToWrap,
      String pkFieldNameAlias) {
    StringBuilder wrappedQueryBuilder = new StringBuilder();

    wrappedQueryBuilder.append(" select b.*");
    wrappedQueryBuilder.append("   from (select ");

    FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();
    // Oracle numbers rows with rownum, which follows the inner query's order, so
    // createSampledQueryString puts ORDER BY inside the query for Oracle only; SQL Server and DB2
    // take the order from the OVER clause instead.
    if (frameworkSession.isOracle()) {
      wrappedQueryBuilder.append("rownum");
    } else if (frameworkSession.isSQLServer()) {
      wrappedQueryBuilder.append("ROW_NUMBER() OVER(ORDER BY ");
      appendOrderByCriteria(wrappedQueryBuilder, pkFieldNameAlias);
      wrappedQueryBuilder.append(")");
    } else if (frameworkSession.isDB2()) {
      wrappedQueryBuilder.append("ROW_NUMBER() OVER(ORDER BY ");
      appendOrderByCriteria(wrappedQueryBuilder, pkFieldNameAlias);
      wrappedQueryBuilder.append(")");
    }

    wrappedQueryBuilder.append(" RowNumber,");
    wrappedQueryBuilder.append("                a.*");
    wrappedQueryBuilder.append("           from (");
    wrappedQueryBuilder.append(queryToWrap);
    wrappedQueryBuilder.append(") a");
    wrappedQueryBuilder.append("        ) b");
    wrappedQueryBuilder.append("  where @mod(RowNumber, ");
    wrappedQueryBuilder.append(sampleRecordNumber);
    wrappedQueryBuilder.append(") = 0");
    wrappedQueryBuilder.append(" order by ");
    // Uses the qualifier-free column list, since the MO and BOS aliases are not visible outside
    // the derived tables.
    wrappedQueryBuilder.append(getOrderByCriteriaForSampleRecordNumberQuery(pkFieldNameAlias));

    return wrappedQueryBuilder.toString();
  }

  /**
   * Returns a string of the main select query, optionally restricted to the low and high id range.
   */
  public final String createQueryString(boolean includeHighLow) {
    Table table = metaInfo.getTable();
    // Only the first field of the primary key constraint is used as the id column, trimmed.
    String pkFieldName = ((ConstraintField) table.fetchPrimeKeyConstraint().getFields().iterator().next())
        .fetchField().getId().getTrimmedValue();
    // A fixed alias that getId, createJobWork and the ordering use to read and sort the id.
    String pkFieldNameAlias = "ID";
    String statusFieldName = maintenanceObject.getStatusFieldName();
    StringBuilder builder = new StringBuilder();
    // distinct keeps one row per selected value set, even when joins match the same object row
    // several times.
    builder.append("select distinct");
    builder.append("   "+MO_TABLE_ALIAS+".");
    builder.append(pkFieldName);
    builder.append(" as " + pkFieldNameAlias + " ");
    appendExtraSelectFields(builder);
    builder.append(" from ");
    builder.append(table.getId().getTrimmedValue());
    builder.append("    "+MO_TABLE_ALIAS+", F1_BO_LIFECYCLE_STATUS_VW BOS ");
    appendExtraFromTablesToSQL(builder);
    // The subclass join comes right after where, so appendJoinToBusinessObjectToSQL must write a
    // bare condition; every later standard clause starts with and.
    builder.append(" where ");
    appendJoinToBusinessObjectToSQL(builder, "BOS.BUS_OBJ_CD");
    if (!StringUtilities.isBlankOrNull(restrictToType)) {
      builder.append(" and "+MO_TABLE_ALIAS+".");
      builder.append(typeFieldName);
      builder.append("= :type");
    }

    if (restrictedDate != null) {
      // These are the same checks as in validateRestrictToDateParameter, but here a bad field or
      // term throws instead of adding an error, because the name and the term go into the SQL text
      // as given.
      if (!table.containsFieldNamed(restrictedDate.fieldName.trim())) {
        throw LoggedException.raised(logger, "Unexpected field '" + restrictedDate.fieldName + "'");
      }
      if (restrictedDate.hasOperator() && !isValidRestrictedDateTerm(table, restrictedDate.term)) {
        throw LoggedException.raised(logger, "Unexpected term '" + restrictedDate.term + "'");
      }
      builder.append(" and "+MO_TABLE_ALIAS+".");
      if (!restrictedDate.hasOperator()) {
        // With no operator, "DUE_DT" becomes "and MO.DUE_DT <= :batchDate".
        builder.append(restrictedDate.fieldName);
      } else {
        // Example: "DUE_DT + 5" parses to field DUE_DT, operator + and term 5, and becomes "and
        // MO.DUE_DT - 5 <= :batchDate".
        builder.append(restrictedDate.fieldName);
        // The term is moved to the other side of the comparison, so the operator is inverted
        if (restrictedDate.hasAddOperator()) {
          builder.append(" - ");
        } else if (restrictedDate.hasSubtractionOperator()) {
          builder.append(" + ");
        } else {
          throw LoggedException.raised(logger, "Unexpected operator '" + restrictedDate.operator + "'");
        }
        builder.append(restrictedDate.term);
      }
      builder.append(" <= :batchDate");
    }

    builder.append(" and "+MO_TABLE_ALIAS+".");
    builder.append(statusFieldName);
    // Ties each row to the view rows for its current status, which provide the batch code and
    // business object columns filtered next.
    builder.append(" = BOS.BO_STATUS_CD ");
    // This fragment starts with "and (" and no leading space, so it relies on the trailing space
    // written just above.
    appendOptionalStandardCriteria(builder, statusFieldName);
    appendExtraCriteriaToSQL(builder);
    // Sampling returns before the range clause, so a sampled query never contains :low or :high,
    // even when includeHighLow is true.
    if (sampleRecord != null) {
      return createSampledQueryString(pkFieldNameAlias, builder);
    }
    if (includeHighLow) {
      // The range uses the real key column, because a select alias such as ID cannot be referenced
      // in a where clause.
      builder.append(" and "+MO_TABLE_ALIAS+"." + pkFieldName + " between :low and :high ");
    }
    appendOrderByClause(builder, pkFieldNameAlias);
    return builder.toString();
  }

  /**
   * For Oracle the ORDER BY goes inside the wrapped query so that rownum follows it; for other
   * databases the inner query stays unordered.
   */
  private String createSampledQueryString(String pkFieldNameAlias, StringBuilder builder) {
    FrameworkSession frameworkSession = (FrameworkSession) SessionHolder.getSession();

    if (frameworkSession.isOracle()) {
      appendOrderByClause(builder, pkFieldNameAlias);
    }

    return wrapSampleRecordNumberQuery(sampleRecord, builder, pkFieldNameAlias);
  }

  private void appendOrderByClause(StringBuilder builder, String pkFieldNameAlias) {
    builder.append("order by ");
    appendOrderByCriteria(builder, pkFieldNameAlias);
  }


  /**
   * Appends implementation specific select fields to the producing sql
   */
  protected void appendExtraSelectFields(StringBuilder builder) {

  }

  /**
   * Appends implementation specific from tables to the producing sql
   */
  protected void appendExtraFromTablesToSQL(StringBuilder builder) {

  }

  /**
   * Appends an implementation specific join to the business object table to the producing sql
   */
  protected abstract void appendJoinToBusinessObjectToSQL(StringBuilder builder, String busObjCodeColumn);

  /**
   * Appends implementation specific criteria to the produced sql
   */
  protected void appendExtraCriteriaToSQL(StringBuilder builder) {

  }

  /**
   * Appends the order by criteria to the sql. The default implementation orders by the maintenance object's primary
   * key field.
   */
  protected void appendOrderByCriteria(StringBuilder builder, String moPKFieldName) {
    // An override must write a comma-separated list, since the sampled query splits it on commas
    // and strips qualifiers; the alias ID works here because order by may reference select
    // aliases.
    builder.append(moPKFieldName);
  }

  private void appendOptionalStandardCriteria(StringBuilder builder, String statusFieldName) {
    // Keeps statuses bound to this batch control. When not restricted by batch code, the clause
    // becomes "( BOS.BATCH_CD = :batchControlId or BOS.BATCH_CD = ' ' )", so statuses with a
    // single-space code also match.
    builder.append("and ( BOS.BATCH_CD = :batchControlId ");
    if (!isRestrictedByBatchCode) {
      builder.append("or BOS.BATCH_CD = ' '  ");
    }
    builder.append(")");

    if (restrictedToBusinessObject != null) {
      builder.append(" AND BOS.BUS_OBJ_CD = :busObjectId ");
    }

    if (!StringUtilities.isBlankOrNull(restrictToBOStatus)) {
      builder.append("and "+MO_TABLE_ALIAS+".");
      builder.append(statusFieldName);
      builder.append(" = :busObjStatusId ");
    }
  }

  /**
   * Implementation specific parameter validation
   */
  protected void validateExtraParameters() {

  }

  /**
   * Implementation specific validation for the determine BO algorithm
   */
  protected abstract void validateDetermineBOAlgorithm(MaintenanceObjectAlgorithm_Id determineAlgorithmId);

  /**
   * Validates the standard soft parameters
   */
  public final void validateStandardSoftParameters() {
    // Standard parameter checks run first, then the determine BO algorithm, sampling and date
    // checks, and the subclass hook last.
    StandardBOTransitionBatchParameterValidator<P> validator = new StandardBOTransitionBatchParameterValidator<P>(
        this);
    validator.validate();

    validateDetermineBO();
    validateSampleRecordNumber();
    validateRestrictToDateParameter();

    validateExtraParameters();
  }

  private void validateRestrictToDateParameter() {
    if (restrictedDate == null) {
      return;
    }

    Table table = metaInfo.getTable();
    String fieldName = restrictedDate.fieldName;

    // The field name is trimmed before lookup; the term is checked only when an operator was
    // parsed, because a bare field has no term.
    if (!table.containsFieldNamed(fieldName.trim())) {
      addError(StandardMessages.batchSoftParmHasInvalidValue("restrictToDate", fieldName.trim()));
    }

    if (restrictedDate.hasOperator() && !isValidRestrictedDateTerm(table, restrictedDate.term)) {
      addError(StandardMessages.batchSoftParmHasInvalidValue("restrictToDate", restrictedDate.term.trim()));
    }
  }

  /**
   * The term of the restricted date is either a number or a field of the maintenance object's table.
   */
  private static boolean isValidRestrictedDateTerm(Table table, String term) {
    // Example: "5" and "1.5" parse as BigDecimal and pass; "END_DT" fails to parse and passes only
    // if the table has a field of that name.
    String trimmedTerm = term.trim();
    try {
      new BigDecimal(trimmedTerm);
      return true;
    } catch (NumberFormatException e) {
      return table.containsFieldNamed(trimmedTerm);
    }
  }

  /**
   * Validates that the sample record number parameter, when given, is greater than one.
   */
  private void validateSampleRecordNumber() {
    // Values of one or less are rejected; the message names the parameter by its language
    // description taken from the batch control.
    if ((sampleRecord != null) && (sampleRecord.intValue() <= 1)) {
      BatchControl batchControl = getParameters().getBatchControlId().getEntity();
      BatchControlParameter sampleRecordNumberParameter = batchControl.getParameterByName("sampleRecordNumber");
      String sampleRecordNumberParameterDescription = sampleRecordNumberParameter.fetchLanguageDescription();
      addError(StandardMessages.batchSoftParmHasValueLessThanEqualToOne(sampleRecordNumberParameterDescription));
      return;
    }
  }

  private void validateDetermineBO() {
    // The determine BO algorithm id comes from cached maintenance object info; a missing algorithm
    // entity is reported as record not found before the subclass check runs.
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(getMaintenanceObject()
        .getId());

    if (!moInfo.hasDetermineAlgorithm()) {
      addError(com.norritec.base.domain.common.businessObject.MessageRepository
          .determineBOAlgorithmRequired(getMaintenanceObject()));
    }

    MaintenanceObjectAlgorithm_Id determineAlgorithmId = moInfo.getDetermineAlgorithmId();
    Algorithm algorithm = determineAlgorithmId.getAlgorithmId().getEntity();
    if (algorithm == null) {
      addError(StandardMessages.recordNotFoundError(determineAlgorithmId.getAlgorithmId()));
    }

    validateDetermineBOAlgorithm(determineAlgorithmId);

  }

  /**
   * Implementation specific parameter binding
   */
  protected void bindExtraInputs(PreparedStatement statement) {
  }

  protected final boolean getIsRestrictedByBatchCode() {
    return isRestrictedByBatchCode;
  }

  protected final MaintenanceObject getMaintenanceObject() {
    return maintenanceObject;
  }

  protected final ContainerRegisteredEntityData<?> getMetaInfo() {
    return metaInfo;
  }

  protected final P getParameters() {
    return parameters;
  }

  protected final BusinessObject getRestrictedToBusinessObject() {
    return restrictedToBusinessObject;
  }

  protected final String getRestrictToBOStatus() {
    return restrictToBOStatus;
  }

  protected final String getRestrictToType() {
    return restrictToType;
  }

  protected final String getTypeFieldName() {
    return typeFieldName;
  }

  /**
   * Captures the date field name, operator and term for the restricted date parameter
   */
  private static class RestrictedDate {
    private final String fieldName;
    private final String operator;
    private final String term;

    /**
     * Group 1 is a run of word characters taken as the field name, group 3 the sign and group 4
     * the rest, taken as the term; the signed part is optional. Example: "DUE_DT+ 5" gives DUE_DT,
     * + and 5, while "DUE_DT" gives DUE_DT with a null operator and term.
     */
    static final Pattern FIELD_OPERATOR_TERM_PATTERN = Pattern.compile("([\\w_]+)(\\s*([+-])\\s*(.+))?");

    RestrictedDate(String fieldName) {
      this(fieldName, null, null);
    }

    RestrictedDate(String fieldName, String operator, String term) {
      this.fieldName = fieldName;
      this.operator = operator;
      this.term = term;
    }

    static RestrictedDate parse(String restrictedDateString) {
      if (StringUtilities.isBlankOrNull(restrictedDateString)) {
        // A blank or missing parameter gives null, which turns off the date clause, its bind and
        // its validation.
        return null;
      }
      Matcher matcher = FIELD_OPERATOR_TERM_PATTERN.matcher(restrictedDateString);
      if (!matcher.matches()) {
        // A string that does not match, such as one with a space before the name, becomes the
        // whole field name with no operator, and the field check decides whether it is accepted.
        return new RestrictedDate(restrictedDateString);
      } else {
        String fieldName = matcher.group(1);
        String operator = matcher.group(3);
        String term = matcher.group(4);
        return new RestrictedDate(fieldName, operator, term);
      }
    }

    boolean hasOperator() {
      return operator != null;
    }

    public boolean hasAddOperator() {
      return "+".equals(operator);
    }

    public boolean hasSubtractionOperator() {
      return "-".equals(operator);
    }
  }

}
