package com.norritec.base.api.businessObject;

/**
 * How a move by name treats the rows of a list that the target has. The rows of the source are
 * matched to those of the target by their key fields; a source row without a match is added.
 */
public enum SchemaMoveByNameListMode {
  /**
   * The target's rows that no source row matches are kept.
   */
  MERGE,
  /**
   * The target's rows that no source row matches are removed.
   */
  DESTRUCTIVE,
  /**
   * The target's rows are all removed first, and each source row is added.
   */
  REPLACE
}
