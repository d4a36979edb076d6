package com.norritec.base.support.migration.traversal;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Traverses from an entity of one maintenance object to the entities of another along a foreign
 * key: the constraint sits on a table of one of the two maintenance objects and references a key
 * of a table of the other. The join is written as the SQL criteria of the SQL traversal, so the
 * tables of each maintenance object are joined to its primary table as its table tree says.
 */
public class MigrationPlanTraversalConstraintProcessor extends MigrationPlanTraversalSQLProcessor {

  private static final Logger logger = LoggerFactory.getLogger(MigrationPlanTraversalConstraintProcessor.class);

  private final Constraint constraint;

  public MigrationPlanTraversalConstraintProcessor(MaintenanceObject parentMO, MaintenanceObject childMO,
      Constraint constraint) {
    super(parentMO, childMO, createCriteria(parentMO, childMO, constraint));
    this.constraint = constraint;
  }

  public Constraint getConstraint() {
    return constraint;
  }

  /**
   * "#PARENT.T1.F1 = #THIS.T2.R1 AND ..." when the constraint is on a table of the parent object,
   * the reverse when it is on a table of the child object; each field of the constraint is paired
   * with the field of the referenced key at the same sequence.
   */
  static String createCriteria(MaintenanceObject parentMO, MaintenanceObject childMO, Constraint constraint) {
    if (constraint == null) {
      throw LoggedException.raised(logger, "No constraint to traverse from " + parentMO + " to " + childMO);
    }
    Table table = constraint.fetchTable();
    Table referencedTable = constraint.fetchReferencedTable();
    if (table == null || referencedTable == null) {
      throw LoggedException.raised(logger, "Constraint " + constraint.getId() + " has no table or referenced table");
    }
    String fromKeyword;
    String toKeyword;
    if (constraint.referencesFromTo(childMO, parentMO)) {
      // the parent's table holds the foreign key to the child's key
      fromKeyword = KEY_WORD_PARENT;
      toKeyword = KEY_WORD_THIS;
    }
    else if (constraint.referencesFromTo(parentMO, childMO)) {
      fromKeyword = KEY_WORD_THIS;
      toKeyword = KEY_WORD_PARENT;
    }
    else {
      throw LoggedException.raised(logger, "Constraint " + constraint.getId() + " does not connect " + parentMO
          + " and " + childMO);
    }
    StringBuilder criteria = new StringBuilder();
    for (ConstraintField each : constraint.getFields()) {
      ConstraintField referenced = each.getReferencedConstraintField();
      if (referenced == null) {
        throw LoggedException.raised(logger, "Constraint " + constraint.getId()
            + " has a field without a matching field of the referenced key: " + each.getFieldId());
      }
      if (criteria.length() > 0) {
        criteria.append(" AND ");
      }
      criteria.append('#').append(fromKeyword).append('.').append(table.getId().getTrimmedValue()).append('.')
          .append(each.getFieldId().getTrimmedValue()).append(" = #").append(toKeyword).append('.')
          .append(referencedTable.getId().getTrimmedValue()).append('.').append(referenced.getFieldId().getTrimmedValue());
    }
    if (criteria.length() == 0) {
      throw LoggedException.raised(logger, "Constraint " + constraint.getId() + " has no fields");
    }
    return criteria.toString();
  }
}
