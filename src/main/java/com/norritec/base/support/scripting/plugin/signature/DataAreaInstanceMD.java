package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.DataAreaInstance;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A property holding a data area instance: the node's element holds a copy of the instance's root
 * element, named after the data area (such as parm/hard/runVars/MyDataArea/...).
 */
public class DataAreaInstanceMD extends SchemaInstanceMD {

  public DataAreaInstanceMD(SchemaMDContainer parent, String nodeName) {
    super(parent, DataAreaInstance.class);
  }

  @Override
  protected AbstractSchemaInfo findSchemaInfo(String schemaName) {
    return DataAreaInfoCache.getRequiredDataAreaInfo(schemaName);
  }
}
