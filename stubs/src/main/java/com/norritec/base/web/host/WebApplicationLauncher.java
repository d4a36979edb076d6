/*
 * Host stand-in: the servlet container's part of running the web application, done with the
 * embeddable Tomcat 9 (the registry serves Tomcat only as a library). It deploys the built war or
 * a web application directory at the root path, turns on the container's naming (the env-entry
 * values of web.xml), gives it the container's users (Tomcat's memory realm, reading
 * conf/tomcat-users.xml of the container's base folder) with the login its web.xml asks for, and
 * starts; the application's own start is its listeners'.
 */
package com.norritec.base.web.host;

import java.io.File;
import java.util.Collections;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.authenticator.FormAuthenticator;
import org.apache.catalina.connector.Request;
import org.apache.catalina.realm.MemoryRealm;
import org.apache.catalina.startup.ContextConfig;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Arguments: {@code [-p port] [war file or web application directory]}. The port defaults to the
 * system property {@code port}, else 8080; the application to {@code src/main/webapp},
 * whose classes then come from the class path. The container's work files go to
 * {@code catalina.base} (system property), else to {@code tomcat.<port>}; the users who may log in
 * are those of {@code conf/tomcat-users.xml} there. Runs until the process is stopped (Ctrl-C),
 * which stops the web application.
 */
public final class WebApplicationLauncher {

  private static final String DEFAULT_WEB_APPLICATION = "src/main/webapp";

  private WebApplicationLauncher() {
  }

  public static void main(String[] args) throws LifecycleException {
    int port = Integer.getInteger("port", 8080);
    String webApplication = DEFAULT_WEB_APPLICATION;
    for (int i = 0; i < args.length; i++) {
      if ("-p".equals(args[i]) && i + 1 < args.length) {
        port = Integer.parseInt(args[++i]);
      } else if (args[i].startsWith("-")) {
        System.err.println("Usage: WebApplicationLauncher [-p port] [war file or web application directory]");
        System.exit(1);
      } else {
        webApplication = args[i];
      }
    }
    File docBase = new File(webApplication).getAbsoluteFile();
    if (!docBase.exists()) {
      System.err.println("No war file or web application directory " + docBase);
      System.exit(1);
    }
    Tomcat tomcat = create(port, docBase);
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        tomcat.stop();
        tomcat.destroy();
      } catch (LifecycleException e) {
        e.printStackTrace();
      }
    }));
    tomcat.start();
    tomcat.getServer().await();
  }

  /**
   * A container, not yet started, listening on the port (0: any free port) and holding the web
   * application (a war file or a directory) at the root path.
   */
  public static Tomcat create(int port, File webApplication) {
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir(System.getProperty("catalina.base", new File("tomcat." + port).getAbsolutePath()));
    tomcat.setPort(port);
    tomcat.getConnector();
    tomcat.enableNaming();
    // web.xml's form login checks the users of the container's conf/tomcat-users.xml
    tomcat.getEngine().setRealm(new MemoryRealm());
    tomcat.getHost().getAppBaseFile().mkdirs();
    // The container's defaults are its static content servlet and the MIME types; the embeddable
    // Tomcat has no JSP engine, and the web application has no JSP page.
    tomcat.setAddDefaultWebXmlToWebapp(false);
    // The login is the one web.xml asks for (login-config). The form login takes a request to a
    // path ending in j_security_check as a login only when it carries the form's user name; the
    // mobile login servlet (/mobile/j_security_check) answers the others itself and posts the form
    // in their place.
    ContextConfig config = new ContextConfig();
    config.setCustomAuthenticators(Collections.singletonMap("FORM", new FormAuthenticator() {
      @Override
      protected boolean isContinuationRequired(Request request) {
        return super.isContinuationRequired(request) && request.getParameter("j_username") != null;
      }
    }));
    Context context = tomcat.addWebapp(tomcat.getHost(), "", webApplication.getAbsolutePath(), config);
    // Redirects name the whole URL, as the mobile login servlet reads the login's answer.
    context.setUseRelativeRedirects(false);
    Tomcat.addServlet(context, "default", "org.apache.catalina.servlets.DefaultServlet").setLoadOnStartup(1);
    context.addServletMappingDecoded("/", "default");
    Tomcat.addDefaultMimeTypeMappings(context);
    // The jars' manifests name class path entries that are not there (jaxws-rt): not followed.
    StandardJarScanner jarScanner = new StandardJarScanner();
    jarScanner.setScanManifest(false);
    context.setJarScanner(jarScanner);
    return tomcat;
  }
}
