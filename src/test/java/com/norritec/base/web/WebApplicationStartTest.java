package com.norritec.base.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;

import javax.servlet.Servlet;

import org.apache.catalina.Container;
import org.apache.catalina.Wrapper;
import org.apache.catalina.core.StandardContext;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.junit.jupiter.api.Test;

/**
 * The web application started as a user starts it (README, "Web application"): the directory
 * src/main/webapp with the classes of the build, in Tomcat through the launcher, with
 * settings (an spl.properties on the class path) whose H2 database runs sql/schema.sql and
 * sql/start-rows.sql when a connection opens; users log in through the form login.
 */
class WebApplicationStartTest {

  @Test
  void bothListenersStartTheApplicationWhoseServletsLoadAndAnswerHealthAndLoginInformation() throws Exception {
    try (DeployedWebApplication application = new DeployedWebApplication().start()) {
      // both listeners finished: the SPL start, and the XAI listener's deferred start
      ApplicationContext applicationContext = ContextHolder.getContext();
      assertEquals(ApplicationRunMode.WEB_APP, ApplicationMode.getRunMode());
      assertTrue(applicationContext.isActive());
      assertNotNull(applicationContext.getHibernateFactory());

      // every filter started; every servlet loads as on its first request
      StandardContext context = application.context();
      FilterDef[] filters = context.findFilterDefs();
      assertEquals(14, filters.length);
      for (FilterDef each : filters) {
        assertNotNull(context.findFilterConfig(each.getFilterName()), each.getFilterName());
      }
      Container[] servlets = context.findChildren();
      assertEquals(51, servlets.length); // web.xml's 50 and the container's default servlet
      for (Container each : servlets) {
        Wrapper wrapper = (Wrapper) each;
        Servlet servlet = wrapper.allocate();
        wrapper.deallocate(servlet);
        assertFalse(wrapper.isUnavailable(), wrapper.getName());
      }

      // the health check service reads the installation row: no health check algorithm, no content
      assertEquals(204, application.session().get("/ServiceHealthServlet").status);

      // without login, the login page; a wrong password gets the error page
      assertTrue(application.session().get("/LoginInfo").body.contains("j_security_check"));
      Session refused = application.login(DeployedWebApplication.USER, "wrong");
      assertTrue(refused.get("/LoginInfo").body.contains("j_security_check"));

      // the login information preloaded at the start, for the language of the seeded user
      Response loginInfo = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD)
          .get("/LoginInfo");
      assertEquals(200, loginInfo.status);
      String body = loginInfo.body;
      assertTrue(body.startsWith("while(1);{\"resultCode\": \"\", \"loginInfo\": {\"navigationInfoSpec\":[]"), body);
      assertTrue(body.contains("\"installationData\":{\"languageCode\":\"ENG\",\"currencyCode\":\"USD\",\"country\":\"USA\""), body);
      assertTrue(body.contains("\"currencyInfoSpec\":[{\"currencyCode\":\"USD\",\"symbol\":\"$\",\"position\":\"PR\",\"scale\":2}]"), body);
      assertTrue(body.contains("\"globalContextFields\":[\"MIGR_REQ_CD\"]"), body);
      assertTrue(body.endsWith(",\"menuInfoSpec\":[]}}"), body);
    }
  }
}
