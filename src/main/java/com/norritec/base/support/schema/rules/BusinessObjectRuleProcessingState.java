package com.norritec.base.support.schema.rules;

/**
 * What the business object rules are doing to an entity in the current thread, so that a change of
 * the entity made while its rules run (by its own algorithms) can be told from a new request.
 */
public enum BusinessObjectRuleProcessingState {
  UPDATE, DELETE, VALIDATE
}
