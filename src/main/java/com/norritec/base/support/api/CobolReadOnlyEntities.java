package com.norritec.base.support.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Entities that COBOL programs never change: the data dictionary (tables, fields, constraints,
 * indexes, lookups and maintenance objects). Their rows need not be checked for COBOL updates.
 */
final class CobolReadOnlyEntities {

  static final Set<String> ENTITIES_EXEMPT_FROM_COBOL_CHANGES = Collections.unmodifiableSet(new HashSet<String>(
      Arrays.asList("table", "field", "tableField", "constraint", "constraintField", "index", "indexField",
          "lookupField", "lookupValue", "maintenanceObject", "maintenanceObjectTable")));

  private CobolReadOnlyEntities() {
  }
}
