package com.norritec.mpl.server;

import com.norritec.mpl.receiving.IReceiver;
import com.norritec.mpl.receiving.IReceiverUtil;
import com.norritec.mpl.receiving.ReceiverInitException;
import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.request.Request;
import com.norritec.mpl.server.async.IRequestDelivery;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLParsingException;
import com.norritec.xai.util.xml.XMLUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The multi-purpose listener in its plainest form: it starts receivers, each in a thread of its
 * own, and runs the requests they deliver, in the delivering thread, through the processor
 * registered for the request's service (the request element in the SOAP body). It is no
 * message broker: a request is run once, and a failure is logged.
 */
public class MPLServer implements IRequestDelivery, IReceiverUtil, IRequestProcessor {

	private static final Logger logger = LoggerFactory.getLogger(MPLServer.class);

	private static final String SOAP_BODY = "Body";

	private final ServerUtil oServerUtil;
	private final Map<String, IRequestProcessor> oProcessors = new ConcurrentHashMap<String, IRequestProcessor>();
	private final List<IReceiver> oReceivers = new ArrayList<IReceiver>();
	private final List<Thread> oThreads = new ArrayList<Thread>();

	public MPLServer(ServerUtil pServerUtil) {
		oServerUtil = pServerUtil;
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
		pReceiver.init(pParameters, this, this);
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
		try {
			process(pRequest);
		} catch (XAI_Exception e) {
			oServerUtil.log("Request failed: " + e.getMessage(), e);
		} catch (RuntimeException e) {
			logger.error("Request failed", e);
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
