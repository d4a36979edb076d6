package com.norritec.base.api.businessObject;

/**
 * How a move by name treats the content of a raw node that the target has.
 */
public enum SchemaMoveByNameRawMode {
  /**
   * Raw content the target has is kept; the source's is moved only where the target has none.
   */
  KEEP,
  /**
   * The source's raw content replaces the target's; where the source has none the target's is
   * kept.
   */
  MERGE,
  /**
   * The target gets the source's raw content exactly, none where the source has none.
   */
  DESTRUCTIVE
}
