package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.shared.common.ServerMessage;

/**
 * A time interval property of an entity, stored as a number of seconds in a numeric column.
 */
public class TimeIntervalProperty extends SingleValueProperty<TimeInterval> {

  public TimeIntervalProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  /**
   * Returns the number of digits the column holds.
   */
  public int getPrecision() {
    return getMetadata().getSize();
  }

  @Override
  public boolean shouldValidateSize() {
    return true;
  }

  /**
   * Returns an "integer value incorrect" message when the interval in seconds has more digits than
   * the column holds.
   */
  @Override
  public ServerMessage validateSize(Object newPropertyValue) {
    if (!(newPropertyValue instanceof TimeInterval)) {
      return null;
    }
    TimeInterval interval = (TimeInterval) newPropertyValue;
    long seconds = Math.abs(interval.getAsSeconds());
    if (Long.toString(seconds).length() > getPrecision()) {
      return StandardMessages.timeIntervalPrecisionIncorrect(interval, this);
    }
    return null;
  }
}
