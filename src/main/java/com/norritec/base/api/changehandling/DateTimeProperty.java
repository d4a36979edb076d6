package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A DateTime property of an entity.
 */
public class DateTimeProperty extends SingleValueProperty<DateTime> {

  public DateTimeProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(DateTime value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isEqualTo(DateTimeProperty other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the value is later than the given one; false when either holds no value.
   */
  public Condition isGreaterThan(DateTime value) {
    return PropertyConditions.compares(this, value, 1, false);
  }

  public Condition isGreaterThan(DateTimeProperty other) {
    return PropertyConditions.compares(this, other, 1, false);
  }

  /**
   * True when the value is earlier than the given one; false when either holds no value.
   */
  public Condition isLessThan(DateTime value) {
    return PropertyConditions.compares(this, value, -1, false);
  }

  public Condition isLessThan(DateTimeProperty other) {
    return PropertyConditions.compares(this, other, -1, false);
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
