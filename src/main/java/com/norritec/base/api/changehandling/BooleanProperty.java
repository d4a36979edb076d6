package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A boolean (switch) property of an entity.
 */
public class BooleanProperty extends SingleValueProperty<Bool> {

  public BooleanProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  /**
   * True when the switch is on.
   */
  public Condition isTrue() {
    return PropertyConditions.isEqualTo(this, Bool.TRUE);
  }

  /**
   * True when the switch is off. A switch holding no value is neither on nor off.
   */
  public Condition isFalse() {
    return PropertyConditions.isEqualTo(this, Bool.FALSE);
  }

  public Condition isEqualTo(Bool value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
