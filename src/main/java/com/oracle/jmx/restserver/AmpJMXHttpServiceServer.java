/*
 * Wraps one JDK HttpServer, or an HttpsServer when an HttpsConfigurator is given, behind a single
 * shared instance. initializeHttpServer must run first: it validates host, port and context, binds
 * the socket and registers one handler. startServer then starts the server on a new thread.
 * stopServer stops it and clears the field, so a later start needs a fresh initialize. Failures
 * are rethrown as a LoggedException built with the shared logger.
 */
package com.oracle.jmx.restserver;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class AmpJMXHttpServiceServer {
    private static final Logger logger = LoggerFactory.getLogger(AmpJMXHttpServiceServer.class);
    /**
     * Built eagerly as the sole instance; the private constructor prevents others, so all callers
     * share the httpServer field.
     */
    private static AmpJMXHttpServiceServer ampSecureHTTPSServer = new AmpJMXHttpServiceServer();
    /**
     * Null until initializeHttpServer succeeds, and null again after stopServer; startServer
     * checks it before starting.
     */
    private HttpServer httpServer;
    /**
     * Size of the fixed thread pool that runs request handlers for the registered context.
     */
    private static final int NOOFTHREADS = 2;

    public HttpServer getHttpServer() {
        return httpServer;
    }

    private AmpJMXHttpServiceServer() {

    }

    public static AmpJMXHttpServiceServer getInstance() {
        return ampSecureHTTPSServer;
    }

    public void initializeHttpServer(String host, int port, String context, HttpsConfigurator httpsConfigurator,
            HttpHandler httpHandler) {
        try {
            // validate the context,host and port values
            checkHost(host);
            checkPort(port);
            checkContext(context);
            // The context is given without a leading slash: "jmx" registers the handler at "/jmx".
            context = "/" + context;
            InetSocketAddress addr = new InetSocketAddress(host, port);
            if (httpsConfigurator != null) {
                // Backlog 0 leaves the pending-connection queue at the system default; create
                // binds the address, so a port already in use fails here with BindException.
                HttpsServer httpsServer = HttpsServer.create(addr, 0);
                httpsServer.setHttpsConfigurator(httpsConfigurator);
                httpServer = httpsServer;
            } else {
                httpServer = HttpServer.create(addr, 0);
            }

            httpServer.createContext(context, httpHandler);
            // Each initialization creates a new pool of NOOFTHREADS threads to run handlers.
            httpServer.setExecutor(Executors.newFixedThreadPool(NOOFTHREADS));
        } catch (BindException e) {
            String message = "Failed to create server on the given host";
            throw LoggedException.wrap(logger, message, e);
        } catch (AmpServiceServerException e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        } catch (Exception e) {
            String message = "Failed to create server on the given host";
            throw LoggedException.wrap(logger, message, e);
        }
    }

    private void runServer() throws AmpServiceServerException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread, so an exception here is wrapped on that thread and
                    // never reaches startServer's caller.
                    httpServer.start();
                } catch (IllegalStateException e) {
                    String message = "Server is already running...";
                    throw LoggedException.wrap(logger, message, e);
                } catch (Exception e) {
                    String message = "Error while starting the server...";
                    throw LoggedException.wrap(logger, message, e);
                }
            }
        }).start();
    }

    public void startServer() throws AmpServiceServerException {
        if (httpServer == null) {
            throw new AmpServiceServerException(
                    "Initialize the http server first, using initializeHttpServer(String host, int port, String context)..");
        }
        runServer();
    }

    public void stopServer() throws AmpServiceServerException {
        if (httpServer != null) {
            // Delay 0 closes the listener without waiting for open exchanges; nulling the field
            // makes the next startServer fail until the server is initialized again.
            httpServer.stop(0);
            httpServer = null;
            try {
                // Pauses one second before returning; an interrupt during the pause is wrapped and
                // rethrown.
                Thread.sleep(1000);
            } catch (InterruptedException e) {

                String message = "Exception occured while doing server stop...";
                throw LoggedException.wrap(logger, message, e);
            }
        } else {
            String message = "Server is already stopped, no running servers.";
            logger.warn(message);
        }

    }

    public static String checkHost(String hostname) throws AmpServiceServerException {
        if (hostname == null || hostname.length() <= 0) {
            throw new AmpServiceServerException("hostname can't be null");
        }
        return hostname;
    }

    public static int checkPort(int port) throws AmpServiceServerException {
        // Accepts 0 through 65535: 70000 or -1 is rejected, while 0 lets the system pick a free
        // port.
        if (port < 0 || port > 0xFFFF) {
            throw new AmpServiceServerException("Enter a valid port number.");
        }
        return port;
    }

    public static String checkContext(String context) throws AmpServiceServerException {
        if (context == null || context.length() <= 0) {
            throw new AmpServiceServerException("Context can't be null");
        }
        return context;
    }
}
