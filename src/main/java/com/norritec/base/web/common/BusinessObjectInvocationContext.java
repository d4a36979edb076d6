package com.norritec.base.web.common;

import com.norritec.base.api.service.IRequestContext;

/**
 * A business object call: the request document, the business object and the request context it
 * runs in.
 */
public class BusinessObjectInvocationContext {

    private final String request;
    private final String boName;
    private final IRequestContext requestContext;

    public BusinessObjectInvocationContext(String request, String boName, IRequestContext requestContext) {
        this.request = request;
        this.boName = boName;
        this.requestContext = requestContext;
    }

    public String getRequest() {
        return request;
    }

    public String getBoName() {
        return boName;
    }

    public IRequestContext getRequestContext() {
        return requestContext;
    }
}
