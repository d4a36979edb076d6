/*
 * Deletes a page record by preparing the body and a header built from it for a delete and sending
 * both through a ServiceAdapter.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageDeleteService;

/**
 * Basic framework implementation for a page service that supports an action of delete.
 * 
 */
public class CobolPageDeleteService extends PageDeleteService {

  @Override
  protected void delete(PageBody item) {
    item.prepareToDelete();
    String serviceName = getServiceName();
    PageHeader head = new PageHeader(item, serviceName);
    head.prepareToDelete();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);
    // The body returned by the adapter is not used; delete returns nothing.
    serviceAdapter.invokePageService(head, item);
  }

}
