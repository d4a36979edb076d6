/*
 * Holds a private MBean server and the JVM platform MBean server, and registers each managed
 * resource on both. getInstance and getInstanceForBatch share one instance, and whichever runs
 * first sets the mode. The batch mode also exposes the platform server remotely over RMI, choosing
 * a port from configuration when none is preset. It then records the resulting service URL for
 * getRemoteJMXUrl.
 */
package com.norritec.base.support.management;

import com.norritec.base.support.batch.management.cluster.JMXConnectorHelper;
import com.norritec.base.support.cobol.host.RmiHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

final public class ManagementRegistrar {
    private static ManagementRegistrar instance;
	private static final Logger logger = LoggerFactory.getLogger(ManagementRegistrar.class);
	
	/**
	 * This is the JVM's standard port property for its built-in remote management agent;
	 * setupRemoteConnection both reads and sets it.
	 */
	private final String REMOTE_PORT_PROPERTY = "com.sun.management.jmxremote.port";
    
    private MBeanServer mBeanServer;
	private MBeanServer platformMBeanServer;
	/**
	 * Used when oracle.ouaf.jmx.remote.maxPortsToTry is not configured.
	 */
	private int defaultMaxPortsToTry = 200;
	private String remoteJMXUrl;
	
	private ManagementRegistrar(boolean isBatch) {
		// The string becomes this private server's default domain.
		mBeanServer = MBeanServerFactory.createMBeanServer("ManagementRegistrar");
		platformMBeanServer = ManagementFactory.getPlatformMBeanServer();
	
		if (isBatch) {
			setupRemoteConnection();
		}
	}
    
    private void setupRemoteConnection() {
    	String remotePort = System.getProperty(REMOTE_PORT_PROPERTY);
    	
    	try {
    		int port;
	    	// With a preset port, the code does not start a connector; it only checks that the
	    	// registry on that port has a "jmxrmi" binding.
	    	if (remotePort != null) {
	    		port = Integer.parseInt(remotePort);
	    		if (!isRMIStarted(port)) {
	    			throw new Exception("Error starting platform mbean connector on port: " + remotePort);
	    		}
	    	} else {
	    		port = getRMIPort();
	    		System.setProperty(REMOTE_PORT_PROPERTY, Integer.toString(port));
	    		LocateRegistry.createRegistry(port);
    			String path = "/jndi/rmi://" + getHostName() + ":" + port + "/jmxrmi";
	    		JMXServiceURL url = new JMXServiceURL("rmi", getHostName(), port, path);
	    		JMXConnectorServer cs = null;
	    		boolean authenticate = JMXConnectorHelper.isSecuritySet();
	    		if(authenticate) {
	            	String pwdFile = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE") +
	                					System.getProperty("file.separator") +
	                						ApplicationProperties.getNullableProperty("jmx.remote.x.password.file");
	            	String accFile = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE") +
			            					System.getProperty("file.separator") +
			            						ApplicationProperties.getNullableProperty("jmx.remote.x.access.file");
	            	logger.info("Using the Password file ["+pwdFile+"] and Access file ["+accFile+"] for JMXRMI Management Registrar.");
	            	Map<String, String> env = new HashMap<String, String>();
	            	env.put("jmx.remote.x.password.file", pwdFile);
	            	env.put("jmx.remote.x.access.file", accFile);
	            	env.put("jmx.remote.x.login.config", "jmxrealm");
	    			cs = JMXConnectorServerFactory.newJMXConnectorServer(url, env, platformMBeanServer);
	    		} else {
	    	        cs = JMXConnectorServerFactory.newJMXConnectorServer(url, new HashMap<>(), platformMBeanServer);
	    		}
	    		
	    		cs.start();
	    		// The same "jmxrmi" lookup used for a preset port confirms that the start worked.
	    		if (!isRMIStarted(port)) {
	    			throw new Exception("Could not start platform mbean connector on port " + port);
	    		}
	    	}
	    	
	    	remoteJMXUrl = "service:jmx:rmi:///jndi/rmi://" + getHostName() + ":" + port + "/jmxrmi";
	    	
	    	logger.info("Using port " + port + " for platform mbean");
	    	logger.info("Using platform mbean URL: " + remoteJMXUrl);
    	} catch (Exception e) {
    		// Any failure, including a non-numeric preset port or a failed check, is logged and
    		// rethrown, so building the batch instance fails.
    		throw LoggedException.wrap(logger, "Error starting platform mbean connector", e);
    	}
    }
    
    private int getRMIPort() {
    	// The start port comes from oracle.ouaf.jmx.remote.startPort, or else from
    	// spl.runtime.management.rmi.port. If both are blank, an exception is raised, and a
    	// non-numeric value is wrapped. For "7000", RmiHelper receives 7000, the try limit (200 by
    	// default) and an empty set.
    	int maxPortsToTry = ApplicationProperties.getNumericPropertyValue("oracle.ouaf.jmx.remote.maxPortsToTry", "Max number of ports to try platform mbean port ", defaultMaxPortsToTry);
    	
    	String startingRmiPortString = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.remote.startPort");
    	
    	if (StringUtilities.isBlankOrNull(startingRmiPortString)) {
    		startingRmiPortString = ApplicationProperties.getNullableProperty("spl.runtime.management.rmi.port");
    		if (StringUtilities.isBlankOrNull(startingRmiPortString)) {
    			throw LoggedException.raised(logger,"The oracle.ouaf.jmx.remote.startPort property must " +
    					"be set with appropriate starting port number.");
    		}
    	}
		int startingPort = 0;
		try {
			startingPort = Integer.parseInt(startingRmiPortString);
		} catch (NumberFormatException e) {
			throw LoggedException.wrap(logger, "Invalid value of the oracle.ouaf.jmx.remote.startPort " +
					"property: " + startingRmiPortString, e);
		}
	
		logger.debug("Using starting port number " + startingPort + " for remote JMX.");
		return RmiHelper.getUnusedPort(startingPort, maxPortsToTry, new HashSet<>());
    }

    private boolean isRMIStarted(int port) {
    	try {
    		// Queries the registry on the local host. A missing registry, a missing binding or any
    		// other exception all give false.
    		Registry registry = LocateRegistry.getRegistry(port);
    		Remote remote = registry.lookup("jmxrmi");
    		if (remote == null) {
    			return false;
    		} else {
    			return true;
    		}
    	} catch (Exception e) {
    		return false;
    	}
    }
    
    private String getHostName() {
    	try {
    		InetAddress inet = InetAddress.getLocalHost();
    		return inet.getHostName();
    	} catch (UnknownHostException e) {
    		// When the local name can't be resolved, this placeholder ends up in both connector
    		// URLs.
    		return "unknownhost";
    	}
    }
	
	public static ManagementRegistrar getInstance() {
		if (instance == null) {
			// If getInstanceForBatch ran first, its batch-mode instance is returned instead.
			instance = new ManagementRegistrar(false);
		}
		return instance;
	}
	
	public static ManagementRegistrar getInstanceForBatch() {
		if (instance == null) {
			instance = new ManagementRegistrar(true);
		}
		return instance;
	}
	
	public boolean registerMBean(ManagedResource resource) {
		ObjectName objName = null;
		try {
			// A malformed name returns false at once, while a null name registers nothing and
			// returns true.
			objName = resource.getObjectName();
		} catch (MalformedObjectNameException ex) {
			logger.error("Unable to create ObjectName to register MBean.  Malformed ObjectName.",ex);
			return false;
		}
		boolean notRegistered = false;
		if(objName != null) {
			try {
				mBeanServer.registerMBean(resource, objName);
			} catch (Exception ex) {
				logger.error("Unable to register MBean:"+objName.getCanonicalName()+" due to "+ex);
				// Only a failure on the private server makes the result false; a platform-server
				// failure is logged and leaves the result as it was.
				notRegistered=true;
			}
			try {
				platformMBeanServer.registerMBean(resource, objName);
			} catch (Exception ex) {
				logger.error("Unable to register MBean:"+objName.getCanonicalName()+" to platform MBean server due to "+ex);
				notRegistered=notRegistered&true;
			}
		}
		return (!notRegistered);
	}
	
	public boolean unregisterMBean(ManagedResource resource) {
		ObjectName objName = null;
		boolean retVal = true;
		try {
			objName = resource.getObjectName();
		} catch (MalformedObjectNameException ex) {
			logger.error("Unable to create ObjectName to unregister MBean.  Malformed ObjectName.",ex);
			return false;
		}
		
		if(objName != null) {
			try {
				// Both calls share one try, so when the private server throws, the platform server
				// is not unregistered.
				mBeanServer.unregisterMBean(objName);
				platformMBeanServer.unregisterMBean(objName);
			} catch (Exception ex) {
				logger.error("Unable to unregister MBean: "+objName.getCanonicalName()+" "+ex);
				retVal = false;
			}
		}
		return retVal;
	}
	
	public boolean isRegistered(ManagedResource resource) {
		boolean retVal = false;
		try {
			// True when the name is registered on either server; a malformed name is logged and
			// gives false.
			retVal = mBeanServer.isRegistered(resource.getObjectName()) || platformMBeanServer.isRegistered(resource.getObjectName());
		} catch (MalformedObjectNameException ex) {
			logger.error("ObjectName for MBean is Malformed");
		}
		return retVal;
	}
	
	public MBeanServer getMBeanServer() {
		return mBeanServer;
	}
	
	public String getRemoteJMXUrl() {
		// Null unless the instance was created in batch mode.
		return remoteJMXUrl;
	}
}
