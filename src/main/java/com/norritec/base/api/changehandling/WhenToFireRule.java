package com.norritec.base.api.changehandling;

/**
 * The phases in which validation rules are applied: eagerly, as soon as a change is made, or when
 * the changes of the session are saved.
 */
public enum WhenToFireRule {
  EAGERLY,
  ON_SAVE
}
