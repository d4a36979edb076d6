/*
 * Host stand-in: the EJB container's part of running the service bean (and the inbound web
 * services' message-driven bean), done with the embeddable OpenEJB (org.apache.tomee:openejb-core,
 * javax namespace; the registry serves no application server). It deploys the given modules, each
 * a directory or jar of beans (annotated, or listed in its META-INF/ejb-jar.xml), with the classes
 * of the class path, opens the container's remote protocol (ejbd) so that clients in other
 * processes find the beans, and runs until stopped; the beans' own start is theirs.
 */
package com.norritec.ejb.service.host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.ejb.embeddable.EJBContainer;

/**
 * Arguments: {@code [-p port] [module directory or jar ...]}. The port of the remote protocol
 * defaults to the system property {@code port}, else 4201; the module to {@code target/classes}.
 * The container's own settings are its system properties (e.g. the resources of a message-driven
 * bean); its work files go to {@code openejb.base} (system property), else to
 * {@code openejb.<port>}. Runs until the process is stopped (Ctrl-C), which stops the beans.
 */
public final class EjbContainerLauncher {

  private static final String DEFAULT_MODULE = "target/classes";

  private EjbContainerLauncher() {
  }

  public static void main(String[] args) throws InterruptedException {
    int port = Integer.getInteger("port", 4201);
    List<File> modules = new ArrayList<>();
    for (int i = 0; i < args.length; i++) {
      if ("-p".equals(args[i]) && i + 1 < args.length) {
        port = Integer.parseInt(args[++i]);
      } else if (args[i].startsWith("-")) {
        System.err.println("Usage: EjbContainerLauncher [-p port] [module directory or jar ...]");
        System.exit(1);
      } else {
        modules.add(new File(args[i]).getAbsoluteFile());
      }
    }
    if (modules.isEmpty()) {
      modules.add(new File(DEFAULT_MODULE).getAbsoluteFile());
    }
    for (File module : modules) {
      if (!module.exists()) {
        System.err.println("No module " + module);
        System.exit(1);
      }
    }
    EJBContainer container = create(port, modules.toArray(new File[0]));
    Runtime.getRuntime().addShutdownHook(new Thread(container::close));
    new CountDownLatch(1).await();
  }

  /**
   * A started container holding the modules, whose remote protocol listens on the port of
   * localhost.
   */
  public static EJBContainer create(int port, File... modules) {
    File base = new File(System.getProperty("openejb.base", "openejb." + port)).getAbsoluteFile();
    base.mkdirs();
    Properties properties = new Properties();
    properties.putAll(System.getProperties());
    properties.put("openejb.home", base.getPath());
    properties.put("openejb.base", base.getPath());
    properties.put(EJBContainer.MODULES, modules);
    properties.put("openejb.embedded.remotable", "true");
    properties.put("ejbd.bind", "localhost");
    properties.put("ejbd.port", String.valueOf(port));
    properties.put("ejbds.disabled", "true");
    properties.put("admin.disabled", "true");
    return EJBContainer.createEJBContainer(properties);
  }
}
