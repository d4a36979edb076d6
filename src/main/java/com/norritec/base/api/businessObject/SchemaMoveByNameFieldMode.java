package com.norritec.base.api.businessObject;

/**
 * How a move by name treats a field (or attribute) that the target has.
 */
public enum SchemaMoveByNameFieldMode {
  /**
   * A value the target has is kept; only values the target lacks are moved.
   */
  KEEP,
  /**
   * The source's values replace the target's; a value the source lacks is kept.
   */
  MERGE,
  /**
   * The target gets the source's values exactly: a value the source lacks is removed.
   */
  DESTRUCTIVE
}
