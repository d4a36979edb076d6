package com.norritec.base.web;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.web.host.WebApplicationLauncher;
import com.norritec.base.web.startup.DeferredXAIStartup;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.catalina.startup.Tomcat;

/**
 * The web application deployed as a user starts it (README, "Web application"): the directory
 * src/main/webapp with the classes of the build, in Tomcat through the launcher, with an
 * spl.properties on its class path whose H2 database runs sql/schema.sql and sql/start-rows.sql, then
 * the test's own scripts, before the start. The container's users are written to its
 * conf/tomcat-users.xml: SYSUSER and those the test adds.
 *
 * <pre>
 * try (DeployedWebApplication application = new DeployedWebApplication().sql("web/rows.sql").start()) {
 *   Session session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
 *   Response response = session.post("/PageRead", "application/x-www-form-urlencoded", "...");
 * }
 * </pre>
 */
public final class DeployedWebApplication implements AutoCloseable {

  public static final String USER = "SYSUSER";

  public static final String PASSWORD = "sysuser00";

  private static final String[] CONTAINER_SYSTEM_PROPERTIES = { "catalina.base", "catalina.home",
      "catalina.useNaming", javax.naming.Context.INITIAL_CONTEXT_FACTORY, javax.naming.Context.URL_PKG_PREFIXES };

  private final StringBuilder settings = new StringBuilder();

  private final List<String> scripts = new ArrayList<String>();

  private final Map<String, String> users = new LinkedHashMap<String, String>();

  private final Map<String, String> systemProperties = new HashMap<String, String>();

  private String webFiles;

  private Path folder;

  private String url;

  private Tomcat tomcat;

  public DeployedWebApplication() {
    users.put(USER, PASSWORD);
  }

  /** Adds lines to spl.properties. */
  public DeployedWebApplication settings(String lines) {
    settings.append(lines).append('\n');
    return this;
  }

  /** Runs an SQL script of the test class path after the start rows, before the start. */
  public DeployedWebApplication sql(String resource) {
    scripts.add(resource);
    return this;
  }

  /** Adds the files of a folder of the test class path to the web application's own, before the start. */
  public DeployedWebApplication webFiles(String resourceFolder) {
    webFiles = resourceFolder;
    return this;
  }

  /** Adds a container user who may log in. */
  public DeployedWebApplication user(String name, String password) {
    users.put(name, password);
    return this;
  }

  /** Starts the application and waits for both of its listeners. */
  public DeployedWebApplication start() throws Exception {
    for (String each : CONTAINER_SYSTEM_PROPERTIES) {
      systemProperties.put(each, System.getProperty(each));
    }
    folder = Files.createTempDirectory("webapp");
    Path conf = Files.createDirectories(folder.resolve("conf"));
    url = "jdbc:h2:mem:webapp" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1;"
        + "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
    Files.writeString(conf.resolve("spl.properties"), "hibernate.connection.driver_class=org.h2.Driver\n"
        + "hibernate.connection.url=" + url.replace("\\", "\\\\") + "\n"
        + "hibernate.connection.username=sa\n"
        + "hibernate.connection.password=\n"
        + "hibernate.dialect=org.hibernate.dialect.Oracle10gDialect\n"
        + "com.oracle.ouaf.system.database.disableTagging=true\n"
        + "com.oracle.ouaf.web.externalFile.dir=" + Files.createDirectories(folder.resolve("files")) + "\n"
        + "spl.runtime.initialize.waittime=0\n"
        + settings);
    try (Connection connection = DriverManager.getConnection(url, "sa", "");
        Statement statement = connection.createStatement()) {
      for (String each : scripts) {
        statement.execute("RUNSCRIPT FROM 'classpath:" + each + "'");
      }
    }
    Path tomcatBase = Files.createDirectories(folder.resolve("tomcat").resolve("conf")).getParent();
    StringBuilder tomcatUsers = new StringBuilder("<tomcat-users>\n  <role rolename=\"users\"/>\n");
    for (Map.Entry<String, String> each : users.entrySet()) {
      tomcatUsers.append("  <user username=\"").append(each.getKey()).append("\" password=\"")
          .append(each.getValue()).append("\" roles=\"users\"/>\n");
    }
    Files.writeString(tomcatBase.resolve("conf/tomcat-users.xml"), tomcatUsers.append("</tomcat-users>\n"));
    System.setProperty("catalina.base", tomcatBase.toString());
    tomcat = WebApplicationLauncher.create(0, new File("src/main/webapp"));
    if (webFiles != null) {
      WebResourceRoot resources = new StandardRoot(context());
      resources.addPreResources(new DirResourceSet(resources, "/",
          new File(getClass().getClassLoader().getResource(webFiles).toURI()).getAbsolutePath(), "/"));
      context().setResources(resources);
    }
    // the settings are on the web application's class path, in front of the build's classes
    tomcat.getServer().setParentClassLoader(new URLClassLoader(new URL[] { conf.toUri().toURL() },
        getClass().getClassLoader()));
    tomcat.start();
    if (!context().getState().isAvailable()
        || !DeferredXAIStartup.STARTUP_LATCH.await(60, TimeUnit.SECONDS)) {
      throw new IllegalStateException("The web application did not start");
    }
    return this;
  }

  public StandardContext context() {
    return (StandardContext) tomcat.getHost().findChildren()[0];
  }

  public int port() {
    return tomcat.getConnector().getLocalPort();
  }

  /** The folder that servlet ExternalFile serves. */
  public Path files() {
    return folder.resolve("files");
  }

  /** A connection to the application's database. */
  public Connection database() throws Exception {
    return DriverManager.getConnection(url, "sa", "");
  }

  /** A session without login. */
  public Session session() {
    return new Session();
  }

  /**
   * A session logged in through the form login: a protected page first (the container keeps it and
   * shows the login page), then the form posted to j_security_check. A refused login answers with
   * the error page; the session then stays without login.
   */
  public Session login(String user, String password) throws IOException {
    Session session = new Session();
    session.get("/LoginInfo");
    session.post("/j_security_check", "application/x-www-form-urlencoded",
        "j_username=" + URLEncoder.encode(user, StandardCharsets.UTF_8) + "&j_password="
            + URLEncoder.encode(password, StandardCharsets.UTF_8));
    return session;
  }

  @Override
  public void close() throws Exception {
    try {
      if (tomcat != null) {
        tomcat.stop();
        tomcat.destroy();
      }
    } finally {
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

  /** Requests with the cookies that the application set; redirects are not followed. */
  public final class Session {

    private final Map<String, String> cookies = new LinkedHashMap<String, String>();

    public Response get(String path) throws IOException {
      return request("GET", path, null, null, Map.of());
    }

    public Response post(String path, String contentType, String body) throws IOException {
      return request("POST", path, contentType, body, Map.of());
    }

    public Response request(String method, String path, String contentType, String body,
        Map<String, String> headers) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + path)
          .openConnection();
      connection.setInstanceFollowRedirects(false);
      connection.setReadTimeout(120000);
      connection.setRequestMethod(method);
      if (!cookies.isEmpty()) {
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> each : cookies.entrySet()) {
          cookie.append(cookie.length() == 0 ? "" : "; ").append(each.getKey()).append('=').append(each.getValue());
        }
        connection.setRequestProperty("Cookie", cookie.toString());
      }
      for (Map.Entry<String, String> each : headers.entrySet()) {
        connection.setRequestProperty(each.getKey(), each.getValue());
      }
      if (body != null) {
        if (contentType != null) {
          connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(body.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = connection.getResponseCode();
      List<String> setCookies = connection.getHeaderFields().get("Set-Cookie");
      if (setCookies != null) {
        for (String each : setCookies) {
          String pair = each.split(";", 2)[0];
          int equals = pair.indexOf('=');
          cookies.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
        }
      }
      InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
      String text = "";
      if (in != null) {
        try (InputStream stream = in) {
          text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
      }
      return new Response(status, text, connection.getHeaderFields());
    }
  }

  /** A response: its status, body and headers. */
  public static final class Response {

    public final int status;

    public final String body;

    private final Map<String, List<String>> headers;

    Response(int status, String body, Map<String, List<String>> headers) {
      this.status = status;
      this.body = body;
      this.headers = headers;
    }

    public String header(String name) {
      for (Map.Entry<String, List<String>> each : headers.entrySet()) {
        if (name.equalsIgnoreCase(each.getKey())) {
          return each.getValue().get(0);
        }
      }
      return null;
    }

    @Override
    public String toString() {
      return status + " " + body;
    }
  }
}
