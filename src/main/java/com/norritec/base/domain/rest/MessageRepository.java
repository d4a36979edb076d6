package com.norritec.base.domain.rest;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the guaranteed delivery service, in the common category.
 */
public class MessageRepository extends CommonMessages {

  /** Only service scripts, business services and business objects can be run. */
  public static final int SCHEMA_TYPE_NOT_EXECUTABLE = 11757;

  /** A business object is run only with an action. */
  public static final int BUSINESS_OBJECT_ACTION_IS_NOT_SET = 11758;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage schemaTypeNotExecutable(SchemaTypeLookup schemaType) {
    MessageParameters params = new MessageParameters();
    params.addLookup(schemaType);
    return getInstance().getMessage(SCHEMA_TYPE_NOT_EXECUTABLE, params);
  }

  public static ServerMessage businessObjectActionIsNotSet() {
    return getInstance().getMessage(BUSINESS_OBJECT_ACTION_IS_NOT_SET);
  }
}
