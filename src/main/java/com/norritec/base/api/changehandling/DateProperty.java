package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A Date property of an entity.
 */
public class DateProperty extends SingleValueProperty<Date> {

  public DateProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(Date value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isEqualTo(DateProperty other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the value is later than the given one; false when either holds no value.
   */
  public Condition isGreaterThan(Date value) {
    return PropertyConditions.compares(this, value, 1, false);
  }

  public Condition isGreaterThan(DateProperty other) {
    return PropertyConditions.compares(this, other, 1, false);
  }

  /**
   * True when the value is earlier than the given one; false when either holds no value.
   */
  public Condition isLessThan(Date value) {
    return PropertyConditions.compares(this, value, -1, false);
  }

  public Condition isLessThan(DateProperty other) {
    return PropertyConditions.compares(this, other, -1, false);
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
