package com.norritec.base.api.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * An instance of a business object's schema: the document that reads, adds, changes and deletes
 * the business object's entities through {@link BusinessObjectDispatcher}.
 */
public class BusinessObjectInstance extends SchemaInstance {

  public BusinessObjectInstance(BusinessObjectInfo info, Document doc) {
    super(info, doc);
  }

  public BusinessObjectInstance(BusinessObjectInfo info, Element element) {
    super(info, element);
  }

  /**
   * @return a new, empty instance of the named business object
   * @throws com.norritec.shared.common.ApplicationError when there is no such business object
   */
  public static BusinessObjectInstance create(String businessObjectName) {
    BusinessObjectInfo info = BusinessObjectInfoCache.getRequiredBusinessObjectInfo(businessObjectName);
    return new BusinessObjectInstance(info, Dom4JHelper.createDocument(info.getName()));
  }

  public static BusinessObjectInstance create(BusinessObject_Id businessObjectId) {
    return create(businessObjectId.getTrimmedValue());
  }

  public static BusinessObjectInstance create(BusinessObject businessObject) {
    return create(businessObject.getId());
  }

  public BusinessObjectInfo getBusinessObjectInfo() {
    return (BusinessObjectInfo) getSchemaInfo();
  }

  /**
   * @return the entity that the instance's prime key identifies, or null when it does not exist
   */
  public <E extends BusinessEntity> E getEntity(Class<E> entityClass) {
    StringId<?> id = BusinessObjectDispatcher.getEntityIdFrom(this, (Class) entityClass);
    if (id == null) {
      return null;
    }
    Object entity = id.getEntity();
    return entity == null ? null : entityClass.cast(entity);
  }
}
