package com.norritec.base.api.testers;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.context.SessionHolder;

/**
 * Base class of the tests of a page service: the service is called in the test's session, so its
 * changes are rolled back after the test.
 */
public abstract class AbstractPageServiceTestCase extends ContextTestCase {

    public AbstractPageServiceTestCase() {
        super();
    }

    public AbstractPageServiceTestCase(String name) {
        super(name);
    }

    /**
     * @return the name of the page service under test
     */
    protected abstract String getServiceName();

    /**
     * Calls the service's change action with the data, with security checked and without commit.
     *
     * @return the body the change returns
     */
    public PageBody executeChange(PageBody changeData) {
        return ServiceDispatcher.changeItemInSession(getServiceName(), changeData,
                SessionHolder.getSession().getRequestContext(), ServiceExecutionPolicy.createServiceEntryPolicy(true, false));
    }
}
