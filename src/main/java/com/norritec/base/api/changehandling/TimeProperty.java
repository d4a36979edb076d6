package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A Time property of an entity.
 */
public class TimeProperty extends SingleValueProperty<Time> {

  public TimeProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(Time value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isEqualTo(TimeProperty other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the value is later than the given one; false when either holds no value.
   */
  public Condition isGreaterThan(Time value) {
    return PropertyConditions.compares(this, value, 1, false);
  }

  public Condition isGreaterThan(TimeProperty other) {
    return PropertyConditions.compares(this, other, 1, false);
  }

  /**
   * True when the value is earlier than the given one; false when either holds no value.
   */
  public Condition isLessThan(Time value) {
    return PropertyConditions.compares(this, value, -1, false);
  }

  public Condition isLessThan(TimeProperty other) {
    return PropertyConditions.compares(this, other, -1, false);
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
