package com.norritec.base.support.management.util;

import com.norritec.shared.context.ApplicationRunMode;

/**
 * The kinds of JVM in which a management bean is registered.
 */
public enum MBeanTarget {

    /** Every JVM. */
    ALL,
    /** Web application JVMs. */
    WEB_APP,
    /** Service (EJB) JVMs. */
    EJB,
    /** Batch JVMs: standalone and thread pool workers. */
    BATCH;

    /**
     * @return whether beans of this target are registered in a JVM of the run mode
     */
    public boolean appliesTo(ApplicationRunMode runMode) {
        switch (this) {
            case ALL:
                return true;
            case WEB_APP:
                return runMode == ApplicationRunMode.WEB_APP;
            case EJB:
                return runMode == ApplicationRunMode.EJB;
            default:
                return runMode == ApplicationRunMode.STANDALONE || runMode == ApplicationRunMode.WL_TPW;
        }
    }
}
