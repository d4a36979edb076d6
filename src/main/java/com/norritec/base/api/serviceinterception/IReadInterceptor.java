package com.norritec.base.api.serviceinterception;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;

/**
 * Runs before and after the read of a page service. The call before may answer for the
 * service (a non-null result, or false for a delete), so that the service itself does not run; each
 * may throw an InterceptorError to stop the call or an InterceptorWarning to warn.
 */
public interface IReadInterceptor {
  PageBody aboutToRead(RequestContext context, PageHeader header);

  void afterRead(RequestContext context, PageBody result);
}
