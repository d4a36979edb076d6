/*
 * Sends the body and a header built from it, both prepared for a change, through a ServiceAdapter,
 * keeping the body the adapter returns. The header the adapter hands back after the call decides
 * whether read asks the service for the page again, using that kept body, or whether the kept body
 * is offered directly as the override result.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageChangeService;

/**
 * Basic framework implementation for a page service that supports an action of change.
 * 
 */
public class CobolPageChangeService extends PageChangeService {
  
  private PageBody pageBodyAfterAction;
  /**
   * Starts true, so no override result is offered before change has run.
   */
  private boolean shouldRereadPage = true;
  
  @Override
  protected void checkServiceSecurity(PageBody item) {
    // All security is handled by called program
  }

  @Override
  protected PageHeader change(PageBody item) {

    item.prepareToChange();
    String serviceName = getServiceName();
    PageHeader head = new PageHeader(item, serviceName);
    head.prepareToChange();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);
    pageBodyAfterAction = serviceAdapter.invokePageService(head, item);
    PageHeader returnHeader = serviceAdapter.getPageHeader();
    // Reread happens only when the returned header carries an action flag and its PAGE_READ_SW
    // value is true; otherwise hasOverrideResult returns true.
    shouldRereadPage =CobolPageRereadHelper.shouldReread(returnHeader);
    return returnHeader;
  }

  @Override
  protected PageBody read(PageHeader returnHeader) {
    return CobolPageRereadHelper.read(getServiceName(), returnHeader, pageBodyAfterAction);
  }
  
  @Override
  protected PageBody getOverrideResult(){
    return pageBodyAfterAction;
  }
  
  @Override
  protected boolean hasOverrideResult() {
    return !shouldRereadPage;
  }
  
}
