/*
 * Builds server messages about conversion errors by filling MessageParameters and passing them,
 * with a fixed message number, to the inherited getMessage. A single instance is created on first
 * use.
 */
package com.norritec.base.domain.conversion;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class MessageRepository extends ConversionMessages {

  private static MessageRepository instance;

  static MessageRepository getInstance() {

    if (null == instance) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage objectOrRelatedObjectDoesNotExistToValidate(
      MaintenanceObject mo, EntityId entityId)
  {

    MessageParameters messageParameters = new MessageParameters();
    // The maintenance object's id is added first and the related entity id second, giving message
    // 11001 its parameters in that order.
    messageParameters.addEntityIdValues(mo.getId());
    messageParameters.addEntityIdValues(entityId);
    return getInstance()
        .getMessage(11001, messageParameters);
  }

  public static ServerMessage unableToRetrieveEntity(String mo, String pkListStr) {

    MessageParameters messageParameters = new MessageParameters();
    // Both values are added as raw strings, the object name first and the primary key list second.
    messageParameters.addRawString(mo);
    messageParameters.addRawString(pkListStr);
    return getInstance().getMessage(11002, messageParameters);
  }
}
