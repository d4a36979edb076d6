package com.norritec.base.support.changehandlers.deleteValidation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.changehandlers.ValidateDeleteReferentialIntegrityRule;

/**
 * A referential integrity check of a delete, kept until the delete is complete: the id of the
 * deleted entity with the rule that checks nothing still references it.
 */
public class DelayedIRCheck {

  private final ValidateDeleteReferentialIntegrityRule rule;

  private final EntityId id;

  public DelayedIRCheck(ValidateDeleteReferentialIntegrityRule rule, EntityId id) {
    this.rule = rule;
    this.id = id;
  }

  public ValidateDeleteReferentialIntegrityRule getRule() {
    return rule;
  }

  public EntityId getId() {
    return id;
  }

  @Override
  public String toString() {
    return "RI check of the delete of " + id;
  }
}
