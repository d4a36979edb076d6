/*
 * Checks how the page service call of an inbound request handles a warning from the service
 * dispatcher. The test names a dispatcher class in the application properties; the read of that
 * dispatcher always throws an ApplicationWarning. It then calls the service for an update and
 * expects an XaiException that carries the warning's text.
 */
package com.oracle.ouaf.ws.page;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.InMemoryServiceDispatcher;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.oracle.ouaf.ws.page.request.RequestType;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * The page service call of an inbound request, as the service dispatcher answers it.
 */
class CorDaptixServiceTest {

    /** The services, whose read ends with a warning. */
    public static class WarningDispatcher extends InMemoryServiceDispatcher {
        /**
         * Every read throws a warning with one message; the other operations come unchanged from
         * InMemoryServiceDispatcher.
         */
        @Override
        public IPageBody read(String serviceName, IPageHeader primaryKey, IRequestContext context) {
            ServerMessage message = new ServerMessage();
            message.setMessageText("Account has no bill cycle");
            throw new ApplicationWarning(Collections.singletonList(message));
        }
    }

    @Test
    void aWarningOfTheReadForAnUpdateFailsTheCallWithItsText() {
        // Run mode, service bean JNDI name and dispatcher class are all set before the service is
        // built, and the last of them selects WarningDispatcher.
        ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
        ApplicationProperties.putProperty("spl.serviceBean.jndi.name", "test");
        ApplicationProperties.putProperty("com.oracle.ouaf.serviceDispatcher", WarningDispatcher.class.getName());
        CorDaptixService service = new CorDaptixService("CILCACCP", new RequestContext());

        // The update fails on the warning raised by the read, so the read's warning must surface
        // as the call's XaiException rather than be lost.
        XaiException e = assertThrows(XaiException.class,
                () -> service.callCorDaptixService(RequestType.UPDATE, new PageHeader(), false));
        assertTrue(e.getXAIMessage().getMessageText().contains("Account has no bill cycle"),
                e.getXAIMessage().getMessageText());
    }
}
