/*
 * Exercises UnixDomainSocketStrategy: socket files named by port, a bound server and a client
 * exchanging data, and removal of the file on close or when a stale one is found at bind time.
 * Each test uses its own port (PORT, PORT + 1, PORT + 2) so their socket files do not collide.
 * Server-side work runs on a single-thread executor so the client can connect from the test
 * thread.
 */
package com.norritec.base.support.cobol.host.sockets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.support.cobol.host.SocketStrategy.GeneralizedServerSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class UnixDomainSocketStrategyTest {

    /**
     * Derived from the process id, so runs in different JVMs on one machine usually get different
     * socket files; pid 12345 gives 64000 + 345 = 64345.
     */
    private static final int PORT = 64000 + (int) (ProcessHandle.current().pid() % 1000);

    @Test
    void theSocketFileIsNamedByThePort() {
        assertEquals("remoteJvmSocket" + PORT, UnixDomainSocketStrategy.getSocketPath(PORT).getFileName().toString());
    }

    @Test
    void carriesDataBothWaysAndRemovesItsFile() throws Exception {
        UnixDomainSocketStrategy strategy = new UnixDomainSocketStrategy();
        // Binding creates the socket file, checked just below.
        GeneralizedServerSocket server = strategy.bindServerPort(PORT);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            assertTrue(Files.exists(UnixDomainSocketStrategy.getSocketPath(PORT)));
            // The server side accepts one connection, reads one UTF string, answers with it
            // prefixed by "echo " and returns what it read.
            Future<String> served = executor.submit(() -> {
                try (Socket accepted = server.accept()) {
                    DataInputStream in = new DataInputStream(accepted.getInputStream());
                    String request = in.readUTF();
                    new DataOutputStream(accepted.getOutputStream()).writeUTF("echo " + request);
                    return request;
                }
            });
            Socket client = strategy.open(PORT);
            try {
                assertTrue(client.isConnected());
                new DataOutputStream(client.getOutputStream()).writeUTF("ping");
                assertEquals("echo ping", new DataInputStream(client.getInputStream()).readUTF());
            } finally {
                client.close();
            }
            assertTrue(client.isClosed());
            // The future completes only after the server thread has read and answered, so this
            // confirms the request arrived as sent.
            assertEquals("ping", served.get(10, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
            // Closing the server is what removes the socket file, checked after the finally block.
            server.close();
        }
        assertFalse(Files.exists(UnixDomainSocketStrategy.getSocketPath(PORT)));
    }

    @Test
    void bindingRemovesAStaleSocketFile() throws Exception {
        // Deleting first keeps createFile from failing on a leftover; the plain file created then
        // stands for a stale socket file that bindServerPort has to replace.
        Files.deleteIfExists(UnixDomainSocketStrategy.getSocketPath(PORT + 1));
        Files.createFile(UnixDomainSocketStrategy.getSocketPath(PORT + 1));
        GeneralizedServerSocket server = new UnixDomainSocketStrategy().bindServerPort(PORT + 1);
        server.close();
        assertFalse(Files.exists(UnixDomainSocketStrategy.getSocketPath(PORT + 1)));
    }

    @Test
    void openWaitsForAServerThatBindsLater() throws Exception {
        UnixDomainSocketStrategy strategy = new UnixDomainSocketStrategy();
        // Clears any resources for this port so open cannot reach an old server and must wait for
        // the new one.
        strategy.clearServerPortResources(PORT + 2);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<GeneralizedServerSocket> bound = executor.submit(() -> {
                // The server binds only after 300 ms, so open on the test thread starts before the
                // socket exists and has to keep waiting.
                Thread.sleep(300);
                return strategy.bindServerPort(PORT + 2);
            });
            strategy.open(PORT + 2).close();
            // The 10-second bound keeps a hung bind from stalling the test.
            bound.get(10, TimeUnit.SECONDS).close();
        } finally {
            executor.shutdownNow();
        }
    }
}
