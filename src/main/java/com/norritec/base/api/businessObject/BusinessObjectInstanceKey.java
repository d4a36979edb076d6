package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The key of a business object instance: an instance that holds only the prime key fields of the
 * business object's schema, enough to read, delete or find the entity of the instance.
 */
public class BusinessObjectInstanceKey extends BusinessObjectInstance {

  public BusinessObjectInstanceKey(BusinessObjectInfo info, Document doc) {
    super(info, doc);
  }

  /**
   * @return the key of the instance: a new document with copies of its top-level prime key fields
   */
  public static BusinessObjectInstanceKey createFrom(BusinessObjectInstance instance) {
    BusinessObjectInfo info = instance.getBusinessObjectInfo();
    Document keyDocument = Dom4JHelper.createDocument(info.getName());
    Element source = instance.getDocument().getRootElement();
    for (MappedSchemaNodeMD each : info.getSchemaMD().getMappedChildren()) {
      if (each instanceof SchemaFieldMD && ((SchemaFieldMD<?>) each).isPrimeKey()) {
        Element value = Dom4JHelper.getSameNameSpacedElement(source, each.getName());
        if (value != null) {
          keyDocument.getRootElement().add(value.createCopy());
        }
      }
    }
    return new BusinessObjectInstanceKey(info, keyDocument);
  }
}
