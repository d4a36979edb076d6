/*
 * Starts DeployedWebApplication with seed SQL, logs in as the standard user, fetches a security
 * token, and posts form requests to the PageAdd and PageRead servlets. The first test adds a batch
 * message and reads it back using the key found in the add response. The second starts a JDK
 * HttpServer and writes its URL into the sender context before logging in. It then adds a
 * real-time message and checks both what the server received and what the add response returned.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.web.DeployedWebApplication;
import com.norritec.base.web.DeployedWebApplication.Response;
import com.norritec.base.web.DeployedWebApplication.Session;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * An outbound message added through the outbound message maintenance (page servlets of the deployed
 * web application, logged in as SYSUSER) gets its key from the system and is read back with its
 * information: type, external system and status, each by its description; a real-time one is sent
 * through the sender of its profile to a local HTTP endpoint.
 */
class OutboundMessagePageTest {

	@Test
	void addedMessageIsReadBackWithItsInformation() throws Exception {
		try (DeployedWebApplication application = new DeployedWebApplication().sql("xai/outbound-page-rows.sql").start()) {
			Session session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
			// The token is sent with every post as ouafSecurityToken.
			String token = session.get("/restSecurityToken").body;
			// The source is written as &lt; and &gt; because field places values into the pageBody
			// XML without escaping them.
			String added = post(session, token, "/PageAdd", "pageBody", "<pageBody>" + field("OUTMSG_TYPE_CD", "CM-ORDER")
					+ field("NT_XID_CD", "CM-SHOP") + field("OUTMSG_PROC_METH_FLG", "BAT") + field("OUTMSG_STATUS_FLG", "P")
					+ field("XML_SOURCE", "&lt;order&gt;7&lt;/order&gt;") + "</pageBody>");
			// The generated key is 14 digits long, and the captured group is reused as the key for
			// the read.
			Matcher id = Pattern.compile("\"OUTMSG_ID\": \"(\\d{14})\"").matcher(added);
			assertTrue(id.find(), added);

			String page = post(session, token, "/PageRead", "OUTMSG_ID", id.group(1));
			assertTrue(page.contains("\"OUTMSG_INFO\": \"Order - Shop - Pending\""), page);
			// The read returns the source unescaped, with its slash escaped inside the JSON text.
			assertTrue(page.contains("\"XML_SOURCE\": \"<order>7<\\/order>\""), page);
		}
	}

	@Test
	void realTimeMessageIsSentToTheEndpointOfItsProfile() throws Exception {
		List<String> posted = new ArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back through getAddress when the
		// URL is written.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Records each request body and answers 200 with a fixed acknowledgement, whose text must
		// come back as XML_RESPONSE.
		http.createContext("/orders", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			byte[] reply = "<ack>7</ack>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		http.start();
		try (DeployedWebApplication application = new DeployedWebApplication().sql("xai/outbound-rows.sql")
				.sql("xai/outbound-type-bo-rows.sql").start()) {
			// The URL must be in place before the add, since the add response already carries the
			// endpoint's reply.
			try (Connection connection = application.database(); PreparedStatement url = connection.prepareStatement(
					"UPDATE CI_XAI_SNDR_CTX SET F1_CTXT_VAL_LONG = ? WHERE XAI_SENDER_ID = 'CMHTTP' AND SENDER_CTXT_FLG = 'HTU1'")) {
				url.setString(1, "http://localhost:" + http.getAddress().getPort() + "/orders");
				url.executeUpdate();
			}
			Session session = application.login(DeployedWebApplication.USER, DeployedWebApplication.PASSWORD);
			String added = post(session, session.get("/restSecurityToken").body, "/PageAdd", "pageBody", "<pageBody>"
					+ field("OUTMSG_TYPE_CD", "CM-ORDER") + field("NT_XID_CD", "CM-SHOP") + field("OUTMSG_PROC_METH_FLG", "F1RT")
					+ field("OUTMSG_STATUS_FLG", "P") + field("XML_SOURCE", "&lt;order&gt;7&lt;/order&gt;") + "</pageBody>");
			// Exactly one request reached the server, and it carried the unescaped source.
			assertEquals(List.of("<order>7</order>"), posted);
			assertTrue(added.contains("\"XML_RESPONSE\": \"<ack>7<\\/ack>\""), added);
		} finally {
			// Stops the server even when the application fails to start or an assertion fails.
			http.stop(0);
		}
	}

	/**
	 * Sends one form field together with the fixed service name and the token, all URL-encoded,
	 * and fails the test unless the status is 200.
	 */
	private static String post(Session pSession, String pToken, String pServlet, String pName, String pValue) throws Exception {
		Response response = pSession.post(pServlet, "application/x-www-form-urlencoded", "service=OutboundMessageMaintenance"
				+ "&ouafSecurityToken=" + URLEncoder.encode(pToken, StandardCharsets.UTF_8) + "&" + pName + "="
				+ URLEncoder.encode(pValue, StandardCharsets.UTF_8));
		assertEquals(200, response.status, response.body);
		return response.body;
	}

	/**
	 * The value is inserted as given, so callers escape any markup it contains.
	 */
	private static String field(String pName, String pValue) {
		return "<field name=\"" + pName + "\">" + pValue + "</field>";
	}
}
