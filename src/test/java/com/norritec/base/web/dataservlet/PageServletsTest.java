/*
 * Tests the page servlets through the deployed application, using the seeded rows of
 * web/pages-rows.sql and a second user, NOACCESS. The application, the SYSUSER session and its
 * security token are static and set up once in start, so all tests share one database. Each test
 * uses its own keys (EUR, GBP, JPY, CM-BC1 to CM-BC4, DEU, LIE), so the order the tests run in
 * does not matter. The post helper builds the form and requires status 200. The currency, country,
 * batchControl and field helpers build the XML page bodies, and version pulls out the VERSION a
 * change or delete must send back.
 */
package com.norritec.base.web.dataservlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;
import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The page servlets of the web application started as a user starts it, logged in as SYSUSER: the
 * currency, user (CILTUSEP), batch control and country maintenances, lists, searches and a UI map. The
 * mutating servlets take the session's security token (from /restSecurityToken); a page body is posted
 * as XML.
 */
class PageServletsTest {

  /**
   * A temporary folder for the key store and its password file, shared by all tests.
   */
  @TempDir
  static Path folder;

  private static DeployedWebApplication application;

  private static Session session;

  private static String token;

  @BeforeAll
  static void start() throws Exception {
    // the system key store, with which the user change handler signs each user's security hash
    KeyStore store = KeyStore.getInstance("JCEKS");
    // Loading with null creates an empty key store.
    store.load(null, null);
    // A 256-bit AES key is stored under the alias system. The same password protects both the
    // entry and the store.
    KeyGenerator generator = KeyGenerator.getInstance("AES");
    generator.init(256);
    char[] password = "changeit".toCharArray();
    store.setEntry("system", new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
    Path storeFile = folder.resolve("system.jceks");
    try (java.io.OutputStream out = Files.newOutputStream(storeFile)) {
      store.store(out, password);
    }
    // The settings name the store's type, file, password file and alias. The password file holds
    // the same password used to write the store.
    Path passwordFile = Files.writeString(folder.resolve("keystore.pw"), "changeit");
    // The NOACCESS user exists only for the test that checks a refused user.
    application = new DeployedWebApplication().sql("web/pages-rows.sql").user("NOACCESS", "noaccess00")
        .settings("com.oracle.ouaf.system.keystore.type=JCEKS\ncom.oracle.ouaf.system.keystore.file=" + storeFile
            + "\ncom.oracle.ouaf.system.keystore.passwordFileName=" + passwordFile
            + "\ncom.oracle.ouaf.system.keystore.alias=system")
        .start();
    session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
    // Unlike the other class, the token is not trimmed here. post URL-encodes it.
    token = session.get("/restSecurityToken").body;
  }

  @AfterAll
  static void stop() throws Exception {
    application.close();
  }

  @Test
  void pageAddAddsTheRecordAndAnswersItsPage() throws Exception {
    // No version is passed, since an add has none to send.
    String body = post("/PageAdd", "CurrencyMaintenance", "pageBody", currency("EUR", "E", "Euro", null));
    assertTrue(body.contains("\"CURRENCY_CD\": \"EUR\""), body);
    assertTrue(body.contains("\"DESCR\": \"Euro\""), body);
  }

  @Test
  void pageReadAnswersThePageOfTheKey() throws Exception {
    String body = post("/PageRead", "CILTUSEP", "USER_ID", "SYSUSER");
    // Every answer starts with the while(1); prefix, followed by the JSON.
    assertTrue(body.startsWith("while(1);{\"resultCode\": \"\", \"pageBody\": {"), body);
    assertTrue(body.contains("\"FIRST_NAME\": \"System\""), body);
    assertTrue(body.contains("\"DISP_PROF_DESCR\": \"Default display profile\""), body);
  }

  @Test
  void pageChangeChangesTheRecordOfItsVersion() throws Exception {
    post("/PageAdd", "CurrencyMaintenance", "pageBody", currency("GBP", "L", "Pound", null));
    // The change must carry the VERSION read back after the add.
    String version = version(post("/PageRead", "CurrencyMaintenance", "CURRENCY_CD", "GBP"));
    String body = post("/PageChange", "CurrencyMaintenance", "pageBody", currency("GBP", "P", "Pound sterling", version));
    assertTrue(body.contains("\"CUR_SYMBOL\": \"P\""), body);
    assertTrue(body.contains("\"DESCR\": \"Pound sterling\""), body);
  }

  @Test
  void pageDeleteDeletesTheRecord() throws Exception {
    post("/PageAdd", "CurrencyMaintenance", "pageBody", currency("JPY", "Y", "Yen", null));
    String version = version(post("/PageRead", "CurrencyMaintenance", "CURRENCY_CD", "JPY"));
    // A successful delete answers only an empty resultCode. The read that follows gets message
    // 401.
    assertEquals("while(1);{\"resultCode\": \"\"}", post("/PageDelete", "CurrencyMaintenance", "pageBody",
        currency("JPY", "Y", "Yen", version)).trim());
    assertTrue(post("/PageRead", "CurrencyMaintenance", "CURRENCY_CD", "JPY").contains("\"number\": \"401\""));
  }

  @Test
  void pageCopyCopiesTheRecordWithItsList() throws Exception {
    // The batch control is added with one BCP list row marked for adding (actionFlag A). The copy
    // must bring this row along.
    post("/PageAdd", "BatchControlMaintenance", "pageBody", "<pageBody>" + field("BATCH_CD", "CM-BC1")
        + batchControl() + "<list name=\"BCP\"><listBody actionFlag=\"A\">" + field("BATCH_CD", "CM-BC1")
        + field("SEQ_NUM", "10") + field("BATCH_PARM_NAME", "group") + field("BATCH_PARM_VAL", "G1")
        + field("REQUIRED_SW", "false") + field("DESCR50", "Group") + "</listBody></list></pageBody>");
    String body = post("/PageCopy", "BatchControlMaintenance", "BATCH_CD", "CM-BC1", "COPY_TO_BATCH_CD", "CM-BC2");
    // Tabs and line breaks are removed so that a list entry can be matched as one line.
    String page = body.replaceAll("[\n\t]", "");
    // The copied key comes back as "CM-BC2  ", six characters padded with two blanks to eight.
    assertTrue(page.contains("{\"BATCH_CD\": \"CM-BC2  \""), page);
    assertTrue(page.contains("\"list\": [{\"BATCH_CD\": \"CM-BC2  \",\"SEQ_NUM\": \"10\",\"BATCH_PARM_NAME\": \"group\""), page);
  }

  @Test
  void pageDefaultAnswersTheDefaultsOfANewRecord() throws Exception {
    // Only the key is sent. The answer fills in JAVA as the program type, the logged-in user's id
    // padded to eight characters, and the user's name written last name first.
    String body = post("/PageDefault", "BatchControlMaintenance", "pageBody", "<pageBody>" + field("BATCH_CD", "CM-BC3")
        + "</pageBody>");
    assertTrue(body.contains("\"PGM_TYPE_FLG\": \"JAVA\""), body);
    assertTrue(body.contains("\"USER_ID\": \"SYSUSER \""), body);
    assertTrue(body.contains("\"USER_NAME\": \"User, System\""), body);
  }

  @Test
  void pageValidateValidatesTheRecordOfTheKey() throws Exception {
    assertEquals("while(1);{\"resultCode\": \"\"}", post("/PageValidate", "CILTUSEP", "USER_ID", "SYSUSER").trim());
  }

  @Test
  void searchFindsTheUsersWhoseIdStartsWithTheCriterion() throws Exception {
    // The MN search matches by the start of the id, so SYS finds SYSUSER and NOONE finds nothing.
    String body = post("/Search", "CILTUSES", "SEARCH_TYPE", "MN", "USER_ID", "SYS");
    assertTrue(body.contains("SYSUSER"), body);
    assertFalse(post("/Search", "CILTUSES", "SEARCH_TYPE", "MN", "USER_ID", "NOONE").contains("SYSUSER"));
  }

  @Test
  void readOfAKeyThatDoesNotExistAnswersRecordNotFound() throws Exception {
    String body = post("/PageRead", "CurrencyMaintenance", "CURRENCY_CD", "XXX");
    // Result code E, with message category 11001 and number 401.
    assertTrue(body.contains("\"resultCode\": \"E\""), body);
    assertTrue(body.contains("\"category\": \"11001\",\"number\": \"401\""), body);
  }

  @Test
  void addThatBreaksTheChangeHandlersRuleAnswersItsMessage() throws Exception {
    // the to do entry age 2 must be greater than age 1
    String body = post("/PageAdd", "CILTUSEP", "pageBody", "<pageBody>" + field("USER_ID", "USER9")
        + field("FIRST_NAME", "Bad") + field("LAST_NAME", "Ages") + field("EXT_USER_ID", "USER9")
        + field("TD_ENTRY_AGE_DAYS1", "10") + field("TD_ENTRY_AGE_DAYS2", "5") + field("USER_ENABLE_FLG", "ENBL")
        + field("LANGUAGE_CD", "ENG") + field("DISP_PROF_CD", "DEFAULT") + "</pageBody>");
    assertTrue(body.contains("\"category\": \"11009\",\"number\": \"11002\""), body);
  }

  @Test
  void aUserWithoutAccessToTheApplicationServiceIsRefused() throws Exception {
    Session refused = application.login("NOACCESS", "noaccess00");
    // This form carries no security token. The answer is message 11001/801.
    String body = refused.post("/PageRead", "application/x-www-form-urlencoded", "service=CILTUSEP&USER_ID=SYSUSER").body;
    assertTrue(body.contains("\"category\": \"11001\",\"number\": \"801\""), body);
  }

  @Test
  void invokeApplicationFunctionAnswersTheFunctionsReceiveFields() throws Exception {
    // The service is an empty value. The USERNAME function answers the first and last name of
    // SYSUSER.
    String body = post("/InvokeApplicationFunction", "", "function", "USERNAME", "USER_ID", "SYSUSER");
    assertEquals("while(1);{\"resultCode\": \"\", \"resultMap\": {\"FIRST_NAME\": \"System\", \"LAST_NAME\": \"User\"}}", body);
  }

  @Test
  void listReadListsTheInstancesOfTheBatchThread() throws Exception {
    String body = post("/ListRead", "ThreadInstanceListInquiry", "BATCH_CD", "CM-LST", "BATCH_NBR", "1", "BATCH_RERUN_NBR", "0",
        "BATCH_THREAD_NBR", "1");
    // This check does not strip layout, so it depends on the answer's own line break and two tabs
    // between the fields of a list entry.
    assertTrue(body.contains("\"SCHEDULER_ID\": \"101\",\n\t\t\"REC_PROC_CNT\": \"7\",\n\t\t\"REC_ERR_CNT\": \"1\""), body);
    assertTrue(body.contains("\"SCHEDULER_ID\": \"102\""), body);
    // When there is no end time, the field holds a single blank.
    assertTrue(body.contains("\"END_DTTM_STR\": \" \""), body);
  }

  @Test
  void batchControlWithoutApplicationServiceIsReadBack() throws Exception {
    // The replace removes the APP_SVC_ID field exactly, so it depends on batchControl producing
    // that field's text unchanged.
    post("/PageAdd", "BatchControlMaintenance", "pageBody", "<pageBody>" + field("BATCH_CD", "CM-BC4")
        + batchControl().replace(field("APP_SVC_ID", "CMBATCH"), "") + "</pageBody>");
    String body = post("/PageRead", "BatchControlMaintenance", "BATCH_CD", "CM-BC4");
    assertTrue(body.contains("\"DESCR\": \"LDAP import\""), body);
  }

  @Test
  void countryIsReadBackWithItsStates() throws Exception {
    post("/PageAdd", "CountryMaintenance", "pageBody", country("DEU", "BY Bavaria", "BE Berlin"));
    String body = post("/PageRead", "CountryMaintenance", "COUNTRY", "DEU").replaceAll("[\n\t]", "");
    assertTrue(body.contains("\"STATE\": \"BE\",\"DESCR\": \"Berlin\""), body);
    assertTrue(body.contains("\"STATE\": \"BY\",\"DESCR\": \"Bavaria\""), body);
  }

  @Test
  void deletedCountryIsAddedAgainWithOtherStates() throws Exception {
    // The country is added with two states, deleted, and then added again with only SC. The read
    // must list SC alone, at version 1, which shows the first two states were deleted with the
    // country.
    post("/PageAdd", "CountryMaintenance", "pageBody", country("LIE", "BE Balzers", "VA Vaduz"));
    String version = version(post("/PageRead", "CountryMaintenance", "COUNTRY", "LIE"));
    post("/PageDelete", "CountryMaintenance", "pageBody", "<pageBody>" + field("COUNTRY", "LIE") + field("VERSION", version)
        + "</pageBody>");
    post("/PageAdd", "CountryMaintenance", "pageBody", country("LIE", "SC Schaan"));
    String body = post("/PageRead", "CountryMaintenance", "COUNTRY", "LIE").replaceAll("[\n\t]", "");
    assertTrue(body.contains("\"list\": [{\"COUNTRY\": \"LIE\",\"STATE\": \"SC\",\"DESCR\": \"Schaan\",\"VERSION\": \"1\","
        + "\"actionFlag\": \"\"}]"), body);
  }

  @Test
  void listReadListsTheThreadsOfTheBatchRun() throws Exception {
    String body = post("/ListRead", "ThreadListInquiry", "BATCH_CD", "CM-LST", "BATCH_NBR", "1", "BATCH_RERUN_NBR", "0")
        .replaceAll("[\n\t]", "");
    // Thread 1 is listed with status 50 and thread 2 with status 40.
    assertTrue(body.contains("\"BATCH_THREAD_NBR\": \"1\",\"THREAD_STATUS\": \"50\""), body);
    assertTrue(body.contains("\"BATCH_THREAD_NBR\": \"2\",\"THREAD_STATUS\": \"40\""), body);
    assertTrue(body.contains("\"THREAD_DESCR\": \"Complete\""), body);
  }

  @Test
  void searchByWebServiceCategoryFindsTheOutboundMessageTypes() throws Exception {
    String body = post("/Search", "OutboundMessageTypeSearch", "SEARCH_TYPE", "A2", "WEB_SVC_CAT_CD", "CM-SAL")
        .replaceAll("[\n\t]", "");
    assertTrue(body.contains("\"OUTMSG_TYPE_CD\": \"CM-ORDER\",\"DESCR\": \"Order\""), body);
    // The category field in the answer holds the text Sales, not the code CM-SAL that was searched
    // for.
    assertTrue(body.contains("\"WEB_SVC_CAT_CD\": \"Sales\""), body);
  }

  @Test
  void userMapWithADateFieldAnswersItsContextLabels() throws Exception {
    // Posted without a security token. The answer is a JavaScript object literal and not JSON,
    // which is why the names and values in the expected text are quoted with single quotes.
    String body = session.post("/UserMap", "application/x-www-form-urlencoded", "MAP_CD=CM-ORDDT").body;
    assertTrue(body.contains("{name:'orderDate',mdField:'ORDER_DT',label:'Ordered',dataType:'date',"
        + "contextLabels:[{F1DT:'Ordered on'}]}"), body);
  }

  private static String post(String servlet, String service, String... namesAndValues) throws Exception {
    // The service value goes in without encoding; the token and every value are URL-encoded. The
    // names and values must come in pairs. Any status other than 200 fails the calling test, with
    // the answer body shown.
    StringBuilder form = new StringBuilder("service=").append(service).append("&ouafSecurityToken=")
        .append(URLEncoder.encode(token, StandardCharsets.UTF_8));
    for (int i = 0; i < namesAndValues.length; i += 2) {
      form.append('&').append(namesAndValues[i]).append('=')
          .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
    }
    Response response = session.post(servlet, "application/x-www-form-urlencoded", form.toString());
    assertEquals(200, response.status, response.body);
    return response.body;
  }

  private static String currency(String code, String symbol, String description, String version) {
    // The version is sent only when it is given, which a change or delete does with the version
    // read from the page.
    return "<pageBody>" + field("CURRENCY_CD", code) + field("CUR_POS_FLG", "PR") + field("CUR_SYMBOL", symbol)
        + field("DECIMAL_POSITIONS", "2") + field("DESCR", description)
        + (version == null ? "" : field("VERSION", version)) + "</pageBody>";
  }

  /** A country with its states, each "CODE Description". */
  private static String country(String code, String... states) {
    // The description is the country code itself, and every address usage flag is set to NA.
    StringBuilder page = new StringBuilder("<pageBody>").append(field("COUNTRY", code)).append(field("DESCR", code));
    for (String each : "ADDR1 ADDR2 ADDR3 ADDR4 CITY NUM1 NUM2 HOUSE_TYPE COUNTY STATE POSTAL IN_CITY_LIM GEO_CODE".split(" ")) {
      page.append(field(each + "_USG_FLG", "NA"));
    }
    page.append("<list name=\"STATE\">");
    for (String each : states) {
      // Each state string is split into a two-character code and the description after the space
      // at index 2, so "BY Bavaria" gives BY and Bavaria. A string shorter than three characters
      // would throw an exception.
      page.append("<listBody actionFlag=\"A\">").append(field("COUNTRY", code)).append(field("STATE", each.substring(0, 2)))
          .append(field("DESCR", each.substring(3))).append("</listBody>");
    }
    return page.append("</list></pageBody>").toString();
  }

  private static String batchControl() {
    return field("F1_BATCH_CTRL_TYPE_FLG", "F1NR") + field("F1_BATCH_CTGY_FLG", "F1AD") + field("PGM_TYPE_FLG", "JAVA")
        + field("PROGRAM_NAME", "com.norritec.base.domain.xai.ldap.LdapImport") + field("BATCH_THREAD_CNT", "1")
        + field("MAX_COMMIT_RECS", "10") + field("APP_SVC_ID", "CMBATCH") + field("DESCR", "LDAP import");
  }

  private static String field(String name, String value) {
    // The value is not XML-escaped, so it must not contain markup characters.
    return "<field name=\"" + name + "\">" + value + "</field>";
  }

  private static String version(String page) {
    // The first VERSION in the page is taken. If there is none, the test fails and shows the page.
    Matcher matcher = Pattern.compile("\"VERSION\": \"(\\d+)\"").matcher(page);
    assertTrue(matcher.find(), page);
    return matcher.group(1);
  }
}
