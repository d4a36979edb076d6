package com.norritec.base.support.changehandlers.deleteValidation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.changehandlers.ValidateDeleteReferentialIntegrityRule;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Checks that no row of one referencing table still points, through one foreign key constraint, at
 * an entity being deleted. The check looks for a referencing row with SQL built from the
 * constraint's fields; when one exists, the delete fails with a referential integrity error.
 */
public class ReferencingValidation {

  private static final Logger logger = LoggerFactory.getLogger(ReferencingValidation.class);

  private final ValidateDeleteReferentialIntegrityRule rule;

  private final Table_Id referencingTableId;

  /**
   * The foreign key columns of the referencing table.
   */
  private final List<String> referencingColumns;

  /**
   * The columns of the referenced (deleted) table that the foreign key columns match, in the same
   * order.
   */
  private final List<String> referencedColumns;

  /**
   * The primary key columns of the referencing table, in key order.
   */
  private final List<String> referencingKeyColumns;

  /**
   * The condition the constraint adds to its columns, or null.
   */
  private final String additionalConditionalSQL;

  private final String constraintId;

  private ReferencingValidation(ValidateDeleteReferentialIntegrityRule rule, Table_Id referencingTableId,
      List<String> referencingColumns, List<String> referencedColumns, List<String> referencingKeyColumns,
      String additionalConditionalSQL, String constraintId) {
    this.rule = rule;
    this.referencingTableId = referencingTableId;
    this.referencingColumns = referencingColumns;
    this.referencedColumns = referencedColumns;
    this.referencingKeyColumns = referencingKeyColumns;
    this.additionalConditionalSQL = additionalConditionalSQL;
    this.constraintId = constraintId;
  }

  /**
   * Creates the validation of references from the table through the constraint. Fails when the
   * constraint has no fields or the table has no primary key.
   */
  public static ReferencingValidation createReferencingValidation(ValidateDeleteReferentialIntegrityRule rule,
      Table referencingTable, Constraint referencingConstraint) {
    List<String> referencingColumns = new ArrayList<String>();
    List<String> referencedColumns = new ArrayList<String>();
    for (Iterator<?> iter = referencingConstraint.getFields().iterator(); iter.hasNext();) {
      ConstraintField each = (ConstraintField) iter.next();
      ConstraintField referenced = each.getReferencedConstraintField();
      if (referenced == null) {
        throw LoggedException.raised(logger, "Constraint " + referencingConstraint.getId()
            + " has a field without a matching field of the referenced key: " + each.getFieldId());
      }
      referencingColumns.add(each.getFieldId().getTrimmedValue());
      referencedColumns.add(referenced.getFieldId().getTrimmedValue());
    }
    if (referencingColumns.isEmpty()) {
      throw LoggedException.raised(logger, "Constraint " + referencingConstraint.getId() + " has no fields");
    }
    Constraint primeKey = referencingTable.fetchPrimeKeyConstraint();
    if (primeKey == null) {
      throw LoggedException.raised(logger, "Table " + referencingTable.getId() + " has no primary key");
    }
    List<String> keyColumns = new ArrayList<String>();
    for (Iterator<?> iter = primeKey.getFields().iterator(); iter.hasNext();) {
      keyColumns.add(((ConstraintField) iter.next()).getFieldId().getTrimmedValue());
    }
    String additional = referencingConstraint.getAdditionalConditionalSQLText();
    if (additional != null && additional.trim().length() == 0) {
      additional = null;
    }
    return new ReferencingValidation(rule, referencingTable.getId(), referencingColumns, referencedColumns,
        keyColumns, additional, referencingConstraint.fetchIdConstraintId().trim());
  }

  public Table_Id getReferencingTableId() {
    return referencingTableId;
  }

  public ValidateDeleteReferentialIntegrityRule getRule() {
    return rule;
  }

  /**
   * Returns the query finding a referencing row; the values of the deleted key are parameters.
   */
  String getSQL() {
    StringBuilder sql = new StringBuilder("SELECT ");
    for (int i = 0; i < referencingKeyColumns.size(); i++) {
      sql.append(i == 0 ? "" : ", ").append(referencingKeyColumns.get(i));
    }
    sql.append(" FROM ").append(referencingTableId.getTrimmedValue()).append(" WHERE ");
    for (int i = 0; i < referencingColumns.size(); i++) {
      sql.append(i == 0 ? "" : " AND ").append(referencingColumns.get(i)).append(" = :").append(marker(i));
    }
    if (additionalConditionalSQL != null) {
      sql.append(" AND (").append(additionalConditionalSQL).append(')');
    }
    return sql.toString();
  }

  private static String marker(int index) {
    return "RIKEY" + (index + 1);
  }

  /**
   * Fails with a referential integrity error when a row of the referencing table still points at
   * the entity of the given id.
   */
  public void validateDeleteOf(EntityId id) {
    Map<String, Object> keyValues = id.toMap();
    PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(getSQL(),
        ReferencingValidation.class.getSimpleName() + " " + constraintId);
    SQLResultRow row;
    try {
      for (int i = 0; i < referencingColumns.size(); i++) {
        bind(statement, marker(i), keyValues.get(referencedColumns.get(i)), referencingColumns.get(i));
      }
      statement.setMaxResults(1);
      row = statement.firstRow();
    } finally {
      statement.close();
    }
    if (row == null) {
      return;
    }
    List<String> referencingKey = new ArrayList<String>();
    for (String each : referencingKeyColumns) {
      referencingKey.add(row.getString(each));
    }
    EntityId referencingId = IdHelper.createIdFromPKStrings(referencingTableId, referencingKey);
    SessionHolder.getSession().addError(StandardMessages.deleteReferentialIntegrityError(id, referencingId, null));
  }

  private static void bind(PreparedStatement statement, String marker, Object value, String column) {
    if (value instanceof BigInteger) {
      statement.bindBigInteger(marker, (BigInteger) value);
    } else if (value instanceof Lookup) {
      statement.bindLookup(marker, (Lookup) value);
    } else if (value instanceof EntityId) {
      Map<String, Object> nested = ((EntityId) value).toMap();
      bind(statement, marker, nested.size() == 1 ? nested.values().iterator().next() : value.toString(), column);
    } else {
      statement.bindString(marker, value == null ? null : value.toString(), column);
    }
  }

  @Override
  public String toString() {
    return "references from " + referencingTableId + " through " + constraintId;
  }
}
