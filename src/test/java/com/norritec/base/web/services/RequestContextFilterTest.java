/*
 * Runs the filter once with a chain that captures the thread's linked storage. It then compares
 * that storage by identity with the storage seen before the call and the one left after it. A
 * request without a topMarker attribute is taken as the outermost pass. Putting any object under
 * topMarker makes the request look as if it has already passed through the filter, as on a forward
 * or include.
 */
package com.norritec.base.web.services;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.CreationHelperImpl;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.web.utility.WebTestSupport;

/**
 * The first filter of every request (web.xml maps it to /*): the outermost pass of a request
 * starts and ends with fresh thread storage; a pass of the same request that a forward or include
 * runs again leaves it to the outer pass.
 */
class RequestContextFilterTest {

    /**
     * The filter needs a CreationHelper instance; one is set only when none exists, so a helper
     * already installed in the same JVM is kept.
     */
    @BeforeAll
    static void creationHelper() {
        if (CreationHelper.getInstance() == null) {
            CreationHelper.setInstance(new CreationHelperImpl());
        }
    }

    /**
     * Returns the storage linked to the thread after doFilter ends, while inChain receives the
     * storage seen inside the chain.
     */
    private static ThreadlocalStorage filter(WebTestSupport.Request request, AtomicReference<ThreadlocalStorage> inChain)
            throws Exception {
        RequestContextFilter filter = new RequestContextFilter();
        filter.init(WebTestSupport.filterConfig("RequestContextFilter"));
        filter.doFilter(request.asServletRequest(), new WebTestSupport.Response().asServletResponse(),
                (req, res) -> inChain.set(ThreadlocalStorage.getLinkedStorage()));
        return ThreadlocalStorage.getLinkedStorage();
    }

    @Test
    void theOutermostPassClearsTheThreadStorageBeforeAndAfterTheRequest() throws Exception {
        ThreadlocalStorage left = ThreadlocalStorage.getLinkedStorage();
        AtomicReference<ThreadlocalStorage> inChain = new AtomicReference<ThreadlocalStorage>();

        ThreadlocalStorage after = filter(new WebTestSupport.Request("/app/Portal"), inChain);

        // Different objects before the chain, inside it and after it show that the storage was
        // replaced on entry and again on exit.
        assertNotSame(left, inChain.get());
        assertNotSame(inChain.get(), after);
    }

    @Test
    void aNestedPassOfTheSameRequestKeepsTheOuterPassesStorage() throws Exception {
        WebTestSupport.Request request = new WebTestSupport.Request("/app/Portal");
        // Only the presence of the attribute matters; its value is a bare Object.
        request.attributes.put("topMarker", new Object());
        ThreadlocalStorage outer = ThreadlocalStorage.getLinkedStorage();
        AtomicReference<ThreadlocalStorage> inChain = new AtomicReference<ThreadlocalStorage>();

        ThreadlocalStorage after = filter(request, inChain);

        assertSame(outer, inChain.get());
        assertSame(outer, after);
    }
}
