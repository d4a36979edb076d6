package com.norritec.base.support.cobol;

/**
 * A group item of a copybook: a named sequence of fields, laid out one after the other.
 */
public abstract class CobolGroupField extends CobolFieldContainerField {

  protected CobolGroupField(String name) {
    super(name);
  }

  @Override
  protected String getTypeName() {
    return "Group";
  }
}
