package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.service.PageReadService;

/**
 * Basic framework implementation for a page service that supports an action of read.
 * 
 */
public class CobolPageReadService extends PageReadService {

  @Override
  protected void checkServiceSecurity(PageHeader head) {
    // All security is handled by called program
  }

  @Override
  protected PageBody read(PageHeader pageHeader) {
    // Starts from an empty body, and the shared helper also fills in any lists that came back
    // partial.
    return CobolPageRereadHelper.read(getServiceName(), pageHeader, new PageBody());
  }
}
