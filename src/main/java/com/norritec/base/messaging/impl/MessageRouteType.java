package com.norritec.base.messaging.impl;

import java.io.Serializable;

/**
 * A route type of outbound messages: the code of the route type, the service provider and
 * notification download type it serves, and the XSL transformations of its requests and
 * responses.
 */
public class MessageRouteType implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String routeTypeCode;
    private final String serviceProvider;
    private final String notificationDownloadType;
    private final String requestXSL;
    private final String responseXSL;

    public MessageRouteType(String routeTypeCode, String serviceProvider, String notificationDownloadType,
            String requestXSL, String responseXSL) {
        this.routeTypeCode = routeTypeCode;
        this.serviceProvider = serviceProvider;
        this.notificationDownloadType = notificationDownloadType;
        this.requestXSL = requestXSL;
        this.responseXSL = responseXSL;
    }

    public String getRouteTypeCode() {
        return routeTypeCode;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getNotificationDownloadType() {
        return notificationDownloadType;
    }

    /**
     * @return the transformation of the requests, or null
     */
    public String getRequestXSL() {
        return requestXSL;
    }

    /**
     * @return the transformation of the responses, or null
     */
    public String getResponseXSL() {
        return responseXSL;
    }
}
