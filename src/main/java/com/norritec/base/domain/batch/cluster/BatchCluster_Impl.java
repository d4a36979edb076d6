/*
 * Builds a snapshot of the batch cluster when constructed. JMX URLs are read from a
 * BatchClusterJMXUrl MBean in a local MBean server, and a connection is opened to the first URL
 * that accepts it. The cluster MBean is then found by querying each remote domain, and its XML
 * string is turned into a Cluster with XStream. The connector is closed before the constructor
 * ends. name, address, port and the services map are taken from that Cluster, and setBatchCode
 * rebuilds the services filtered by one batch code. The remaining operations delegate to the
 * Cluster and do nothing, or return null, when none was loaded.
 */
package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.oem.OEMTargetsBean;
import com.norritec.base.support.batch.management.cluster.Cluster;
import com.norritec.base.support.batch.management.cluster.ClusterMBean;
import com.norritec.base.support.batch.management.cluster.JMXConnectorHelper;
import com.norritec.base.support.batch.management.cluster.Member;
import com.norritec.base.support.batch.management.cluster.Service;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.base.support.management.mbean.BatchClusterJMXUrlMBean;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerFactory;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class BatchCluster_Impl extends GenericBusinessComponent implements BatchCluster {
    private static final Logger logger = LoggerFactory.getLogger(BatchCluster_Impl.class);
    /**
     * Appended after "domain:" to form a pattern such as "someDomain:cluster=BatchCluster,name=*",
     * where the wildcard matches any name value.
     */
    private final String CLUSTER_OBJ_NAME_FILTER = "cluster=BatchCluster,name=*";
    
    /**
     * Stays null when no URL connects or no cluster MBean is found; every delegating method checks
     * it first.
     */
    private Cluster cluster;
    private String name;
    private String address;
    private String port;
    /**
     * Keyed by service name and replaced as a whole by populateServices, not edited in place.
     */
    private Map<String, BatchClusterService> services = new HashMap<String, BatchClusterService>();
    /**
     * One XStream shared by all instances, set up once in the static block and used only to turn
     * the cluster XML into a Cluster.
     */
    private final static XStream xstream;

    static {
        xstream = XMLDeserialization.initializeStaxDriver();
    }

    public BatchCluster_Impl() {
        if (isNull(cluster)){      	
            // getConnector returns null when no URL works, and getClusterMBean returns null for a
            // null connector, so a failed lookup leaves cluster null.
            JMXConnector jmxc = getConnector();
            ClusterMBean clusterMBean = getClusterMBean(jmxc);
            if (notNull(clusterMBean)){    		
                String xmlString = clusterMBean.getClusterAsString();
                cluster = (Cluster) xstream.fromXML(xmlString);
                // A null batch code loads every service without filtering.
                populateServices(null);
            }
            // Closed whether or not the MBean was found; closeConnector ignores null.
            closeConnector(jmxc);
        }
        
        // Falls back to empty strings when no cluster was loaded.
        name = notNull(cluster) ? cluster.getName() : "";
        address = notNull(cluster) ? cluster.getAddress() : "";
        port = notNull(cluster) ? cluster.getPort() : "";
    }
    
    @Override
	public void setBatchCode(String batchCode) {
    	// Replaces services with only those containing batchCode. An empty or null code restores
    	// every service.
    	populateServices(batchCode);
	}
    
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }

    public Collection<BatchClusterService> services() {
        // A view of the current map. After a later setBatchCode swaps in a new map, a collection
        // returned earlier still shows the old map's values.
        return services.values();
    }

    public void flushAllCaches() {
        if (notNull(cluster)) {
            cluster.flushAllCaches();
        }
    }

    public void shutdownMember(int memberId) {
        if (notNull(cluster)) {
            cluster.shutdownMember(memberId);
        }
    }

    public void cancelThread(String batchCode, BigInteger threadNumber) {
        if (notNull(cluster)) {
            cluster.cancelThread(batchCode, threadNumber);
        }
    }

    /**
     * Returns a proxy only after registerClusterMBeans has been called on it. Any exception falls
     * through to the debug log, and the method returns null.
     */
    private ClusterMBean getClusterMBean(JMXConnector jmxc) {
        if (isNull(jmxc)) {
            return null;
        }
        try {
            MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
            ObjectName objName = this.getObjectNameFromDomains(mbsc);
            if (notNull(objName)) {
                // The true flag makes the proxy also implement NotificationEmitter.
                ClusterMBean clusterMBean = MBeanServerInvocationHandler.newProxyInstance(mbsc, objName, ClusterMBean.class, true);
                if (notNull(clusterMBean)) {
                    clusterMBean.registerClusterMBeans();
                    return clusterMBean;
                }
            }
        } catch (Exception e) {
        }
        
        logger.debug("Unable to get cluster MBean");
        return null;
    }
    
    private ObjectName getObjectNameFromDomains(MBeanServerConnection mbsc) {
        try {
            // Domains are tried in the order the server returns them, and the first domain with a
            // match wins.
            String[] domains = mbsc.getDomains();
            for (int i = 0; i < domains.length; i++) {
                String fullObjectName = domains[i] + ":" + CLUSTER_OBJ_NAME_FILTER;
                ObjectName objName = getObjectName(mbsc, fullObjectName);
                if (notNull(objName)) {
                    return objName;
                }
            }
            return null;
        } catch (IOException e) {
            logger.error("Error getting object from domains", e);
            return null;
        }
    }
    
    private ObjectName getObjectName(MBeanServerConnection mbsc, String fullObjectName) {
        try {
            // If several names match the pattern, the one returned depends on the set's iteration
            // order.
            Set objInstSet = mbsc.queryNames(new ObjectName(fullObjectName), null);
            for (Object obj : objInstSet) {
                if (notNull(obj)) {
                    return (ObjectName) obj;
                }
            }
            return null;
        } catch (Exception e) {
            logger.error("Error getting objectName", e);
            return null;
        }
    }

    /**
     * Example: with batchCode "X" and services A (contains X) and B (does not), the map ends up
     * holding only A, built with "X". Two services with the same name leave only the later one.
     */
    private void populateServices(String batchCode) {
        services = new HashMap<String, BatchClusterService>();
        if (isNull(cluster)) {
            return;
        }

        for (Service service : cluster.services()) {
        	if(!isEmptyOrNull(batchCode) && !service.containsBatchCode(batchCode)){
        		continue;
        	}
            BatchClusterService batchService = BatchClusterService.Factory.newInstance();
            batchService.setService(service, batchCode);
            services.put(service.getName(), batchService);
        }
    }

    public Service getService(String serviceName) {
        return isNull(cluster) ? null : cluster.getService(serviceName);
    }

    public com.norritec.base.support.batch.management.cluster.Thread getThread(String batchCode, BigInteger threadNumber) {
        return isNull(cluster) ? null : cluster.getThread(batchCode, threadNumber);
    }

    public Member getMember(int memberId) {
        return isNull(cluster) ? null : cluster.getMember(memberId);
    }

    /**
     * A string of "u1,u2" yields [u1, u2]. Parts are not trimmed, and a blank or null string
     * yields an empty list.
     */
    private List<String> getJMXUrls() {
        List<String> urls = new ArrayList<String>();
        BatchClusterJMXUrlMBean jmxUrlMBean = getJMXMBean();
        if (notNull(jmxUrlMBean)) {
            String urlsString = jmxUrlMBean.getJMXUrls();
            if (!StringUtilities.isBlankOrNull(urlsString)) {
                for (String url : urlsString.split(",")) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    /**
     * Looks through MBean servers whose default domain is "ManagementRegistrar" for a domain where
     * name=OEMTargetsBean is registered with the OEMTargetsBean class. That server and domain then
     * name the URL MBean; otherwise ManagementRegistrar's own server and a fixed name are used.
     * Any exception yields null.
     */
    private BatchClusterJMXUrlMBean getJMXMBean() {
        BatchClusterJMXUrlMBean mbean = null;
        String jmxMBeanName = null;
        MBeanServer mbs = null;
        ObjectName objName = null;

        try {
            for (MBeanServer server : MBeanServerFactory.findMBeanServer(null)) {
                if (!(server.getDefaultDomain().equals("ManagementRegistrar"))) {
                    continue;
                }
                for (String domain : server.getDomains()) {
                    objName = new ObjectName(domain + ":name=OEMTargetsBean");
                    if (!(server.isRegistered(objName))) {
                        continue;
                    }
                    ObjectInstance instance = server.getObjectInstance(objName);
                    if (!instance.getClassName().equalsIgnoreCase(OEMTargetsBean.class.getName())) {
                        continue;
                    }

                    mbs = server;
                    jmxMBeanName = domain + ":" + "type=Base,name=BatchClusterJMXUrl";
                    break;
                }
                // Ends the outer loop once a matching domain is found.
                if (mbs != null) {
                    break;
                }
            }

            if (mbs == null) {
                ManagementRegistrar registrar = ManagementRegistrar.getInstance();
                mbs = registrar.getMBeanServer();
                jmxMBeanName = "oracle.ouaf.base:type=Base,name=BatchClusterJMXUrl";
            }

            ObjectName jmxObjName = new ObjectName(jmxMBeanName);
            if (!(mbs.isRegistered(jmxObjName))) {
                // If the MBean is not registered yet, it is created by reflection and registered,
                // and the instance itself is returned instead of a proxy.
                Class clazz = Class.forName("com.norritec.base.support.management.mbean.BatchClusterJMXUrl");
                Object obj = clazz.newInstance();
                mbs.registerMBean(obj, jmxObjName);
                mbean = (BatchClusterJMXUrlMBean) obj;
            } else {
                // Already registered, so calls go through a proxy to the registered MBean.
                mbean = JMX.newMBeanProxy(mbs, jmxObjName, BatchClusterJMXUrlMBean.class, true);
            }
        } catch (Exception e) {
        }
        return mbean;
    }

    /**
     * URLs are tried in list order, and the first successful connection is returned.
     */
    private JMXConnector getConnector() {
        JMXConnector jmxc = null;
        List<String> jmxUrls = getJMXUrls();
        for (String jmxUrl : jmxUrls) {
            logger.debug("Using JMX URL " + jmxUrl + " to get cluster mbean");
            try {
                JMXServiceURL url = new JMXServiceURL(jmxUrl);
                // Credentials come from JMXConnectorHelper.
                jmxc = JMXConnectorFactory.connect(url, JMXConnectorHelper.getCredentials());
                return jmxc;
            } catch (MalformedURLException e) {
                logger.error("Unexpected MalformedURLException for " + jmxUrl, e);
            } catch (IOException e) {
                logger.error("Unexpected IOException for " + jmxUrl, e);
            } catch (NullPointerException e) {
                logger.error("JMX URL not specified");
            }
            // Reached only after a failed attempt. In standalone mode the URL is removed from the
            // MBean, so later lookups no longer try it.
            if (ApplicationMode.isStandalone()) {
                logger.info("Removing URL " + jmxUrl + " from mbean");
                removeUrl(jmxUrl);
            }

        }
        return null;
    }

    private void removeUrl(String jmxUrl) {
        // Fetches the MBean again instead of reusing the one getJMXUrls used.
        BatchClusterJMXUrlMBean jmxUrlMBean = getJMXMBean();
        jmxUrlMBean.removeJMXUrl(jmxUrl);
    }

    /**
     * A null connector is ignored, and an IOException on close is only logged.
     */
    private void closeConnector(JMXConnector jmxc) {
        if (jmxc == null) {
            return;
        }
        try {
            jmxc.close();
        } catch (IOException e) {
            logger.error("Unexpected IOException closing connection", e);
        }

    }
}
