package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A property holding the key of any entity (an EntityId or EntityCompositeId): written as the
 * entity's name and key values, from which the key read back is made.
 */
public class EntityIdMD extends SignatureGroupMD {

  public EntityIdMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass) {
    super(parent, nodeClass, new EntityCompositeIdMD(nodeClass));
  }
}
