package com.norritec.base.api.businessObject;

import java.util.List;

/**
 * The changes between two versions of a schema instance, as scripts see them.
 */
public interface ISchemaInstanceChanges {
  boolean hasChanges();

  List<Object> getChanges();
}
