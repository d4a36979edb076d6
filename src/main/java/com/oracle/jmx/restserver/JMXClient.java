/*
 * Connects to a remote JMX MBean server and reports on batch thread pools, running batch threads,
 * cache flushing, worker shutdown and JVM class-loading, thread and memory figures, returning the
 * results as JSON or bracketed string lists. A caller first opens a connection with
 * initializeMbeanServerConnection or injects one with setmBeanServerConnection, then calls
 * executeMBeanOperation, which dispatches on the operation name. Lookups by fixed key properties
 * go through getObjectInstance, which tries those properties under each domain the server reports.
 * Batch threads and pools are found instead by scanning every registered MBean's canonical name.
 * Each found instance is wrapped in a typed proxy whose method calls run on the remote server.
 * close releases the connector that initializeMbeanServerConnection opened.
 */
package com.oracle.jmx.restserver;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.oracle.jmx.restserver.dtos.OUAFActiveBatchDO;
import com.oracle.jmx.restserver.dtos.OUAFThreadPoolDO;
import com.norritec.base.domain.oem.OEMTargetEntryHelper;
import com.norritec.base.support.batch.management.ActiveClusteredNodeMBean;
import com.norritec.base.support.batch.management.ActiveGridNodeMBean;
import com.norritec.base.support.batch.management.ActiveJavaBatchThreadMBean;
import com.norritec.base.support.batch.management.cluster.ClusterMBean;
import com.norritec.base.support.batch.management.cluster.MemberMBean;
import com.norritec.base.support.batch.management.cluster.ServiceMBean;
import com.norritec.base.support.management.mbean.MasterBeanMBean;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.management.ThreadMXBean;

import java.io.IOException;
import java.lang.management.ClassLoadingMXBean;
import java.lang.management.MemoryMXBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class JMXClient {

	private static final Logger logger = LoggerFactory.getLogger(JMXClient.class);

	private static final String BATCH_THREAD_CLUSTER_NAME = "cluster=BatchCluster";
	private static final String BATCH_THREAD_POOLS_NAME = "service=ThreadPools";
	private static final String BATCH_THREAD_NAME = "service=BatchThread";
	private static final String CLUSTEREDNODE_NAME = "service=ClusteredNode";
	/**
	 * Milliseconds killWorker sleeps after each stop request before checking whether the node's
	 * MBean is still registered, so a full killWorker can block for about 60 seconds.
	 */
	private long waitTime = 30000;
	private static final String GRIDNODE_NAME = "service=GridNode";

	private static final String JMX_REMOTE_CREDENTIALS = "jmx.remote.credentials";

	// OUAF shipped MBeans
	private static final String BASEMASTERBEAN_NAME = "type=Base,name=BaseMasterBean";

	// JVM built in MBeans
	private static final String CLASSLOADINGBEAN_NAME = "type=JVMSystem,name=ClassLoadingMXBean";
	private static final String THREADMXBEAN_NAME = "type=JVMSystem,name=ThreadMXBean";
	private static final String MEMORYMXBEAN_NAME = "type=JVMSystem,name=MemoryMXBean";

	/**
	 * Null until initializeMbeanServerConnection succeeds or the setter is called; every query and
	 * proxy in this class goes through it.
	 */
	protected MBeanServerConnection mBeanServerConnection;

	/**
	 * The connector that initializeMbeanServerConnection opened, until close.
	 */
	private JMXConnector jmxConnector;

	/**
	 * A connection supplied here leaves jmxConnector untouched, so close does not close it.
	 */
	public void setmBeanServerConnection(MBeanServerConnection mBeanServerConnection) {
		this.mBeanServerConnection = mBeanServerConnection;
	}

	/**
	 * Credentials go under the standard JMX remote credentials key as a two-element String array
	 * of user name then secret, the form the JMX remote API's default authenticator reads.
	 */
	public void initializeMbeanServerConnection(String jmxURL, String userName, String secret)
			throws AmpServiceServerException {
		try {
			Hashtable<String, String[]> hashtable = new Hashtable<String, String[]>();
			String[] jmxCredentials = new String[] { userName, secret };

			hashtable.put(JMX_REMOTE_CREDENTIALS, jmxCredentials);

			JMXServiceURL jmxServiceURL = new JMXServiceURL(jmxURL);

			// The connector is kept in a field so close can release it later; connecting again
			// replaces the field without closing an earlier connector.
			jmxConnector = JMXConnectorFactory.connect(jmxServiceURL, hashtable);
			mBeanServerConnection = jmxConnector.getMBeanServerConnection();

		} catch (Exception e) {
			throw new AmpServiceServerException("Exception while fetching mbeanserver connection.");
		}
	}

	/**
	 * Closes the connector that initializeMbeanServerConnection opened, if any.
	 */
	public void close() {
		// Stays null when the connection came through the setter or initialization failed, in
		// which case close does nothing.
		if (jmxConnector != null) {
			try {
				jmxConnector.close();
			} catch (IOException e) {
				// The client end is closed even when the server end could not be told.
			}
		}
	}

	/**
	 * Acts only when mbean is null or empty and otherwise falls through to "[{}]". Unknown
	 * operation names also give "[{}]", as do exceptions that reach the outer catch, which are
	 * logged at info level.
	 */
	public String executeMBeanOperation(String mbean, String operation, Map<String, String> params)
			throws AmpServiceServerException {

		try {
			if (mbean == null || mbean.length() == 0) {
				if ("queryMBeans".equals(operation)) {

					// The cluster name comes from the environment properties; a null properties
					// object is reported as a plain message string rather than JSON.
					Properties props = OEMTargetEntryHelper.getEnvironIniProperties(null);
					if (props == null) {
						return "Unable to get App server URL from configuration";
					}

					String coherenceClusterName = props.getProperty("COHERENCE_CLUSTER_NAME");

					// Each pool proxy is wrapped in a data object so Jackson serializes plain
					// values; convertObjectToString returns null if serialization fails.
					ArrayList<ServiceMBean> poolList = getThreadPools(coherenceClusterName);
					ArrayList<OUAFThreadPoolDO> threadPoolsList = new ArrayList<>();
					for (ServiceMBean b : poolList) {
						OUAFThreadPoolDO curDO = new OUAFThreadPoolDO(b);
						threadPoolsList.add(curDO);
					}

					String jsonResponse = convertObjectToString(threadPoolsList);

					return jsonResponse;
				} else if ("getActiveBatchJobs".equals(operation)) {

					ArrayList<OUAFActiveBatchDO> listOfBatchJobs = new ArrayList<OUAFActiveBatchDO>();

					try {
						Properties props = OEMTargetEntryHelper.getEnvironIniProperties(null);
						if (props == null) {
							return "Unable to get App server URL from configuration";
						}

						String coherenceClusterName = props.getProperty("COHERENCE_CLUSTER_NAME");

						// Called for its side effect: it has the cluster MBean register its member
						// MBeans before the batch thread scan, and its pool list is discarded.
						getThreadPools(coherenceClusterName);
						ArrayList<ActiveJavaBatchThreadMBean> activeBatchJobsList = getActiveBatchJobs();

						Iterator<ActiveJavaBatchThreadMBean> objIterator = activeBatchJobsList.iterator();
						while (objIterator.hasNext()) {
							ActiveJavaBatchThreadMBean o = objIterator.next();
							// Finds the pool member MBean whose id key equals this thread number,
							// supplying host and JVM names when one exists.
							MemberMBean curMem = getHostMemberThread(o.getThreadNumber());
							OUAFActiveBatchDO curBatch = new OUAFActiveBatchDO(o);
							if (null != curMem) {
								// A failing host name lookup is ignored so the job is still
								// listed, with only the JVM name filled in.
								try {
									curBatch.setHostName(curMem.getHostName());
								} catch (Exception e) {
								}
								curBatch.setJVMName(curMem.getJVMName());
							}
							listOfBatchJobs.add(curBatch);
						}

						String jsonResponse = convertObjectToString(listOfBatchJobs);

						return jsonResponse;
					} catch (Exception e) {
						e.printStackTrace();
						throw new AmpServiceServerException("Error getting active jobs from JMX connections");
					}
				} else if ("flushCache".equals(operation)) {
					try {
						flushAllCache();
						return "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error while executing flushcache from JMX connections");
					}
				} else if ("cancelThread".equals(operation)) {
					try {

						Properties props = OEMTargetEntryHelper.getEnvironIniProperties(null);
						if (props == null) {
							return "Unable to get App server URL from configuration";
						}

						String coherenceClusterName = props.getProperty("COHERENCE_CLUSTER_NAME");

						getThreadPools(coherenceClusterName);
						// Each active thread is compared with the request below; if no threads are
						// active the request parameters are never read.
						ArrayList<ActiveJavaBatchThreadMBean> activeBatchJobsList = getActiveBatchJobs();

						Iterator<ActiveJavaBatchThreadMBean> objIterator = activeBatchJobsList.iterator();
						while (objIterator.hasNext()) {
							ActiveJavaBatchThreadMBean ambean = objIterator.next();
							String batchCode = params.get("batchCode");
							// The parameters are parsed on every pass; a missing or non-numeric
							// batchNumber or threadNumber throws NumberFormatException, which the
							// catch turns into AmpServiceServerException.
							int batchNumber = Integer.parseInt(params.get("batchNumber"));
							int threadNumber = Integer.parseInt(params.get("threadNumber"));
							String cancelRequester = params.get("cancelRequester");

							// A thread is cancelled only when batch code, batch number, thread
							// number and cancel requester all match. Example: batchCode "X",
							// batchNumber "3", threadNumber "2" cancels each active thread with
							// code X, run 3, thread 2 and an equal requester. Every match is
							// cancelled, not just the first.
							if (ambean.getBatchCd().equals(batchCode) && ambean.getBatchNumber() == batchNumber
									&& ambean.getThreadNumber() == threadNumber
									&& ambean.getCancelRequestedBy().equals(cancelRequester)) {
								ambean.cancelThread();
							}
						}

						return "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error getting active jobs from JMX connections");
					}
				} else if ("getParameterArray".equals(operation)) {
					try {
						ArrayList<ActiveJavaBatchThreadMBean> activeBatchJobsList = getActiveBatchJobs();

						Iterator<ActiveJavaBatchThreadMBean> objIterator = activeBatchJobsList.iterator();
						while (objIterator.hasNext()) {
							ActiveJavaBatchThreadMBean ambean = objIterator.next();
							String batchCode = params.get("batchCode");
							int batchNumber = Integer.parseInt(params.get("batchNumber"));
							int threadNumber = Integer.parseInt(params.get("threadNumber"));
							String cancelRequester = params.get("cancelRequester");

							// Same four-field match as cancelThread, but the first match returns
							// its soft parameters, for instance as "[a, b]".
							if (ambean.getBatchCd().equals(batchCode) && ambean.getBatchNumber() == batchNumber
									&& ambean.getThreadNumber() == threadNumber
									&& ambean.getCancelRequestedBy().equals(cancelRequester)) {
								return Arrays.asList(ambean.getSoftParameters()).toString();
							}
						}
						// Reached when no active thread matches.
						return "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error getting active jobs from JMX connections");
					}
				} else if ("killWorker".equals(operation)) {
					try {
						killWorker();
						return "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error while executing killworker from JMX connections");
					}
				} else if ("getClassLoadingInfo".equals(operation)) {
					try {
						String[] classLoadingInfo = getClassLoadingInfo();
						// Null means the class-loading MBean was not found; otherwise the output
						// looks like "[1200, 5, 1205]".
						return classLoadingInfo != null ? Arrays.toString(classLoadingInfo) : "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException(
								"Error while executing getClassLoadingInfo from JMX connections");
					}

				} else if ("getThreadInfo".equals(operation)) {
					try {
						String[] threadInfo = getThreadInfo();
						// getThreadInfo returns an empty array rather than null when its MBean is
						// missing, so that case prints "[]" here instead of "[{}]".
						return threadInfo != null ? Arrays.toString(threadInfo) : "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error while executing getThreadInfo from JMX connections");
					}

				} else if ("getHeapInfo".equals(operation)) {
					try {
						String[] heapInfo = getHeapInfo();
						return heapInfo != null ? Arrays.toString(heapInfo) : "[{}]";
					} catch (Exception e) {
						throw new AmpServiceServerException("Error while executing getHeapInfo from JMX connections");
					}
				} else {
					return "[{}]";
				}

			}
		} catch (Exception ex) {
			logger.info(ex);
			return "[{}]";
		}

		return "[{}]";
	}

	/**
	 * Tries "domain:objectName" for each domain the server lists and returns the first registered
	 * instance. Example: domains ["A","B"] and "service=GridNode" try "A:service=GridNode" and
	 * then "B:service=GridNode". Returns null when no domain has it or when listing domains fails.
	 */
	public ObjectInstance getObjectInstance(String objectName) {
		ObjectInstance objInstance = null;
		try {

			String[] domains = mBeanServerConnection.getDomains();
			for (int i = 0; i < domains.length; i++) {
				String fullObjectName = domains[i] + ":" + objectName;
				// A malformed name or an unregistered instance in one domain is ignored so the
				// next domain is still tried.
				try {
					objInstance = mBeanServerConnection.getObjectInstance(new ObjectName(fullObjectName));
				} catch (Exception e) {
				}
				if (objInstance != null) {
					return objInstance;
				}
			}
		} catch (Exception e) {
			abort(e);
		}
		return objInstance;
	}

	/**
	 * Splits a multi-line dump into lines, for instance "a\nb" into ["a","b"]; null input gives
	 * null.
	 */
	public String[] parse(String completeExecutionDump) {
		String[] retValue = null;
		if (completeExecutionDump != null) {
			retValue = completeExecutionDump.split("\n");
		}
		return retValue;
	}

	/*
	 * This method will return list of pools available for monitoring.
	 */
	private ArrayList<ServiceMBean> getThreadPools(String clusterName) {
		// Register the cluster mbeans
		ClusterMBean clusterMBean = getBatchClusterNodeProxy(clusterName);
		// A null proxy means no cluster MBean was found under that name, so registration is
		// skipped and the scan below runs over whatever is already registered.
		if (clusterMBean != null) {
			clusterMBean.registerClusterMBeans();
		}
		ArrayList<ServiceMBean> retValue = new ArrayList<ServiceMBean>();
		try {
			// A null name and null query match every registered MBean, so the filter below runs
			// over the whole server.
			Set<ObjectInstance> beans = mBeanServerConnection.queryMBeans(null, null);
			Iterator<ObjectInstance> beansIterator = beans.iterator();
			while (beansIterator.hasNext()) {
				ObjectInstance threadObject = beansIterator.next();
				String canonicalName = threadObject.getObjectName().getCanonicalName();

				/*
				 * Get only non-averaged ThreadPools that will have canonical name without any attributes such as id,
				 * serverId, etc.
				 */
				if (canonicalName.indexOf(BATCH_THREAD_POOLS_NAME) != -1 && canonicalName.indexOf("id=") == -1) {
					// The trailing true makes the proxy also implement NotificationEmitter;
					// creating it does not contact the server.
					ServiceMBean serviceMBean = MBeanServerInvocationHandler.newProxyInstance(mBeanServerConnection,
							threadObject.getObjectName(), ServiceMBean.class, true);
					retValue.add(serviceMBean);
				}
			}
		} catch (IOException ioe) {
			// A failed query is logged and yields an empty list rather than an error.
			logger.info(ioe);
		}
		return retValue;
	}

	public ClusterMBean getBatchClusterNodeProxy(String clusterName) {
		// Builds, for example, "cluster=BatchCluster,name=C1" for cluster C1; a null cluster name
		// becomes "name=null" and is not found.
		ObjectInstance objInstance = getObjectInstance("cluster=BatchCluster" + ",name=" + clusterName);
		if (objInstance != null) {
			try {
				ClusterMBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), ClusterMBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	/*
	 * This method will return list of currently running batch jobs.
	 */
	private ArrayList<ActiveJavaBatchThreadMBean> getActiveBatchJobs() throws AmpServiceServerException {
		ArrayList<ActiveJavaBatchThreadMBean> retValue = new ArrayList<ActiveJavaBatchThreadMBean>();

		try {
			// Fails early with a target-down message because the scan below needs a live
			// connection.
			if (mBeanServerConnection == null) {
				throw new AmpServiceServerException("JMX error occurred. The Target is down.");
			}

			Set<ObjectInstance> beans = mBeanServerConnection.queryMBeans(null, null);
			Iterator<ObjectInstance> beansIterator = beans.iterator();
			while (beansIterator.hasNext()) {
				ObjectInstance threadObject = beansIterator.next();
				// Any MBean whose canonical name contains the batch thread service key is treated
				// as one running batch thread.
				if (threadObject.getObjectName().getCanonicalName().indexOf(BATCH_THREAD_NAME) != -1) {
					ActiveJavaBatchThreadMBean o = MBeanServerInvocationHandler
							.newProxyInstance(mBeanServerConnection, threadObject.getObjectName(),
									ActiveJavaBatchThreadMBean.class, true);
					retValue.add(o);
				}
			}

		} catch (IOException ioe) {
			throw new AmpServiceServerException("Error getting active jobs from JMX connections");
		} catch (AmpServiceServerException cte) {
			throw (cte);
		}
		return retValue;
	}

	/*
	 * This method will return list of Thread information for the Batch JMX
	 */
	private MemberMBean getHostMemberThread(int id) throws AmpServiceServerException {
		MemberMBean retValue = null;
		try {
			if (mBeanServerConnection == null) {
				throw new AmpServiceServerException("JMX error occurred.  The Target is down.");
			}

			Set<ObjectInstance> beans = mBeanServerConnection.queryMBeans(null, null);
			Iterator<ObjectInstance> beansIterator = beans.iterator();
			while (beansIterator.hasNext()) {
				ObjectInstance threadObject = beansIterator.next();
				String canonicalName = threadObject.getObjectName().getCanonicalName();
				/*
				 * Get the MemberMBean that will have Server ID and ThreadNumber
				 */
				if (canonicalName.indexOf(BATCH_THREAD_POOLS_NAME) != -1
						&& String.valueOf(id).equals(threadObject.getObjectName().getKeyProperty("id"))
						&& canonicalName.indexOf("batchCd") == -1) {

					retValue = MBeanServerInvocationHandler.newProxyInstance(mBeanServerConnection,
							threadObject.getObjectName(), MemberMBean.class, true);
					break;
				}
			}

		} catch (IOException ioe) {
			throw new AmpServiceServerException("Error getting active jobs from JMX connections");
		}
		return retValue;
	}

	public void flushAllCache() {
		// Does nothing when no clustered node MBean is registered.
		ActiveClusteredNodeMBean clusteredNodeProxy = getClusteredNodeProxy();
		if (clusteredNodeProxy != null) {
			clusteredNodeProxy.flushAllCaches();
		}
	}

	private ActiveClusteredNodeMBean getClusteredNodeProxy() {
		ObjectInstance objInstance = getObjectInstance(CLUSTEREDNODE_NAME);
		if (objInstance != null) {
			try {
				ActiveClusteredNodeMBean mbeanProxy = MBeanServerInvocationHandler
						.newProxyInstance(mBeanServerConnection, objInstance.getObjectName(),
								ActiveClusteredNodeMBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	/**
	 * Stops the grid node first and then the clustered node, each followed by a wait. Each check
	 * counts the node as stopped when its MBean is gone.
	 */
	public void killWorker() {
		ActiveGridNodeMBean gridNodeProxy = getGridNodeProxy();
		if (gridNodeProxy != null) {
			gridNodeProxy.stopGridNode();
			try {
				log("Waiting " + waitTime + " ms for worker to stop... ");
				Thread.sleep(waitTime);
			} catch (Exception e) {
			}
			try {
				ObjectInstance objInstance = getObjectInstance(GRIDNODE_NAME);
				// When the MBean is gone, objInstance is null, so getObjectName throws and the
				// catch logs success. If it is still registered, this line succeeds and the
				// still-active message is logged instead.
				MBeanServerInvocationHandler.newProxyInstance(mBeanServerConnection, objInstance.getObjectName(),
						ActiveGridNodeMBean.class, true);
				// abort only logs, so no exception leaves killWorker either way.
				abort(new Exception("Threadpoolworker still active after waiting " + waitTime + " ms to stop"));
			} catch (Exception e) {
				log("Successfully stopped threadpoolworker... ");
			}
		}
		ActiveClusteredNodeMBean clusteredNodeProxy = getClusteredNodeProxy();
		if (clusteredNodeProxy != null) {
			clusteredNodeProxy.stopNode();
			try {
				log("Waiting " + waitTime + " ms for worker to stop... ");
				Thread.sleep(waitTime);
			} catch (Exception e) {
			}
			try {
				ObjectInstance objInstance = getObjectInstance(CLUSTEREDNODE_NAME);
				MBeanServerInvocationHandler.newProxyInstance(mBeanServerConnection, objInstance.getObjectName(),
						ActiveClusteredNodeMBean.class, true);
				abort(new Exception("Threadpoolworker still active after waiting " + waitTime + " ms to stop"));
			} catch (Exception e) {
				log("Successfully stopped threadpoolworker... ");
			}
		}
	}

	private ActiveGridNodeMBean getGridNodeProxy() {
		ObjectInstance objInstance = getObjectInstance(GRIDNODE_NAME);
		if (objInstance != null) {
			try {
				ActiveGridNodeMBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), ActiveGridNodeMBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	public String[] getClassLoadingInfo() {
		String[] retValue = null;
		ClassLoadingMXBean classLoadingBean = getClassLoadingMBeanProxy();
		if (classLoadingBean != null) {
			// The three counts are returned in the order loaded, unloaded, total loaded.
			String loadedClassCount = classLoadingBean.getLoadedClassCount() + "";
			String unloadedClassCount = classLoadingBean.getUnloadedClassCount() + "";
			String totalLoadedClassCount = classLoadingBean.getTotalLoadedClassCount() + "";

			String[] tmp = { "" + loadedClassCount, "" + unloadedClassCount, "" + totalLoadedClassCount };
			retValue = tmp;
		} else {
			log("ClassLoading MBean not found.");
		}
		return retValue;
	}

	/*
	 * This is for Thread related JMX parameters.
	 */
	public String[] getThreadInfo() {
		// Starts as an empty array, not null, so a missing MBean gives a zero-length result.
		String[] retValue = new String[0];
		ThreadMXBean threadBean = getThreadMXBeanProxy();
		if (threadBean != null) {
			String currentThreadCPUTime = threadBean.getCurrentThreadCpuTime() + "";
			String currentThreadUserTime = threadBean.getCurrentThreadUserTime() + "";
			String threadCount = threadBean.getThreadCount() + "";
			String peakThreadCount = threadBean.getPeakThreadCount() + "";
			String daemonThreadCount = threadBean.getDaemonThreadCount() + "";

			// Order is current thread CPU time, current thread user time, live thread count, peak
			// count, daemon count.
			String[] tmp = { "" + currentThreadCPUTime, "" + currentThreadUserTime, "" + threadCount,
					"" + peakThreadCount, "" + daemonThreadCount };
			retValue = tmp;
		} else {
			log("Thread MBean not found.");
		}
		return retValue;
	}

	/*
	 * This is for only Memory related JMX parameters.
	 */
	public String[] getHeapInfo() {
		String[] retValue = null;
		MemoryMXBean memoryBean = getMemoryMXBeanProxy();
		// The proxy is used for the finalization count, while the usage values are read as raw
		// attributes by the instance's name.
		ObjectInstance objInstance = getObjectInstance(MEMORYMXBEAN_NAME);
		if (objInstance != null) {
			try {
				String finalizationCount = memoryBean.getObjectPendingFinalizationCount() + "";

				// Heap Memory Usage
				CompositeDataSupport mu = (CompositeDataSupport) mBeanServerConnection
						.getAttribute(objInstance.getObjectName(), "HeapMemoryUsage");
				String initHeapMemory = mu.get("init") + "";
				String maxHeapMemory = mu.get("max") + "";
				String usedHeapMemory = mu.get("used") + "";

				// Non Heap Memory Usage
				mu = (CompositeDataSupport) mBeanServerConnection.getAttribute(objInstance.getObjectName(),
						"NonHeapMemoryUsage");
				String initNonHeapMemory = mu.get("init") + "";
				String maxNonHeapMemory = mu.get("max") + "";
				String usedNonHeapMemory = mu.get("used") + "";

				// Seven values in order: pending finalization count, heap init, max and used, then
				// non-heap init, max and used.
				String[] tmp = { "" + finalizationCount, "" + initHeapMemory, "" + maxHeapMemory, "" + usedHeapMemory,
						"" + initNonHeapMemory, "" + maxNonHeapMemory, "" + usedNonHeapMemory };
				retValue = tmp;
			} catch (Exception e) {
				// Any failure while reading is logged and leaves the result null, which
				// executeMBeanOperation reports as "[{}]".
				logger.info(e);
			}
		} else {
			log("Memory MBean not found.");
		}
		return retValue;
	}

	// OUAF shipped MBeans
	private MasterBeanMBean getBaseMBeanProxy() {
		ObjectInstance objInstance = getObjectInstance(BASEMASTERBEAN_NAME);
		if (objInstance != null) {
			try {
				MasterBeanMBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), MasterBeanMBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	// JVM built in MBeans
	private ClassLoadingMXBean getClassLoadingMBeanProxy() {
		ObjectInstance objInstance = getObjectInstance(CLASSLOADINGBEAN_NAME);
		if (objInstance != null) {
			try {
				ClassLoadingMXBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), ClassLoadingMXBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	/**
	 * Uses the extended ThreadMXBean interface, so CPU and user time of the current thread are
	 * available on the proxy.
	 */
	private ThreadMXBean getThreadMXBeanProxy() {
		ObjectInstance objInstance = getObjectInstance(THREADMXBEAN_NAME);
		if (objInstance != null) {
			try {
				ThreadMXBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), ThreadMXBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	private MemoryMXBean getMemoryMXBeanProxy() {
		ObjectInstance objInstance = getObjectInstance(MEMORYMXBEAN_NAME);
		if (objInstance != null) {
			try {
				MemoryMXBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(
						mBeanServerConnection, objInstance.getObjectName(), MemoryMXBean.class, true);
				return mbeanProxy;
			} catch (Exception e) {
				abort(e);
			}
		}
		return null;
	}

	public void log(String msg) {
		logger.info(msg);
	}

	/**
	 * A new Jackson ObjectMapper is built per call; on a serialization error the method logs and
	 * returns null.
	 */
	public String convertObjectToString(Object object) {
		try {
			return new ObjectMapper().writeValueAsString(object);
		} catch (JsonProcessingException e) {
			logger.info("Exception while converting object to string");
			logger.info(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only logs, at error and info level, and prints the stack trace; callers carry on and usually
	 * return null.
	 */
	private void abort(Exception e) {
		logger.error(e);
		logger.info(e);
		e.printStackTrace();
	}
}
