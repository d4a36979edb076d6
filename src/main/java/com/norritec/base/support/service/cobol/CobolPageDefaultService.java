/*
 * Fills a page with defaults: a new web-type header receives all of the body's attributes, is
 * prepared for a default action, and is sent with the body through a ServiceAdapter whose returned
 * body is the result.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.PageDefaultService;

public class CobolPageDefaultService extends PageDefaultService {

  @Override
  public PageBody doDefault(PageBody item) {
    PageHeader header = new PageHeader();
    header.setHeaderType(Header.HeaderType.WEB);
    header.putAll(item.getAttributes());
    header.prepareToDefault();
    ServiceAdapter serviceAdapter = new ServiceAdapter(getServiceName());
    return serviceAdapter.invokePageService(header, item);
  }

}
