package com.norritec.base.web.mbeans;

/**
 * Gives the flush bean of the application server, so that a service can run the same flush as
 * its management bean.
 */
public final class FlushBeanHelper {

    private static final FlushBeanMBean INSTANCE = new BaseFlushBean();

    private FlushBeanHelper() {
    }

    public static FlushBeanMBean getInstance() {
        return INSTANCE;
    }
}
