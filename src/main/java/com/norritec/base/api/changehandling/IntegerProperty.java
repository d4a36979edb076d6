package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * An integer property of an entity, stored in a numeric column of limited precision.
 */
public class IntegerProperty extends SingleValueProperty<BigInteger> {

  public IntegerProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  /**
   * Returns the number of digits the column holds.
   */
  public int getPrecision() {
    return getMetadata().getSize();
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(BigInteger value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isEqualTo(IntegerProperty other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the value is greater than the given one; false when the property holds no value.
   */
  public Condition isGreaterThan(BigInteger value) {
    return PropertyConditions.compares(this, value, 1, false);
  }

  public Condition isGreaterThan(IntegerProperty other) {
    return PropertyConditions.compares(this, other, 1, false);
  }

  /**
   * True when the value is less than the given one; false when either holds no value.
   */
  public Condition isLessThan(BigInteger value) {
    return PropertyConditions.compares(this, value, -1, false);
  }

  public Condition isLessThan(IntegerProperty other) {
    return PropertyConditions.compares(this, other, -1, false);
  }

  /**
   * True when the value lies between the bounds, both included.
   */
  public Condition isBetween(BigInteger low, BigInteger high) {
    return PropertyConditions.isBetween(this, low, high);
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }

  @Override
  public boolean shouldValidateSize() {
    return true;
  }

  /**
   * Returns an "integer value incorrect" message when the value has more digits than the column.
   */
  @Override
  public ServerMessage validateSize(Object newPropertyValue) {
    if (!(newPropertyValue instanceof BigInteger)) {
      return null;
    }
    BigInteger value = (BigInteger) newPropertyValue;
    if (value.abs().toString().length() > getPrecision()) {
      return StandardMessages.integerPrecisionIncorrect(value, this);
    }
    return null;
  }
}
