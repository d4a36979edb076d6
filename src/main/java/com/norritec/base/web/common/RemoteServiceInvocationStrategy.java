/*
 * Implements each invocation by handing the context's service name, header and request context to
 * the service dispatcher from ServiceDispatcherFactory. No state is kept, and the dispatcher is
 * looked up afresh on every call.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.serviceclient.ServiceDispatcherFactory;

public class RemoteServiceInvocationStrategy implements ServiceInvocationStrategy {

    @Override
    public IPageBody invokeSystemRead(GenericServiceInvocationContext invocationContext) {
        // The header is cast to IPageHeader, so a context that carries a list header here throws
        // ClassCastException.
        return ServiceDispatcherFactory.getServiceDispatcher().readSystem(
                invocationContext.getServiceName(), (IPageHeader) invocationContext.getHeader(),
                invocationContext.getRequestContext());
    }

    @Override
    public IPageBody invokeRead(GenericServiceInvocationContext invocationContext) {
        return ServiceDispatcherFactory.getServiceDispatcher().read(invocationContext.getServiceName(),
                (IPageHeader) invocationContext.getHeader(), invocationContext.getRequestContext());
    }

    @Override
    public IItemList<? extends IListBody> invokeList(GenericServiceInvocationContext invocationContext) {
        // List calls cast the header to IListHeader instead, the mirror of the read methods, and
        // pass the literal true through unchanged.
        return ServiceDispatcherFactory.getServiceDispatcher().executeList(invocationContext.getServiceName(),
                (IListHeader) invocationContext.getHeader(), true, invocationContext.getRequestContext());
    }

    @Override
    public String invokeBORead(BusinessObjectInvocationContext context) {
        // Business object reads take the raw request rather than a header, and always pass
        // BusinessObjectAction.READ with the flag false.
        return ServiceDispatcherFactory.getServiceDispatcher().executeBO(context.getRequest(),
                context.getBoName(), BusinessObjectAction.READ, context.getRequestContext(), false);
    }

    @Override
    public IItemList<? extends IListBody> invokeSystemList(GenericServiceInvocationContext invocationContext) {
        return ServiceDispatcherFactory.getServiceDispatcher().executeSystemList(invocationContext.getServiceName(),
                (IListHeader) invocationContext.getHeader(), true, invocationContext.getRequestContext());
    }
}
