/*
 * Host stand-in: the XAI server's HTTP entry point (the "xaiserver" of the XAI application, the URL
 * that JNDI java:comp/env/ClassicServerURL and the setting ouaf.xai.XAIServerURL name), which the
 * code calls but does not hold. This is its plainest working form: it answers the
 * ServerCommand requests that the code sends (SOAPDispatcher's Ping, XAICallHelper's SysInfo: the XAI options,
 * or an inbound service's request schema from its row) for a caller whose HTTP basic credentials the
 * container's realm accepts or whose cookie names a logged-in session.
 */
package com.norritec.base.web.host;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.integration.XAIOptionCache;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Answers a SOAP message whose body holds {@code <ServerCommand><Command command="..."/></ServerCommand>}:
 * <ul>
 * <li>{@code Ping}: an empty result;</li>
 * <li>{@code SysInfo} with {@code infoType="registry"}: the XAI options of the database (the framework's
 * {@link XAIOptionCache}), each an {@code Object} with its name and value in the list {@code Options};</li>
 * <li>{@code SysInfo} with {@code infoType="service"}: whether the XAI inbound service of that name exists
 * ({@code exist="yes"} or {@code "no"}) and its request schema file ({@code requestSchema}).</li>
 * </ul>
 * A caller without HTTP basic credentials or a logged-in session's cookie, or whose user and password the
 * container's realm refuses, and any other command get a SOAP fault. The answers have the element names that the callers read
 * ({@code SOAP-ENV:Envelope/SOAP-ENV:Body/ServerCommand/CommandResult}).
 */
public class XAIServerServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  private static final String BASIC = "Basic ";

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
    String answer;
    if (!authenticated(request)) {
      answer = fault("Invalid user or password");
    } else {
      String message = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      try {
        answer = answer(message);
      } catch (RuntimeException e) {
        answer = fault(String.valueOf(e.getMessage()));
      }
    }
    response.setContentType("text/xml; charset=UTF-8");
    response.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Checks the caller's basic credentials against the container's realm; the request is logged out
   * again, the server keeps no login. A caller whose cookie names a logged-in session of the
   * application (the authentication cookie that XaiSchemaRepository passes on) is taken as it is.
   */
  private static boolean authenticated(HttpServletRequest request) {
    if (request.getUserPrincipal() != null) {
      return true;
    }
    String authorization = request.getHeader("Authorization");
    if (authorization == null || !authorization.startsWith(BASIC)) {
      return false;
    }
    String credentials;
    try {
      credentials = new String(Base64.getDecoder().decode(authorization.substring(BASIC.length()).trim()),
          StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return false;
    }
    int colon = credentials.indexOf(':');
    if (colon < 0) {
      return false;
    }
    try {
      request.login(credentials.substring(0, colon), credentials.substring(colon + 1));
      request.logout();
      return true;
    } catch (ServletException e) {
      return false;
    }
  }

  private static String answer(String message) {
    Element command;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      command = (Element) factory.newDocumentBuilder().parse(new InputSource(new StringReader(message)))
          .getElementsByTagName("Command").item(0);
    } catch (Exception e) {
      return fault("The request is not an XML document: " + e.getMessage());
    }
    if (command == null) {
      return fault("The request holds no ServerCommand");
    }
    String name = command.getAttribute("command");
    String infoType = command.getAttribute("infoType");
    if ("Ping".equals(name)) {
      return result("<CommandResult command=\"Ping\"/>");
    } else if ("SysInfo".equals(name) && "registry".equals(infoType)) {
      StringBuilder options = new StringBuilder();
      Map<String, String> read = new SessionExecutable<Map<String, String>>() {
        @Override
        public Map<String, String> execute() {
          return XAIOptionCache.getAllXAIOptions();
        }
      }.doInReadOnlySession();
      for (Map.Entry<String, String> each : new TreeMap<String, String>(read).entrySet()) {
        options.append("<Object name=\"").append(escape(each.getKey())).append("\" value=\"")
            .append(escape(String.valueOf(each.getValue()))).append("\"/>");
      }
      return result("<CommandResult command=\"SysInfo\"><List name=\"Options\">" + options + "</List></CommandResult>");
    } else if ("SysInfo".equals(name) && "service".equals(infoType)) {
      String requestSchema = requestSchema(command.getAttribute("serviceName"));
      return result("<CommandResult command=\"SysInfo\"><ServiceInfo serviceName=\""
          + escape(command.getAttribute("serviceName")) + "\" exist=\""
          + (requestSchema == null ? "no" : "yes\" requestSchema=\"" + escape(requestSchema)) + "\"/></CommandResult>");
    }
    return fault("Unsupported command " + name);
  }

  /**
   * The request schema file of the XAI inbound service of this name ({@code CI_XAI_IN_SVC}) in the schema folder
   * of the setting {@code com.oracle.ouaf.xsd.dir}; null when no service has the name.
   */
  private static String requestSchema(final String serviceName) {
    return new SessionExecutable<String>() {
      @Override
      public String execute() {
        PreparedStatement statement = createPreparedStatement(
            "select REQUEST_SCHEMA from CI_XAI_IN_SVC where XAI_IN_SVC_NAME = :name", "XAIServerServlet");
        try {
          statement.bindString("name", serviceName, "XAI_IN_SVC_NAME");
          SQLResultRow row = statement.firstRow();
          return row == null ? null : ApplicationProperties.getNullableProperty("com.oracle.ouaf.xsd.dir") + "/"
              + row.getString("REQUEST_SCHEMA");
        } finally {
          statement.close();
        }
      }
    }.doInReadOnlySession();
  }

  private static String result(String commandResult) {
    return envelope("<ServerCommand>" + commandResult + "</ServerCommand>");
  }

  private static String fault(String text) {
    return envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>" + escape(text)
        + "</faultstring></SOAP-ENV:Fault>");
  }

  private static String envelope(String body) {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>" + body
        + "</SOAP-ENV:Body></SOAP-ENV:Envelope>\n";
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
