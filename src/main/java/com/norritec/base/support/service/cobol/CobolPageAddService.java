/*
 * Adds a page record by preparing the body and a header built from it for an add, then sending
 * both through a ServiceAdapter. The body the adapter returns is kept, and the header it returns
 * decides whether read fetches the page again or that kept body is handed back as the override
 * result.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageAddService;

public class CobolPageAddService extends PageAddService {

  private PageBody pageBodyAfterAction;
  /**
   * Starts true, so hasOverrideResult reports false until add has run and set this from the
   * returned header.
   */
  private boolean shouldRereadPage = true;

  @Override
  protected void checkServiceSecurity(PageBody item) {
    // All security is handled by called program
  }

  @Override
  protected PageHeader add(PageBody item) {
    item.prepareToAdd();
    String serviceName = getServiceName();
    PageHeader head = new PageHeader(item, serviceName);
    head.prepareToAdd();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);
    pageBodyAfterAction = serviceAdapter.invokePageService(head, item);
    PageHeader returnHeader = serviceAdapter.getPageHeader();
    // The decision comes from the header the called program returned, not the one sent.
    shouldRereadPage =CobolPageRereadHelper.shouldReread(returnHeader);
    return returnHeader;
  }

  @Override
  protected PageBody read(PageHeader returnHeader) {
    return CobolPageRereadHelper.read(getServiceName(), returnHeader, pageBodyAfterAction);
  }

  @Override
  protected PageBody getOverrideResult() {
    return pageBodyAfterAction;
  }

  @Override
  protected boolean hasOverrideResult() {
    return !shouldRereadPage;
  }

}
