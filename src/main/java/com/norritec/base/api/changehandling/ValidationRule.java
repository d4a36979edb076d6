package com.norritec.base.api.changehandling;

/**
 * A validation rule that a change handler declares for its entity. The framework applies the rules
 * of every handler registered for an entity whenever the entity is added, changed or deleted.
 */
public interface ValidationRule {

  /**
   * Returns the id of the rule, unique within the rules of an entity.
   */
  String getRuleId();

  /**
   * Returns the description of the rule, for people reading logs and documentation.
   */
  String getDescription();

  /**
   * Returns the phase in which the rule is applied.
   */
  WhenToFireRule getWhenToFireRule();
}
