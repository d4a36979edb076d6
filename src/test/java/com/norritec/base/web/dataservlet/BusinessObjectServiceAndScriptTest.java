/*
 * Tests the business object, business service and service script rows loaded from bo/bo-rows.sql,
 * called both through the form-posting servlets and through the REST paths of one deployed
 * application. The application, the logged-in SYSUSER session and its security token are static
 * and set up once in start, so every test shares them and the database rows. To keep the tests
 * independent of run order, the currency tests use different codes, EUR and GBP. The post helper
 * sends the token as a form field and the rest helper sends it as a header.
 */
package com.norritec.base.web.dataservlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;
import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The business object CM-Currency, the business services F1-CheckIWSOpRec and the service script
 * CM-GREET of src/test/resources/bo/bo-rows.sql, run through their servlets and the REST
 * application of the deployed web application (the business object also through the operations of
 * the inbound web service CM-CURRENCY), their schemas through the schema views, and the mobile login.
 */
class BusinessObjectServiceAndScriptTest {

  /**
   * Started once in start and closed in stop; every test in this class uses it.
   */
  private static DeployedWebApplication application;

  /**
   * Logged in as the seeded user. Every request except the mobile login goes through this session.
   */
  private static Session session;

  /**
   * Read once after login from /restSecurityToken.
   */
  private static String token;

  @BeforeAll
  static void start() throws Exception {
    // the base URL of the REST services that the OpenAPI descriptions name: variable F1_BASE_REST_URL of
    // the environment's settings file <SPLEBASE>/etc/ENVIRON.INI
    Path splebase = Files.createTempDirectory("splebase");
    // SPLEBASE in the settings points at this temporary folder. The base URL written into
    // etc/ENVIRON.INI is the one the OpenAPI check expects to see in the server URL.
    Files.createDirectories(splebase.resolve("etc"));
    Files.writeString(splebase.resolve("etc/ENVIRON.INI"), "F1_BASE_REST_URL=http://localhost:8080/rest\n");
    application = new DeployedWebApplication().settings("spl.runtime.environ.SPLEBASE=" + splebase)
        .sql("bo/bo-rows.sql").start();
    session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
    // trim removes any blank or line break around the body before the token is used as a form
    // value and as a header.
    token = session.get("/restSecurityToken").body.trim();
  }

  @AfterAll
  static void stop() throws Exception {
    application.close();
  }

  /** A form post to a servlet behind the security token filter. */
  private static String post(String servlet, String... parameters) throws Exception {
    // parameters are name/value pairs, so their count must be even; an odd count fails when
    // reading parameters[i + 1]. Only the values are URL-encoded, not the names.
    StringBuilder body = new StringBuilder("ouafSecurityToken=").append(encode(token));
    for (int i = 0; i < parameters.length; i += 2) {
      body.append('&').append(parameters[i]).append('=').append(encode(parameters[i + 1]));
    }
    return session.post(servlet, "application/x-www-form-urlencoded", body.toString()).body;
  }

  private static Response rest(String path, String json) throws Exception {
    // A JSON POST that carries the token in the OUAF-Security-Token header and asks for a JSON
    // answer.
    return session.request("POST", path, "application/json", json,
        Map.of("OUAF-Security-Token", token, "Accept", "application/json"));
  }

  private static String encode(String text) {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }

  private static String bo(String action, String currency, String symbol) throws Exception {
    // Passing null for symbol leaves out the symbol element, which suits the actions that need
    // only the key. The values are placed in the XML without escaping.
    return post("/BusinessObjectServlet", "bo", "CM-Currency", "action", action, "xmlRequest", "<CM-Currency><currency>"
        + currency + "</currency>" + (symbol == null ? "" : "<symbol>" + symbol + "</symbol>") + "</CM-Currency>");
  }

  @Test
  void businessObjectIsAddedReadChangedAndDeleted() throws Exception {
    // The answers escape "</" as "<\/", so each check looks for that form. The six steps depend on
    // one another: the record is added, changed, read, read again with RWOV and deleted. After
    // that, a READ finds nothing and answers message 401.
    assertTrue(bo("ADD", "EUR", "E").contains("<symbol>E<\\/symbol>"));
    assertTrue(bo("UPD", "EUR", "EU").contains("<symbol>EU<\\/symbol>"));
    assertTrue(bo("READ", "EUR", null).contains("<currency>EUR<\\/currency><symbol>EU<\\/symbol>"));
    assertTrue(bo("RWOV", "EUR", null).contains("<symbol>EU<\\/symbol>"));
    assertTrue(bo("DEL", "EUR", null).contains("\"resultCode\": \"\""));
    assertTrue(bo("READ", "EUR", null).contains("\"number\": \"401\""));
  }

  @Test
  void businessServiceAnswersWhetherTheOperationExists() throws Exception {
    // The servlet call asks about CM-GREET, which has an operation, and the answer is true. The
    // REST call asks about CM-NONE and gets the string "false" in JSON.
    assertTrue(post("/BusinessServiceServlet", "bs", "F1-CheckIWSOpRec", "xmlRequest",
        "<F1-CheckIWSOpRec><schemaName>CM-GREET</schemaName><schemaType>F1SC</schemaType></F1-CheckIWSOpRec>")
        .contains("<haveIWSOperationRec>true<\\/haveIWSOperationRec>"));
    Response response = rest("/rest/ouaf/busSvc/F1-CheckIWSOpRec",
        "{\"F1-CheckIWSOpRec\":{\"schemaName\":\"CM-NONE\",\"schemaType\":\"F1SC\"}}");
    assertEquals(200, response.status, response.body);
    assertTrue(response.body.contains("\"haveIWSOperationRec\":\"false\""), response.body);
  }

  @Test
  void scriptComputesTheGreetingFromTheName() throws Exception {
    // Both calls run the same script, once with Ann through the servlet and once with World
    // through REST, and the greeting is built from the name each time.
    assertTrue(post("/ServerScriptServlet", "script", "CM-GREET", "xmlRequest", "<CM-GREET><name>Ann</name></CM-GREET>")
        .contains("<greeting>Hello, Ann!<\\/greeting>"));
    Response response = rest("/rest/ouaf/script/CM-GREET", "{\"CM-GREET\":{\"name\":\"World\"}}");
    assertEquals(200, response.status, response.body);
    assertTrue(response.body.contains("\"greeting\":\"Hello, World!\""), response.body);
  }

  @Test
  void inboundWebServiceOperationsAddAndReadTheBusinessObject() throws Exception {
    // GBP is added and read back through the inbound web service's operation paths. The
    // standardized path under /rest/apis answers the same record with no CM-Currency root.
    Response added = rest("/rest/ouaf/api/iws/CM-CURRENCY/add", "{\"CM-Currency\":{\"currency\":\"GBP\",\"symbol\":\"L\"}}");
    assertEquals(200, added.status, added.body);
    Response read = rest("/rest/ouaf/api/iws/CM-CURRENCY/read", "{\"CM-Currency\":{\"currency\":\"GBP\"}}");
    assertTrue(read.body.contains("{\"CM-Currency\":{\"currency\":\"GBP\",\"symbol\":\"L\"}}"), read.body);
    Response standardized = rest("/rest/apis/cm/currencies/currency/read/", "{\"currency\":\"GBP\"}");
    assertEquals("{\"currency\":\"GBP\",\"symbol\":\"L\"}", standardized.body.trim());
    // An unknown key is answered with status 400, and the message number 401 appears as a bare
    // JSON number.
    Response missing = rest("/rest/ouaf/api/iws/CM-CURRENCY/read", "{\"CM-Currency\":{\"currency\":\"XXX\"}}");
    assertEquals(400, missing.status, missing.body);
    assertTrue(missing.body.contains("\"messageNbr\":401"), missing.body);
  }

  @Test
  void schemaViewsShowTheSchemas() throws Exception {
    // Each schema view is asked for its schema by the keys its path expects, and each answer is
    // checked for one element or text it must contain.
    assertTrue(session.get("/SchemaView?TYPE=F1XS&KEY1=CM-Currency&KEY2=F1BO").body
        .contains("<currency mapField=\"CURRENCY_CD\""));
    assertTrue(session.get("/ScriptSchemaView?SCR_CD=CM-GREET").body.contains("<name required=\"true\""));
    assertTrue(session.get("/ScriptDataAreaSchemaView?SCH_TYPE_FLG=F1SC&SCH_NAME=CM-GREET&DA_NAME=parm").body
        .contains("<greeting"));
    assertTrue(session.get("/PluginSchemaView?ALG_ENTITY_FLG=F1BP").body.contains("<batchParms type=\"group\">"));
    assertTrue(session.get("/ScriptAsText?SCR_CD=CM-GREET").body.contains("move \"concat('Hello, '"));
    assertTrue(session.get("/ThirdPartyGroovyClasses").body.contains("<span>java.math.BigDecimal</span>"));
  }

  @Test
  void valueTheSchemaDoesNotAllowAnswersWithTheFrameworksMessage() throws Exception {
    Response response = rest("/rest/ouaf/busSvc/F1-CheckIWSOpRec",
        "{\"F1-CheckIWSOpRec\":{\"schemaName\":\"CM-GREET\",\"schemaType\":\"XXXX\"}}");
    // XXXX is not a value of SCHEMA_TYPE_FLG, so the request is refused with status 400 and the
    // framework's message 1857.
    assertEquals(400, response.status, response.body);
    assertTrue(response.body.contains("\"messageNbr\":1857"), response.body);
    assertTrue(response.body.contains("XXXX is not a value of SCHEMA_TYPE_FLG"), response.body);
  }

  @Test
  void openApiDescribesTheOperationsOfTheInboundWebService() throws Exception {
    // A GET request, so there is no content type and no body.
    Response response = session.request("GET", "/rest/ouaf/openapi/CM-CURRENCY", null, null,
        Map.of("OUAF-Security-Token", token, "Accept", "application/json"));
    assertEquals(200, response.status, response.body);
    assertTrue(response.body.contains("\"/greet\": {\n      \"post\""), response.body);
    assertTrue(response.body.contains("\"GREET_request\":{\"type\":\"object\",\"properties\":{\"name\""), response.body);
    // The server URL is made of F1_BASE_REST_URL from ENVIRON.INI followed by
    // cm/currencies/currency.
    assertTrue(response.body.contains("\"url\": \"http://localhost:8080/rest/cm/currencies/currency\""), response.body);
  }

  @Test
  void restCallOfAScriptWithoutOperationIsForbidden() throws Exception {
    // CM-OTHER has no inbound web service operation, so the REST call is refused with 403.
    assertEquals(403, rest("/rest/ouaf/script/CM-OTHER", "{\"CM-OTHER\":{}}").status);
  }

  @Test
  void mobileLoginAnswersForTheUserAndRefusesAWrongPassword() throws Exception {
    Response accepted = mobileLogin("sysuser00");
    // An accepted login answers with a 303 redirect that has a Location header. A refused one
    // answers 200 with no redirect.
    assertEquals(303, accepted.status, accepted.body);
    assertNotNull(accepted.header("Location"));
    Response refused = mobileLogin("wrong");
    assertEquals(200, refused.status, refused.body);
    assertNull(refused.header("Location"));
  }

  /** A client that asked for a page first, then logs in through the mobile login servlet. */
  private static Response mobileLogin(String password) throws Exception {
    // A new session that is not logged in. It asks for /LoginInfo first, so the session already
    // holds a page request before the login.
    Session client = application.session();
    client.get("/LoginInfo");
    // The x-authorization header holds "SYSUSER:" plus the password, Base64-encoded.
    String credentials = Base64.getEncoder().encodeToString(("SYSUSER:" + password).getBytes(StandardCharsets.UTF_8));
    return client.request("GET", "/mobile/j_security_check", null, null, Map.of("x-authorization", credentials));
  }
}
