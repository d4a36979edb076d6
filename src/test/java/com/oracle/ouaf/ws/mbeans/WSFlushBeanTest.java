/*
 * Checks the flush operations of the web services management bean as an operator reaches them
 * through the MBean server. Before each test a counting cache is registered with the application
 * context and the bean is registered with the shared registrar. Each operation is then invoked by
 * name through the server, and the test checks the returned text and how often the cache was
 * flushed. After each test the cache is removed and the default context is restored, because one
 * test clears it.
 */
package com.oracle.ouaf.ws.mbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.management.ManagementRegistrar;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;

import java.util.concurrent.atomic.AtomicInteger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The flush operations that an operator calls on the web services management bean, through the
 * MBean server it is registered with at start-up.
 */
class WSFlushBeanTest {

    /**
     * JUnit 5 builds a new test instance for each test method by default, so the count starts at
     * zero in every test.
     */
    private final AtomicInteger flushes = new AtomicInteger();

    /**
     * Counts every flush so a test can tell whether an operation reached this cache.
     */
    private final ApplicationCache cache = new ApplicationCache() {
        public void flush() {
            flushes.incrementAndGet();
        }

        public String getName() {
            return "WSFlushBeanTest";
        }
    };

    private MBeanServer server;
    private ObjectName name;

    @BeforeEach
    void registerBeanAndCache() throws Exception {
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
        WSApplicationContext.getContext().registerCache(cache);
        WSFlushBean bean = new WSFlushBean();
        // The registrar is one shared instance, so an earlier test in the same JVM may already
        // have registered the bean; the registration is asserted only when it has not happened
        // yet.
        if (!ManagementRegistrar.getInstance().isRegistered(bean)) {
            assertTrue(ManagementRegistrar.getInstance().registerMBean(bean));
        }
        server = ManagementRegistrar.getInstance().getMBeanServer();
        name = bean.getObjectName();
    }

    @AfterEach
    void unregisterCache() {
        // Removes this instance's cache so that later tests count only their own. The default
        // context is set again because flushBeforeStartupIsReportedNotThrown sets it to null.
        WSApplicationContext.getContext().unregisterCache(cache);
        WSContextHolder.setDefaultContext(WSApplicationContext.getContext());
    }

    /**
     * The operations take no arguments, so the parameter and signature arrays are both null.
     */
    private Object call(String operation) throws Exception {
        return server.invoke(name, operation, null, null);
    }

    @Test
    void flushAllReachesEveryRegisteredCacheAndANamedFlushOnlyItsOwn() throws Exception {
        assertEquals("com.oracle.ouaf.ws.mbeans:type=Base,name=WSFlushBean", name.toString());
        assertEquals("Flush All operation successful", call("flushAll"));
        // A count of exactly 1 means flushAll reached this registered cache once.
        assertEquals(1, flushes.get());

        assertEquals("Flush UserDefinitionRepository successful", call("flushUserDefinitionRepository"));
        assertEquals("Flush XAIServiceRepository successful", call("flushXAIServiceRepository"));
        assertEquals("Flush XSLTransformerRepository successful", call("flushXSLTransformerRepository"));
        // The count is still 1, so none of the three named repository flushes touched this cache.
        assertEquals(1, flushes.get());
    }

    @Test
    void flushBeforeStartupIsReportedNotThrown() throws Exception {
        // A null default context stands for the state before start-up; the operation should report
        // the failure in its returned text and flush nothing.
        WSContextHolder.setDefaultContext(null);
        String answer = (String) call("flushAll");
        assertTrue(answer.startsWith("An Exception occured while flushing the cache"), answer);
        assertEquals(0, flushes.get());
    }
}
