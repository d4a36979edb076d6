/*
 * Host stand-in: the multi-purpose listener (the XAI server that runs receivers and hands their
 * requests to the adapters of the XAI services), which the code names but does not hold.
 * This is its plainest working form: a start that reads a settings file, named JDBC connections,
 * receivers each in a thread of its own, and one processor per service name.
 */
package com.norritec.mpl.server;

import com.norritec.mpl.receiving.IReceiver;
import com.norritec.mpl.receiving.IReceiverUtil;
import com.norritec.mpl.receiving.ReceiverInitException;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.request.Request;
import com.norritec.mpl.server.async.IRequestDelivery;
import com.norritec.mpl.server.jdbc.IJDBCConnection;
import com.norritec.mpl.server.jdbc.JDBCConnection;
import com.norritec.mpl.server.jdbc.JDBCConnectionException;
import com.norritec.mpl.stagingtable.XMLStagingUploadCtlTableUtil;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.common.CorDaptixMessage;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.ExternalParameterFactory;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLParsingException;
import com.norritec.xai.util.xml.XMLUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The multi-purpose listener in its plainest form: it starts receivers, each in a thread of its
 * own, and runs the requests they deliver, in the delivering thread, through the processor
 * registered for the request's service (the request element in the SOAP body). It is no
 * message broker: a request is run once, and a failure is logged. A failed request that a staging
 * control record gave (sender parameter stagingTableCtlId) puts that record in error, with the
 * failure's message in the message log of the record's scheduler.
 * <p>
 * Start: {@code MPLServer <settings file>}; it runs until stopped. The settings file is read as a
 * parameter set ({@link ExternalParameterFactory}): the root element's attributes are the server
 * options (e.g. adminPort, numberRecordsMPLprocess), and its lists are
 * <pre>
 * &lt;MPLServer adminPort="6502"&gt;
 *   &lt;JDBCConnections&gt;&lt;JDBCConnection name="staging" url="jdbc:h2:..." user="sa" password=""/&gt;&lt;/JDBCConnections&gt;
 *   &lt;Processors&gt;&lt;Processor name="service name" class="processor class" .../&gt;&lt;/Processors&gt;
 *   &lt;Receivers&gt;&lt;Receiver name="..." class="receiver class" jdbcConnection="staging" readInterval="5"/&gt;&lt;/Receivers&gt;
 * &lt;/MPLServer&gt;
 * </pre>
 * A processor is made by its class's constructor that takes its element (as parameters) and this
 * server; a receiver by its class's constructor without arguments, then started with its element.
 */
public class MPLServer implements IRequestDelivery, IReceiverUtil, IRequestProcessor {

	private static final Logger logger = LoggerFactory.getLogger(MPLServer.class);

	private static final String SOAP_BODY = "Body";

	private static final String STAGING_CONTROL_ID_PARM = "stagingTableCtlId";
	private static final String JDBC_CONNECTION_PARM = "jdbcConnection";
	// the staging upload's message when an upload cannot start (as XMLStagingTableUploadController logs it)
	private static final int UPLOAD_FAIL_INIT_MSG_CATEGORY = 11011;
	private static final int UPLOAD_FAIL_INIT_MSG_NUMBER = 5003;
	private static final String STAGING_CONTROL_ERROR_SQL =
			"update CI_XML_STG_CTL set XML_STG_STATUS_FLG = ? where XML_STG_CTL_ID = ?";
	private static final String STAGING_CONTROL_SCHEDULER_SQL =
			"select SCHEDULER_ID from CI_XML_STG_CTL where XML_STG_CTL_ID = ?";

	private final ServerUtil oServerUtil;
	private final Map<String, IRequestProcessor> oProcessors = new ConcurrentHashMap<String, IRequestProcessor>();
	private final List<IReceiver> oReceivers = new ArrayList<IReceiver>();
	private final List<Thread> oThreads = new ArrayList<Thread>();

	public MPLServer(ServerUtil pServerUtil) {
		oServerUtil = pServerUtil;
	}

	/**
	 * Starts the server of the settings file and runs until the process is stopped.
	 */
	public static void main(String[] pArgs) throws Exception {
		if (pArgs.length != 1) {
			System.err.println("Usage: MPLServer <settings file>");
			System.exit(2);
		}
		MPLServer server = start(pArgs[0]);
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		logger.info("MPL server started with " + server.oProcessors.size() + " processors and "
				+ server.oReceivers.size() + " receivers");
		Thread.currentThread().join();
	}

	/**
	 * Creates the server of the settings file: its options and JDBC connections, registers its
	 * processors and starts its receivers.
	 */
	public static MPLServer start(String pSettingsFile) throws Exception {
		Element root = new XMLUtil().getDomDocumentFromUri(new File(pSettingsFile).toURI().toString())
				.getDocumentElement();
		IExternalParameters settings = ExternalParameterFactory.createExternalParameterObject(root);
		Properties options = new Properties();
		NamedNodeMap attributes = root.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			options.setProperty(((Attr) attributes.item(i)).getName(), ((Attr) attributes.item(i)).getValue());
		}
		ServerUtil serverUtil = new ServerUtil(options);
		for (IExternalParameters each : list(settings, "JDBCConnections")) {
			serverUtil.getJDBCUtil().addJDBCConnection(each.getId(), new JDBCConnection(
					each.getParameterValue("url"), each.getParameterValue("user"), each.getParameterValue("password")));
		}
		MPLServer server = new MPLServer(serverUtil);
		for (IExternalParameters each : list(settings, "Processors")) {
			server.registerProcessor(each.getId(), server.createProcessor(each));
		}
		for (IExternalParameters each : list(settings, "Receivers")) {
			server.startReceiver((IReceiver) Class.forName(each.getParameterValue("class"))
					.getDeclaredConstructor().newInstance(), each);
		}
		return server;
	}

	private static List<IExternalParameters> list(IExternalParameters pSettings, String pListName) {
		List<IExternalParameters> result = new ArrayList<IExternalParameters>();
		for (Iterator it = pSettings.getListParameterIterator(pListName); it != null && it.hasNext();) {
			result.add((IExternalParameters) it.next());
		}
		return result;
	}

	private IRequestProcessor createProcessor(IExternalParameters pParameters) throws Exception {
		Class<?> processorClass = Class.forName(pParameters.getParameterValue("class"));
		for (Constructor<?> each : processorClass.getConstructors()) {
			Class<?>[] types = each.getParameterTypes();
			if (types.length == 2 && types[0].isAssignableFrom(IExternalParameters.class) && types[1].isInstance(this)) {
				return (IRequestProcessor) each.newInstance(pParameters, this);
			}
		}
		throw new XAI_Exception("Processor class " + processorClass.getName()
				+ " has no constructor taking its parameters and the server");
	}

	/**
	 * The token that marks the work this server has taken: the host name and the server's admin
	 * port, e.g. host1:6502.
	 */
	public static String getRegisteringToken(String pAdminPort) {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			host = "localhost";
		}
		return host + ":" + (pAdminPort == null ? "" : pAdminPort.trim());
	}

	/**
	 * Runs the requests of the named service through the processor.
	 */
	public void registerProcessor(String pServiceName, IRequestProcessor pProcessor) {
		oProcessors.put(pServiceName, pProcessor);
	}

	/**
	 * Initializes the receiver and starts it in a thread of its own.
	 */
	public synchronized void startReceiver(IReceiver pReceiver, IExternalParameters pParameters)
			throws ReceiverInitException {
		pReceiver.init(pParameters, request -> deliverRequest(request, pParameters), this);
		Thread thread = new Thread(pReceiver, pReceiver.getNameForThread());
		thread.setDaemon(true);
		oReceivers.add(pReceiver);
		oThreads.add(thread);
		thread.start();
	}

	/**
	 * Stops the receivers and waits for their threads to end.
	 */
	public synchronized void stop() {
		for (IReceiver each : oReceivers) {
			each.stopRun();
		}
		for (Thread each : oThreads) {
			try {
				each.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		oReceivers.clear();
		oThreads.clear();
	}

	@Override
	public IRequest createRequestObject() {
		return new Request();
	}

	@Override
	public ServerUtil getServerUtil() {
		return oServerUtil;
	}

	@Override
	public void deliverRequest(IRequest pRequest) {
		deliverRequest(pRequest, null);
	}

	private void deliverRequest(IRequest pRequest, IExternalParameters pReceiverParameters) {
		try {
			process(pRequest);
		} catch (XAI_Exception e) {
			oServerUtil.log("Request failed: " + e.getMessage(), e);
			markStagingControlInError(pRequest, pReceiverParameters, e.getCorDaptixMessage());
		} catch (RuntimeException e) {
			logger.error("Request failed", e);
			markStagingControlInError(pRequest, pReceiverParameters, null);
		}
	}

	private static String stagingControlId(IRequest pRequest) {
		return pRequest.getSenderParameters() == null ? null
				: pRequest.getSenderParameters().getParameterValue(STAGING_CONTROL_ID_PARM);
	}

	private IJDBCConnection receiverConnection(IExternalParameters pReceiverParameters) {
		return pReceiverParameters == null ? null
				: oServerUtil.getJDBCUtil().getJDBCConnection(pReceiverParameters.getParameterValue(JDBC_CONNECTION_PARM));
	}

	/**
	 * Puts the staging control record that gave the request in error and logs the message (the
	 * failure's own, else the upload's "could not start") for the record's scheduler, through the
	 * JDBC connection of the receiver that delivered the request.
	 */
	private void markStagingControlInError(IRequest pRequest, IExternalParameters pReceiverParameters,
			CorDaptixMessage pMessage) {
		String controlId = stagingControlId(pRequest);
		IJDBCConnection jdbcConnection = receiverConnection(pReceiverParameters);
		if (controlId == null || jdbcConnection == null) {
			return;
		}
		try (Connection con = jdbcConnection.getConnection()) {
			long id = Long.parseLong(controlId.trim());
			try (PreparedStatement stmt = con.prepareStatement(STAGING_CONTROL_ERROR_SQL)) {
				stmt.setString(1, "E ");
				stmt.setLong(2, id);
				stmt.execute();
			}
			long schedulerId = 0;
			try (PreparedStatement stmt = con.prepareStatement(STAGING_CONTROL_SCHEDULER_SQL)) {
				stmt.setLong(1, id);
				try (ResultSet rs = stmt.executeQuery()) {
					schedulerId = rs.next() ? rs.getLong(1) : 0;
				}
			}
			if (schedulerId > 0) {
				if (pMessage == null) {
					XMLStagingUploadCtlTableUtil.updateMsgLog(con, schedulerId, UPLOAD_FAIL_INIT_MSG_CATEGORY,
							UPLOAD_FAIL_INIT_MSG_NUMBER, null);
				} else {
					XMLStagingUploadCtlTableUtil.updateMsgLog(con, schedulerId, pMessage.getCategory(),
							pMessage.getNumber(), pMessage.getParameters());
				}
			}
			con.commit();
		} catch (SQLException | JDBCConnectionException | NumberFormatException e) {
			oServerUtil.log("Unable to put staging control record " + controlId + " in error: " + e.getMessage(), e);
		}
	}

	/**
	 * Runs the request through the processor of its service.
	 */
	@Override
	public String process(IRequest pRequest) throws XAI_Exception {
		String serviceName = getServiceName(pRequest.getData());
		IRequestProcessor processor = oProcessors.get(serviceName);
		if (processor == null) {
			throw new XAI_Exception("No service " + serviceName + " in this server");
		}
		return processor.process(pRequest);
	}

	/**
	 * @return the service element of the request: the first element in the SOAP body, or the root
	 *         element when the request has no envelope
	 */
	public static Element getServiceElement(String pRequestXML) throws XAI_Exception {
		if (pRequestXML == null) {
			throw new XAI_Exception("Request without data");
		}
		Element root;
		try {
			root = new XMLUtil().getDomDocumentFromString(pRequestXML).getDocumentElement();
		} catch (XMLParsingException e) {
			throw new XAI_Exception(e.getMessage(), e);
		}
		Element body = null;
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && SOAP_BODY.equals(localName((Element) child))) {
				body = (Element) child;
			}
		}
		if (body == null) {
			return root;
		}
		Element service = firstChildElement(body);
		if (service == null) {
			throw new XAI_Exception("Empty SOAP body");
		}
		return service;
	}

	private static String getServiceName(String pRequestXML) throws XAI_Exception {
		return localName(getServiceElement(pRequestXML));
	}

	private static Element firstChildElement(Element pParent) {
		for (Node child = pParent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) child;
			}
		}
		return null;
	}

	private static String localName(Element pElement) {
		return pElement.getLocalName() != null ? pElement.getLocalName() : pElement.getTagName();
	}
}
