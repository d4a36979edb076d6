/*
 * Runs each request handler of the deployed web application once and checks the status, headers
 * and body it answers with. One application, one logged-in session and its security token are
 * shared by every test: they are set up once before all tests and closed after them. Several tests
 * change the shared in-memory database: they edit or add inbound services, or insert portal rows,
 * and those changes stay for the tests that follow. The batch log test that checks the file's
 * bytes calls the servlet directly through WebTestSupport instead of over HTTP.
 */
package com.norritec.base.web;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;
import com.norritec.base.web.dataservlet.BatchLogServlet;
import com.norritec.base.web.utility.WebTestSupport;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The page, portal, file and XAI screen handlers of web.xml, each asked once through the started web
 * application as SYSUSER (README, "Web application: pages, portal, files and XAI screens"), with the rows of
 * web/portal-rows.sql: a portal with two zones and one UI map; with those of web/uipage-rows.sql and the page
 * file of web/uipage: a page of a navigation key.
 */
class PortalHandlersTest {

  /**
   * Started once for the whole class; every test reads from and writes to its single in-memory
   * database.
   */
  private static DeployedWebApplication application;

  /**
   * Logged in as SYSUSER; its cookies build up across all tests that use it.
   */
  private static Session session;

  /**
   * Temporary folder given to the application as its online batch log folder; the batch log tests
   * write their files here.
   */
  private static Path batchLogs;

  /**
   * Security token of the shared session; the form helpers send it as the ouafSecurityToken field.
   */
  private static String token;

  /**
   * Settings and scripts must be registered before start(), because start() writes spl.properties
   * and runs the scripts before Tomcat starts. Only after start() is the port known, so the XAI
   * server URL can be set then.
   */
  @BeforeAll
  static void start() throws Exception {
    // The folder must exist before the application starts, because its path goes into the settings
    // as ouaf.batch.onlineLogDir.
    batchLogs = Files.createTempDirectory("batchLogs");
    // The XAI basic auth user and password match USER and PASSWORD of DeployedWebApplication. The
    // xsd folder is the test class path's web folder, which also holds CMOrderAdd.xsd.
    application = new DeployedWebApplication().sql("web/portal-rows.sql").sql("web/uipage-rows.sql")
        .webFiles("web/uipage")
        .settings("ouaf.batch.onlineLogDir=" + batchLogs + "\nouaf.xai.HTTPBasicAuthUser=SYSUSER\n"
            + "ouaf.xai.HTTPBasicAuthPassword=sysuser00\ncom.oracle.ouaf.xsd.dir="
            + Path.of(PortalHandlersTest.class.getClassLoader().getResource("web").toURI())).start();
    // the XAI server is the stand-in of this application, on the port that it got
    ApplicationProperties.putProperty("ouaf.xai.XAIServerURL",
        "http://127.0.0.1:" + application.port() + "/XAIApp/xaiserver");
    // The login first asks for a protected page and then posts the form; on success the session
    // cookie is kept in the session.
    session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
    // Fetched here and only here, because the same session gets 403 on a second request, as
    // restSecurityTokenIsIssuedOncePerSession shows.
    token = session.get("/restSecurityToken").body;
  }

  @AfterAll
  static void stop() throws Exception {
    // Stops Tomcat, shuts down the active context and puts the container's system properties back
    // as start() found them.
    application.close();
  }

  @Test
  void requestWithoutLoginGetsTheLoginPage() throws Exception {
    // A fresh session has no cookies, so the request is not logged in.
    Response response = application.session().get("/Portal?type=portal");
    // Form login answers with the login page itself, status 200, rather than a redirect.
    assertEquals(200, response.status);
    assertTrue(response.body.contains("j_security_check"), response.body);
  }

  @Test
  void portalRendersWithTheOptionsOfItsRows() throws Exception {
    // The preferences XML is URL-encoded because it travels as one form field.
    Response response = session.post("/Portal", "application/x-www-form-urlencoded",
        "type=portal&preferences=" + URLEncoder.encode("<portal name=\"CM_ORDERS\"/>", StandardCharsets.UTF_8));
    assertEquals(200, response.status);
    assertTrue(response.body.contains("var portalOptions={\"F1RP\": [\"CI_ACCOUNT\"]};"), response.body);
    assertTrue(response.body.contains("<ou-portal data-portalType=\"portal\""), response.body);
  }

  @Test
  void attachmentViewAnswersTheAttachmentAsItsFile() throws Exception {
    Response response = session.get("/AttachmentView?ATTACHMENT_ID=CMATT0000001");
    assertEquals(200, response.status);
    assertTrue(response.header("Content-Type").startsWith("text/plain"), response.header("Content-Type"));
    // Compared exactly, including the trailing semicolon after the quoted file name.
    assertEquals("attachment; filename=\"note.txt\";", response.header("Content-Disposition"));
    assertEquals("Order O1 is late.", response.body);
  }

  @Test
  void redirectionToATargetWithoutConfigurationAnswersItsError() throws Exception {
    Response response = session.get("/AuthenticateAndRedirectToTarget?target=F1DS&webUserId=U1&relatedObject=X");
    // The missing configuration still answers 200; the error appears only inside the page.
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<span id=\"zoneMapErrorMessage\" class=\"oraErrorText\">"), response.body);
    assertTrue(response.body.contains("11001<br>: 1861"), response.body);
  }

  @Test
  void stringSortAnswersTheIndexesInTheLocalesOrder() throws Exception {
    // In en_US order the values sort as Apple (v1), banana (v2), pear (v0), ignoring case. That is
    // why the answer is the index list 1, 2, 0.
    Response response = session.get("/StringSort?locale=en_US&v0=pear&v1=Apple&v2=banana");
    assertEquals("var sortResult = [1,2,0]", response.body);
  }

  @Test
  void restSecurityTokenIsIssuedOncePerSession() throws Exception {
    // Uses a second login so the shared session's token, already issued in start(), is not
    // involved.
    Session other = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
    Response token = other.get("/restSecurityToken");
    assertEquals(200, token.status);
    // The token comes both as the body and as the OUAF-Security-Token header, and the two must be
    // equal.
    assertEquals(token.body, token.header("OUAF-Security-Token"));
    assertTrue(token.body.length() > 20, token.body);
    // A second request for a token in the same session is refused.
    assertEquals(403, other.get("/restSecurityToken").status);
  }

  @Test
  void externalFileServesTheConfiguredFolderOnly() throws Exception {
    Files.writeString(application.files().resolve("hello.txt"), "hello");
    // Written into the parent of the served folder, so it lies outside what ExternalFile may
    // serve.
    Files.writeString(application.files().getParent().resolve("secret.txt"), "secret");
    Response served = session.get("/ExternalFile/hello.txt");
    assertEquals(200, served.status);
    assertEquals("hello", served.body);
    // %5C is an encoded backslash, so the path asks for ..\secret.txt. That escape from the folder
    // must be refused with 400, not served.
    assertEquals(400, session.get("/ExternalFile/..%5Csecret.txt").status);
    assertEquals(404, session.get("/ExternalFile/missing.txt").status);
  }

  @Test
  void moduleWithoutDefinitionAnswersEmptyScript() throws Exception {
    Response response = session.get("/framework.oumodule?type=js");
    assertEquals(200, response.status);
    assertTrue(response.header("Content-Type").startsWith("text/javascript"), response.header("Content-Type"));
    assertEquals("", response.body);
  }

  @Test
  void moduleIsCachedForTheMaxAgeOfWebXml() throws Exception {
    // 86400 seconds is one day.
    assertEquals("max-age=86400", session.get("/framework.oumodule?type=js").header("Cache-Control"));
  }

  @Test
  void batchLogServletRefusesEveryNamedFile() throws Exception {
    // The file exists and is empty, so the 400 comes from refusing the name, not from a missing
    // file.
    Files.write(batchLogs.resolve("run.log.gz"), new byte[0]);
    assertEquals(400, session.get("/BatchLogServlet/run.log.gz").status);
  }

  @Test
  void batchLogServletSendsACompressedLogAsItIsStored() throws Exception {
    // Compresses a known text in memory so the bytes the servlet answers can be compared with the
    // stored bytes.
    ByteArrayOutputStream compressed = new ByteArrayOutputStream();
    try (GZIPOutputStream out = new GZIPOutputStream(compressed)) {
      out.write("batch run log".getBytes(StandardCharsets.UTF_8));
    }
    Files.write(batchLogs.resolve("daily.log.gz"), compressed.toByteArray());
    // the file name patterns are hidden, so this servlet takes every name
    BatchLogServlet servlet = new BatchLogServlet() {
      @Override
      protected boolean validatePathInfo(String pathInfo) {
        return true;
      }
    };
    WebTestSupport.Request request = new WebTestSupport.Request("/app/BatchLogServlet/daily.log.gz");
    // The part of the URI after the servlet path, daily.log.gz, which the servlet looks up in the
    // log folder.
    request.pathInfo = "/daily.log.gz";
    WebTestSupport.Response response = new WebTestSupport.Response();
    servlet.doGet(request.asServletRequest(), response.asServletResponse());
    assertEquals("application/gzip", response.contentType);
    // Byte-for-byte equal to the stored file: the servlet does not unpack the log.
    assertArrayEquals(compressed.toByteArray(), response.body.toByteArray());
  }

  @Test
  void dataExportAnswersWithTheZoneRows() throws Exception {
    // FILTER_CRITERIA CM_ matches both zones of the portal rows. OUTPUTCLASSNAME picks the
    // exporter class that writes the rows.
    Response response = session.get("/DataExportServlet?ZONE_CD=CM_OPENORD&FILTER_CRITERIA=CM_"
        + "&OUTPUTCLASSNAME=com.norritec.base.web.dataExplorer.ZoneDescriptionExporter");
    assertEquals(200, response.status);
    assertEquals("attachment; filename=CM_OPENORD.xls", response.header("Content-Disposition"));
    // The body starts with a byte order mark and separates columns with tabs. Line ends are turned
    // into \n and trailing blank lines cut to one newline before comparing, so the check does not
    // depend on how the exporter ends its lines.
    assertEquals("\ufeffCM_OPENORD\tOpen orders\nCM_ORDMAP\tOrder\n",
        response.body.replace("\r\n", "\n").replaceAll("\n+$", "\n"));
  }

  @Test
  void userMapRendersTheUiMapRowWithItsSchema() throws Exception {
    Response response = session.post("/UserMap", "application/x-www-form-urlencoded", "MAP_CD=CM-ORDER");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<body onload=\"oraInitializeUserMap();\" >"), response.body);
    // The schema info lists each element of UI map CM-ORDER with its label and data type.
    assertTrue(response.body.contains("var oraSchemaInfo={name:'CM-ORDER',type:'F1MP',children:[{name:'orderId',"
        + "label:'Order',dataType:'string'},{name:'status',label:'Status',dataType:'string'}]}"), response.body);
    assertTrue(response.body.contains("<div oraField=\"orderId\"></div><textarea id=\"oraDataIslandTextArea\""),
        response.body);
  }

  @Test
  void userMapOfNoRowAnswersTheErrorWithItsLabels() throws Exception {
    Response response = session.post("/UserMap", "application/x-www-form-urlencoded", "MAP_CD=CM-NONE");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<span id=\"zoneMapErrorMessage\" class=\"oraErrorText\">"), response.body);
    // An unknown map code still answers 200; the error and the code itself appear in the page.
    assertTrue(response.body.contains("Record not found for UI Map: [CM-NONE]"), response.body);
  }

  @Test
  void uiPageOfAnUnknownNavigationKeyAnswersTheError() throws Exception {
    Response response = session.get("/uiPage/CM_NONE");
    assertEquals(200, response.status);
    // The body is only the error text, with no page around it.
    assertEquals("Error getting navigation info for navigation key CM_NONE", response.body);
  }

  @Test
  void uiPageOfANavigationKeyWithRowsAnswersItsPage() throws Exception {
    // CM_ORDER has rows in web/uipage-rows.sql, and its page file comes from web/uipage, which
    // start() puts in front of the web application's own files.
    Response response = session.get("/uiPage/CM_ORDER");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<form name=\"cmOrder\">"), response.body);
    assertTrue(response.body.contains("<label for=\"STATUS\">STATUS</label><input type=\"text\" id=\"STATUS\""),
        response.body);
  }

  @Test
  void xaiPageReadAnswersTheInboundServiceWithItsAdapterAndParameters() throws Exception {
    // The service name CILXAIIP and the inbound service id are sent as form fields along with the
    // token.
    Response response = form("/XAIPageRead", "service", "CILXAIIP", "XAI_IN_SVC_ID", "CMORDER");
    assertEquals(200, response.status);
    // The JSON answer starts with a while(1); prefix, so the check includes it.
    assertTrue(response.body.startsWith("while(1);{\"resultCode\": \"\", \"pageBody\": {"), response.body);
    assertTrue(response.body.contains("\"XAI_IN_SVC_NAME\": \"CMOrderAdd\""), response.body);
    assertTrue(response.body.contains("\"ADAPTER_DESCR\": \"Order adapter\""), response.body);
    // The exact whitespace between the fields is part of the expected text.
    assertTrue(response.body.contains("\"XAI_SVC_PARM\": \"timeout\",\n\t\t\t\t\"PARM_VAL\": \"30\""), response.body);
  }

  @Test
  void xaiPageChangeChangesTheInboundService() throws Exception {
    // Starts from the service as it is stored now, changes its long description, and adds
    // PARMS_COLL_DELETED false as the first field of the page body.
    String pageBody = exported("CMORDER").replace("<field name=\"DESCRLONG\">Adds an order sent from outside</field>",
        "<field name=\"DESCRLONG\">Adds or changes an order</field>")
        .replace("<pageBody>", "<pageBody><field name=\"PARMS_COLL_DELETED\">false</field>");
    Response response = form("/XAIPageChange", "service", "CILXAIIP", "pageBody", pageBody);
    assertTrue(response.body.contains("\"DESCRLONG\": \"Adds or changes an order\""), response.body);
    // A fresh export confirms the change was stored, not only echoed back. Later tests that export
    // CMORDER see the new description.
    assertTrue(exported("CMORDER").contains("<field name=\"DESCRLONG\">Adds or changes an order</field>"));
  }

  @Test
  void xaiServiceExporterAnswersTheServicesAsAFile() throws Exception {
    Response response = session.get("/XaiServiceExporter?services=CMORDER");
    // The header is written with a lower-case d; Response.header matches names without regard to
    // case.
    assertEquals("attachment;filename=XaiServiceExporter.xml", response.header("Content-disposition"));
    assertTrue(response.body.startsWith("<root>"), response.body);
    assertTrue(response.body.contains("<field name=\"XAI_IN_SVC_NAME\">CMOrderAdd</field>"), response.body);
    assertTrue(response.body.contains("<list name=\"XAI_SVC_PARMS\">"), response.body);
  }

  @Test
  void xaiServiceImportFileReadAnswersTheServicesOfTheFile() throws Exception {
    // Multipart because a file is uploaded. The token therefore travels as a part instead of
    // through the form helper.
    String boundary = "----portal";
    // The success part names the script function called on load. The file part is the exporter's
    // own output for CMORDER.
    String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"ouafSecurityToken\"\r\n\r\n" + token
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"success\"\r\n\r\nimported()"
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"services.xml\"\r\n"
        + "Content-Type: text/xml\r\n\r\n" + session.get("/XaiServiceExporter?services=CMORDER").body
        + "\r\n--" + boundary + "--\r\n";
    Response response = session.post("/XaiServiceImportFileRead", "multipart/form-data; boundary=" + boundary, body);
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<body onLoad=imported()>"), response.body);
    // The service id comes back padded with spaces to ten characters, and its quotes are escaped
    // with backslashes for the script.
    assertTrue(response.body.contains("list: [{XAI_IN_SVC_NAME: \\'CMOrderAdd\\', XAI_IN_SVC_ID: \\'CMORDER   \\'"),
        response.body);
  }

  @Test
  void xaiServiceImporterAddsTheServicesOfTheFile() throws Exception {
    // The export pads the id as CMORDER followed by three spaces. The whole padded text is
    // replaced, so both the id and the name become those of a new service.
    String copy = exported("CMORDER").replace(">CMORDER   <", ">CMCOPY<").replace(">CMOrderAdd<", ">CMOrderCopy<");
    // overwrite false asks the importer to add the service.
    Response response = form("/XaiServiceImporter", "pageBody", "<root><overwrite>false</overwrite>" + copy + "</root>");
    assertTrue(response.body.startsWith("while(1);{\"resultCode\": \"\", \"rawData\":  [{\"XAI_IN_SVC_ID\": \"CMCOPY\", \n"
        + "\"SUCCEED\": true}"), response.body);
    // Adds CMCOPY to the shared database for the rest of the class.
    assertTrue(exported("CMCOPY").contains("<field name=\"XAI_IN_SVC_NAME\">CMOrderCopy</field>"));
  }

  @Test
  void csvToXmlAnswersInItsUiMapTheErrorOfTheHiddenCsvPattern() throws Exception {
    String boundary = "----portal";
    // The path part, root/orders, names where the CSV rows should go in the XML; the CSV has a
    // header line and one row.
    String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"ouafSecurityToken\"\r\n\r\n" + token
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"path\"\r\n\r\nroot/orders"
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"orders.csv\"\r\n"
        + "Content-Type: text/csv\r\n\r\nOrder Id,Status\nO1,OPEN\n\r\n--" + boundary + "--\r\n";
    Response response = session.post("/CSVToXMLDataServlet", "multipart/form-data; boundary=" + boundary, body);
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<div oraField=\"f1FileUploadStatus\"></div>"), response.body);
    // The error arrives XML-escaped inside the UI map's data, and the status is still 200.
    assertTrue(response.body.contains("&lt;f1FileUploadError&gt;Unexpected error"), response.body);
  }

  @Test
  void xmlToCsvAnswersTheListAsCsvFile() throws Exception {
    String boundary = "----portal";
    // The first orderId has a label attribute, Order; the others have none.
    String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"listName\"\r\n\r\norders"
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"dataXML\"\r\n\r\n<root><orders>"
        + "<orderId label=\"Order\">O1</orderId><status>OPEN</status></orders><orders><orderId>O2</orderId>"
        + "<status>DONE</status></orders></root>\r\n--" + boundary + "--\r\n";
    Response response = session.post("/XMLToCSVDataServlet", "multipart/form-data; boundary=" + boundary, body);
    assertEquals("attachment; filename=Orders.csv", response.header("Content-Disposition"));
    // The column header takes the label where one is given. The file name is the list name
    // capitalized, Orders.csv. Each value is quoted, and the body starts with a byte order mark.
    assertEquals("\ufeff\"Order\",\"Status\"\n\"O1\",\"OPEN\"\n\"O2\",\"DONE\"\n", response.body);
  }

  @Test
  void xmlToCsvDoublesTheQuotesOfAValue() throws Exception {
    String boundary = "----portal";
    String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"listName\"\r\n\r\norders"
        + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"dataXML\"\r\n\r\n<root><orders>"
        + "<orderId>O1</orderId><status>the \"big\", late</status></orders></root>\r\n--" + boundary + "--\r\n";
    Response response = session.post("/XMLToCSVDataServlet", "multipart/form-data; boundary=" + boundary, body);
    // Without a label, orderId becomes the header Order Id. Each quote inside a value is doubled
    // and the whole value quoted, so the "big", late becomes "the ""big"", late".
    assertEquals("\ufeff\"Order Id\",\"Status\"\n\"O1\",\"the \"\"big\"\", late\"\n", response.body);
  }

  @Test
  void zoneMapRendersTheUiMapThatItsZoneNames() throws Exception {
    // The zone CM_ORDMAP names the UI map CM-ORDER, so the same schema and fields as UserMap are
    // expected.
    Response response = session.post("/ZoneMap", "application/x-www-form-urlencoded", "ZONE_CD=CM_ORDMAP");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("{name:'CM-ORDER',type:'F1MP',children:[{name:'orderId',"), response.body);
    assertTrue(response.body.contains("<div oraField=\"orderId\"></div><textarea id=\"oraDataIslandTextArea\""),
        response.body);
  }

  @Test
  void portalRendersItsTwoZonesWithTheirTitles() throws Exception {
    Response response = session.post("/Portal", "application/x-www-form-urlencoded", "type=portal&preferences="
        + URLEncoder.encode("<portal name=\"CM_ORDERS\"><zone name=\"CM_OPENORD\"/><zone name=\"CM_ORDMAP\"/></portal>",
            StandardCharsets.UTF_8));
    assertEquals(200, response.status);
    // (?s) lets the dot match line breaks. The pattern checks that zones are numbered 1 and 2 in
    // the order of the preferences, each with its title before its data area.
    assertTrue(response.body.matches(
        "(?s).*zoneHeader_1.*Open orders.*id=\"data_1\".*zoneHeader_2.*Order.*id=\"data_2\".*"), response.body);
  }

  @Test
  void zoneOnTwoPortalsTakesTheHeightLayoutAndRowsOfEach() throws Exception {
    // Uses the same in-memory database as the application, so the inserted rows are seen on the
    // next request without a restart. The rows stay for the rest of the class.
    try (Connection connection = application.database(); Statement statement = connection.createStatement()) {
      statement.execute("INSERT INTO CI_PORTAL (PORTAL_CD, VERSION, PORTAL_PAGE_TY_FLG, OWNER_FLG, USER_CONFIG_FLG)"
          + " VALUES ('CM_ONEROW', 1, 'PRTL', 'CM', 'CONF'), ('CM_THREEROWS', 1, 'PRTL', 'CM', 'CONF')");
      // The same zone is put on both new portals, with a different height flag, layout and row
      // count on each.
      statement.execute("INSERT INTO CI_PORTAL_ZONE (ZONE_CD, PORTAL_CD, VERSION, SORT_SEQ, DISPLAY_SW, ZONE_COLLAPSED_SW,"
          + " ZONE_HEIGHT_FLG, ZONE_LAYOUT, ZONE_ROWS, OWNER_FLG) VALUES ('CM_OPENORD', 'CM_ONEROW', 1, 1, 'Y', 'N', 'FIXT',"
          + " '1', '1', 'CM'), ('CM_OPENORD', 'CM_THREEROWS', 1, 1, 'Y', 'N', 'CONT', '2', '3', 'CM')");
    }
    // Each array holds a portal code, then the height, layout and rows that its zone row was given
    // above.
    for (String[] portal : new String[][] {{"CM_ONEROW", "FIXT", "1", "1"}, {"CM_THREEROWS", "CONT", "2", "3"}}) {
      Response response = session.post("/Portal", "application/x-www-form-urlencoded", "type=portal&preferences="
          + URLEncoder.encode("<portal name=\"" + portal[0] + "\"><zone name=\"CM_OPENORD\"/></portal>",
              StandardCharsets.UTF_8));
      assertTrue(response.body.contains("<div class=\"portalZoneLeft\" data-height=\"" + portal[1] + "\" data-layout=\""
          + portal[2] + "\" data-rows=\"" + portal[3] + "\">"), response.body);
    }
  }

  @Test
  void schemaTransformRendersTheUiMapSchemaForDisplayAndForInput() throws Exception {
    String schema = "/SchemaTransform?name=CM-ORDER&type=F1MP&format=html&resultType=";
    // The output result type renders each field for display, as a span.
    assertTrue(session.get(schema + "output").body
        .contains("<tr><td>Order</td><td><span oraField=\"orderId\"/></td></tr>"));
    // The input result type renders each field as an input.
    assertTrue(session.get(schema + "input").body
        .contains("<tr><td>Status</td><td><input oraField=\"status\"/></td></tr>"));
  }

  @Test
  void userMapWithDataAnswersItInTheDataIsland() throws Exception {
    Response response = session.post("/UserMap", "application/x-www-form-urlencoded", "MAP_CD=CM-ORDER&mapXml="
        + URLEncoder.encode("<root><orderId>O1</orderId></root>", StandardCharsets.UTF_8));
    assertEquals(200, response.status);
    // The supplied XML is placed XML-escaped inside the data island.
    assertTrue(response.body.contains("&lt;orderId&gt;O1&lt;/orderId&gt;"), response.body);
  }

  @Test
  void xaiUploadPageAnswersTheFieldsOfTheRequest() throws Exception {
    Response response = xaiScreen("/XaiUploadUIServlet", "page");
    assertEquals(200, response.status);
    assertTrue(response.body.contains("<form name=\"CMOrderAdd\">"), response.body);
    assertTrue(response.body.contains("<label for=\"orderId\">orderId</label><input type=\"text\" id=\"orderId\""),
        response.body);
    // The page holds only the request's own fields; the list lines is left to its own tab and
    // grid.
    assertFalse(response.body.contains("lines"), response.body);
  }

  @Test
  void xaiUploadTabAnswersATabForThePageAndEachList() throws Exception {
    Response response = xaiScreen("/XaiUploadUIServlet", "tab");
    // The links are HTML-escaped, so & appears as &amp;. There is one tab for the page and one for
    // each list.
    assertTrue(response.body.contains("&amp;pageType=page\">CMOrderAdd</a>"), response.body);
    assertTrue(response.body.contains("&amp;pageType=listPage&amp;listName=lines\">lines</a>"), response.body);
  }

  @Test
  void xaiUploadGridAnswersTheColumnsOfTheList() throws Exception {
    Response response = xaiScreen("/XaiUploadUIServlet", "grid&listName=lines");
    assertTrue(response.body.contains("<table id=\"lines\">"), response.body);
    assertTrue(response.body.contains("<th>item</th><th>quantity</th>"), response.body);
  }

  @Test
  void xaiSubmissionListPageAnswersTheGridOfTheSubmissionServlet() throws Exception {
    Response response = xaiScreen("/XaiSubmissionUIServlet", "listPage&listName=lines");
    // The list page embeds the grid of the same servlet in an iframe named after the list.
    assertTrue(response.body.contains("<iframe name=\"lines\" src=\"XaiSubmissionUIServlet?service="), response.body);
    assertTrue(response.body.contains("&amp;pageType=grid&amp;listName=lines\"></iframe>"), response.body);
  }

  @Test
  void xaiSubmissionTabOfAnInboundServiceAnswersItsRequestSchemaOrTheError() throws Exception {
    // The service is given by name, not by path. The link it answers contains CMOrderAdd.xsd from
    // the xsd folder set in start().
    Response response = session.get("/XaiSubmissionUIServlet?service=CMOrderAdd&pageType=tab");
    assertTrue(response.body.contains("CMOrderAdd.xsd&amp;pageType=listPage&amp;listName=lines\">lines</a>"),
        response.body);
    response = session.get("/XaiSubmissionUIServlet?service=CMNoSuch&pageType=tab");
    // An unknown service name answers the tab error naming that service.
    assertTrue(response.body.contains("XAI Submission Tab error for CMNoSuch"), response.body);
  }

  /** An XAI screen of the request schema web/CMOrderAdd.xsd, named by its file's path. */
  private static Response xaiScreen(String servlet, String pageType) throws Exception {
    // The absolute path of the schema file is sent as the service, URL-encoded.
    Path schema = Path.of(PortalHandlersTest.class.getClassLoader().getResource("web/CMOrderAdd.xsd").toURI());
    return session.get(servlet + "?service=" + URLEncoder.encode(schema.toString(), StandardCharsets.UTF_8)
        + "&pageType=" + pageType);
  }

  /** The page body of an inbound service as XaiServiceExporter writes it. */
  private static String exported(String service) throws Exception {
    // Each call makes a request, so the result shows the service as stored at that moment.
    String file = session.get("/XaiServiceExporter?services=" + service).body;
    // Keeps the text from <pageBody> through </pageBody>, both tags included. If the tag is
    // missing, indexOf returns -1 and substring throws.
    return file.substring(file.indexOf("<pageBody>"), file.indexOf("</pageBody>") + "</pageBody>".length());
  }

  /** A form post with the session's security token. */
  private static Response form(String path, String... namesAndValues) throws Exception {
    // The token always comes first; the callers' pairs follow it.
    StringBuilder body = new StringBuilder("ouafSecurityToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
    // Takes the arguments as name and value pairs; an odd count makes namesAndValues[i + 1] throw.
    for (int i = 0; i < namesAndValues.length; i += 2) {
      // Only values are URL-encoded, so names must already be safe in a form body.
      body.append('&').append(namesAndValues[i]).append('=')
          .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
    }
    return session.post(path, "application/x-www-form-urlencoded", body.toString());
  }
}
