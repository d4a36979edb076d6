package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Messages of bundling. Numbers are in the common category, next to the foreign key reference's
 * mismatch message.
 */
public class MessageRepository extends CommonMessages {

  /** The number of key values given does not match the primary key of the maintenance object. */
  public static final int ARGUMENT_MISMATCH_FOR_MO = 25302;

  /** The owner flag of the referenced entity differs from the system's owner flag. */
  public static final int MISMATCH_BETWEEN_OWNER_FLAGS = 25303;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  /**
   * The key values given for an entity of the maintenance object don't match the number of the
   * primary key fields of its primary table.
   */
  public static ServerMessage argumentMismatchForMO(String maintenanceObject, List<String> keyValues, int keyFieldCount) {
    MessageParameters params = new MessageParameters();
    params.addRawString(maintenanceObject == null ? "" : maintenanceObject.trim());
    params.addRawString(String.valueOf(keyValues));
    params.addLong(keyFieldCount);
    return getInstance().getMessage(ARGUMENT_MISMATCH_FOR_MO, params);
  }

  /**
   * Warning: the referenced entity is owned by another owner than the one of this system.
   */
  public static ServerMessage mismatchBetweenOwnerFlags() {
    return getInstance().getMessage(MISMATCH_BETWEEN_OWNER_FLAGS);
  }
}
