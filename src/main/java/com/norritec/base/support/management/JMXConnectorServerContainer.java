/*
 * Keeps one process-wide record of started JMX connector servers, keyed by the URL string each one
 * was started with. startConnector rewrites the caller's RMI URL into explicit host and port
 * parts, builds a connector over ManagementRegistrar's private MBean server, starts it and records
 * it. stopConnector and stopAllConnectors use the same keys to stop servers and forget them. The
 * map is the only shared state, and the instance is created on the first getInstance call.
 */
package com.norritec.base.support.management;

import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanServer;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

public final class JMXConnectorServerContainer {
	private static final Logger logger = LoggerFactory.getLogger(JMXConnectorServerContainer.class);
	private static JMXConnectorServerContainer instance;
	/**
	 * Keyed by the exact string passed to startConnector, so stopConnector needs that same string;
	 * starting again with an equal string replaces the entry.
	 */
	private Map<String, JMXConnectorServer> jmxConnectorMap;
	
	private JMXConnectorServerContainer() {
		this.jmxConnectorMap = new HashMap<String, JMXConnectorServer>();
	}
	
	public static JMXConnectorServerContainer getInstance() {
		if (instance == null) {
			instance = new JMXConnectorServerContainer();
		}
		return instance;
	}
	
	
	public void startConnector(String url) throws IOException {
		startConnector(url, false);
	}
	
	public void startConnector(String url, boolean authenticate) throws IOException {
        // Retrieve the MBeanServer
        MBeanServer mBeanServer = ManagementRegistrar.getInstance().getMBeanServer();
		
		// Create JMXServiceURL
		JMXServiceURL jmxServiceURL = getJMXServiceUrl(url);
		
		// Create and start a JMXConnectorServer
        JMXConnectorServer connectorServer = null;
        // Both file paths are built from the SPLEBASE property, the platform file separator and
        // the configured file name, and the environment also names the "jmxrealm" login
        // configuration.
        if(authenticate) {
        	String pwdFile = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE") +
        						System.getProperty("file.separator") +
        							ApplicationProperties.getNullableProperty("jmx.remote.x.password.file");
        	String accFile = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE") +
									System.getProperty("file.separator") +
										ApplicationProperties.getNullableProperty("jmx.remote.x.access.file");
        	logger.info("Using the Password file ["+pwdFile+"] and Access file ["+accFile+"] for JMX.");
        	Map<String, String> env = new HashMap<String, String>();
        	env.put("jmx.remote.x.password.file", pwdFile);
        	env.put("jmx.remote.x.access.file", accFile);
        	env.put("jmx.remote.x.login.config", "jmxrealm");
            connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(jmxServiceURL, env, mBeanServer);
        } else {
        	connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(jmxServiceURL, null, mBeanServer);
        }
        // The server is recorded only after start() returns, so a start that throws leaves the map
        // unchanged.
        connectorServer.start();
        logger.debug("Started JMX Connector at: "+jmxServiceURL);
        jmxConnectorMap.put(url, connectorServer);
	}
	
	private JMXServiceURL getJMXServiceUrl(String url) throws MalformedURLException {
		// Do not delete the following statement
		new JMXServiceURL(url);
		String host = null;
		String portString = null;
		String path = null;
		Pattern URL_PATTERN = Pattern.compile("^service:jmx:rmi:\\/\\/\\/jndi\\/rmi:\\/\\/(.*?):(\\d+)\\/(.*)");
		Matcher matcher = URL_PATTERN.matcher(url);
		while(matcher.find()) {
			host = matcher.group(1);
			portString = matcher.group(2);
			path = matcher.group(3);
		}
		int port = Integer.parseInt(portString);
		String newPath = "/jndi/rmi://"+host+":"+port+"/"+path;
		return new JMXServiceURL("rmi", host, port, newPath);
	}
	
	public void startBatchConnector(String url, boolean authenticate) throws IOException {
        // Make sure the registrar is created for batch before starting the connector
		ManagementRegistrar.getInstanceForBatch().getMBeanServer();
		startConnector(url, authenticate);
	}
	
	public void stopConnector(String url) throws IOException {
		if(jmxConnectorMap.containsKey(url)){
			JMXConnectorServer server = jmxConnectorMap.get(url);
			// Inactive servers are not stopped, but their entry is removed either way.
			if(server.isActive()) {
				server.stop();
			}
			jmxConnectorMap.remove(url);
		} else {
			logger.warn("Couldn't not stop Connector at url:"+url+".  Unknown URL");
		}
	}
	
	public void stopAllConnectors() {
		Set<String> urls = jmxConnectorMap.keySet();
		Iterator<String> iter = urls.iterator();
		String url = null;
		while(iter.hasNext()) {
			url = iter.next();
			JMXConnectorServer connector;
			try {
				connector = jmxConnectorMap.get(url);
				// An IOException from one connector is logged and the loop moves on; the map is
				// cleared afterwards regardless.
				if(connector.isActive()) {
					connector.stop();
				}
			} catch (IOException ex) {
				logger.error("Couldn't stop connector at:"+url+"..."+ex);
			}
		}
		jmxConnectorMap.clear();
	}
	
	public Set<String> getConnectorURLs() {
		// This is the map's live key view, so it changes as connectors start and stop.
		return jmxConnectorMap.keySet();
	}
}
