/*
 * Drives HTTPSender against a JDK HttpServer on a free local port. Each test builds a fake
 * XaiSender whose contexts are given as type code and value. It turns the sender into an
 * HTTPSenderDescriptor and initializes an HTTPSender with it and a message route. Then it sends a
 * message and inspects what the server recorded. The server's status field decides the reply code,
 * and a test may change it before sending.
 */
package com.norritec.base.messaging.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An outbound message sent by the HTTP sender to an external system as its sender contexts
 * configure it: POST of the message or of form data carrying it, GET with the message in the
 * query, configured headers, and the reply status deciding success.
 */
class HTTPSenderTest {

	private HttpServer server;
	/**
	 * One entry per request, in arrival order, so received.get(0) is the first send of a test.
	 */
	private final List<String> received = new ArrayList<String>();
	private int status = 200;

	@BeforeEach
	void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Method, path, raw query, Content-Type, X-Tenant and body, separated by blanks. An
			// absent value prints as 'null', which the expected strings rely on, for example a
			// POST with no query.
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ exchange.getRequestHeaders().getFirst("Content-Type") + " " + exchange.getRequestHeaders().getFirst("X-Tenant")
					+ " " + body);
			// The reply echoes the status, so a test can tell which reply it received.
			byte[] reply = ("<ack status='" + status + "'/>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	private String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	private static SenderContext context(String type, String value) {
		return Fakes.of(SenderContext.class, "getSenderContextType", Fakes.of(SenderContextTypeLookup.class, "trimmedValue", type),
				"getContextValue", value);
	}

	private static HTTPSender sender(SenderContext... contexts) throws IOException {
		// The fake sender answers with an id, an active flag, UTF8 message encoding and the given
		// contexts.
		XaiSender xaiSender = Fakes.of(XaiSender.class, "getId", new XaiSender_Id("CM-HTTP"), "getIsActive", Bool.TRUE,
				"getMessageEncoding", Fakes.of(MessageEncodingLookup.class, "value", "UTF8"), "getContexts",
				Fakes.list(XaiSenderContexts.class, (Object[]) contexts));
		HTTPSenderDescriptor descriptor = new HTTPSenderDescriptor();
		descriptor.initialize(xaiSender);
		HTTPSender sender = new HTTPSender();
		sender.intialize(descriptor, new MessageRouteType("HTTP", null, null, " ", null));
		return sender;
	}

	@Test
	void postsTheMessageWithConfiguredHeadersAndReturnsTheReply() throws Exception {
		HTTPSender sender = sender(context("HTU1", url()), context("HTU2", "orders"), context("HTMT", "POST"),
				context("HTHD", "X-Tenant: t1"), context("ENCO", "UTF-8"), context("HTTM", "SendReceive"));

		// The reply body is returned. The 'ü' in the message arrives intact, matching the UTF-8
		// charset in the Content-Type.
		assertEquals("<ack status='200'/>", sender.send("<order>4711 ü</order>", false, "M1", null));
		// The path is HTU2's 'orders' joined to HTU1's URL, which ends in '/'. The header context
		// 'X-Tenant: t1' arrives as t1.
		assertEquals("POST /orders null text/xml; charset=UTF-8 t1 <order>4711 ü</order>", received.get(0));
	}

	@Test
	void formDataCarriesTheMessageInPostAndGet() throws Exception {
		sender(context("HTU1", url()), context("HTMT", "POST"), context("HTFR", "xml=@XMLMSG@")).send("<a/>", false, "M2", null);
		// '@XMLMSG@' is replaced by the message and the pair is URL-encoded in a form body, so
		// '<a/>' becomes %3Ca%2F%3E. No X-Tenant header was configured here.
		assertEquals("POST / null application/x-www-form-urlencoded null xml=%3Ca%2F%3E", received.get(0));

		sender(context("HTU1", url()), context("HTMT", "GET"), context("HTFR", "xml=<m>@XMLMSG@</m>")).send("b", false, "M3", null);
		// For GET the form goes into the query instead of the body.
		assertTrue(received.get(1).startsWith("GET "), received.get(1));
		// Field 2 of the logged line, split at blanks, is the raw query. It is decoded before the
		// comparison.
		assertEquals("xml=<m>b</m>", URLDecoder.decode(received.get(1).split(" ")[2], "UTF-8"));
	}

	@Test
	void aGetWithALoginUserIsSent() throws Exception {
		// With login contexts set, the GET still reaches the server and returns its reply. The
		// server does not check credentials.
		assertEquals("<ack status='200'/>", sender(context("HTU1", url()), context("HTMT", "GET"), context("HTLU", "cm"),
				context("HTLP", "secret")).send("<a/>", false, "M7", null));
		assertTrue(received.get(0).startsWith("GET "), received.get(0));
	}

	@Test
	void aSendReceiveSenderAcceptsOnly200() throws Exception {
		// Without the SendReceive context, a 202 reply is accepted and returned.
		status = 202;
		assertEquals("<ack status='202'/>",
				sender(context("HTU1", url()), context("HTMT", "POST")).send("<a/>", false, "M4", null));
		// With SendReceive, any status other than 200 raises an IOException whose message names
		// the status.
		IOException refused = assertThrows(IOException.class,
				() -> sender(context("HTU1", url()), context("HTMT", "POST"), context("HTTM", "SendReceive")).send("<a/>", false, "M5", null));
		assertTrue(refused.getMessage().contains("202"), refused.getMessage());
		// A 500 fails even without SendReceive.
		status = 500;
		assertThrows(IOException.class, () -> sender(context("HTU1", url()), context("HTMT", "POST")).send("<a/>", false, "M6", null));
	}
}
