package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A property holding any entity: written as the entity's name and key, from which the entity read
 * back is found.
 */
public class GenericEntityMD extends SignatureGroupMD {

  public GenericEntityMD(SchemaMDContainer parent, String nodeName) {
    super(parent, BusinessEntity.class, new EntityMD(BusinessEntity.class));
  }
}
