package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;

/**
 * Reads services for code that runs both in the application and in the web tier (e.g. the meta
 * information repository), through the strategy that fits where it runs. The web tier sets its
 * strategy at start up; otherwise the one the creation helper makes is used.
 */
public final class RemoteReadServiceInvoker {

    private static volatile ServiceInvocationStrategy strategy;

    private RemoteReadServiceInvoker() {
    }

    public static void setStrategy(ServiceInvocationStrategy aStrategy) {
        strategy = aStrategy;
    }

    /**
     * Reads a page service as the system user.
     */
    public static IPageBody invokePageSystemRead(GenericServiceInvocationContext invocationContext) {
        return getStrategy().invokeSystemRead(invocationContext);
    }

    private static ServiceInvocationStrategy getStrategy() {
        ServiceInvocationStrategy result = strategy;
        if (result == null) {
            result = CreationHelper.getInstance().newServiceInvocationStrategy();
            strategy = result;
        }
        return result;
    }
}
