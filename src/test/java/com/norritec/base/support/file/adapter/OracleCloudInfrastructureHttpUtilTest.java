/*
 * Starts a one-shot HTTP server on the loopback interface, sends it an abort of a multipart upload
 * through OracleCloudInfrastructureHttpUtil, and checks from the server side that the client
 * closed the connection once answered. The server thread reads the request up to its blank line
 * and answers 204 with no body. It then waits up to 5 seconds for more input: end of stream or a
 * reset means closed, and a timeout means still open.
 */
package com.norritec.base.support.file.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.support.file.adapter.OracleCloudInfrastructureHttpUtil.OracleCloudInfrastructureMultiPartConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.core5.util.Timeout;
import org.junit.jupiter.api.Test;

/**
 * Object storage calls as the cloud file adapter sends them, to a server on the loopback interface.
 */
class OracleCloudInfrastructureHttpUtilTest {

    @Test
    void aCallLeavesNoConnectionOpenOnceAnswered() throws Exception {
        // Port 0 lets the system pick a free port, read back with getLocalPort to build the URL.
        try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            CompletableFuture<String> afterReply = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(5000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // The request's header section ends at the first empty line.
                    while (!in.readLine().isEmpty()) {
                        // the request's line and headers
                    }
                    socket.getOutputStream().write("HTTP/1.1 204 No Content\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return in.read() == -1 ? "closed" : "more data";
                } catch (SocketTimeoutException e) {
                    return "still open";
                } catch (SocketException e) {
                    // reset by the client
                    return "closed";
                } catch (Exception e) {
                    return e.toString();
                }
            });
            String url = "http://localhost:" + server.getLocalPort();
            OracleCloudInfrastructureMultiPartConfig config = new OracleCloudInfrastructureMultiPartConfig();
            config.setNamespace("ns");
            config.setBaseURL(url);
            config.setTargetURL(url);
            // The signer ignores method and body and returns fixed authorization, date and host
            // headers, the host taken from the request URI.
            config.setRequestSigner((uri, method, headers, body) -> Map.of("authorization", "Signature test", "date",
                    "Mon, 01 Jan 2024 00:00:00 GMT", "host", uri.getHost()));
            config.setHttpRequestConfig(RequestConfig.custom().setConnectTimeout(Timeout.ofSeconds(10)).build());

            OracleCloudInfrastructureHttpUtil.abortMultipartUploadId(config, "a.csv", "u1", "bucket");

            // Waits 30 seconds, longer than the server's 5-second read timeout, so a client that
            // holds the connection open shows as "still open" rather than as a timeout here.
            assertEquals("closed", afterReply.get(30, TimeUnit.SECONDS));
        }
    }
}
