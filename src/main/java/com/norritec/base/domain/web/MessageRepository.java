package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the web support services, in the common category. The common messages (such as
 * businessObjectIsRequired) are reached through this class too.
 */
public class MessageRepository extends CommonMessages {

  /** No schema of the given type and name exists. */
  public static final int SCHEMA_NOT_EXIST = 11756;

  private static MessageRepository instance;

  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }

  public static ServerMessage schemaNotExist(SchemaTypeLookup schemaType, String schemaName) {
    MessageParameters params = new MessageParameters();
    params.addLookup(schemaType);
    params.addRawString(schemaName == null ? "" : schemaName.trim());
    return getInstance().getMessage(SCHEMA_NOT_EXIST, params);
  }
}
