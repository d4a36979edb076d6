/*
 * Creates an H2 in-memory database over JDBC, runs the schema and start rows, and inserts the menu
 * rows. It then points the application at the same URL and reads MenuLoginService through the
 * service dispatcher. The F1_MENU_SPEC string of the page body is compared as a whole: order, menu
 * types, blanks and labels.
 */
package com.norritec.base.domain.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The menus of the login information, as the web tier reads them (MenuRepository): the items in
 * menu, line and sequence order, each labelled with its navigation option's description in the
 * language of the request, or unlabelled when the option has none in that language.
 */
class MenuLoginServiceTest {

  /**
   * Two menus, three lines and four items. NAVONE has ENG and FRA descriptions, while NAVTWO has
   * only FRA. I3 leads to submenu CI_ADMIN with a blank navigation option, and I1 and I2 are
   * inserted against their sequence order.
   */
  private static final String[] ROWS = {
      "INSERT INTO CI_MD_MENU (MENU_NAME, MENU_TYPE_FLG) VALUES ('CI_MAINMENU', 'MAIN')",
      "INSERT INTO CI_MD_MENU (MENU_NAME, MENU_TYPE_FLG) VALUES ('CI_ADMIN', 'ADMN')",
      "INSERT INTO CI_MD_MENU_LINE (MENU_LINE_ID, MENU_NAME) VALUES ('L1', 'CI_MAINMENU')",
      "INSERT INTO CI_MD_MENU_LINE (MENU_LINE_ID, MENU_NAME) VALUES ('L2', 'CI_MAINMENU')",
      "INSERT INTO CI_MD_MENU_LINE (MENU_LINE_ID, MENU_NAME) VALUES ('L3', 'CI_ADMIN')",
      "INSERT INTO CI_MD_MENU_ITEM (MENU_ITEM_ID, MENU_LINE_ID, SEQ_NUM, NAV_OPT_CD, SUB_MENU_NAME)"
          + " VALUES ('I1', 'L1', 20, 'NAVTWO', ' ')",
      "INSERT INTO CI_MD_MENU_ITEM (MENU_ITEM_ID, MENU_LINE_ID, SEQ_NUM, NAV_OPT_CD, SUB_MENU_NAME)"
          + " VALUES ('I2', 'L1', 10, 'NAVONE', ' ')",
      "INSERT INTO CI_MD_MENU_ITEM (MENU_ITEM_ID, MENU_LINE_ID, SEQ_NUM, NAV_OPT_CD, SUB_MENU_NAME)"
          + " VALUES ('I3', 'L2', 10, ' ', 'CI_ADMIN')",
      "INSERT INTO CI_MD_MENU_ITEM (MENU_ITEM_ID, MENU_LINE_ID, SEQ_NUM, NAV_OPT_CD, SUB_MENU_NAME)"
          + " VALUES ('I4', 'L3', 10, 'NAVONE', ' ')",
      "INSERT INTO CI_NAV_OPT_L (NAV_OPT_CD, LANGUAGE_CD, DESCR, OWNER_FLG) VALUES ('NAVONE', 'ENG', 'Accounts', 'F1')",
      "INSERT INTO CI_NAV_OPT_L (NAV_OPT_CD, LANGUAGE_CD, DESCR, OWNER_FLG) VALUES ('NAVONE', 'FRA', 'Comptes', 'F1')",
      "INSERT INTO CI_NAV_OPT_L (NAV_OPT_CD, LANGUAGE_CD, DESCR, OWNER_FLG) VALUES ('NAVTWO', 'FRA', 'Factures', 'F1')"};

  @Test
  void listsTheItemsInMenuLineAndSequenceOrderLabelledInTheLanguageOfTheRequest() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps the database after the JDBC connection closes, so the context
    // created later sees the inserted rows.
    String url = "jdbc:h2:mem:menuLogin;MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
      for (String each : ROWS) {
        statement.execute(each);
      }
    }
    // The same URL, so the application reads the database just filled.
    H2Settings.use(url);
    ApplicationContext context = new ContextFactory().createDefaultContext();
    try {
      RequestContext request = RequestContext.buildSystemRequestContext();
      // ENG picks the labels. NAVTWO has no ENG description, so its label is empty.
      request.setLanguageCode("ENG");
      PageBody body = (PageBody) ServiceDispatcherFactory.getServiceDispatcher().read("MenuLoginService",
          new PageHeader(), request);

      // Traced: CI_ADMIN sorts before CI_MAINMENU; L1 comes before L2; within L1, I2 (sequence 10)
      // comes before I1 (20). Blank columns come back as "".
      assertEquals("\"menuInfoSpec\":["
          + "{\"menu\":\"CI_ADMIN\",\"menuType\":\"ADMN\",\"menuLine\":\"L3\",\"sequence\":\"10\","
          + "\"navigationOption\":\"NAVONE\",\"subMenu\":\"\",\"label\":\"Accounts\"},"
          + "{\"menu\":\"CI_MAINMENU\",\"menuType\":\"MAIN\",\"menuLine\":\"L1\",\"sequence\":\"10\","
          + "\"navigationOption\":\"NAVONE\",\"subMenu\":\"\",\"label\":\"Accounts\"},"
          + "{\"menu\":\"CI_MAINMENU\",\"menuType\":\"MAIN\",\"menuLine\":\"L1\",\"sequence\":\"20\","
          + "\"navigationOption\":\"NAVTWO\",\"subMenu\":\"\",\"label\":\"\"},"
          + "{\"menu\":\"CI_MAINMENU\",\"menuType\":\"MAIN\",\"menuLine\":\"L2\",\"sequence\":\"10\","
          + "\"navigationOption\":\"\",\"subMenu\":\"CI_ADMIN\",\"label\":\"\"}]",
          body.getString("F1_MENU_SPEC"));
    } finally {
      context.shutdown();
      // In the finally block, so the properties are reinitialized after shutdown even when the
      // assertion fails.
      ApplicationProperties.initialize();
    }
  }
}
