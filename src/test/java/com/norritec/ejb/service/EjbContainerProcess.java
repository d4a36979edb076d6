package com.norritec.ejb.service;

import com.norritec.ejb.service.host.EjbContainerLauncher;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test support: the EJB container started as the README starts it, {@code java ...
 * EjbContainerLauncher -p PORT MODULE} in a JVM of its own, in a folder of its own whose
 * {@code conf} (in front of the class path) holds the process's {@code spl.properties}.
 */
public final class EjbContainerProcess implements AutoCloseable {

  private final Path folder;
  private final int port;
  private final Process process;

  /**
   * Starts the container on a free port; the settings lines go to its spl.properties, the options
   * before the class path.
   */
  public EjbContainerProcess(Path folder, String module, List<String> settings, String... options) throws IOException {
    this.folder = folder;
    this.port = freePort();
    Path conf = Files.createDirectories(folder.resolve("conf"));
    Files.write(conf.resolve("spl.properties"), settings, StandardCharsets.ISO_8859_1);
    List<String> command = new ArrayList<>(Arrays.asList(
        System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "--add-opens=java.base/java.lang=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
        "-Dorg.apache.logging.log4j.level=INFO"));
    command.addAll(Arrays.asList(options));
    command.addAll(Arrays.asList("-cp", conf + File.pathSeparator + System.getProperty("java.class.path"),
        EjbContainerLauncher.class.getName(), "-p", String.valueOf(port), module));
    process = new ProcessBuilder(command).directory(folder.toFile()).redirectErrorStream(true)
        .redirectOutput(log().toFile()).start();
  }

  public static int freePort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** The port of the container's remote protocol. */
  public int port() {
    return port;
  }

  public Path log() {
    return folder.resolve("container.log");
  }

  public String output() throws IOException {
    return new String(Files.readAllBytes(log()), StandardCharsets.UTF_8);
  }

  /** Waits (at most three minutes) until the container has deployed its modules and listens. */
  public EjbContainerProcess awaitReady() throws IOException, InterruptedException {
    long end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3);
    while (!output().contains("Ready!")) {
      if (!process.isAlive() || System.currentTimeMillis() > end) {
        throw new IllegalStateException("The container did not start, see " + log());
      }
      Thread.sleep(500);
    }
    return this;
  }

  /** Stops the container as Ctrl-C does. */
  @Override
  public void close() throws InterruptedException {
    process.destroy();
    process.waitFor(30, TimeUnit.SECONDS);
  }
}
