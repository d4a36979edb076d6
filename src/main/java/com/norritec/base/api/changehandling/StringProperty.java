package com.norritec.base.api.changehandling;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

/**
 * A string property of an entity, stored in a character column of limited size.
 */
public class StringProperty extends StringPropertyValue {

  public StringProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  @Override
  public boolean shouldValidateSize() {
    return true;
  }

  /**
   * Returns a "value too long" message when the value needs more storage than the column holds.
   */
  @Override
  public ServerMessage validateSize(Object newPropertyValue) {
    if (newPropertyValue == null) {
      return null;
    }
    String value = newPropertyValue.toString();
    if (StringUtilities.getDBStorageLength(value) > getMaxLength()) {
      return StandardMessages.valueTooLongForField(value, this);
    }
    return null;
  }
}
