package com.norritec.base.api.businessService;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.BusinessServiceInfoCache;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * An instance of a business service's schema: the request, and after
 * {@link BusinessServiceDispatcher#execute(BusinessServiceInstance)} the response.
 */
public class BusinessServiceInstance extends SchemaInstance {

  public BusinessServiceInstance(BusinessServiceInfo info, Document doc) {
    super(info, doc);
  }

  public BusinessServiceInstance(BusinessServiceInfo info, Element element) {
    super(info, element);
  }

  /**
   * @return a new, empty instance of the named business service
   * @throws com.norritec.shared.common.ApplicationError when there is no such business service
   */
  public static BusinessServiceInstance create(String businessServiceName) {
    BusinessServiceInfo info = BusinessServiceInfoCache.getRequiredBusinessServiceInfo(businessServiceName);
    return new BusinessServiceInstance(info, Dom4JHelper.createDocument(info.getName()));
  }

  public BusinessServiceInfo getBusinessServiceInfo() {
    return (BusinessServiceInfo) getSchemaInfo();
  }
}
