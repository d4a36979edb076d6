package com.norritec.base.web.common;

import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;

/**
 * How a service is called from where the code runs: in the same process, or through the service
 * dispatcher from the web tier.
 */
public interface ServiceInvocationStrategy {

    IPageBody invokeSystemRead(GenericServiceInvocationContext invocationContext);

    IPageBody invokeRead(GenericServiceInvocationContext invocationContext);

    IItemList<? extends IListBody> invokeList(GenericServiceInvocationContext invocationContext);

    IItemList<? extends IListBody> invokeSystemList(GenericServiceInvocationContext invocationContext);

    /**
     * Reads a business object instance.
     *
     * @return the instance read, as XML
     */
    String invokeBORead(BusinessObjectInvocationContext context);
}
