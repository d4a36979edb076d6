package com.norritec.base.web.common;

import com.norritec.base.api.service.IHeader;
import com.norritec.base.api.service.IRequestContext;

/**
 * A service call: the service, its header (a page or list header) and the request context it
 * runs in.
 */
public class GenericServiceInvocationContext {

    private final String serviceName;
    private final IHeader header;
    private final IRequestContext requestContext;

    public GenericServiceInvocationContext(String serviceName, IHeader header, IRequestContext requestContext) {
        this.serviceName = serviceName;
        this.header = header;
        this.requestContext = requestContext;
    }

    public String getServiceName() {
        return serviceName;
    }

    public IHeader getHeader() {
        return header;
    }

    public IRequestContext getRequestContext() {
        return requestContext;
    }
}
