package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String identifier for f1RemoteMessage entities.
 */
public class F1RemoteMessage_POJO_Id extends HibernatePOJOStringId {

  /**
   * Width of the entity identifier column or field
   */
  public static final int FIELD_SIZE = 14;

  public F1RemoteMessage_POJO_Id(String f1RemoteMessageId) {
    // The value goes to the superclass unchanged; no length check against FIELD_SIZE is made here.
    super(f1RemoteMessageId);
  }

  /**
   * Returns the field name of the entity identifier
   */
  public String getFieldName() {
    return "F1_REMOTE_MSG_ID"; //$NON-NLS-1$
  }

  /**
   * Returns the width of the entity identifier column or field
   */
  public int fieldSize() {
    return FIELD_SIZE;
  }

  /**
   * Returns the entity name of this entity identifier
   */
  public String getEntityName() {
    return "f1RemoteMessage"; //$NON-NLS-1$
  }

  public String getSimpleIdClassName() {
    // Omits the "_POJO" part of this class's own name.
    return "F1RemoteMessage_Id"; //$NON-NLS-1$
  }
}
