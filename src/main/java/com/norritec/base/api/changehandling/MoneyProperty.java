package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A money property of an entity, stored in a numeric column of given precision and scale.
 */
public class MoneyProperty extends SingleValueProperty<Money> {

  public MoneyProperty(SinglePropertyStaticMetadata metadata) {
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
}
