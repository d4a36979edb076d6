package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A property holding a string. A string holding only blanks counts as not populated, as the
 * database pads character columns with blanks.
 */
public class StringPropertyValue extends SingleValueProperty<String> implements ConstraintBasedProperty<String> {

  public StringPropertyValue(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  @Override
  public boolean isPopulated(Object newValue) {
    return newValue != null && newValue.toString().trim().length() > 0;
  }

  /**
   * Returns the maximum length of the values, the size of the column.
   */
  public int getMaxLength() {
    return getMetadata().getSize();
  }

  /**
   * True when the value equals the given string exactly (blanks included).
   */
  public Condition isEqualTo(String value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  /**
   * True when the value equals the value of the other property exactly.
   */
  public Condition isEqualTo(StringPropertyValue other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the value equals the value of the other property, ignoring case.
   */
  public Condition isEqualToIgnoreCase(StringPropertyValue other) {
    return PropertyConditions.isEqualToIgnoreCase(this, other);
  }

  /**
   * True when the property holds no value or only blanks.
   */
  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  /**
   * True when the value differs from the value before the change.
   */
  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
