package com.norritec.base.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.web.startup.DeferredXAIStartup;
import com.norritec.base.web.startup.SPLWebStartup;
import com.norritec.base.web.startup.XAIWebStartup;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.loader.WebappLoader;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.jupiter.api.Test;

/**
 * The web application deployed, as the build packages it, in a servlet container (embedded Tomcat)
 * with the database settings of an H2 database. The start stops where the entity metadata is
 * missing (README, "What does not run yet, and why"): SPLWebStartup builds the full application
 * context and then reads the UI context fields' lookup, an entity that nothing registers; a
 * listener's failure stops the context before the filters and servlets are initialised.
 */
class WebApplicationStartTest {

    private static final String[] CONTAINER_SYSTEM_PROPERTIES = { "catalina.base", "catalina.home",
        "catalina.useNaming", javax.naming.Context.INITIAL_CONTEXT_FACTORY, javax.naming.Context.URL_PKG_PREFIXES };

    @Test
    void bothListenersRunAndTheStartStopsAtTheUnregisteredEntityOfTheUiContextFields() throws Exception {
        Map<String, String> systemProperties = new HashMap<String, String>();
        for (String each : CONTAINER_SYSTEM_PROPERTIES) {
            systemProperties.put(each, System.getProperty(each));
        }
        Path conf = Files.createTempDirectory("webappstart");
        Files.writeString(conf.resolve("spl.properties"), "hibernate.connection.driver_class=org.h2.Driver\n"
            + "hibernate.connection.url=jdbc:h2:mem:webapp" + System.nanoTime()
            + ";MODE=DB2;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/batch-tables.sql'\n"
            + "hibernate.dialect=org.hibernate.dialect.DB2Dialect\n"
            // the XAI listener's deferred start waits this many seconds (a minute by default)
            + "spl.runtime.initialize.waittime=0\n");

        AtomicReference<Throwable> listenerFailure = new AtomicReference<Throwable>();
        Handler failures = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getThrown() != null && String.valueOf(record.getMessage()).contains(SPLWebStartup.class.getName())) {
                    listenerFailure.set(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        java.util.logging.Logger catalinaLog = java.util.logging.Logger.getLogger("org.apache.catalina.core");
        catalinaLog.addHandler(failures);

        AtomicReference<ApplicationContext> splContext = new AtomicReference<ApplicationContext>();
        AtomicBoolean xaiContextCreated = new AtomicBoolean();
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(conf.resolve("tomcat").toString());
        tomcat.getConnector().setPort(0);
        tomcat.getConnector().setProperty("address", "127.0.0.1");
        tomcat.enableNaming();
        StandardContext context = (StandardContext) tomcat.addWebapp(tomcat.getHost(), "",
            new File("005_base/src/main/webapp").getAbsolutePath(), new ContextConfig());
        // the web application's classes and the settings directory come from the test's class path
        context.setParentClassLoader(new URLClassLoader(new URL[] { conf.toUri().toURL() }, getClass().getClassLoader()));
        WebappLoader loader = new WebappLoader();
        loader.setDelegate(true);
        context.setLoader(loader);
        StandardJarScanner jarScanner = new StandardJarScanner();
        jarScanner.setScanClassPath(false);
        context.setJarScanner(jarScanner);
        context.addContainerListener(event -> {
            if (event.getData() instanceof XAIWebStartup) {
                if ("beforeContextInitialized".equals(event.getType())) {
                    splContext.set(ContextHolder.getContext());
                } else if ("afterContextInitialized".equals(event.getType())) {
                    try {
                        xaiContextCreated.set(DeferredXAIStartup.STARTUP_LATCH.await(10, TimeUnit.SECONDS));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        });
        try {
            tomcat.start();

            assertFalse(context.getState().isAvailable());
            Throwable failure = listenerFailure.get();
            assertNotNull(failure);
            assertEquals("Unable to read the UI context fields", failure.getMessage());
            assertEquals("No registered entity data for entity 'lookupField' of LookupField_Id(F1_UI_CTXT_FLDS_FLG)",
                failure.getCause().getMessage());
            // before it: the web application mode, and the full application context of a Tomcat
            // process, with the database of the settings read through the web application
            assertEquals(ApplicationRunMode.WEB_APP, ApplicationMode.getRunMode());
            assertNotNull(splContext.get().getHibernateFactory());
            assertTrue(splContext.get().isActive());
            // the XAI listener's deferred start created its own context
            assertTrue(xaiContextCreated.get());
        } finally {
            tomcat.stop();
            tomcat.destroy();
            catalinaLog.removeHandler(failures);
            if (splContext.get() != null && splContext.get().isActive()) {
                splContext.get().shutdown();
            }
            for (Map.Entry<String, String> each : systemProperties.entrySet()) {
                if (each.getValue() == null) {
                    System.clearProperty(each.getKey());
                } else {
                    System.setProperty(each.getKey(), each.getValue());
                }
            }
            FlushAllCachesHelper.flushAll();
            ApplicationMode.setRunMode(ApplicationRunMode.STANDALONE);
            ApplicationProperties.setOverridePropsDir(null);
        }
    }
}
