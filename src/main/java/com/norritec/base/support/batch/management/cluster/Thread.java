/*
 * Represents one remote batch thread as a local managed resource. The constructor copies the
 * thread's descriptive attributes from an ActiveBatchMBean proxy once, so the getters for code,
 * numbers, dates, limits, user, program and trace flags answer from those copies without any
 * remote call. Live values such as status, elapsed time and record counts, and the cancel request,
 * go to the remote MBean named by canonicalName at jmxUrl. For each such call, getMBean or
 * getJavaMBean opens a new JMX connection, and closingProxy closes it as soon as that one call
 * returns.
 */
package com.norritec.base.support.batch.management.cluster;

import com.norritec.base.support.batch.management.ActiveBatchMBean;
import com.norritec.base.support.batch.management.ActiveJavaBatchThreadMBean;
import com.norritec.base.support.management.ManagedResource;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class Thread extends ManagedResource implements ThreadMBean
{
  public static final String THREAD_NAME = "Threads";

  private final String serviceName;
  private final String batchCode;
  private final int batchNumber;
  private final int threadNumber;
  private final String processDate;
  private final String dateTimeStarted;
  private final String programType;
  private final int threadCount;
  private final int rerunNumber;
  private final int maximumCommitRecords;
  private final int maximumTimeoutMinutes;
  private final int maxExecutionAttempts;
  /**
   * getSoftParameters returns this same array reference, so callers share it.
   */
  private final String[] softParameters;
  /**
   * Decides whether record counts are fetched remotely or reported as "NA".
   */
  private final boolean isJava;

  private final String userId;
  private final String languageCode;
  private final String threadPoolName;
  private final String programName;
  private final String runType;
  private final boolean isTraceProgramEnd;
  private final boolean isTraceProgramStart;
  private final boolean isTraceSQL;
  private final boolean isTraceStandardOut;

  /**
   * The proxy passed to the constructor is not kept; each live call reconnects using this URL and
   * canonicalName.
   */
  private final String jmxUrl;
  private final String canonicalName;

  /**
   * This constructor caches a series parameters from the ActiveBatchThread MBean so that we don't have to constantly
   * retrieve them from the actual MBean.
   * 
   * @param serviceName the name of the service this thread is running under
   * @param mbeanProxy the ActiveBatchThread MBean behind this thread
   * @param jmxUrl the JMX Url where this thread can be found
   * @param canonicalName the canonical name of the thread
   */
  protected Thread(String serviceName, ActiveBatchMBean mbeanProxy, String jmxUrl, String canonicalName)
  {
    this.serviceName = serviceName;
    // Each read on the proxy is a remote call over the connection the caller holds, so that
    // connection must stay open until the constructor returns. The batch code is trimmed to match
    // the trimmed keys Member groups threads by and Cluster uses in threadMap.
    batchCode = mbeanProxy.getBatchCd().trim();
    batchNumber = mbeanProxy.getBatchNumber();
    threadNumber = mbeanProxy.getThreadNumber();
    processDate = mbeanProxy.getProcessDate();
    dateTimeStarted = mbeanProxy.getDateTimeStarted();
    programType = mbeanProxy.getProgramType();
    threadCount = mbeanProxy.getThreadCount();
    rerunNumber = mbeanProxy.getRerunNumber();
    maximumCommitRecords = mbeanProxy.getMaximumCommitRecords();
    maximumTimeoutMinutes = mbeanProxy.getMaximumTimeoutMinutes();
    maxExecutionAttempts = mbeanProxy.getMaxExecutionAttempts();
    softParameters = mbeanProxy.getSoftParameters();
    userId = mbeanProxy.getUserId();
    languageCode = mbeanProxy.getLanguageCd();
    threadPoolName = mbeanProxy.getDistThreadPool();
    programName = mbeanProxy.getProgramName();
    runType = mbeanProxy.getRunType();

    // Compared without case, so "java" and "JAVA" also count as Java.
    isJava = programType.equalsIgnoreCase("Java");

    isTraceProgramEnd = mbeanProxy.isTraceProgramEnd();
    isTraceProgramStart = mbeanProxy.isTraceProgramStart();
    isTraceSQL = mbeanProxy.isTraceSQL();
    isTraceStandardOut = mbeanProxy.isTraceStandardOut();

    this.jmxUrl = jmxUrl;
    this.canonicalName = canonicalName;
  }

  protected String getParameters()
  {
    // E.g. service "P", batch code "B" and thread number 2 give
    // "cluster=BatchCluster,service=ThreadPools,poolname=P,worker=Members,batchCd=B,id=2".
    return "cluster=" + Cluster.CLUSTER_NAME + ",service=ThreadPools,poolname=" + serviceName
        + ",worker=" + Member.MEMBER_NAME + ",batchCd=" + batchCode + ",id=" + threadNumber;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getBatchCd()
   */
  public String getBatchCd()
  {
    return batchCode;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getBatchNumber()
   */
  public int getBatchNumber()
  {
    return batchNumber;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getThreadNumber()
   */
  public int getThreadNumber()
  {
    return threadNumber;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getProcessDate()
   */
  public String getProcessDate()
  {
    return processDate;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getDateTimeStarted()
   */
  public String getDateTimeStarted()
  {
    return dateTimeStarted;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getProgramType()
   */
  public String getProgramType()
  {
    return programType;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getThreadCount()
   */
  public int getThreadCount()
  {
    return threadCount;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getRerunNumber()
   */
  public int getRerunNumber()
  {
    return rerunNumber;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getMaximumCommitRecords()
   */
  public int getMaximumCommitRecords()
  {
    return maximumCommitRecords;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getMaximumTimeoutMinutes()
   */
  public int getMaximumTimeoutMinutes()
  {
    return maximumTimeoutMinutes;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getMaxExecutionAttempts()
   */
  public int getMaxExecutionAttempts()
  {
    return maxExecutionAttempts;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getUserId()
   */
  public String getUserId()
  {
    return userId;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getLanguageCd()
   */
  public String getLanguageCd()
  {
    return languageCode;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getDistThreadPool()
   */
  public String getDistThreadPool()
  {
    return threadPoolName;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getProgramName()
   */
  public String getProgramName()
  {
    return programName;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getRunType()
   */
  public String getRunType()
  {
    return runType;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#isTraceProgramEnd()
   */
  public boolean isTraceProgramEnd()
  {
    return isTraceProgramEnd;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#isTraceProgramStart()
   */
  public boolean isTraceProgramStart()
  {
    return isTraceProgramStart;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#isTraceSQL()
   */
  public boolean isTraceSQL()
  {
    return isTraceSQL;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#isTraceStandardOut()
   */
  public boolean isTraceStandardOut()
  {
    return isTraceStandardOut;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getSoftParameters()
   */
  public String[] getSoftParameters()
  {
    return softParameters;
  }

  /**
   * Set a flag inside the ActiveBatchThread MBean indicating the thread should be cancelled.
   */
  public void cancelThread()
  {
    // When no connection can be opened, the request is dropped and no error reaches the caller.
    ActiveBatchMBean mbean = getMBean();
    if (mbean != null)
    {
      mbean.cancelThread();
    }
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getStatus()
   */
  public String getStatus()
  {
    ActiveBatchMBean mbean = getMBean();
    // An empty string stands for an unreachable MBean, the same value an empty remote status would
    // give.
    return mbean != null ? mbean.getStatus() : "";
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getJMXInfo()
   */
  public String[] getJMXInfo()
  {
    ActiveBatchMBean mbean = getMBean();
    // An unreachable MBean yields an empty array rather than null.
    return mbean != null ? mbean.getJMXInfo() : new String[]
    {};
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getElapsedTime()
   */
  public String getElapsedTime()
  {
    ActiveBatchMBean mbean = getMBean();
    return mbean != null ? mbean.getElapsedTime() : "";
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getRecordsProcessed()
   */
  public String getRecordsProcessed()
  {
    // Non-Java threads answer "NA" without contacting the node. Java threads answer "" when the
    // MBean is unreachable, and otherwise the remote value turned into text by string
    // concatenation, e.g. 1500 becomes "1500".
    if (!isJava)
    {
      return "NA";
    }

    ActiveJavaBatchThreadMBean mbean = getJavaMBean();
    return mbean == null ? "" : mbean.getRecordsProcessed() + "";
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getRecordsCommitted()
   */
  public String getRecordsCommitted()
  {
    // Same three outcomes as getRecordsProcessed: "NA", "" or the remote count as text.
    if (!isJava)
    {
      return "NA";
    }

    ActiveJavaBatchThreadMBean mbean = getJavaMBean();
    return mbean == null ? "" : mbean.getRecordsCommitted() + "";
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ThreadMBean#getRecordsInError()
   */
  public String getRecordsInError()
  {
    // Same three outcomes as getRecordsProcessed: "NA", "" or the remote count as text.
    if (!isJava)
    {
      return "NA";
    }

    ActiveJavaBatchThreadMBean mbean = getJavaMBean();
    return mbean == null ? "" : mbean.getRecordsInError() + "";
  }

  /**
   * Returns a proxy meant for a single method call, since closingProxy closes the connection after
   * the first call. Null if the name or URL is malformed, the connection fails or the proxy cannot
   * be made.
   */
  private ActiveBatchMBean getMBean()
  {
    ActiveBatchMBean mbeanProxy;

    try
    {
      ObjectName objectName = new ObjectName(canonicalName);
      JMXServiceURL jmxServiceUrl = new JMXServiceURL(jmxUrl);
      JMXConnector jmxc = JMXConnectorFactory.connect(jmxServiceUrl, null);

      // Once connected, any failure must close the connector here, because no proxy will exist to
      // close it later.
      try
      {
        MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
        mbeanProxy = closingProxy(ActiveBatchMBean.class, MBeanServerInvocationHandler.newProxyInstance(mbsc, objectName,
            ActiveBatchMBean.class, true), jmxc);
      }
      catch (Exception e)
      {
        jmxc.close();
        return null;
      }
    }
    catch (Exception e)
    {
      // Failures before a connector exists need no cleanup.
      return null;
    }

    return mbeanProxy;
  }

  /**
   * Same steps as getMBean but typed for the Java thread MBean's record counters; the single-call
   * rule applies to its result too.
   */
  private ActiveJavaBatchThreadMBean getJavaMBean()
  {
    ActiveJavaBatchThreadMBean mbeanProxy;

    try
    {
      ObjectName objectName = new ObjectName(canonicalName);
      JMXServiceURL jmxServiceUrl = new JMXServiceURL(jmxUrl);
      JMXConnector jmxc = JMXConnectorFactory.connect(jmxServiceUrl, null);

      try
      {
        MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
        mbeanProxy = closingProxy(ActiveJavaBatchThreadMBean.class, MBeanServerInvocationHandler.newProxyInstance(mbsc, objectName,
            ActiveJavaBatchThreadMBean.class, true), jmxc);
      }
      catch (Exception e)
      {
        jmxc.close();
        return null;
      }
    }
    catch (Exception e)
    {
      return null;
    }

    return mbeanProxy;
  }

  /**
   * Wraps a proxy so that its JMX connection is closed after each method call on it.
   */
  private static <T> T closingProxy(final Class<T> type, final T target, final JMXConnector jmxc)
  {
    // The outer proxy implements only the given interface and forwards each call to target.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        new InvocationHandler()
        {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
          {
            try
            {
              // Reflection wraps exceptions thrown by target in InvocationTargetException;
              // unwrapping rethrows the original, so callers see the exception the inner proxy
              // raised.
              return method.invoke(target, args);
            }
            catch (InvocationTargetException e)
            {
              throw e.getCause();
            }
            finally
            {
              // Runs after success or failure, so the connection is closed after the first call
              // whatever its outcome; callers in this class use each proxy for exactly one call.
              try
              {
                jmxc.close();
              }
              catch (IOException e)
              {
                // nothing more can be done with a connection that fails to close
              }
            }
          }
        }));
  }
}
