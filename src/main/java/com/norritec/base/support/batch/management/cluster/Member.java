package com.norritec.base.support.batch.management.cluster;

import com.norritec.base.support.batch.management.ActiveBatchMBean;
import com.norritec.base.support.batch.management.ActiveClusteredNodeMBean;
import com.norritec.base.support.management.ManagedResource;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * A node in one batch service. It is reached over its JMX URL, and its batch threads are cached
 * when it is built.
 */
public class Member extends ManagedResource implements MemberMBean
{
  public static final String MEMBER_NAME = "Members";

  private final String serviceName;
  private final int memberId;
  private final String jmxUrl;

  private final String hostName;
  private final int pid;
  private final String jvmName;

  private Map<String, List<Thread>> threads;

  private final ThreadLocal<JMXConnector> nodeConnector = new ThreadLocal<JMXConnector>();

  /**
   * Create a Member of the given service with the given member Id.
   * 
   * @param serviceName the name of the service this member is a part of
   * @param memberId the unique id of this member
   * @param jmxUrl the JMX URL for this member
   */
  public Member(String serviceName, Integer memberId, String jmxUrl)
  {
    this.serviceName = serviceName;
    this.memberId = memberId.intValue();
    this.jmxUrl = jmxUrl;

    // An unreachable node is not an error here. It just leaves jvmName empty and pid at 0.
    ActiveClusteredNodeMBean mbean = getNode(jmxUrl);
    try
    {
      jvmName = mbean == null ? "" : mbean.getJVMName();
      pid = mbean == null ? 0 : mbean.getPID();
    }
    finally
    {
      closeNode();
    }

    NamedCache cache = CacheFactory.getCache("ServiceInfoCache");
    // Uses the local member of the cache service's cluster, which is the cluster member of this
    // JVM.
    hostName = cache.getCacheService().getCluster().getLocalMember().getMachineName();
    populateThreads();
  }

  /**
   * For example, service "POOL1" with member id 5 gives
   * "cluster=BatchCluster,service=ThreadPools,poolname=POOL1,worker=Members,id=5".
   */
  protected String getParameters()
  {
    return "cluster=" + Cluster.CLUSTER_NAME + ",service=ThreadPools,poolname=" + serviceName
        + ",worker=" + MEMBER_NAME + ",id=" + memberId;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#displayClusterCache()
   */
  public String displayClusterCache()
  {
    ActiveClusteredNodeMBean mbean = getNode(jmxUrl);
    try
    {
      return mbean != null ? mbean.displayClusterCache() : "";
    }
    finally
    {
      closeNode();
    }
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#getInfo()
   */
  public String getInfo()
  {
    ActiveClusteredNodeMBean mbean = getNode(jmxUrl);
    try
    {
      return mbean != null ? mbean.getInfo() : "";
    }
    finally
    {
      closeNode();
    }
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#getJVMName()
   */
  public String getJVMName()
  {
    return jvmName;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#getPID()
   */
  public int getPID()
  {
    return pid;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#stopNode()
   */
  public void stopNode()
  {
    ActiveClusteredNodeMBean mbean = getNode(jmxUrl);
    try
    {
      if (mbean != null)
      {
        mbean.stopNode();
      }
    }
    finally
    {
      closeNode();
    }
  }

  private void populateThreads()
  {
    // The map is assigned before the try block, so it is never null afterwards. Any failure keeps
    // the threads collected so far, possibly none.
    threads = new HashMap<String, List<Thread>>();

    try
    {
      JMXServiceURL jmxServiceUrl = new JMXServiceURL(jmxUrl);
      JMXConnector jmxc = JMXConnectorFactory.connect(jmxServiceUrl, null);
      nodeConnector.set(jmxc);
      MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();

      Set<?> names = mbsc.queryNames(null, null);

      for (Iterator<?> namesIterator = names.iterator(); namesIterator.hasNext();)
      {
        ObjectName threadObject = (ObjectName) namesIterator.next();

        // Only MBeans whose canonical name contains "service=BatchThread" are treated as batch
        // threads.
        if (threadObject.getCanonicalName().indexOf("service=BatchThread") != -1)
        {
          ActiveBatchMBean mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(mbsc,
              threadObject, ActiveBatchMBean.class, true);
          Thread thread = new Thread(serviceName, mbeanProxy, jmxUrl, threadObject.getCanonicalName());

          String batchCode = thread.getBatchCd();
          List<Thread> threadList = threads.get(batchCode);

          if (threadList == null)
          {
            threadList = new ArrayList<Thread>();
          }

          threadList.add(thread);

          // Thread already trims its batch code, so the lookup key and the stored key are the
          // same. Threads that share a batch code end up in one list.
          threads.put(batchCode.trim(), threadList);
        }
      }
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      closeNode();
    }
  }

  /**
   * True is returned if any batch threads are running on this Member.
   * 
   * @return true or false
   */
  public boolean areThreadsRunning()
  {
    return !threads.isEmpty();
  }

  /**
   * Returns a Collection of Lists of Threads running within this Member, grouped by batch code.
   * 
   * @return a Collection of Lists of Threads
   */
  public Collection<List<Thread>> getThreads()
  {
    return threads.values();
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#getHostName()
   */
  public String getHostName()
  {
    return this.hostName;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#getMemberId()
   */
  public int getMemberId()
  {
    return this.memberId;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.MemberMBean#flushAllCaches()
   */
  public void flushAllCaches()
  {
    ActiveClusteredNodeMBean mbean = getNode(jmxUrl);
    try
    {
      if (mbean != null)
      {
        mbean.flushAllCaches();
      }
    }
    finally
    {
      closeNode();
    }
  }

  /**
   * Each call opens a new JMX connection, which the caller releases with closeNode(). Returns
   * null if the URL is malformed, the node is
   * unreachable or no ClusteredNode MBean is found.
   */
  private ActiveClusteredNodeMBean getNode(String url)
  {
    ObjectInstance objInstance;
    ActiveClusteredNodeMBean mbeanProxy = null;

    try
    {
      JMXServiceURL jmxServiceUrl = new JMXServiceURL(url);
      JMXConnector jmxc = JMXConnectorFactory.connect(jmxServiceUrl, null);
      nodeConnector.set(jmxc);
      MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();

      objInstance = getObjectInstance(mbsc);

      if (objInstance != null)
      {
        mbeanProxy = getMBeanProxy(mbsc, objInstance);
      }
    }
    catch (Exception e)
    {
      return null;
    }

    return mbeanProxy;
  }

  private void closeNode()
  {
    JMXConnector jmxc = nodeConnector.get();
    nodeConnector.remove();
    if (jmxc != null)
    {
      try
      {
        jmxc.close();
      }
      catch (IOException e)
      {
        // Ignored; the connection is no longer used.
      }
    }
  }

  private ActiveClusteredNodeMBean getMBeanProxy(MBeanServerConnection mbsc, ObjectInstance objInstance)
  {
    ActiveClusteredNodeMBean mbeanProxy;

    try
    {
      mbeanProxy = MBeanServerInvocationHandler.newProxyInstance(mbsc,
          objInstance.getObjectName(), ActiveClusteredNodeMBean.class, true);
    }
    catch (Exception e)
    {
      return null;
    }

    return mbeanProxy;
  }

  private ObjectInstance getObjectInstance(MBeanServerConnection mbsc)
  {
    ObjectInstance objInstance = null;
    try
    {
      String[] domains = mbsc.getDomains();
      String fullObjectName;
      // Tries "<domain>:service=ClusteredNode" in each domain, in the order the server returns
      // them. The first domain that has one wins.
      for (int i = 0; i < domains.length; i++)
      {
        fullObjectName = domains[i] + ":service=ClusteredNode";
        objInstance = getObjectInstance(mbsc, fullObjectName);
        if (objInstance != null)
        {
          return objInstance;
        }
      }
    }
    catch (IOException e)
    {
      return null;
    }

    return objInstance;
  }

  private ObjectInstance getObjectInstance(MBeanServerConnection mbsc, String name)
  {
    ObjectInstance objInstance = null;
    try
    {
      // Returns null both when the name is malformed and when no such MBean is registered.
      objInstance = mbsc.getObjectInstance(new ObjectName(name));
    }
    catch (Exception e)
    {
      return null;
    }

    return objInstance;
  }

  /**
   * Return TRUE if this Member is currently running a Batch with the given batch code.
   * 
   * @param batchCode the batch code to check
   * @return TRUE or FALSE
   */
  public boolean containsBatchCode(String batchCode)
  {
    if (threads == null)
    {
      return false;
    }

    // The match is exact and case-sensitive against the trimmed batch code.
    return threads.containsKey(batchCode);
  }
}
