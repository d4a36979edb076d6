package com.norritec.base.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.web.host.WebApplicationLauncher;
import com.norritec.base.web.startup.DeferredXAIStartup;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.Servlet;

import org.apache.catalina.Container;
import org.apache.catalina.Wrapper;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.junit.jupiter.api.Test;

/**
 * The web application started as a user starts it (README, "Web application"): the directory
 * 005_base/src/main/webapp with the classes of the build, in Tomcat through the launcher, with
 * settings (an spl.properties on the class path) whose H2 database runs sql/schema.sql and
 * sql/start-rows.sql when a connection opens.
 */
class WebApplicationStartTest {

  private static final String[] CONTAINER_SYSTEM_PROPERTIES = { "catalina.base", "catalina.home",
      "catalina.useNaming", javax.naming.Context.INITIAL_CONTEXT_FACTORY, javax.naming.Context.URL_PKG_PREFIXES };

  @Test
  void bothListenersStartTheApplicationWhoseServletsLoadAndAnswerHealthAndLoginInformation() throws Exception {
    Map<String, String> systemProperties = new HashMap<String, String>();
    for (String each : CONTAINER_SYSTEM_PROPERTIES) {
      systemProperties.put(each, System.getProperty(each));
    }
    Path folder = Files.createTempDirectory("webappstart");
    Path conf = Files.createDirectories(folder.resolve("conf"));
    Files.writeString(conf.resolve("spl.properties"), "hibernate.connection.driver_class=org.h2.Driver\n"
        + "hibernate.connection.url=jdbc:h2:mem:webapp" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'\n"
        + "hibernate.connection.username=sa\n"
        + "hibernate.connection.password=\n"
        + "hibernate.dialect=org.hibernate.dialect.Oracle10gDialect\n"
        + "com.oracle.ouaf.system.database.disableTagging=true\n"
        // the folder that servlet ExternalFile serves
        + "com.oracle.ouaf.web.externalFile.dir=" + Files.createDirectories(folder.resolve("files")) + "\n"
        // the XAI listener's deferred start waits this many seconds (a minute by default)
        + "spl.runtime.initialize.waittime=0\n");

    System.setProperty("catalina.base", folder.resolve("tomcat").toString());
    Tomcat tomcat = WebApplicationLauncher.create(0, new File("005_base/src/main/webapp"));
    // the settings are on the web application's class path, in front of the build's classes
    tomcat.getServer().setParentClassLoader(new URLClassLoader(new URL[] { conf.toUri().toURL() },
        getClass().getClassLoader()));
    StandardContext context = (StandardContext) tomcat.getHost().findChildren()[0];
        try {
      tomcat.start();

      // both listeners finished: the SPL start, and the XAI listener's deferred start
      assertTrue(context.getState().isAvailable());
      assertTrue(DeferredXAIStartup.STARTUP_LATCH.await(60, TimeUnit.SECONDS));
      ApplicationContext applicationContext = ContextHolder.getContext();
      assertEquals(ApplicationRunMode.WEB_APP, ApplicationMode.getRunMode());
      assertTrue(applicationContext.isActive());
      assertNotNull(applicationContext.getHibernateFactory());

      // every filter started; every servlet loads as on its first request
      FilterDef[] filters = context.findFilterDefs();
      assertEquals(14, filters.length);
      for (FilterDef each : filters) {
        assertNotNull(context.findFilterConfig(each.getFilterName()), each.getFilterName());
      }
      Container[] servlets = context.findChildren();
      assertEquals(50, servlets.length); // web.xml's 49 and the container's default servlet
      for (Container each : servlets) {
        Wrapper wrapper = (Wrapper) each;
        Servlet servlet = wrapper.allocate();
        wrapper.deallocate(servlet);
        assertFalse(wrapper.isUnavailable(), wrapper.getName());
      }

      int port = tomcat.getConnector().getLocalPort();
      // the health check service reads the installation row: no health check algorithm, no content
      assertEquals(204, get(port, "/ServiceHealthServlet").getResponseCode());

      // the login information preloaded at the start, for the language of the seeded user
      HttpURLConnection loginInfo = get(port, "/LoginInfo");
      assertEquals(200, loginInfo.getResponseCode());
      String body;
      try (InputStream in = loginInfo.getInputStream()) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      assertTrue(body.startsWith("while(1);{\"resultCode\": \"\", \"loginInfo\": {\"navigationInfoSpec\":[]"), body);
      assertTrue(body.contains("\"installationData\":{\"languageCode\":\"ENG\",\"currencyCode\":\"USD\",\"country\":\"USA\""), body);
      assertTrue(body.contains("\"currencyInfoSpec\":[{\"currencyCode\":\"USD\",\"symbol\":\"$\",\"position\":\"PR\",\"scale\":2}]"), body);
      assertTrue(body.contains("\"globalContextFields\":[\"MIGR_REQ_CD\"]"), body);
      assertTrue(body.endsWith(",\"menuInfoSpec\":[]}}"), body);
    } finally {
      tomcat.stop();
      tomcat.destroy();
      ApplicationContext current = ContextHolder.getContext();
      if (current != null && current.isActive()) {
        current.shutdown();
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

  private static HttpURLConnection get(int port, String path) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
    connection.setReadTimeout(60000);
    return connection;
  }
}
