package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.UIMapSchemaInstance;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.UiMapInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A property holding a UI map instance: the node's element holds a copy of the instance's root
 * element, named after the UI map.
 */
public class UIMapSchemaInstanceMD extends SchemaInstanceMD {

  private static final Logger logger = LoggerFactory.getLogger(UIMapSchemaInstanceMD.class);

  public UIMapSchemaInstanceMD(SchemaMDContainer parent, String nodeName) {
    super(parent, UIMapSchemaInstance.class);
  }

  @Override
  protected AbstractSchemaInfo findSchemaInfo(String schemaName) {
    AbstractSchemaInfo info = UiMapInfoCache.getUiMapInfo(schemaName);
    if (info == null) {
      throw LoggedException.raised(logger, "A plug-in script returned an instance of " + schemaName + " in "
          + getName() + ", which is not a UI map");
    }
    return info;
  }
}
