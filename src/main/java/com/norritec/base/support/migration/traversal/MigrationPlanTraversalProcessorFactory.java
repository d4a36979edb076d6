/*
 * Builds the traversal processor for a child instruction of a migration plan, chosen by the
 * child's traversal criteria type. The SQL and constraint processors work on the maintenance
 * objects behind both instructions' business objects, while the XPath processor works on the
 * business objects themselves. Each processor gets the child's own criteria text or constraint. A
 * missing, blank or unrecognised type raises a logged exception instead of returning null.
 */
package com.norritec.base.support.migration.traversal;

import com.norritec.base.api.lookup.TraversalCriteriaTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Chooses how a subordinate instruction of a migration plan is reached from its parent
 * instruction: by its SQL criteria, its XPath criteria or its constraint.
 */
public final class MigrationPlanTraversalProcessorFactory {

  private static final Logger logger = LoggerFactory.getLogger(MigrationPlanTraversalProcessorFactory.class);

  private MigrationPlanTraversalProcessorFactory() {
  }

  public static MigrationPlanTraversalProcessor createTraversalProcessor(MigrationPlanInstruction parentInstr,
      MigrationPlanInstruction childInstr) {
    TraversalCriteriaTypeLookup criteriaType = childInstr.getTraversalCriteriaType();
    // Both maintenance objects are fetched before the type is checked, so both instructions need
    // business objects even when the type is missing.
    MaintenanceObject parentMO = parentInstr.getBusinessObject().getMaintenanceObject();
    MaintenanceObject childMO = childInstr.getBusinessObject().getMaintenanceObject();
    if (criteriaType == null || criteriaType.isBlankLookupValue()) {
      throw LoggedException.raised(logger, "Instruction " + childInstr.getId() + " has no traversal criteria type");
    }
    if (criteriaType.isSql()) {
      return new MigrationPlanTraversalSQLProcessor(parentMO, childMO, childInstr.getSqlTraversalCriteria());
    }
    if (criteriaType.isXpath()) {
      return new MigrationPlanTraversalXPathProcessor(parentInstr.getBusinessObject(), childInstr.getBusinessObject(),
          childInstr.getXpathTraversalCriteria());
    }
    if (criteriaType.isConstraint()) {
      return new MigrationPlanTraversalConstraintProcessor(parentMO, childMO, childInstr.fetchConstraint());
    }
    // Reached only when a type is set but is none of SQL, XPath or constraint.
    throw LoggedException.raised(logger, "Unexpected traversal criteria type " + criteriaType + " on instruction "
        + childInstr.getId());
  }
}
