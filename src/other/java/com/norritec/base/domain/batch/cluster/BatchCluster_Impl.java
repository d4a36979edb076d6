/*
 * Gives a local view of a batch cluster reached over JMX. The constructor finds a JMX URL, taken
 * from a locally registered URL MBean or else from an application property. It connects, searches
 * each remote domain for the cluster MBean and reads that MBean's cluster snapshot, which arrives
 * as XML, through an XStream limited to a small set of types. Name, address and port are copied
 * once; the services map is rebuilt by setBatchCode to hold only services that contain that code.
 * With no cluster loaded, the getters return empty strings or null and the action methods do
 * nothing.
 */
package com.norritec.base.domain.batch.cluster;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.batch.management.cluster.Cluster;
import com.norritec.base.support.batch.management.cluster.ClusterMBean;
import com.norritec.base.support.batch.management.cluster.Member;
import com.norritec.base.support.batch.management.cluster.Service;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.base.support.management.mbean.BatchClusterJMXUrlMBean;
import com.norritec.shared.environ.ApplicationProperties;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class BatchCluster_Impl extends GenericBusinessComponent implements BatchCluster {

	/**
	 * Appended to each domain name as a query pattern that matches names with exactly these two
	 * keys and any name value.
	 */
	private final String	CLUSTER_OBJ_NAME_FILTER	= "cluster=BatchCluster,name=*";
	private final String	CLUSTER_URL_FILTER		= "oracle.ouaf.base:type=Base,name=BatchClusterJMXUrl";
	private Cluster			cluster;
	private String			name;
	private String			address;
	private String			port;
	private Map<String, BatchClusterService>	services = new HashMap< String , BatchClusterService >();

	public BatchCluster_Impl() {

		if (isNull(cluster)) {
			final ClusterMBean clusterMBean = getClusterMBean();

			if (notNull(clusterMBean)) {
				final XStream xstream = new XStream(new StaxDriver());
				// The types are limited before parsing, so fromXML rejects any class outside the
				// allowed set.
				restrictClusterTypes(xstream);
				String xmlString = clusterMBean.getClusterAsString();
				cluster = (Cluster) xstream.fromXML(xmlString);
				// A null batch code puts every service in the map.
				populateServices(null);
			}
		}

		// These fall back to empty strings when no cluster was loaded.
		name = notNull(cluster) ? cluster.getName() : "";
		address = notNull(cluster) ? cluster.getAddress() : "";
		port = notNull(cluster) ? cluster.getPort() : "";
	}

	private static void restrictClusterTypes(XStream xstream) {
		// Adding NONE first clears the default allowances, so only the types added after it are
		// accepted; the ".**" wildcard also covers subpackages of the Cluster package.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypes(new Class[] { String.class, BigInteger.class, BigDecimal.class, Date.class });
		xstream.allowTypesByWildcard(new String[] { Cluster.class.getPackage().getName() + ".**" });
	}

	@Override
	public void setBatchCode(String batchCode) {
		// The map is rebuilt from the full cluster, not narrowed from the current map, so a later
		// call with another code sees every matching service again.
		populateServices(batchCode);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public String getPort() {
		return port;
	}

	@Override
	public Collection< BatchClusterService > services() {
		// This is a view of the current map; a later setBatchCode assigns a new map and leaves
		// views taken earlier unchanged.
		return services.values();
	}

	
	/**
	 * Asks the cluster to flush all caches.
	 */
	@Override
	public void flushAllCaches() {
		if (notNull(cluster))
			cluster.flushAllCaches();
	}

	@Override
	public void shutdownMember(int memberId) {
		if (notNull(cluster))
			cluster.shutdownMember(memberId);
	}

	@Override
	public void cancelThread(String batchCode, BigInteger threadNumber) {
		if (notNull(cluster))
			cluster.cancelThread(batchCode, threadNumber);
	}

	private ClusterMBean getClusterMBean() {
		try {
			String jmxUrl = getJMXUrl();
			JMXServiceURL url = new JMXServiceURL(jmxUrl);
			// A null or malformed URL throws here and ends in the catch below, which returns null.
			JMXConnector jmxc = JMXConnectorFactory.connect(url, null);
			MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
			
			ObjectName objName = getObjectNameFromDomains(mbsc);
			
			if (!notNull(objName)) {
				return null;
			}
			// The proxy forwards ClusterMBean calls over this connection; true makes it a
			// notification emitter as well.
			ClusterMBean clusterMBean = (ClusterMBean) MBeanServerInvocationHandler.newProxyInstance(mbsc, objName, ClusterMBean.class, true);

			if (!notNull(clusterMBean))
				return null;

			// This runs before the constructor calls getClusterAsString.
			clusterMBean.registerClusterMBeans();
			return clusterMBean;
		}	catch (Exception e) {
			return null;
		}
	}
	
	private ObjectName getObjectNameFromDomains(MBeanServerConnection mbsc ) {
		try {
			String[] domains = mbsc.getDomains();
			// Domains are tried in the order the server gives, and the first match wins; for
			// domains [A, B], "A:cluster=BatchCluster,name=*" is queried before
			// "B:cluster=BatchCluster,name=*".
			for (int i = 0; i < domains.length; i++) {
				String fullObjectName = domains[i] + ":" + CLUSTER_OBJ_NAME_FILTER;
				ObjectName objName =  getObjectName(mbsc, fullObjectName);
				if (notNull(objName)) {
					return objName;
				}
			}
			return null;
		} catch (IOException e1) {
			return null;
		}
	}
	
	private ObjectName getObjectName(MBeanServerConnection mbsc, String fullObjectName) {
		try {
			// Also used with the local MBeanServer, which is an MBeanServerConnection; an invalid
			// pattern or an empty result returns null, otherwise the first non-null name in
			// iteration order.
			Set objInstSet = mbsc.queryNames(new ObjectName(fullObjectName), null);
	
			for (Iterator iterator = objInstSet.iterator();iterator.hasNext();) {
				Object obj = iterator.next();
				if (notNull(obj)) {
					return (ObjectName)obj;
				}
			}
			return null;
		}		catch (Exception e) {
			return null;
		}
	}

	private void populateServices(String batchCode) {
		// A fresh map each time, so services kept for an earlier batch code do not remain.
		services = new HashMap< String , BatchClusterService >();
		if (isNull(cluster))
			return;
		for (Service service : cluster.services()) {
			// An empty or null code keeps every service; otherwise only services that contain the
			// code are kept, and each is given that code.
			if (isEmptyOrNull(batchCode) || service.containsBatchCode(batchCode)) {
				BatchClusterService batchService = BatchClusterService.Factory.newInstance();
				batchService.setService(service, batchCode);
				services.put(service.getName(), batchService);
			}
		}
	}

	/**
	 * Gets the service.
	 * 
	 * @param serviceName
	 *            the service name
	 * @return the service
	 */
	@Override
	public Service getService(String serviceName) {
		// This looks up the whole cluster, not the map filtered by setBatchCode.
		return isNull(cluster) ? null : cluster.getService(serviceName);
	}

	/**
	 * Gets the thread.
	 * 
	 * @param batchCode
	 *            the batch code
	 * @param threadNumber
	 *            the thread number
	 * @return the thread
	 */
	@Override
	public com.norritec.base.support.batch.management.cluster.Thread getThread(String batchCode, BigInteger threadNumber) {
		return isNull(cluster) ? null : cluster.getThread(batchCode, threadNumber);
	}

	/**
	 * Gets the member.
	 * 
	 * @param memberId
	 *            the member id
	 * @return the member
	 */
	@Override
	public Member getMember(int memberId) {
		return isNull(cluster) ? null : cluster.getMember(memberId);
	}

	/**
	 * Gets the jMX url.
	 * 
	 * @return the jMX url
	 */
	private String getJMXUrl() {
		// Check the MBean first
		
		ManagementRegistrar registrar = ManagementRegistrar.getInstance();
		MBeanServer mbs = registrar.getMBeanServer();
		try {
			// Local domains are searched for a registered URL MBean, and the first domain that
			// holds one decides the URL.
			String[] domains = mbs.getDomains();
			for (int i = 0; i < domains.length; i++) {
				String fullObjectName = domains[i] + ":" + "type=Base,name=BatchClusterJMXUrl";
				ObjectName objName =  getObjectName(mbs, fullObjectName);
				if (notNull(objName)) {
					return getJMXUrlFromMBean(mbs, objName);
				}
			}
		}
		catch (Exception invalid) {
			// fall back to the properties file below
		}
		

		// MBean not found, use base properties file
		return ApplicationProperties.getNullableProperty("spl.runtime.management.batch.cluster.url");
	}

	/**
	 * Gets the jMX url from mbean.
	 * 
	 * @param mbs
	 *            the mbs
	 * @param objName
	 *            the obj name
	 * @return the jMX url from mbean
	 */
	private String getJMXUrlFromMBean(MBeanServer mbs , ObjectName objName) {
		BatchClusterJMXUrlMBean jmxUrlMBean = (BatchClusterJMXUrlMBean) MBeanServerInvocationHandler.newProxyInstance(mbs, objName, BatchClusterJMXUrlMBean.class, true);
		if (notNull(jmxUrlMBean)) { 
			return jmxUrlMBean.getJMXUrl();
		}
		// MBean not found, use the base properties file
		return ApplicationProperties.getNullableProperty("spl.runtime.management.batch.cluster.url");
	}

}
