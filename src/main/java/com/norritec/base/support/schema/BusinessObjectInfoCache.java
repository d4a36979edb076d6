package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * The information of business objects, by name.
 */
public final class BusinessObjectInfoCache extends AbstractSchemaInfoCache<BusinessObjectInfo> {

  private static volatile BusinessObjectInfoCache instance;

  private BusinessObjectInfoCache() {
  }

  private static BusinessObjectInfoCache getInstance() {
    if (instance == null) {
      synchronized (BusinessObjectInfoCache.class) {
        if (instance == null) {
          instance = new BusinessObjectInfoCache();
        }
      }
    }
    return instance;
  }

  @Override
  protected BusinessObjectInfo createInfo(String name) {
    BusinessObject bo = new BusinessObject_Id(name).getEntity();
    if (bo == null) {
      return null;
    }
    return BusinessObjectInfo.createBusinessObjectInfo(bo, null, null, false);
  }

  /**
   * @return the information of the business object, or null when it does not exist
   */
  public static BusinessObjectInfo getBusinessObjectInfo(String name) {
    return getInstance().getInfo(name);
  }

  public static BusinessObjectInfo getBusinessObjectInfo(BusinessObject_Id id) {
    return id == null ? null : getBusinessObjectInfo(id.getTrimmedValue());
  }

  /**
   * @return the information of the business object
   * @throws com.norritec.shared.common.ApplicationError when it does not exist
   */
  public static BusinessObjectInfo getRequiredBusinessObjectInfo(String name) {
    return getInstance().getRequiredInfo(name, SchemaTypeLookup.constants.BUSINESS_OBJECT);
  }

  @Override
  public String getName() {
    return "BusinessObjectInfoCache";
  }
}
