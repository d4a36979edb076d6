package com.norritec.base.web.common;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.serviceclient.ServiceDispatcherFactory;

/**
 * A ServiceInvocationStrategy implementation that calls services through the service dispatcher.
 *
 */

public class RemoteServiceInvocationStrategy
    implements ServiceInvocationStrategy {

  /**
   * Invoke the appropriate read service using the service dispatcher retrieved from
   * ServiceDispatcherFactory.
   */
  public PageBody invokeRead(GenericServiceInvocationContext invocationContext) {
    // The header must be a PageHeader. Any other type fails with ClassCastException before the
    // service is called.
    return ServiceDispatcherFactory.getServiceDispatcher().read(invocationContext
        .getServiceName(), (PageHeader) invocationContext.getHeader(), invocationContext
        .getRequestContext());
  }

  /**
   * Invoke the appropriate list service using the service dispatcher retrieved from
   * ServiceDispatcherFactory.
   */
  public ItemList<ListBody> invokeList(GenericServiceInvocationContext invocationContext) {
    // The header must be a ListHeader. Any other type fails with ClassCastException before
    // dispatch.
    return ServiceDispatcherFactory.getServiceDispatcher().executeList(invocationContext
        .getServiceName(), (ListHeader) invocationContext.getHeader(), true, invocationContext
        .getRequestContext());
  }
}
