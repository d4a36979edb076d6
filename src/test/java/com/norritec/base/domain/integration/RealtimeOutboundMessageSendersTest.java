/*
 * Starts a local HTTP server and prepares an in-memory H2 database from the schema, the start rows
 * and the outbound rows. It creates the application context on that database and sends the same
 * order message twice, once to each external system. CM-SHOP goes to the HTTP server, whose
 * recorded request and reply are checked. CM-STORE puts the message on queue CM.ORDERS, which is
 * read back through a ConnectionFactory found by JNDI. The finally block closes the JMS
 * connection, shuts down the context and stops the server even when an assertion fails.
 */
package com.norritec.base.domain.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.environ.H2Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import java.util.Hashtable;

import javax.jms.ConnectionFactory;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

/**
 * A real-time outbound message of an outbound message type, sent to an external system through the
 * sender of its profile: an HTTP sender posts it to a local endpoint, a JMS sender puts it on a
 * queue of an ActiveMQ broker (embedded, started by the first connection to its vm:// URL; the
 * test reads the queue through the same JNDI provider the sender's JNDI server names).
 */
class RealtimeOutboundMessageSendersTest {

	private static final String MESSAGE = "<order><orderId>7</orderId><amount>12.50</amount></order>";

	@Test
	void sendsThroughTheHttpAndTheJmsSenderOfTheProfile() throws Exception {
		List<String> posted = new ArrayList<String>();
		// Port 0 binds a free port; the real port is read back from getAddress when the rows are
		// prepared.
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Records the method and body of each request and answers 200 with '<ack>7</ack>', which
		// the HTTP send returns.
		http.createContext("/orders", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				posted.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			byte[] reply = "<ack>7</ack>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		http.start();
		// Non-persistent and without JMX, so the embedded broker writes nothing to disk.
		String brokerUrl = "vm://xai?broker.persistent=false&broker.useJmx=false";
		Hashtable<String, String> jndi = new Hashtable<String, String>();
		jndi.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.activemq.jndi.ActiveMQInitialContextFactory");
		jndi.put(Context.PROVIDER_URL, brokerUrl);
		// DB_CLOSE_DELAY=-1 keeps the named database alive after the set-up connection closes, so
		// the context opens the same data later. The escaped semicolon lets INIT run both scripts.
		String url = "jdbc:h2:mem:outbound;MODE=Oracle;DB_CLOSE_DELAY=-1;"
				+ "INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'\\;RUNSCRIPT FROM 'classpath:sql/start-rows.sql'";
		ApplicationContext context = null;
		javax.jms.Connection jms = null;
		try {
			try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
				// The HTTP URL can only be filled in here, once the server has its port.
				String rows = new String(getClass().getResourceAsStream("/xai/outbound-rows.sql").readAllBytes(), StandardCharsets.UTF_8)
						.replace("@HTTPURL@", "http://localhost:" + http.getAddress().getPort() + "/orders")
						.replace("@BROKERURL@", brokerUrl);
				// Lines starting with -- are removed and the text is split at semicolons that end
				// a line, so statements run one at a time and blank pieces are skipped.
				for (String each : rows.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
					if (!each.isBlank()) {
						statement.execute(each);
					}
				}
			}
			H2Settings.use(url);
			context = new ContextFactory().createDefaultContext();
			jms = ((ConnectionFactory) new InitialContext(jndi).lookup("ConnectionFactory")).createConnection();
			jms.start();
			Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The consumer exists before the JMS send. receive waits up to ten seconds and returns
			// null if nothing arrives, in which case getText fails.
			MessageConsumer orders = session.createConsumer(session.createQueue("CM.ORDERS"));

			assertEquals("<ack>7</ack>", send("CM-SHOP"));
			assertEquals(List.of("POST " + MESSAGE), posted);

			send("CM-STORE");
			assertEquals(MESSAGE, ((TextMessage) orders.receive(10000)).getText());
		} finally {
			if (jms != null) {
				jms.close();
			}
			if (context != null) {
				context.shutdown();
			}
			ApplicationProperties.initialize();
			http.stop(0);
		}
	}

	/**
	 * Sends MESSAGE as outbound message type CM-ORDER to the given external system, in a new
	 * session of a system request in language ENG, and returns what create answers.
	 */
	private static String send(String pExternalSystem) {
		RequestContext request = RequestContext.buildSystemRequestContext();
		request.setLanguageCode("ENG");
		return new SessionExecutable<String>() {
			@Override
			public String execute() {
				return RealtimeOutboundMessage.Factory.newInstance().create("CM-ORDER", pExternalSystem, MESSAGE, false);
			}
		}.doInNewSession(request);
	}
}
