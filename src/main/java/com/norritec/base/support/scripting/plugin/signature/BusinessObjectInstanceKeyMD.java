package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import org.w3c.dom.Element;

/**
 * A property holding the key of a business object instance: the node's element holds the key's
 * fields, and a key read back is the key of an instance holding the node's content.
 */
public class BusinessObjectInstanceKeyMD extends BusinessObjectInstanceMD {

  public BusinessObjectInstanceKeyMD(SchemaMDContainer parent, String nodeName) {
    super(parent, BusinessObjectInstanceKey.class);
  }

  @Override
  protected Object readContent(Element element, Object existingValue) {
    return BusinessObjectInstanceKey.createFrom((BusinessObjectInstance) super.readContent(element, null));
  }
}
