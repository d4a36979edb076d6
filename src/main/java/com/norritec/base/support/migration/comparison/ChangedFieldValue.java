package com.norritec.base.support.migration.comparison;

import net.jcip.annotations.Immutable;

/**
 * A field whose value differs between the imported (source) row and the existing (target) row.
 */
@Immutable
public final class ChangedFieldValue {

  private final Object source;

  private final Object target;

  public ChangedFieldValue(Object source, Object target) {
    this.source = source;
    this.target = target;
  }

  /**
   * The imported value.
   */
  public Object getSource() {
    return source;
  }

  /**
   * The value the row holds now.
   */
  public Object getTarget() {
    return target;
  }

  @Override
  public String toString() {
    return "ChangedFieldValue(" + target + " -> " + source + ")";
  }
}
