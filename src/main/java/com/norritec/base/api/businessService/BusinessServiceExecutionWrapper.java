/*
 * Runs business service processors through one shared wrapper instance, first checking the session
 * deadline. The static executeBS entry point delegates to the overridable execute method, whose
 * base version just applies the processor to the request.
 */
package com.norritec.base.api.businessService;

import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessServiceInfo;

import java.util.function.Function;

import org.dom4j.Document;

public class BusinessServiceExecutionWrapper {

    /**
     * Built once per class load; the supplier lambda yields a plain wrapper, so execute below is
     * used unless the factory gives back another instance.
     */
    final private static BusinessServiceExecutionWrapper executionWrapper = new ExtendableInstanceFactory<>(
            "com.oracle.ouaf.businessServiceExecutionWrapperClass", BusinessServiceExecutionWrapper.class, () -> {
                return new BusinessServiceExecutionWrapper();
            }).getInstance();

    public static org.dom4j.Document executeBS(Function<org.dom4j.Document, org.dom4j.Document> businessServiceProcessor,
            BusinessServiceInfo info, org.dom4j.Document request) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.execute(businessServiceProcessor, info, request);
    }

    /**
     * Override point for wrapping execution; this base version ignores info and returns the
     * processor's result for the request.
     */
    protected org.dom4j.Document execute(Function<org.dom4j.Document, org.dom4j.Document> businessServiceProcessor,
            BusinessServiceInfo info, org.dom4j.Document request) {

        return businessServiceProcessor.apply(request);
    }

}
