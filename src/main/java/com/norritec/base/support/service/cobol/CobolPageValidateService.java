/*
 * Validates a page by sending it with a header built from it and prepared for validation through a
 * ServiceAdapter; the body the adapter returns is not used.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageValidateService;

public class CobolPageValidateService extends PageValidateService {

  @Override
  protected void validate(PageBody webItem) {
    String serviceName = getServiceName();
    PageHeader head = new PageHeader(webItem, serviceName);
    head.prepareToValidate();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);
    serviceAdapter.invokePageService(head, webItem);
  }

}
