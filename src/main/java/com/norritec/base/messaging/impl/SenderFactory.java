package com.norritec.base.messaging.impl;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;

/**
 * Entry point of the messaging caches: flushing it makes the senders be built again from their
 * configuration.
 */
public final class SenderFactory {

    private SenderFactory() {
    }

    /**
     * Forgets the sender descriptors and the compiled message transformations, so that changed
     * sender configuration and XSL files take effect.
     */
    public static void flush() {
        RealtimeSenderFactory.refresh();
        ApplicationContext context = ContextHolder.getContext();
        if (context != null) {
            context.flushCache("XSLTransformerCache");
        }
    }
}
