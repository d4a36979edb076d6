package com.norritec.base.api.serviceinterception;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.RequestContext;

/**
 * Runs before and after the delete of a page service. The call before may answer for the
 * service (a non-null result, or false for a delete), so that the service itself does not run; each
 * may throw an InterceptorError to stop the call or an InterceptorWarning to warn.
 */
public interface IDeleteInterceptor {
  boolean aboutToDelete(RequestContext context, PageBody item);

  void afterDelete(RequestContext context, PageBody item);
}
