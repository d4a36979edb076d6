package com.norritec.base.support.changehandlers;

/**
 * The kind of a change to an entity's DTO. Changes registered against an entity (such as changes
 * to its lists) have no change type.
 */
public enum ChangeType {
  ADD,
  CHANGE,
  DELETE
}
