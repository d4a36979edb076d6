/*
 * Models one database table's columns for data migration. Construction turns each column into a
 * typed field-metadata object, chosen from the field's data type and extended data type, and keeps
 * that list fixed from then on. The class turns rows to and from blueprint strings through visitor
 * helpers. It builds a select-by-primary-key SQL statement, binds primary-key strings into it and
 * maps the single matching row into a TableRowData. The primary-key fields, that SQL, the entity
 * metadata and the COBOL-service flag are each computed on first use under the instance lock and
 * then reused.
 */
package com.norritec.base.support.migration.md;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.MetaDataServiceTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.FromDataBluePrintStringVisitor;
import com.norritec.base.support.migration.FromTableBluePrintString;
import com.norritec.base.support.migration.TableBluePrintConfig;
import com.norritec.base.support.migration.TableRowData;
import com.norritec.base.support.migration.ToBluePrintStringVisitor;
import com.norritec.base.support.migration.md.fields.BooleanTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.CharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.ClobTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DateTimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DayofMonthTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DecimalTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.DurationTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.IntegerTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.LookupTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MoneyTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.MonthInYearFieldMetaData;
import com.norritec.base.support.migration.md.fields.TimeTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.VarCharTableFieldMetaData;
import com.norritec.base.support.migration.md.fields.XMLTypeTableFieldMetaData;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * The table id, language parent id and field list are fixed at construction. The four guarded
 * fields start null, are set once under the instance monitor and are never reset, so a result
 * computed once is returned for the life of the object.
 */
@ThreadSafe
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "CD_CIRCULAR_DEPENDENCY",
    justification = "Sam: Don't see a problem with circular dependency, at least here.")
public class TableMetaData {

  private static final Logger logger = LoggerFactory.getLogger(TableMetaData.class);

  private final Table_Id tableId;

  /**
   * Order is significant: it fixes the column order of generated SELECT lists, the order visitors
   * see fields in, and the pairwise comparison in isEquivalentTo.
   */
  private final List<AbstractTableFieldMetaData> fieldMDs;

  /**
   * Set only for language tables, where it holds the associated non-language table's id;
   * isLanguageTable and metaInfo both key off whether it is null.
   */
  private final Table_Id languageTableParentId;

  @GuardedBy("this")
  private ContainerRegisteredEntityData<? extends BusinessEntity> metaInfo;

  @GuardedBy("this")
  private List<AbstractTableFieldMetaData> pkFields;

  @GuardedBy("this")
  private String selectByPKSQL;

  @GuardedBy("this")
  private Boolean isCobolTable;

  /**
   * This constructor calls methods on the resolved table entity without a null check, so the table
   * id must resolve to an existing table.
   */
  public TableMetaData(Table_Id tableId) {
    this.tableId = tableId;
    Table table = tableId.getEntity();
    boolean isLanguageTable = table.isALanguageTable();
    if (isLanguageTable) {
      this.languageTableParentId = table.fetchAssociatedNonLanguageTable().getId();
    }
    else {
      this.languageTableParentId = null;
    }
    List<AbstractTableFieldMetaData> tempFieldMDs = new ArrayList<AbstractTableFieldMetaData>();
    for (TableField tableField : table.getFields()) {
      AbstractTableFieldMetaData tableFieldMD = createTableFieldMD(tableField);
      tempFieldMDs.add(tableFieldMD);
    }
    fieldMDs = Collections.unmodifiableList(tempFieldMDs);
  }

  /**
   * Unlike the other constructor, this one tolerates a table id with no entity and treats that
   * table as not a language table. The supplied list is copied, so later changes to the caller's
   * list do not reach this object.
   */
  public TableMetaData(String tableName, List<AbstractTableFieldMetaData> fieldMDs) {
    this.tableId = new Table_Id(tableName);
    Table table = tableId.getEntity();
    if (table == null)
      this.languageTableParentId = null;
    else {
      boolean isLanguageTable = table.isALanguageTable();
      if (isLanguageTable) {
        this.languageTableParentId = table.fetchAssociatedNonLanguageTable().getId();
      }
      else {
        this.languageTableParentId = null;
      }
    }
    List<AbstractTableFieldMetaData> tempFieldMDs = new ArrayList<AbstractTableFieldMetaData>(
        fieldMDs);
    this.fieldMDs = Collections.unmodifiableList(tempFieldMDs);
  }

  /**
   * Picks the field-metadata class from the field's active data type. Date, date-time, time, CLOB
   * and XML columns must have a blank extended data type. NUMBER and CHAR columns are split
   * further by extended type, and VARCHAR2 accepts only a blank or currency-source extended type.
   * Any other combination raises a logged exception. For example, a CHAR column with the switch
   * extended type becomes a BooleanTableFieldMetaData.
   */
  private AbstractTableFieldMetaData createTableFieldMD(TableField tableField) {
    Field field = tableField.fetchIdField();
    DataTypeLookup dataType = field.getActiveDataType();
    ExtendedDataTypeLookup extDataType = field.getActiveExtendedDataType();
    if (dataType.isDate()) {
      assertNoExtendedDataType(tableField, extDataType);
      return new DateTableFieldMetaData(tableField, field);
    }
    else if (dataType.isDateTime()) {
      assertNoExtendedDataType(tableField, extDataType);
      return new DateTimeTableFieldMetaData(tableField, field);
    }
    else if (dataType.isTime()) {
      assertNoExtendedDataType(tableField, extDataType);
      return new TimeTableFieldMetaData(tableField, field);
    }
    else if (dataType.isNumber()) {
      return newNumberBasedTableFieldMetaData(tableField, field, extDataType);
    }
    else if (dataType.isClob()) {
      assertNoExtendedDataType(tableField, extDataType);
      return new ClobTableFieldMetaData(tableField, field);
    }
    else if (dataType.isCharacter()) {
      return newCharBasedTableFieldMetaData(tableField, field, extDataType);
    }
    else if (dataType.isVarchar2()) {
      if (extDataType.isBlankLookupValue() || extDataType.isCurrencySource()) {
        return new VarCharTableFieldMetaData(tableField, field);
      }
      throw LoggedException.raised(logger,
          "Unexpected extended data type " + extDataType + " for VARCHAR2 " + tableField);
    }
    else if (dataType.isXmlType()) {
      assertNoExtendedDataType(tableField, extDataType);
      return new XMLTypeTableFieldMetaData(tableField, field);
    }
    else
      throw LoggedException.raised(logger, "Unhandled data type " + dataType + " for " + tableField);
  }

  /**
   * Only a blank extended type looks at scale: scale 2 yields DecimalTableFieldMetaData, while
   * scale 0, or any scale not above 0, yields IntegerTableFieldMetaData.
   */
  private AbstractTableFieldMetaData newNumberBasedTableFieldMetaData(TableField tableField,
      Field field, ExtendedDataTypeLookup extDataType) {
    if (extDataType.isDuration()) {
      return new DurationTableFieldMetaData(tableField, field);
    }
    else if (extDataType.isMoney())
      return new MoneyTableFieldMetaData(tableField, field);
    else if (extDataType.isMonthofYear())
      return new MonthInYearFieldMetaData(tableField, field);
    else if (extDataType.isBlankLookupValue()) {
      if (field.getActiveFieldScale().intValue() > (0))
        return new DecimalTableFieldMetaData(tableField, field);
      else
        return new IntegerTableFieldMetaData(tableField, field);
    }
    throw LoggedException.raised(logger,
        "Unexpected extended data type " + extDataType + " for NUMB " + tableField);
  }

  private AbstractTableFieldMetaData newCharBasedTableFieldMetaData(TableField tableField,
      Field field, ExtendedDataTypeLookup extDataType) {
    if (extDataType.isBlankLookupValue() || extDataType.isCurrencySource()) {
      return new CharTableFieldMetaData(tableField, field);
    }
    else if (extDataType.isSwitch()) {
      return new BooleanTableFieldMetaData(tableField, field);
    }
    else if (extDataType.isFlag()) {
      return new LookupTableFieldMetaData(tableField, field);
    }
    else if (extDataType.isDayofMonth()) {
      return new DayofMonthTableFieldMetaData(tableField, field);
    }
    else
      throw LoggedException.raised(logger,
          "Unexpected extended data type " + extDataType + " for CHAR " + tableField);
  }

  /**
   * Passes only when the extended data type is the blank lookup value, meaning the field has no
   * extended type; any other value raises.
   */
  private void assertNoExtendedDataType(TableField tableField, ExtendedDataTypeLookup extDataType) {
    if (extDataType.isBlankLookupValue()) {
      return;
    }
    throw LoggedException.raised(logger, "Expected no extended data type for " + tableField);
  }

  public final void visitFields(TableFieldVisitor visitor) {
    for (AbstractTableFieldMetaData each : fieldMDs) {
      visitor.visit(each);
    }
  }

  public Table_Id getTableId() {
    return tableId;
  }

  public List<AbstractTableFieldMetaData> getFieldMDs() {
    return fieldMDs;
  }

  public String toBluePrintString() {
    return ToBluePrintStringVisitor.buildTableString(this);
  }

  public String toTableString(MigrationDataSet migrationDataSet) {
    return ToBluePrintStringVisitor.buildBluePrintString(this, migrationDataSet);
  }

  /**
   * Linear scan returning the first field with an equal id, or null when the table has no such
   * field.
   */
  public AbstractTableFieldMetaData getFieldMD(Field_Id fieldId) {
    for (AbstractTableFieldMetaData each : this.fieldMDs) {
      if (each.getFieldId().equals(fieldId)) {
        return each;
      }
    }
    return null;
  }

  /**
   * Compares fields pairwise by position, so two tables with the same fields in a different order
   * are not equivalent. The size check runs first, so the iterator over the other list never runs
   * out.
   */
  public boolean isEquivalentTo(TableMetaData other) {
    if (!this.getTableId().equals(other.getTableId())) {
      return false;
    }
    List<AbstractTableFieldMetaData> otherFieldMDs = other.getFieldMDs();
    if (this.fieldMDs.size() != otherFieldMDs.size()) {
      return false;
    }
    Iterator<AbstractTableFieldMetaData> importedIter = otherFieldMDs.iterator();
    for (AbstractTableFieldMetaData each : this.fieldMDs) {
      AbstractTableFieldMetaData importedEach = importedIter.next();
      if (!each.isEquivalentTo(importedEach)) {
        return false;
      }
    }
    return true;
  }

  public static TableMetaData parseFromBluePrint(Reader reader, Table_Id tableId) {
    return FromTableBluePrintString.parseFrom(reader, tableId);
  }

  public static TableMetaData parseBluePrint(Reader reader, Table_Id tableId,
      int stringMDfieldsize) {
    return FromTableBluePrintString.parseMD(reader, tableId, stringMDfieldsize);
  }

  /**
   * Requires exactly one primary-key constraint on the table; zero or several raise an exception.
   * A failed lookup caches nothing, so the next call queries again. The returned list follows the
   * iteration order of the constraint's fields, and every later binding and WHERE clause uses that
   * order.
   */
  public List<AbstractTableFieldMetaData> getPKFields() {
    synchronized (this) {
      if (pkFields != null) {
        return pkFields;
      }
      ListFilter<Constraint> filter = this.tableId.getEntity().getConstraints()
          .createFilter("where this.constraintType = :pkType", getClass().getSimpleName());
      filter.bindLookup("pkType", ConstraintTypeLookup.constants.PRIMARY_KEY);
      List<Constraint> pkConstraints = filter.list();
      if (pkConstraints.size() != (1)) {
        throw LoggedException.raised(logger,
            "Table " + tableId + " has incorrect number of PK constraints " + pkConstraints);
      }
      Constraint constraint = pkConstraints.get(0);
      ConstraintFields fields = constraint.getFields();
      pkFields = new ArrayList<AbstractTableFieldMetaData>();
      for (ConstraintField each : fields) {
        pkFields.add(this.getFieldMD(each.getFieldId()));
      }
      return pkFields;
    }
  }

  /**
   * For a table T with fields A and B and primary key A, this builds "SELECT A, B FROM T WHERE A =
   * :A". The nested getPKFields call takes the same monitor again, which Java's reentrant locks
   * allow.
   */
  public String getSelectByPKSQLString() {
    synchronized (this) {
      if (selectByPKSQL != null) {
        return selectByPKSQL;
      }
      StringBuilder builder = new StringBuilder("SELECT ");
      this.appendToSelect(builder, "", true);
      builder.append(" FROM ");
      builder.append(this.tableId.getTrimmedValue());
      builder.append(" WHERE ");
      this.appendToMultiTableWhereClause(builder, "", "");
      selectByPKSQL = builder.toString();
      return selectByPKSQL;
    }
  }

  /**
   * Passing isFirst as false puts ", " before the first column, so columns can be appended to a
   * select list that already has entries. A prefix such as "t1." turns column A into "t1.A".
   */
  public void appendToSelect(StringBuilder builder, String prefix, boolean isFirst) {
    boolean first = isFirst;
    for (AbstractTableFieldMetaData eachFieldMD : this.fieldMDs) {
      if (!first) {
        builder.append(", ");
      }
      else
        first = false;
      builder.append(prefix + eachFieldMD.getFieldId().getTrimmedValue());
    }
  }

  /**
   * With alias prefix "t1." and bind prefix "t1_", a key of A and B gives "t1.A = :t1_A AND t1.B =
   * :t1_B". The bind names must match those that bindMultiTableStatement produces with the same
   * bind prefix.
   */
  public void appendToMultiTableWhereClause(StringBuilder builder, String tableAliasPrefix,
      String bindPrefix) {
    boolean first = true;
    for (AbstractTableFieldMetaData eachPK : this.getPKFields()) {
      if (!first) {
        builder.append(" AND ");
      }
      else
        first = false;
      String fieldName = eachPK.getFieldId().getTrimmedValue();
      builder.append(tableAliasPrefix);
      builder.append(fieldName);
      builder.append(" = :");
      builder.append(bindPrefix);
      builder.append(fieldName);
    }
  }

  /**
   * Values are matched to primary-key fields by position. If there are fewer values than keys, the
   * remaining keys are bound with null. Extra values are accepted only when blank or null. For key
   * (A, B): ["1"] binds A to "1" and B to null, ["1", "2", ""] is accepted, and ["1", "2", "3"]
   * raises.
   */
  public void bindMultiTableStatement(PreparedStatement statement, List<String> pkVals,
      String bindPrefix) {
    Iterator<String> valIter = pkVals.iterator();

    for (AbstractTableFieldMetaData eachPK : this.getPKFields()) {
      String val = null;
      if (valIter.hasNext()) {
        val = valIter.next();
      }
      eachPK.bindFromString(statement, bindPrefix + eachPK.getFieldId().getTrimmedValue(), val);
    }
    while (valIter.hasNext()) {
      String val = valIter.next();
      if (!StringUtilities.isBlankOrNull(val)) {
        throw LoggedException.raised(logger,
            "Too many pk values given for binding, expecting " + this.getPKFields().size()
                + " pk values, got at least an extra value '" + val + "'");
      }
    }
  }

  /**
   * Each call creates a new prepared statement from the cached select-by-primary-key SQL.
   */
  public TableRowData read(List<String> pkVals) {
    PreparedStatement statement = createSelectPreparedStatement();
    return bindAndRead(statement, pkVals, "");
  }

  /**
   * Returns null when no row matches and raises when more than one matches. The statement must
   * carry the WHERE clause built with the same bind prefix, or the bind names will not match.
   */
  public TableRowData bindAndRead(PreparedStatement statement, List<String> pkVals,
      String bindPrefix) {

    bindMultiTableStatement(statement, pkVals, bindPrefix);

    List<SQLResultRow> list = statement.list();
    if (list.isEmpty()) {
      return null;
    }
    else if (list.size() > 1) {
      throw LoggedException
          .raised(logger, "More than one row found on table " + this.tableId.getTrimmedValue()
              + " with PK Values " + pkVals);
    }
    else {
      SQLResultRow row = list.get(0);
      return selectRow(row);
    }
  }

  /**
   * Each field reads its own column, named by the trimmed field id, and converts it. The resulting
   * map is keyed by Field_Id, so the field order is not kept in the row.
   */
  public TableRowData selectRow(SQLResultRow row) {
    Map<Field_Id, Object> columnValues = new HashMap<Field_Id, Object>();
    for (AbstractTableFieldMetaData eachField : fieldMDs) {
      Object value = eachField.selectFrom(row, eachField.getFieldId().getTrimmedValue());
      columnValues.put(eachField.getFieldId(), value);
    }
    return new TableRowData(this.tableId, columnValues);
  }

  public PreparedStatement createSelectPreparedStatement() {
    PreparedStatement statement = SessionHolder.getSession()
        .createPreparedStatement(getSelectByPKSQLString(), getClass().getName());
    return statement;
  }

  public TableRowData parseDataFromString(String string,
      TableBluePrintConfig tableBluePrintConfig) {
    return FromDataBluePrintStringVisitor.parseFrom(this, string, tableBluePrintConfig);
  }

  public TableRowData parseDataFromString(StringReader reader,
      TableBluePrintConfig tableBluePrintConfig) {
    return FromDataBluePrintStringVisitor.parseFrom(this, reader, tableBluePrintConfig);
  }

  public Id getId(TableRowData rowData) {
    return TableRowIdCreator.createId(this, rowData);
  }

  /**
   * Both branches read the metadata that metaInfo resolves, which for a language table is the
   * parent entity's. That is why a language table returns the parent's language id class.
   */
  public Class<? extends Id> getIdClass() {
    if (isLanguageTable())
      return metaInfo().getLanguageIdClass();
    else
      return metaInfo().getIdClass();
  }

  public Class<? extends Id> getLanguageParentIdClass() {
    if (isLanguageTable())
      return metaInfo().getIdClass();
    else
      return null;
  }

  /**
   * True exactly when the table entity reported itself as a language table at construction.
   */
  public boolean isLanguageTable() {
    return languageTableParentId != null;
  }

  /**
   * Declared synchronized, so it shares the monitor used by the synchronized blocks elsewhere in
   * the class. A language table has no entity of its own here, so the entity name is looked up
   * from its parent table.
   */
  public synchronized ContainerRegisteredEntityData metaInfo() {
    if (this.metaInfo == null) {
      String entityName;
      if (isLanguageTable())
        entityName = EntityToTableHelper.getEntityNameForTableName(this.languageTableParentId);
      else
        entityName = EntityToTableHelper.getEntityNameForTableName(this.tableId);
      this.metaInfo = (ContainerRegisteredEntityData<? extends BusinessEntity>) ContextHolder
          .getContext().getContainer().getContainerRegisteredEntityData(entityName);
    }
    return this.metaInfo;
  }

  /**
   * Produces one string per primary-key field in getPKFields order, which is the positional order
   * that bindMultiTableStatement expects.
   */
  public List<String> getPKValStrings(TableRowData rowData) {
    List<String> result = new ArrayList<String>();
    for (AbstractTableFieldMetaData eachPKField : this.getPKFields()) {
      result.add(eachPKField.toString(rowData.get(eachPKField.getFieldId())));
    }
    return result;
  }

  /**
   * A table counts as a system table when its entity's business interface is SystemData or extends
   * it.
   */
  public boolean isSystemTable() {
    return SystemData.class.isAssignableFrom(this.metaInfo().getBusinessInterfaceClass());
  }

  /**
   * Reads the OWNER_FLG column from the row. It raises if this is not a system table or if the row
   * has no owner value, so callers never get null back.
   */
  public CustomizationOwnerLookup getRowOwner(TableRowData sourceRow) {
    if (!isSystemTable()) {
      throw LoggedException.raised(logger, "Asked non-system table if a row is CM owned...");
    }
    CustomizationOwnerLookup owner = (CustomizationOwnerLookup) sourceRow.get("OWNER_FLG");
    if (owner == null) {
      throw LoggedException.raised(logger,
          "The row has no owner flag value on table " + this.getTableId());
    }
    return owner;
  }

  /**
   * Counts the table as a COBOL service table when it belongs to a maintenance object whose
   * service has the COBOL-based service type; one matching row is enough.
   */
  public boolean isCobolServiceTable() {
    synchronized (this) {
      if (this.isCobolTable == null) {
        StringBuilder qryStr = new StringBuilder();
        qryStr.append("select 'x' from ci_md_mo_tbl moTbl");
        qryStr.append(" inner join ci_md_mo mo on moTbl.maint_obj_cd = mo.maint_obj_cd");
        qryStr.append(" inner join ci_md_svc svc on svc.svc_name = mo.svc_name");
        qryStr.append(" where moTbl.tbl_name = :tableName and md_svc_type_flg = :progType");
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            qryStr.toString(), getClass().getName());
        statement.bindId("tableName", tableId);
        statement.bindLookup("progType", MetaDataServiceTypeLookup.constants.COBOL_BASED_SERVICE);
        SQLResultRow firstRow = statement.firstRow();
        if (firstRow != null) {
          isCobolTable = Boolean.TRUE;
        }
        else {
          isCobolTable = Boolean.FALSE;
        }
      }
      return this.isCobolTable;
    }
  }
}
