/*
 * Starts the REST server through its command-line entry on port 0. For most tests it also starts a
 * JMX RMI connector, bound to loopback, over a private MBean server. Tests post JSON requests
 * naming the connector URL, a user, a Base64 secret and an operation. The server lives in the
 * AmpJMXHttpServiceServer singleton; tests read its port from there, and the after-each hook
 * checks it to decide whether to stop the server. Checks cover the class loading result, the
 * closing of the JMX connection, the answers for a missing bean or an unreachable connector,
 * request validation, content type and method, and the command lines that start no server or end
 * the process.
 */
package com.oracle.jmx.restserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The JMX REST server as its command line starts it: requests reach, over a JMX connector on the
 * loopback interface, an MBean server that plays the monitored JVM.
 */
class HttpServerMainTest {

    /**
     * HTTP/1.1 is forced so the client keeps one persistent connection, which the first test
     * relies on to send its second request over the same connection.
     */
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private JMXConnectorServer connectorServer;
    private int port;

    @AfterEach
    void stopServers() throws Exception {
        // Tests that start no server leave the singleton's server null; the stop runs only when
        // one was started.
        if (AmpJMXHttpServiceServer.getInstance().getHttpServer() != null) {
            new HttpServerMain().stopServer();
        }
        // Null when the test never started a target.
        if (connectorServer != null) {
            connectorServer.stop();
        }
    }

    @Test
    void readsTheClassLoadingCountsOfTheTargetJvmAndServesTheNextRequestOnTheSameConnection() throws Exception {
        String jmxURL = startTarget(true);
        startServer();

        HttpResponse<String> response = post(request(jmxURL, "getClassLoadingInfo"));
        assertEquals(200, response.statusCode());
        assertEquals("application/json", response.headers().firstValue("Content-type").orElse(null));
        // loaded, unloaded, total loaded
        assertEquals("{\"result\":\"SUCCESS\",\"resultData\":\"[7, 2, 9]\"}", response.body());

        // the client keeps the connection open: the exchange must have ended for this one to pass
        assertEquals(200, post(request(jmxURL, "getClassLoadingInfo")).statusCode());
    }

    @Test
    void closesItsJmxConnectionOnceTheRequestIsAnswered() throws Exception {
        String jmxURL = startTarget(true);
        startServer();

        assertEquals(200, post(request(jmxURL, "getClassLoadingInfo")).statusCode());
        // The connector server lists the ids of connections still open; none may remain once the
        // answer has been received.
        assertEquals(0, connectorServer.getConnectionIds().length);
    }

    @Test
    void answersNoDataForAnOperationWhoseMBeanTheTargetDoesNotHold() throws Exception {
        String jmxURL = startTarget(false);
        startServer();

        HttpResponse<String> response = post(request(jmxURL, "getClassLoadingInfo"));
        assertEquals(200, response.statusCode());
        // Without the class loading bean, the operation still succeeds, with an empty object in
        // the list as its data.
        assertEquals("{\"result\":\"SUCCESS\",\"resultData\":\"[{}]\"}", response.body());
    }

    @Test
    void reportsFailureWhenNoJmxConnectorAnswersAtTheUrl() throws Exception {
        int closedPort;
        // Binding a loopback socket to port 0 yields a free port, and closing it at once leaves
        // nothing listening there, so the registry lookup in the URL below is refused.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        startServer();

        HttpResponse<String> response = post(
                request("service:jmx:rmi:///jndi/rmi://localhost:" + closedPort + "/jmxrmi", "getClassLoadingInfo"));
        assertEquals(200, response.statusCode());
        // The failure is carried in the JSON body, not in the HTTP status, which stays 200.
        assertEquals("{\"result\":\"FAILED\",\"resultData\":\"Batch server is down or JMX Setup is not done\"}",
                response.body());
    }

    @Test
    void rejectsARequestWithoutUserName() throws Exception {
        String jmxURL = startTarget(true);
        startServer();

        // The same body that request() builds, minus username and secret, is answered with 400.
        HttpResponse<String> response = post("{\"jmxURL\":\"" + jmxURL + "\",\"operation\":\"getClassLoadingInfo\"}");
        assertEquals(400, response.statusCode());
    }

    @Test
    void acceptsOnlyJsonPosts() throws Exception {
        startServer();

        // A POST is refused with 415 unless its content type is application/json, and a GET with a
        // JSON content type is refused with 405.
        HttpResponse<String> notJson = client.send(HttpRequest.newBuilder(serverUri()).timeout(Duration.ofSeconds(20))
                .header("Content-type", "text/plain").POST(HttpRequest.BodyPublishers.ofString("{}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(415, notJson.statusCode());

        HttpResponse<String> get = client.send(HttpRequest.newBuilder(serverUri()).timeout(Duration.ofSeconds(20))
                .header("Content-type", "application/json").GET().build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(405, get.statusCode());
    }

    @Test
    void startsNoServerWhenSslIsAskedForWithoutKeystore() {
        // -sf true asks for SSL; with no keystore given, main returns without creating a server.
        HttpServerMain.main(new String[] { "-h", "localhost", "-p", "0", "-c", "jmx", "-sf", "true" });

        assertNull(AmpJMXHttpServiceServer.getInstance().getHttpServer());
    }

    @Test
    void startsNoServerWithoutPort() {
        HttpServerMain.main(new String[] { "-h", "localhost", "-c", "jmx", "-sf", "false" });

        assertNull(AmpJMXHttpServiceServer.getInstance().getHttpServer());
    }

    @Test
    void printsUsageAndEndsWithErrorStatusOnAnUnknownOption() throws Exception {
        // Runs in a separate JVM because an unknown option ends the process with an error status,
        // which inside the test run would end the test run itself; stderr is merged so the usage
        // text is captured wherever it is printed.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), HttpServerMain.class.getName(), "-h", "localhost", "-x", "1")
                .redirectErrorStream(true).start();
        // All output is read before waiting, so the child cannot block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));

        assertEquals(255, process.exitValue());
        assertTrue(output.contains("usage: HttpServerMain [-h host] [-p port]"), output);
    }

    /**
     * Starts the command line's server on a free loopback port.
     */
    private void startServer() {
        // Port 0 lets the system pick a free port; the next line reads the bound one back from the
        // singleton.
        HttpServerMain.main(new String[] { "-h", "localhost", "-p", "0", "-c", "jmx", "-sf", "false" });
        port = AmpJMXHttpServiceServer.getInstance().getHttpServer().getAddress().getPort();
    }

    /**
     * Starts a JMX connector, on the loopback interface only, over an MBean server that holds, when
     * asked, the class loading bean of the JVM under the name the client looks for.
     */
    private String startTarget(boolean withClassLoadingBean) throws Exception {
        // A new MBean server, not the platform one, so the target holds only the bean registered
        // here.
        MBeanServer target = MBeanServerFactory.newMBeanServer();
        if (withClassLoadingBean) {
            // StandardMBean with its MXBean flag set exposes Counts through the ClassLoadingMXBean
            // interface under the test's own object name.
            target.registerMBean(new StandardMBean(new Counts(), ClassLoadingMXBean.class, true),
                    new ObjectName("test:type=JVMSystem,name=ClassLoadingMXBean"));
        }
        Map<String, Object> environment = new HashMap<>();
        // These factories make the RMI objects listen on, and their clients connect to, the
        // loopback address only; the client factory is Serializable because RMI ships it to
        // clients inside the remote stub.
        environment.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, new LoopbackServerSockets());
        environment.put(RMIConnectorServer.RMI_CLIENT_SOCKET_FACTORY_ATTRIBUTE, new LoopbackClientSockets());
        // The URL has no port or path, so the connector picks a port, and after start its address
        // carries the encoded stub that the REST server connects with.
        connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL("service:jmx:rmi://localhost"),
                environment, target);
        connectorServer.start();
        return connectorServer.getAddress().toString();
    }

    private static String request(String jmxURL, String operation) {
        // The secret travels Base64-encoded in the JSON body.
        String secret = Base64.getEncoder().encodeToString("s3cret".getBytes(StandardCharsets.UTF_8));
        return "{\"jmxURL\":\"" + jmxURL + "\",\"username\":\"monitor\",\"secret\":\"" + secret
                + "\",\"operation\":\"" + operation + "\"}";
    }

    private HttpResponse<String> post(String body) throws Exception {
        return client.send(HttpRequest.newBuilder(serverUri()).timeout(Duration.ofSeconds(20))
                .header("Content-type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private URI serverUri() {
        return URI.create("http://localhost:" + port + "/jmx");
    }

    /** Class loading counts of a JVM that has loaded 9 classes and unloaded 2 of them. */
    public static final class Counts implements ClassLoadingMXBean {
        @Override
        public long getTotalLoadedClassCount() {
            return 9;
        }

        @Override
        public int getLoadedClassCount() {
            return 7;
        }

        @Override
        public long getUnloadedClassCount() {
            return 2;
        }

        @Override
        public boolean isVerbose() {
            return false;
        }

        @Override
        public void setVerbose(boolean value) {
        }

        @Override
        public ObjectName getObjectName() {
            // Reports the platform bean's name; the registration above uses its own name instead.
            return ManagementFactory.getClassLoadingMXBean().getObjectName();
        }
    }

    private static final class LoopbackServerSockets implements RMIServerSocketFactory {
        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        }
    }

    private static final class LoopbackClientSockets implements RMIClientSocketFactory, Serializable {
        private static final long serialVersionUID = 1L;

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            // The host argument is ignored: every connection goes to the loopback address.
            return new Socket(InetAddress.getLoopbackAddress(), port);
        }
    }
}
