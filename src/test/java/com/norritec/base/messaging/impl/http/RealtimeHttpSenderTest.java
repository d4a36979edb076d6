/*
 * Tests RealtimeHttpSender and its descriptor as configured by sender contexts. Each test builds a
 * fake XaiSender from type-coded contexts and initializes a RealtimeHttpSenderDescriptor with it,
 * then a Probe sender with the descriptor. Probe subclasses the sender to reach its URI, header
 * and form builders, so most checks need no network. One test runs a JDK HttpServer to see the
 * real request and a failed reply. Parameters are passed in a map keyed by name.
 */
package com.norritec.base.messaging.impl.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.messaging.impl.AbstractUrlBasedSenderDescriptor.SecurityType;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.ResponseProcessingException;
import javax.ws.rs.core.MultivaluedMap;

import org.junit.jupiter.api.Test;

/**
 * A real-time HTTP sender as configured by its sender contexts: the URL pieces, dynamic path and
 * query parameters, headers, form data and timeouts.
 */
class RealtimeHttpSenderTest {

	/** Opens the sender's request building to the test. */
	private static final class Probe extends RealtimeHttpSender {
		/**
		 * buildURI combines the descriptor's URL pieces with the parameter map. A later check
		 * shows the caller's map is left unchanged.
		 */
		URI uri(Map<String, String> params) throws Exception {
			return buildURI(params);
		}

		/**
		 * Merges the caller's headers with the configured ones.
		 */
		Map<String, List<String>> headers(Map<String, List<String>> dynamic) {
			return allHttpHeaders(dynamic);
		}

		MultivaluedMap<String, String> form(String payload) {
			// The cast needs the sender to have been initialized with a
			// RealtimeHttpSenderDescriptor.
			RealtimeHttpSenderDescriptor descriptor = (RealtimeHttpSenderDescriptor) getSenderDescriptor();
			return buildForm(descriptor.getHttpFormDataMap(), payload);
		}
	}

	private static SenderContext context(String type, String value) {
		return Fakes.of(SenderContext.class, "getSenderContextType", Fakes.of(SenderContextTypeLookup.class, "trimmedValue", type),
				"getContextValue", value);
	}

	private static RealtimeHttpSenderDescriptor configured(SenderContext... contexts) throws Exception {
		// The id carries trailing blanks, which getSenderId is expected to trim to CM-HTTP.
		XaiSender sender = Fakes.of(XaiSender.class, "getId", new XaiSender_Id("CM-HTTP  "), "getContexts",
				Fakes.list(XaiSenderContexts.class, (Object[]) contexts));
		RealtimeHttpSenderDescriptor descriptor = new RealtimeHttpSenderDescriptor();
		descriptor.initialize(sender);
		return descriptor;
	}

	private static Probe senderFor(RealtimeHttpSenderDescriptor descriptor) {
		Probe probe = new Probe();
		// Every Probe method reads the descriptor set here, so this call must come first.
		probe.intialize(descriptor);
		return probe;
	}

	@Test
	void postsThePayloadToTheBuiltUrlAndRefusesAFailedReply() throws Exception {
		List<String> received = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// X-Trace is logged as the list of all its values. A path ending in /bad is answered
			// with 500.
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ exchange.getRequestHeaders().getFirst("Content-Type") + " " + exchange.getRequestHeaders().get("X-Trace") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			int status = exchange.getRequestURI().getPath().endsWith("/bad") ? 500 : 200;
			byte[] reply = "<ok/>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		try {
			// $pathParms in HTU1 is replaced from the parameter map at send time.
			RealtimeHttpSenderDescriptor descriptor = configured(
					context("HTU1", "http://localhost:" + server.getAddress().getPort() + "/in/$pathParms"),
					context("HTMT", "POST"), context("HTHD", "X-Trace:static"));
			Map<String, String> params = new HashMap<String, String>();
			params.put("pathParms", "orders");
			Map<String, List<String>> headers = new HashMap<String, List<String>>();
			// The caller's X-Trace value 'dynamic' is added to the configured 'static'.
			headers.put("X-Trace", new ArrayList<String>(Arrays.asList("dynamic")));

			assertEquals("<ok/>", senderFor(descriptor).send("<order/>", params, headers));
			// The list shows a single X-Trace value, 'dynamic,static', with the caller's value
			// first. The content type is text/xml with charset UTF-8.
			assertEquals("POST /in/orders text/xml;charset=UTF-8 [dynamic,static] <order/>", received.get(0));

			params.put("pathParms", "bad");
			// A 500 reply makes send throw ResponseProcessingException. Null caller headers are
			// accepted.
			assertThrows(ResponseProcessingException.class, () -> senderFor(descriptor).send("<order/>", params, null));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void urlJoinsItsPiecesAndTakesPathAndQueryParameters() throws Exception {
		RealtimeHttpSenderDescriptor descriptor = configured(context("HTU1", "http://localhost:8080/api/"),
				context("HTU2", "accounts/$pathParms"), context("HTMT", "GET"));
		Map<String, String> params = new HashMap<String, String>();
		params.put("pathParms", "4711");
		// Pairs are split at ';' and each value at its first '='. Values are URL-encoded and the
		// pairs joined with '&': 'a+b c=d' becomes a%2Bb%20c%3Dd.
		params.put("queryParms", "from=2024-01-01;note=a+b c=d");
		URI uri = senderFor(descriptor).uri(params);

		assertEquals("http://localhost:8080/api/accounts/4711?from=2024-01-01&note=a%2Bb%20c%3Dd", uri.toString());
		// The caller's queryParms entry is not rewritten.
		assertEquals("from=2024-01-01;note=a+b c=d", params.get("queryParms"));
	}

	@Test
	void onlyDefinedParametersAreSubstituted() throws Exception {
		RealtimeHttpSenderDescriptor descriptor = configured(context("HTU1", "http://localhost/$pathParms?x=$other"));
		Map<String, String> params = new HashMap<String, String>();
		params.put("pathParms", "p");
		params.put("other", "o");
		// A name other than pathParms or queryParms is not substituted, even though it is in the
		// map, so '$other' stays literal.
		assertEquals("http://localhost/p?x=$other", senderFor(descriptor).uri(params).toString());
	}

	@Test
	void contextsGiveHeadersFormDataTimeoutsAndDefaults() throws Exception {
		RealtimeHttpSenderDescriptor descriptor = configured(context("HTU1", "http://localhost/"),
				context("HTHD", "X-Tenant: t1"), context("HTHD", "x-tenant:t2"), context("HTHD", "NoColon"),
				context("HTFR", "xml=<in>@XMLMSG@</in>"), context("HTFR", "=ignored"), context("HTFR", "mode=a=b"),
				context("RSTO", "30"), context("HTTO", "5"), context("HTTM", "send"), context("STYP", "DIGEST"));

		// Header names are upper-cased as keys, so X-Tenant and x-tenant gather under X-TENANT in
		// configuration order. The first value keeps its leading blank, and 'NoColon' adds no
		// header.
		assertEquals(Arrays.asList(" t1", "t2"), descriptor.getHttpHeaders().get("X-TENANT"));
		assertEquals(1, descriptor.getHttpHeaders().size());
		// Timeouts are given in seconds and stored in milliseconds: 30 becomes 30000, 5 becomes
		// 5000.
		assertEquals(30000, descriptor.getResponseTimeout());
		assertEquals(5000, descriptor.getHttpTimeout());
		assertTrue(descriptor.isOneWay());
		// STYP DIGEST still leaves the security type NOTSET.
		assertEquals(SecurityType.NOTSET, descriptor.getSecurityType());
		// With no contexts for them, the content type is text/xml and the encoding UTF-8.
		assertEquals("text/xml", descriptor.getContentType());
		assertEquals("UTF-8", descriptor.getOutboundCharEncoding());
		assertEquals("CM-HTTP", descriptor.getSenderId());

		MultivaluedMap<String, String> form = senderFor(descriptor).form("<a/>");
		// '@XMLMSG@' is replaced by the payload. The pair with an empty name is dropped, and
		// 'mode=a=b' is split at its first '=' only.
		assertEquals(Arrays.asList("<in><a/></in>"), form.get("xml"));
		assertEquals(Arrays.asList("a=b"), form.get("mode"));
		assertEquals(2, form.size());
	}

	@Test
	void callerHeadersComeBeforeConfiguredOnesWhateverTheirCase() throws Exception {
		RealtimeHttpSenderDescriptor descriptor = configured(context("HTU1", "http://localhost/"), context("HTHD", "Accept:text/xml"));
		Probe sender = senderFor(descriptor);
		// With no caller headers, the configured map itself is returned.
		assertTrue(sender.headers(null) == descriptor.getHttpHeaders());

		Map<String, List<String>> dynamic = new HashMap<String, List<String>>();
		dynamic.put("accept", new ArrayList<String>(Arrays.asList("application/json")));
		dynamic.put("X-Trace", new ArrayList<String>(Arrays.asList("42")));
		Map<String, List<String>> all = sender.headers(dynamic);
		// Names are matched without regard to case. The caller's 'accept' value comes first under
		// the configured key ACCEPT, while a header only the caller gives keeps its own spelling.
		assertEquals(Arrays.asList("application/json", "text/xml"), all.get("ACCEPT"));
		assertEquals(Arrays.asList("42"), all.get("x-trace"));
		// Merging leaves the descriptor's configured map unchanged.
		assertFalse(descriptor.getHttpHeaders().containsKey("X-Trace"));
	}
}
