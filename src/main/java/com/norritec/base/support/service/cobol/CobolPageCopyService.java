/*
 * Copies a page by sending the prepared copy header through a ServiceAdapter. The returned body is
 * kept, and the returned header decides whether read fetches the page again or the kept body is
 * offered as the override result.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageCopyService;

public class CobolPageCopyService extends PageCopyService {

  private PageBody pageBodyAfterAction;
  private boolean shouldRereadPage = true;

  @Override
  protected PageHeader doCopy(PageHeader copyHeader) {
    copyHeader.prepareToCopy();
    String serviceName = getServiceName();
    ServiceAdapter serviceAdapter = new ServiceAdapter(serviceName);
    copyHeader.prepareToCopy();
    // A fresh PageBody goes with the copy header instead of an existing page body.
    pageBodyAfterAction = serviceAdapter.invokePageService(copyHeader, new PageBody());
    PageHeader returnHeader = serviceAdapter.getPageHeader();
    // Set from the header returned by the called program, so hasOverrideResult reflects this copy.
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
