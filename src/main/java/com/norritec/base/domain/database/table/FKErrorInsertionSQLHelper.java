package com.norritec.base.domain.database.table;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.database.field.Field;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds the statements of the foreign key validation batch. Each statement copies the rows of one
 * table that fail one check into CI_VAL_FK_ERR: the table name, a new error number, up to ten
 * primary key values and up to ten offending field names and values. Running a statement returns
 * the number of rows in error.
 * <p>
 * The statements are run as they are, without binds, so the few names and codes they hold (table,
 * field and characteristic type codes taken from the metadata) are written as literals; each is
 * checked to hold only the characters of a code first.
 */
public class FKErrorInsertionSQLHelper {

  private static final Logger logger = LoggerFactory.getLogger(FKErrorInsertionSQLHelper.class);

  /** Number of primary key and foreign key value columns of CI_VAL_FK_ERR. */
  private static final int MAX_VALUES = 10;

  /** Width of the value columns of CI_VAL_FK_ERR. */
  private static final int VALUE_LENGTH = 254;

  /** Metadata codes: letters, digits, underscore, blank, dash, dollar, hash. */
  private static final Pattern CODE = Pattern.compile("[A-Za-z0-9_ \\-$#]*");

  /** Prefix of the characteristic foreign key value columns. */
  private static final String CHAR_VAL_FK = "CHAR_VAL_FK";

  /** Number of characteristic foreign key value columns. */
  private static final int NUM_CHAR_VAL_FK = 5;

  /**
   * Hands out the helper used by the batch.
   */
  public static final class Factory {

    private Factory() {
    }

    public static FKErrorInsertionSQLHelper newInstance() {
      return new FKErrorInsertionSQLHelper();
    }
  }

  protected FKErrorInsertionSQLHelper() {
  }

  /**
   * Rows whose foreign key has no row in the referenced table. For an optional constraint, only
   * rows whose foreign key fields are all filled in are checked.
   */
  public String getConstraintValidationSQL(Constraint constraint, boolean isRequired) {
    Table table = constraint.fetchTable();
    Table referencedTable = constraint.fetchReferencedTable();
    if (table == null || referencedTable == null) {
      throw LoggedException.raised(logger, "Constraint " + constraint.getId() + " has no table or referenced table");
    }
    List<String> columns = new ArrayList<String>();
    List<String> referencedColumns = new ArrayList<String>();
    List<Field> fields = new ArrayList<Field>();
    for (ConstraintField each : constraint.getFields()) {
      ConstraintField referenced = each.getReferencedConstraintField();
      if (referenced == null) {
        throw LoggedException.raised(logger, "Constraint " + constraint.getId()
            + " has a field without a matching field of the referenced key: " + each.getFieldId());
      }
      columns.add(code(each.getFieldId().getTrimmedValue()));
      referencedColumns.add(code(referenced.getFieldId().getTrimmedValue()));
      fields.add(each.fetchField());
    }
    if (columns.isEmpty()) {
      throw LoggedException.raised(logger, "Constraint " + constraint.getId() + " has no fields");
    }
    StringBuilder where = new StringBuilder();
    if (!isRequired) {
      for (int i = 0; i < columns.size(); i++) {
        where.append(filledIn("T." + columns.get(i), fields.get(i))).append(" AND ");
      }
    }
    where.append("NOT EXISTS (SELECT 1 FROM ").append(code(referencedTable.getId().getTrimmedValue())).append(" R WHERE ");
    for (int i = 0; i < columns.size(); i++) {
      where.append(i == 0 ? "" : " AND ").append("R.").append(referencedColumns.get(i)).append(" = T.")
          .append(columns.get(i));
    }
    where.append(')');
    String additional = constraint.getAdditionalConditionalSQLText();
    if (additional != null && additional.trim().length() > 0) {
      where.append(" AND (").append(additional.trim()).append(')');
    }
    return insertSQL(table, columns, where.toString());
  }

  /**
   * Rows whose lookup field holds a value that is not a value of that lookup.
   */
  public String getLookupValidationSQL(TableField tableField) {
    String column = code(tableField.fetchIdField().getId().getTrimmedValue());
    String where = filledIn("T." + column, tableField.fetchIdField())
        + " AND NOT EXISTS (SELECT 1 FROM CI_LOOKUP_VAL L WHERE L.FIELD_NAME = '" + column
        + "' AND L.FIELD_VALUE = T." + column + ")";
    return insertSQL(tableField.fetchIdTable(), single(column), where);
  }

  /**
   * Rows whose switch holds a value other than Y or N.
   */
  public String getBooleanValidationSQL(TableField tableField) {
    String column = code(tableField.fetchIdField().getId().getTrimmedValue());
    String where = "(T." + column + " IS NULL OR T." + column + " NOT IN ('Y', 'N'))";
    return insertSQL(tableField.fetchIdTable(), single(column), where);
  }

  /**
   * Rows whose day in month (MMDD) is filled in but is not a day of the year: the month must be 01
   * to 12 and the day 01 to 29, 30 or 31 depending on the month (29 February is allowed).
   */
  public String getDayInMonthValidationSQL(TableField tableField) {
    String column = code(tableField.fetchIdField().getId().getTrimmedValue());
    String month = "SUBSTR(T." + column + ", 1, 2)";
    String day = "SUBSTR(T." + column + ", 3, 2)";
    String where = filledIn("T." + column, tableField.fetchIdField()) + " AND NOT ("
        + month + " IN ('01', '03', '05', '07', '08', '10', '12') AND " + day + " BETWEEN '01' AND '31'"
        + " OR " + month + " IN ('04', '06', '09', '11') AND " + day + " BETWEEN '01' AND '30'"
        + " OR " + month + " = '02' AND " + day + " BETWEEN '01' AND '29')";
    return insertSQL(tableField.fetchIdTable(), single(column), where);
  }

  /**
   * Rows of a characteristic table with the given foreign key characteristic type whose
   * characteristic foreign key values have no row in the table of the type's foreign key reference.
   * When the characteristic is not required, only rows with a value are checked.
   */
  public String getFKCharacteristicValidationSQL(Table table, CharacteristicType_Id charTypeId, String charTypeColumnName,
      boolean isRequired) {
    CharacteristicType charType = charTypeId.getEntity();
    ForeignKeyReference fkReference = charType == null ? null : charType.fetchForeignKeyReference();
    Table referencedTable = fkReference == null ? null : fkReference.getTable();
    if (referencedTable == null) {
      throw LoggedException.raised(logger, "Characteristic type " + charTypeId + " has no foreign key reference table");
    }
    Constraint referencedKey = referencedTable.fetchPrimeKeyConstraint();
    if (referencedKey == null) {
      throw LoggedException.raised(logger, "Table " + referencedTable.getId() + " has no primary key");
    }
    List<String> referencedColumns = new ArrayList<String>();
    for (ConstraintField each : referencedKey.getFields()) {
      referencedColumns.add(code(each.getFieldId().getTrimmedValue()));
    }
    if (referencedColumns.size() > NUM_CHAR_VAL_FK) {
      throw LoggedException.raised(logger, "Table " + referencedTable.getId() + " has more key fields than "
          + CHAR_VAL_FK + " columns");
    }
    List<String> columns = new ArrayList<String>();
    for (int i = 1; i <= referencedColumns.size(); i++) {
      columns.add(CHAR_VAL_FK + i);
    }
    StringBuilder where = new StringBuilder();
    where.append("T.").append(code(charTypeColumnName)).append(" = '").append(code(charTypeId.getIdValue()))
        .append("' AND ");
    if (!isRequired) {
      where.append("T.").append(columns.get(0)).append(" IS NOT NULL AND T.").append(columns.get(0))
          .append(" <> ' ' AND ");
    }
    where.append("NOT EXISTS (SELECT 1 FROM ").append(code(referencedTable.getId().getTrimmedValue())).append(" R WHERE ");
    for (int i = 0; i < columns.size(); i++) {
      where.append(i == 0 ? "" : " AND ").append("R.").append(referencedColumns.get(i)).append(" = T.")
          .append(columns.get(i));
    }
    where.append(')');
    return insertSQL(table, columns, where.toString());
  }

  /**
   * INSERT INTO CI_VAL_FK_ERR ... SELECT ... FROM table T WHERE condition. The error numbers go on
   * from the highest one already held for the table.
   */
  private String insertSQL(Table table, List<String> fkColumns, String condition) {
    String tableName = code(table.getId().getTrimmedValue());
    List<String> pkColumns = primaryKeyColumns(table);
    if (fkColumns.size() > MAX_VALUES) {
      throw LoggedException.raised(logger, "Too many foreign key fields on " + tableName + ": " + fkColumns);
    }
    StringBuilder into = new StringBuilder("INSERT INTO CI_VAL_FK_ERR (TBL_NAME, VAL_FK_ERR_ID");
    StringBuilder select = new StringBuilder(" SELECT '").append(tableName).append("', (SELECT COALESCE(MAX(E.VAL_FK_ERR_ID), 0)"
        + " FROM CI_VAL_FK_ERR E WHERE E.TBL_NAME = '").append(tableName).append("') + ROW_NUMBER() OVER (ORDER BY ");
    for (int i = 0; i < pkColumns.size(); i++) {
      select.append(i == 0 ? "" : ", ").append("T.").append(pkColumns.get(i));
    }
    select.append(')');
    for (int i = 0; i < pkColumns.size(); i++) {
      into.append(", PK_VALUE").append(i + 1);
      select.append(", ").append(asText("T." + pkColumns.get(i)));
    }
    for (int i = 0; i < fkColumns.size(); i++) {
      into.append(", FK_FLD_NAME").append(i + 1).append(", FK_VALUE").append(i + 1);
      select.append(", '").append(fkColumns.get(i)).append("', ").append(asText("T." + fkColumns.get(i)));
    }
    into.append(", VERSION)");
    select.append(", 1 FROM ").append(tableName).append(" T WHERE ").append(condition);
    return into.append(select).toString();
  }

  private List<String> primaryKeyColumns(Table table) {
    Constraint primeKey = table.fetchPrimeKeyConstraint();
    if (primeKey == null) {
      throw LoggedException.raised(logger, "Table " + table.getId() + " has no primary key");
    }
    List<String> result = new ArrayList<String>();
    for (ConstraintField each : primeKey.getFields()) {
      result.add(code(each.getFieldId().getTrimmedValue()));
    }
    if (result.isEmpty() || result.size() > MAX_VALUES) {
      throw LoggedException.raised(logger, "Table " + table.getId() + " has " + result.size()
          + " primary key fields; from 1 to " + MAX_VALUES + " can be reported");
    }
    return result;
  }

  /**
   * A character column is filled in when it is neither null nor blank, any other when it is not
   * null.
   */
  private static String filledIn(String column, Field field) {
    if (field != null && (field.isString() || field.isLookup() || field.isBoolean() || field.isDayInMonth())) {
      return "(" + column + " IS NOT NULL AND " + column + " <> ' ')";
    }
    return column + " IS NOT NULL";
  }

  private static String asText(String column) {
    return "CAST(" + column + " AS VARCHAR(" + VALUE_LENGTH + "))";
  }

  private static List<String> single(String column) {
    List<String> result = new ArrayList<String>();
    result.add(column);
    return result;
  }

  private static String code(String value) {
    String trimmed = value == null ? "" : value.trim();
    if (!CODE.matcher(trimmed).matches()) {
      throw LoggedException.raised(logger, "Unexpected characters in the metadata code '" + trimmed + "'");
    }
    return trimmed;
  }
}
