package com.norritec.base.api.changehandling;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.shared.common.ServerMessage;

/**
 * A decimal property of an entity, stored in a numeric column of given precision and scale.
 */
public class DecimalProperty extends SingleValueProperty<BigDecimal> {

  public DecimalProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  /**
   * Returns the total number of digits the column holds.
   */
  public int getPrecision() {
    return getMetadata().getSize();
  }

  /**
   * Returns the number of digits after the decimal point.
   */
  public int getScale() {
    return getMetadata().getScale();
  }

  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(BigDecimal value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isGreaterThan(BigDecimal value) {
    return PropertyConditions.compares(this, value, 1, false);
  }

  public Condition isLessThan(BigDecimal value) {
    return PropertyConditions.compares(this, value, -1, false);
  }

  @Override
  public boolean shouldValidateSize() {
    return true;
  }

  /**
   * Returns a "decimal value incorrect" message when the value has more decimals than the scale,
   * or more integer digits than precision minus scale allows.
   */
  @Override
  public ServerMessage validateSize(Object newPropertyValue) {
    if (!(newPropertyValue instanceof BigDecimal)) {
      return null;
    }
    BigDecimal value = (BigDecimal) newPropertyValue;
    if (!DecimalSizes.fits(value.toBigDecimal(), getPrecision(), getScale())) {
      return StandardMessages.decimalPrecisionIncorrect(value, this);
    }
    return null;
  }
}
