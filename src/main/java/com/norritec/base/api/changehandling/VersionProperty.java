package com.norritec.base.api.changehandling;

import com.norritec.base.api.SimplePropertyValue;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The version property of an entity: the counter of its updates, used for optimistic locking.
 */
public class VersionProperty extends SimplePropertyValue<Long> {

  public static final String PROPERTY_NAME = "version";

  public static final String VERSION_TYPE = "VER";

  public static final String COLUMN_NAME = "VERSION";

  public VersionProperty(PropertyHolder holder, String tableName) {
    super(holder, PROPERTY_NAME, VERSION_TYPE, tableName, COLUMN_NAME);
  }
}
