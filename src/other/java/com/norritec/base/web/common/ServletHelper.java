package com.norritec.base.web.common;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.RecursiveFieldFinder;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.AlertRow;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This helper manages the translation of outputting JavaScript 
 * representing the web translation of the page and service objects.
 */
public final class ServletHelper {

  /**
   * Max age read from the web app env variable maxAge, defaults to 1 sec when it is not defined.
   */
  public static final int MAX_AGE;

  private static Logger logger = LoggerFactory.getLogger(ServletHelper.class);

  private static final String STRING_TRUE = "true";

  private static final int INITIAL_OUTPUT_SIZE = 8 * 512;

  private static final int INITIAL_MESSAGE_BUFFER_LENGTH = 100;

  private static final String COM_NORRITEC_REQUESTCONTEXT = "com.norritec.requestContext";

  /**
   * Retrieves the web.xml maxAge environment variable.
   */
  static {
    int maxAge = 1;

    try {
      InitialContext ic = new InitialContext();
      maxAge = ((Integer) ic.lookup("java:comp/env/maxAge")).intValue();
    } catch (NamingException e) {
      logger.warn("Web app env variable maxAge not defined; defaulting to 1 sec");
    } catch (Exception e) {
      logger.error("Unexpected exception while loading web app env variable "
          + "maxAge, defaulting to 1 sec", e);
    }

    MAX_AGE = maxAge;
  }

  /**
   * Retrieves the cookie value for the specified cookie.
   * 
   * @param request - the HttpServletRequest to get the cookie from
   * @param cookieName - the name of the cookie to retrieve
   * @return - the value of the specified cookie, if it can be found, otherwise ""
   */
  public static String getCookieValue(HttpServletRequest request, String cookieName) {
    Cookie[] cookies = request.getCookies();
    return getCookieValue(cookies, cookieName, "");
  }

  /**
   * Retrieves the cookie value for the specified cookie.
   * 
   * @param cookies - the list of cookies to search in
   * @param cookieName - the name of the cookie to retrieve
   * @param defaultValue - the value to be returned if a cookie can't be found by the specified name
   * @return - the value of the specified cookie, if it can be found, otherwise defaultValue is
   * returned
   */
  public static String getCookieValue(Cookie[] cookies, String cookieName, String defaultValue) {
    if (cookies == null) {
      return defaultValue;
    }
    for (int i = 0; i < cookies.length; i++) {
      Cookie cookie = cookies[i];
      if (cookieName.equals(cookie.getName())) {
        return cookie.getValue();
      }
    }
    return defaultValue;
  }

  /**
   * Returns the user from the value of the HTTP Request object. Takes the user specified by the
   * request, removes any domain name(s) prefixes and makes them upper-case. If there is no user,
   * "" is returned.
   * 
   * @param request - the HttpServletRequest to get the user from
   * @return - a sanitized version of the user associated with the request obtained from calling
   * HttpServletRequest.getRemoteUser()
   */
  public static String getUserFromRequest(HttpServletRequest request) {
    String user = request.getRemoteUser();
    if (user == null) {
      // default to "" if no user is set
      return "";
    }
    user = user.toUpperCase();
    int index = user.indexOf("/");
    if (index != -1) {
      user = user.substring(index + 1);
    }

    return user;
  }

  /**
   * This is a factory for making request context objects.
   * 
   * It is cached in the request attribute for reuse.
   * 
   * @param request - the HttpServletRequest from which to obtain the RequestContext
   * @return - the RequestContext to use for the given HTTP request
   */
  public static RequestContext getRequestContext(HttpServletRequest request) {
    RequestContext context =
        (RequestContext) request.getAttribute(ServletHelper.COM_NORRITEC_REQUESTCONTEXT);
    if (context != null) {
      return context;
    }

    context = new RequestContext();

    Cookie[] cookies = request.getCookies();
    context.setCookieString(request.getHeader("Cookie"));
    context.setUserId(getUserFromRequest(request));
    populateLanguageInfo(context, cookies);
    populateLocaleInfo(context, cookies);

    populateProfileInfo(context, request);
    populateGlobalContext(context, request);

    checkForDebug(request, context);
    if (STRING_TRUE.equals(request.getParameter("getAll"))) {
      context.forceGetAll();
    }

    request.setAttribute(ServletHelper.COM_NORRITEC_REQUESTCONTEXT, context);

    // set the security service id context
    String service = request.getParameter("service");
    context.setSecurityServiceIdContext(service);

    return context;
  }

  private static void populateLanguageInfo(RequestContext context, Cookie[] cookies) {
    String language = getCookieValue(cookies, "SPL-Language", "ENG");
    context.setLanguageCode(language);
    String languageDir = getCookieValue(cookies, "SPL-Language-Dir", "ltr");
    context.setLanguageDir(languageDir);
  }

  private static void populateProfileInfo(RequestContext context, HttpServletRequest request) {
    String profileXML = request.getParameter("userProfileXML");
    if (profileXML != null) {
      try {
        Document profile = parseXml(profileXML);
        context.initializeProfile(profile);
      } catch (DocumentException dme) {
        // parsing problem - ignore as not mandatory
      }
    }
  }

  private static void populateGlobalContext(RequestContext context, HttpServletRequest request) {
    String globalContextXML = request.getParameter("globalContextXML");
    if (globalContextXML == null) {
      // no-op when global context was not sent
      return;
    }
    try {
      Document contextDoc = parseXml(globalContextXML);
      context.initializeGlobalContext(contextDoc);
    } catch (DocumentException e) {
      // parsing problem - log and continue as not mandatory
      logger.error("Unable to populate global context using xml: " + globalContextXML);
    }
  }

  private static Document parseXml(String text) throws DocumentException {
    SAXReader reader = new SAXReader();
    try {
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (SAXException e) {
      throw new DocumentException(e);
    }
    return reader.read(new StringReader(text));
  }

  private static void populateLocaleInfo(RequestContext context, Cookie[] cookies) {
    String localeCookieValue = null;

    try {
      localeCookieValue =
          URLDecoder.decode(getCookieValue(cookies, "SPL-Locale-Info", "EN-US,TERTIARY"), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw LoggedException.wrap(logger, "Unable to decode locale cookie", e);
    }

    int commaIndex = localeCookieValue.indexOf(",");
    String locale = localeCookieValue.substring(0, commaIndex);
    String collatorStrength = localeCookieValue.substring(commaIndex + 1);

    context.setLocale(locale);
    context.setCollatorStrength(collatorStrength);
  }

  /**
   * Write a string to the response from the servlet.
   * 
   */
  public static void writeString(HttpServletRequest request, HttpServletResponse response,
      String string) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteHTMLString(request, response, string);
  }

  /**
   * Write the Delete Confirmation enabler.
   * 
   */
  public static void writeDeleteSucceeded(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteDeleteSucceeded(request, response);
  }

  /**
   * Write the Validate Confirmation enabler.
   * 
   */
  public static void writeValidateSucceeded(HttpServletRequest request,
      HttpServletResponse response) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteValidateSucceeded(request, response);
  }

  /**
   * Write the Service Error Exception enabler.
   * 
   */
  public static void writeException(HttpServletRequest request, HttpServletResponse response,
      Throwable exception) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteException(request, response, exception);
  }

  /**
   * Write the Item List data
   * 
   */
  public static void writeItemList(HttpServletRequest request, HttpServletResponse response,
      ItemList<ListBody> itemList) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteItemList(request, response, itemList);
  }

  /**
   * Write the Login Info data
   * 
   */
  public static void writeLoginInfo(HttpServletRequest request, HttpServletResponse response,
      String loginInfo, String menuInfo) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteLoginInfo(request, response, loginInfo, menuInfo);
  }

  /**
   * Write the Page Body data
   * 
   */
  public static void writePageBody(HttpServletRequest request, HttpServletResponse response,
      PageBody body) throws IOException {
    writePageBody(request, response, body, null);
  }

  /**
   * Write the Page Body data
   * 
   * @param pageMapper - the PageToJavaScriptMapper to use for writing the PageBody
   */
  public static void writePageBody(HttpServletRequest request, HttpServletResponse response,
      PageBody body, PageToJavaScriptMapper pageMapper) throws IOException {
    ServletHelper newMe = new ServletHelper();
    if (pageMapper != null) {
      newMe.setPageMapper(pageMapper);
    }

    newMe.privateWritePageBody(request, response, body);
  }

  /**
   * Write the Search List data
   * 
   */
  public static void writeSearchList(HttpServletRequest request, HttpServletResponse response,
      SearchList<ListBody> searchList) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteSearchList(request, response, searchList);
  }

  public static void writeXMLJavascriptResult(HttpServletRequest request,
      HttpServletResponse response, String resultDoc) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteXMLJavascriptResult(request, response, resultDoc);
  }

  /**
   * Write the error result
   * 
   */
  public static void writeServerError(HttpServletRequest request, HttpServletResponse response,
      String service, ServerMessage message) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteServerError(request, response, service, message);
  }

  /**
   * Write the list warnings.
   * 
   */
  public static void writeServerWarning(HttpServletRequest request, HttpServletResponse response,
      List<ServerMessage> warningMessages) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteServerWarning(request, response, warningMessages);
  }

  private String contentType = "application/json";

  private HttpServletRequest request;

  private HttpServletResponse response;

  private ByteArrayOutputStream rawBytes;

  private boolean allowGZIP;

  private PrintWriter writer;

  private PageToJavaScriptMapper pageMapper;

  protected void setPageMapper(PageToJavaScriptMapper pageMapper) {
    this.pageMapper = pageMapper;
  }

  /**
   * Tell the response is over.
   * 
   */
  protected void endResponse() throws IOException {
    writer.close();
    String service = request.getParameter("service");
    String serviceString = (service != null) && (service.length() > 0) ? " (" + service + ") " : " ";
    String logPrefix = "Servlet " + request.getServletPath() + serviceString;
    CompressedResponseHelper.writeResponse(ServletContextWrapper.getServletContext(), request, response, logPrefix,
        rawBytes, allowGZIP);
  }

  /**
   * Format and return stack trace as string.
   * 
   */
  protected String getStackTraceAsString(Throwable t) {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    PrintWriter pwriter = new PrintWriter(byteStream, true);
    t.printStackTrace(pwriter);
    pwriter.flush();
    String stackTrace = byteStream.toString();
    pwriter.close();

    return stackTrace;
  }

  protected void print(int integer) {
    writer.print(integer);
  }

  protected void print(Object object) {
    writer.print(object);
  }

  private void privateWriteHTMLString(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final String string) throws IOException {
    request = requestInfo;
    response = responseInfo;
    contentType = "text/html";

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print(string);
      }
    };
    wrapper.doOutput(this);

  }

  protected void privateWriteDeleteSucceeded(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo) throws IOException {
    writeEmptyResponse(requestInfo, responseInfo);
  }

  private void writeEmptyResponse(HttpServletRequest requestInfo, HttpServletResponse responseInfo)
      throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper(false) {
      public void execute() {
        print("var cdxResponse = {resultCode: ''};");
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteValidateSucceeded(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo) throws IOException {
    writeEmptyResponse(requestInfo, responseInfo);
  }

  protected void privateWriteException(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final Throwable e) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: 'C', message: '");
        if (ApplicationMode.isDevelopment()) {
          String stackTrace = getStackTraceAsString(e);
          String modifiedStackTrace = WebStringUtilities.asJavaScriptLiteral(stackTrace);
          print(modifiedStackTrace);
        }
        print("'}");
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteItemList(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final ItemList<ListBody> itemList) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: '', itemList: ");
        writeItemListAsJavaScript(itemList);
        print("};");
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteLoginInfo(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final String loginInfo, final String menuInfo)
      throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: '', loginInfo: {");
        print(loginInfo);
        print(",");
        print(menuInfo);
        print("}};");
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWritePageBody(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final PageBody item) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        writePageBodyAsJavaScript(item);
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteSearchList(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final SearchList<ListBody> searchList) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: '', searchList: ");
        writeSearchListAsJavaScript(searchList);
        print("};");
      }
    };
    wrapper.doOutput(this);
  }

  private void privateWriteXMLJavascriptResult(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final String resultDoc) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: '', xmlResponse: '");
        if (resultDoc != null) {
          writeXMLAsJavaScript(resultDoc);
        }
        print("'};");
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteServerError(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final String service, final ServerMessage message)
      throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        privateWriteServerErrorDetail(service, message);
      }
    };
    wrapper.doOutput(this);
  }

  protected void privateWriteServerErrorDetail(String service, ServerMessage message) {
    print("var cdxResponse = {resultCode: 'E', serverMessage: {");
    print("message: '");
    print(WebStringUtilities.asJavaScriptLiteral(message.getMessageText()));
    print("',longDescription: '");
    print(WebStringUtilities.asJavaScriptLiteral(message.getLongDescription()));
    print("',category: '");
    print(message.getCategory());
    print("',number: '");
    print(message.getNumber());
    print("',callSequence:  '");
    print(message.getCallSequence());
    print("',fieldName: '");
    print(message.getFieldName());
    print("',elementName: '");
    print(message.getErrorElementPath());
    print("'");
    Map<String, String> primeKeys = message.getPrimeKeys();
    if (!primeKeys.isEmpty()) {
      privateWriteServerErrorPKs(service, primeKeys);
    }
    print(",alertRow: ");
    writeAlertRow(message.getAlertRow());
    print("}};");
  }

  private void privateWriteServerErrorPKs(String service, Map<String, String> primeKeys) {
    print(",primeKeys: {");

    Object o = null;
    if (service != null) {
      // Get basevalue objects out of current service object
      MetaInformation metaInfo = MetaInformationRepository.getMetaInformation(service);

      if ((Object) metaInfo instanceof PageField) {
        o = ((PageField) (Object) metaInfo).getBody();
      } else if ((Object) metaInfo instanceof ListField) {
        o = ((ListField) (Object) metaInfo).getBody();
      } else {
        // Only valid object left is a search list
        o = ((SearchField) (Object) metaInfo).getBody();
      }
    }

    Iterator<Map.Entry<String, String>> iter = primeKeys.entrySet().iterator();

    while (iter.hasNext()) {
      Map.Entry<String, String> entry = iter.next();

      String key = entry.getKey();
      String value = entry.getValue();

      if (o != null) {
        privateWriteServerErrorPK((IBodyField) o, key, value);
      } else {
        privateWriteServerErrorPK(key, value);
      }

      if (iter.hasNext()) {
        print(",");
      }
    }

    print("}");
  }

  private void privateWriteServerErrorPK(IBodyField body, String key, String value) {

    print(key);
    print(": ");
    // Find the field in the service object to see if it's a boolean
    SingletonField field = RecursiveFieldFinder.find(key, body);

    if (field instanceof BooleanField) {
      print(Boolean.valueOf(value.equals("Y")));
    } else if (field instanceof BigIntegerField) {
      // We can't deal with an integer bigger than long on the client, it will round, so send as
      // string
      print("'");
      print(value);
      print("'");
    } else {
      print("'");
      print(WebStringUtilities.asJavaScriptLiteral(value));
      print("'");
    }
  }

  private void privateWriteServerErrorPK(String key, String value) {

    FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(key);

    print(key);
    print(": ");

    if (fieldMetaData == null) {
      logger.error("Field + '" + key + "' "
          + " not found in FieldMetaDataRepository while writing server error PKs");
      print("'");
      print(WebStringUtilities.asJavaScriptLiteral(value));
      print("'");
    } else {
      if (fieldMetaData.isBoolean()) {
        print(Boolean.valueOf(value.equals("Y")));
      } else if (fieldMetaData.isNumber()) {
        // We can't deal with an integer bigger than long on the client, it will round, so send as
        // string
        print("'");
        print(value);
        print("'");
      } else {
        print("'");
        print(WebStringUtilities.asJavaScriptLiteral(value));
        print("'");
      }
    }
  }

  protected void privateWriteServerWarning(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final List<ServerMessage> warningMessages)
      throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper(false) {
      public void execute() {
        StringBuilder messageList = new StringBuilder(INITIAL_MESSAGE_BUFFER_LENGTH);
        Iterator iter = warningMessages.iterator();

        while (iter.hasNext()) {
          ServerMessage each = (ServerMessage) iter.next();
          messageList.append(WebStringUtilities.asJavaScriptLiteral(each.toWarningString()));
          if (iter.hasNext()) {
            messageList.append("\\n");
          }
          messageList.append("\\n");
        }
        print("var cdxResponse = {resultCode: 'W', serverWarnings: '");
        print(messageList.toString());
        print("'};");
      }
    };
    wrapper.doOutput(this);
  }

  protected void startResponse(boolean allowCompression) throws IOException {
    response.setContentType(contentType + "; charset=UTF-8");
    rawBytes = new ByteArrayOutputStream(INITIAL_OUTPUT_SIZE);
    allowGZIP = allowCompression;
    Writer out =
        new OutputStreamWriter(rawBytes, "UTF-8");
    writer = new PrintWriter(out);
  }

  protected void writeAlertRow(AlertRow alertRow) {
    // The alertRow can be null when the fields in the
    // warning are not in a list/search list
    if (alertRow == null) {
      print("null");
      return;
    }

    print("{listNames: [");
    Iterator iterator = alertRow.getListNames().iterator();
    while (iterator.hasNext()) {
      print("'");
      print(iterator.next());
      print("'");
      if (iterator.hasNext()) {
        print(", ");
      }
    }
    print("], indexes: [");
    iterator = alertRow.getIndexes().iterator();
    while (iterator.hasNext()) {
      Integer javaIndex = (Integer) iterator.next();
      // Client expects indexes in DB/XML format starting at 1, not Java style index starting at 0
      int xmlIndex = javaIndex.intValue() + 1;
      print(xmlIndex);
      if (iterator.hasNext()) {
        print(", ");
      }
    }
    print("]}");
  }

  protected void writeItemListAsJavaScript(ItemList<ListBody> itemList) {
    StringBufferStream stream = new StringBufferStream();
    ItemListToJavaScriptMapper.print(stream, itemList);
    print(stream.toString());
  }

  protected void writePageBodyAsJavaScript(PageBody item) {
    StringBufferStream stream = new StringBufferStream();
    print("var cdxResponse = {resultCode: '', pageBody: ");
    if (pageMapper == null) {
      pageMapper = new PageToJavaScriptMapper();
    }
    pageMapper.print(stream, item);
    print(stream.toString());
    print("};");
  }

  protected void writeSearchListAsJavaScript(SearchList<ListBody> searchList) {
    StringBufferStream stream = new StringBufferStream();
    SearchListToJavaScriptMapper.print(stream, searchList);
    print(stream.toString());
  }

  private void writeXMLAsJavaScript(String resultDoc) {
    print(WebStringUtilities.asJavaScriptLiteral(resultDoc));
  }

  /**
   * Returns the service request parameter, throwing a ServletException when it is missing.
   */
  public static String getService(ServletRequest request) throws ServletException {
    String service = request.getParameter("service");

    if (service == null) {
      throw new ServletException("Service not specified");
    }

    return service;
  }

  /**
   * Ensures that the client will not perform caching on this response.
   * 
   * @param response - the HttpServletResponse for this request
   */
  public static void disableBrowserCache(HttpServletResponse response) {
    // setting this header will prevent the browser from caching anywhere
    response.setHeader("Cache-Control", "no-cache");
  }

  /**
   * Checks all of the possible parameters that aid in debugging for this request and sets the
   * appropriate values on the RequestContext. The possible parameters are:
   * <li>traceTime - Traces timing information</li>
   * <li>traceSQL - Traces SQL statements</li>
   * <li>traceSQLParameters - Traces SQL statement parameters</li>
   * <li>traceProgramStart - Traces the name of the Cobol program as it starts execution</li>
   * <li>traceProgramEnd - Traces the name of the Cobol program as it ends execution</li>
   * <li>debug - Traces information to STDOUT and STDERR defined by the Cobol ACCEPT and DISPLAY
   * verbs</li>
   * <li>traceCobolBuffers - Traces the Cobol buffers after a Cobol program executes</li>
   * 
   * In addition to the debug parameters, there is one client info parameter:
   * <li>srInfo - An opaque identifying string for the client request</li>
   * 
   * Each of the debug parameters is checked for a non-null value of "true".
   * 
   * @param request - the HttpServletRequest to obtain the parameters from
   * @param context - the RequestContext for this request
   */
  public static void checkForDebug(ServletRequest request, RequestContext context) {
    context.traceTime(STRING_TRUE.equals(request.getParameter("traceTime")));
    context.traceSQL(STRING_TRUE.equals(request.getParameter("traceSQL")));
    context.traceSQLParameters(STRING_TRUE.equals(request.getParameter("traceSQLParameters")));
    context.traceProgramStart(STRING_TRUE.equals(request.getParameter("traceProgramStart")));
    context.traceProgramExit(STRING_TRUE.equals(request.getParameter("traceProgramEnd")));
    context.traceStandardOut(STRING_TRUE.equals(request.getParameter("debug")));
    context.traceCobolBuffers(STRING_TRUE.equals(request.getParameter("traceCobolBuffers")));

    context.setSRInfo(request.getParameter("srInfo"));
  }

  /**
   * Returns the language cookie value if it exists. Returns "" otherwise.
   * 
   * @param request - the HttpServletRequest to get the cookie value from
   * @return - the cookie value if it exists, "" otherwise
   */
  public static String getLanguageCookie(HttpServletRequest request) {
    return getCookieValue(request, "SPL-Language");
  }

  /**
   *Write the contents of Map<String, String> to the response. Produces a JavaScript map of String
   *pairs.
   * 
   * @param request - the HttpServletRequest from the service call
   * @param response - the HttpServletResponse to reply to
   * @param resultMap - the Map<String, String> to write to the response's value
   * @throws IOException
   */
  public static void writeFunctionResponse(HttpServletRequest request,
      HttpServletResponse response, Map<String, String> resultMap) throws IOException {
    ServletHelper newMe = new ServletHelper();
    newMe.privateWriteFunctionResponse(request, response, resultMap);
  }

  private void privateWriteFunctionResponse(HttpServletRequest requestInfo,
      HttpServletResponse responseInfo, final Map<String, String> resultMap) throws IOException {
    request = requestInfo;
    response = responseInfo;

    ServletHelperResponseWrapper wrapper = new ServletHelperResponseWrapper() {
      public void execute() {
        print("var cdxResponse = {resultCode: '', resultMap: {");
        // write result map entries
        Iterator<Map.Entry<String, String>> iter = resultMap.entrySet().iterator();
        while (iter.hasNext()) {
          Map.Entry<String, String> entry = iter.next();
          print(entry.getKey());
          print(": ");
          print("'");
          String value = entry.getValue();
          if (value != null) {
            print(WebStringUtilities.asJavaScriptLiteral(value));
          }
          print("'");
          if (iter.hasNext()) {
            print(", ");
          }
        }
        print("}};");
      }
    };
    wrapper.doOutput(this);
  }

  /**
   * Checks to see if the request has the ignore warning flag and sets it on the request context.
   * 
   * @param request - the HttpServletRequest made by the client for a service
   * @param context - the RequestContext for this request
   */
  public static void checkForIgnoreWarnings(ServletRequest request, RequestContext context) {
    String debug = request.getParameter("ignoreWarnings");
    if (debug != null && debug.equals("true")) {
      context.ignoreWarnings(true);
    }
  }
}
