/*
 * Prepares a named in-memory H2 database from the schema and start rows plus a feature
 * configuration. It creates the application context on that database and calls two services
 * through the service dispatcher. F1FeatureOpt is read with the feature type and option type in
 * the page header. F1LXSLTP is called with the stylesheet name, input XML and parameters in the
 * page body, and its whole F1_OUT_DATA is compared.
 */
package com.norritec.base.domain.integration.xsl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.environ.H2Settings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * Service F1LXSLTP transforms XML with a managed content stylesheet and its parameters: the default display
 * stylesheet of the UI maps generated from a schema (F1_MANAG_CONTENT, sql/start-rows.sql) gives a row per
 * field, only the rows for an extension fragment (as UserMapHTMLProcessor asks). Service
 * F1FeatureOpt answers the value of a feature configuration's option.
 */
class XslTransformerServiceTest {

  @Test
  void transformsWithTheManagedContentStylesheetAndReadsAFeatureOption() throws Exception {
    String url = "jdbc:h2:mem:xslt;MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    // DB_CLOSE_DELAY=-1 keeps these rows after the connection closes, for the context created
    // below.
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      // Feature configuration CM-UIMAPS of type F1LF, with one F1DO option whose value
      // F1FeatureOpt must answer.
      statement.execute("INSERT INTO CI_WFM (WFM_NAME, VERSION, EXT_SYS_TYP_FLG) VALUES ('CM-UIMAPS', 1, 'F1LF')");
      statement.execute("INSERT INTO CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, VERSION, WFM_OPT_VAL)"
          + " VALUES ('CM-UIMAPS', 'F1DO', 1, 1, 'CM-Display')");
    }
    H2Settings.use(url);
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      RequestContext request = RequestContext.buildSystemRequestContext();
      PageHeader header = new PageHeader();
      header.put("EXT_SYS_TYP_FLG", "F1LF");
      header.put("EXT_OPT_TYPE", "F1DO");
      assertEquals("CM-Display", ServiceDispatcherFactory.getServiceDispatcher()
          .readSystem("F1FeatureOpt", header, request).getString("WFM_OPT_VAL"));

      PageBody body = new PageBody();
      body.put("F1_XSLT", "F1-UIMapForDisplayFusion");
      // orderId has a label attribute and status has none, so the expected rows show 'Order' for
      // the first and the element name for the second.
      body.put("F1_IN_DATA", "<schema><orderId label=\"Order\"/><status/></schema>");
      body.put("F1_PARAMETERS", "<parameters><extFragment>true</extFragment><fragment>true</fragment></parameters>");
      assertEquals("<table><tr><td>Order</td><td><span oraField=\"orderId\"/></td></tr>"
          + "<tr><td>status</td><td><span oraField=\"status\"/></td></tr></table>",
          ServiceDispatcherFactory.getServiceDispatcher().change("F1LXSLTP", body, request).getString("F1_OUT_DATA"));
    } finally {
      // Shut down in finally, so a failed assertion still stops the context.
      context.shutdown();
    }
  }
}
