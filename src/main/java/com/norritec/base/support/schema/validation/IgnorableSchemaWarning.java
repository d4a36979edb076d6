package com.norritec.base.support.schema.validation;

import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * The warnings found checking a schema that may be ignored: the schema can be used in spite of them.
 */
public class IgnorableSchemaWarning extends ApplicationWarning {

  public IgnorableSchemaWarning(List<ServerMessage> warningMessages) {
    super(warningMessages);
  }
}
