/*
 * Exposes the batch cluster as a managed resource and keeps a tree of Service, Member and Thread
 * beans registered with the ManagementRegistrar. The constructor reads the cluster's address and
 * port once from the cluster configuration. registerClusterMBeans then rebuilds the tree from the
 * ServiceInfoCache: it registers each service, its members and their threads, and indexes threads
 * by batch code and number. The lookup and control methods walk the services map that this rebuild
 * fills, so registerClusterMBeans must run before any of them. shutdownMember and cancelThread
 * rebuild the tree after acting, so the registered beans are re-read from the cluster.
 */
package com.norritec.base.support.batch.management.cluster;

import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.management.ManagedResource;
import com.norritec.base.support.management.ManagementRegistrar;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.run.xml.XmlElement;
import com.thoughtworks.xstream.XStream;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Cluster extends ManagedResource implements ClusterMBean
{
  /**
   * Used as the cluster key in the object-name parameters built here and in Member and Thread, so
   * every bean in the tree shares one cluster value.
   */
  public static final String CLUSTER_NAME = "BatchCluster";

  /**
   * Constants for the Actions the Cluster should take.
   */
  public static final String CLUSTER_ACTION_STOP  = "stop";
  public static final String CLUSTER_ACTION_FLUSH = "flush";

  private final String name;

  /**
   * Keyed by service name; null until the first registerClusterMBeans call and replaced by a new
   * map on each later call.
   */
  private Map<String, Service> services;

  /**
   * Both stay empty strings when the configuration supplies no value for them.
   */
  private String address = "";
  private String port    = "";

  /**
   * Threads keyed as batch code, two colons, thread number, e.g. "ABC::3"; filled by
   * registerClusterMBeans and read by getThread.
   */
  private Map<String, Thread> threadMap;

  /**
   * Create a Cluster with the given name.
   * 
   * @param name the Cluster's name
   */
  public Cluster(String name)
  {
    this.name = name;
    // Runs only here, so address and port reflect the configuration at construction and are not
    // refreshed by later registrations.
    populateAddresses();
  }

  private void populateAddresses()
  {
    XmlElement config = CacheFactory.getClusterConfig();
    XmlElement configElement = config.getElement("unicast-listener");

    // Without a unicast-listener element nothing is read at all, not even the multicast settings.
    if (configElement != null)
    {
      if (isUsingWellKnownAddress(configElement))
      {
        return;
      }

      // Reached only when no well-known socket with a port was found; a multicast address, when
      // present, replaces anything the well-known scan appended to address.
      getMulticastAddress(config);
    }
  }

  private void getMulticastAddress(XmlElement config)
  {
    XmlElement configElement;
    XmlElement element;

    // The multicast-listener is looked up on the root config passed in, not under
    // unicast-listener.
    configElement = config.getElement("multicast-listener");
    if (configElement != null)
    {
      element = configElement.getElement("address");
      if (element != null)
      {
        this.address = element.getString();
      }

      element = configElement.getElement("port");
      if (element != null)
      {
        this.port = element.getString();
      }
    }
  }

  private boolean isUsingWellKnownAddress(XmlElement configElement)
  {
    XmlElement wkaElement;
    XmlElement element;

    wkaElement = configElement.getElement("well-known-addresses");
    if (wkaElement != null)
    {
      // Sockets are scanned in order. Each one with a non-empty address has it appended to address
      // with no separator, and the scan stops at the first that also has a port. E.g. sockets (a,
      // no port) then (b, port p) give address "ab" and port "p".
      for (Iterator<?> socketIterator = wkaElement.getElements("socket-address"); socketIterator.hasNext();)
      {
        XmlElement socket = (XmlElement) socketIterator.next();
        element = socket.getElement("address");
        if (element == null)
        {
          continue;
        }
        String wka = element.getString();
        if (wka.length() == 0)
        {
          continue;
        }
        this.address += wka;

        element = socket.getElement("port");
        if (element != null)
        {
          this.port += element.getString();

          // Returning true keeps populateAddresses from reading the multicast settings.
          return true;
        }
      }
    }
    // False when there is no well-known-addresses element or no socket carries both a non-empty
    // address and a port; addresses appended along the way stay in address.
    return false;
  }

  protected String getParameters()
  {
    // E.g. a cluster named "main" yields "cluster=BatchCluster,name=main".
    return "cluster=" + CLUSTER_NAME + ",name=" + name;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#getName()
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#getAddress()
   */
  public String getAddress()
  {
    return this.address;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#getPort()
   */
  public String getPort()
  {
    return this.port;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#registerClusterMBeans()
   */
  public synchronized void registerClusterMBeans()
  {
    // A previous tree is torn down first, so beans of services, members or threads that have gone
    // away do not stay registered. Both methods are synchronized, so a rebuild and an unregister
    // on one instance never interleave.
    if (services != null && !services.isEmpty())
    {
      unregisterClusterMBeans();
    }

    ManagementRegistrar registrar = ManagementRegistrar.getInstance();

    // Both maps are replaced, so thread entries from the previous tree are dropped even though
    // unregisterClusterMBeans leaves threadMap as it was.
    services = new HashMap<String, Service>();
    threadMap = new HashMap<String, Thread>();

    NamedCache cache = CacheFactory.getCache("ServiceInfoCache");
    // Only ServiceInfoCacheEntry values are used; when two entries share a service name, the first
    // one iterated wins.
    Iterator<?> entryIterator = cache.values().iterator();

    while (entryIterator.hasNext())
    {
      Object entryObject = entryIterator.next();

      if (entryObject instanceof ServiceInfoCacheEntry)
      {
        ServiceInfoCacheEntry serviceInfo = (ServiceInfoCacheEntry) entryObject;
        String serviceName = serviceInfo.getServiceName();
        if (!services.containsKey(serviceName))
        {
          Service service = new Service(serviceInfo);

          // Registration is skipped when the registrar already reports the bean as registered.
          if (!registrar.isRegistered(service))
          {
            ManagementRegistrar.getInstance().registerMBean(service);
          }
          services.put(serviceName, service);
          registerMembers(service);
        }
      }
    }
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#unregisterClusterMBeans()
   */
  public synchronized void unregisterClusterMBeans()
  {
    // Each service's threads are unregistered before its members, and the members before the
    // service, the reverse of the registration order.
    if (services != null && !services.isEmpty())
    {
      for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
      {
        Service service = servicesIterator.next();
        unRegisterMembers(service);

        ManagementRegistrar.getInstance().unregisterMBean(service);
      }

      services.clear();
    }
  }

  private void registerMembers(Service service)
  {
    // Services without available members contribute no member or thread beans.
    if (service.areMembersAvailable())
    {
      ManagementRegistrar registrar = ManagementRegistrar.getInstance();

      List<Member> members = service.getMembers();

      for (Iterator<Member> memberIterator = members.iterator(); memberIterator.hasNext();)
      {
        Member member = memberIterator.next();

        if (!registrar.isRegistered(member))
        {
          registrar.registerMBean(member);
        }

        registerThreads(member);
      }
    }
  }

  private void registerThreads(Member member)
  {
    if (member.areThreadsRunning())
    {
      ManagementRegistrar registrar = ManagementRegistrar.getInstance();

      Collection<List<Thread>> threadListCollection = member.getThreads();

      for (Iterator<List<Thread>> listIterator = threadListCollection.iterator(); listIterator.hasNext();)
      {
        List<Thread> threadList = listIterator.next();
        for (Iterator<Thread> threadIterator = threadList.iterator(); threadIterator.hasNext();)
        {
          Thread thread = threadIterator.next();
          // The batch code comes trimmed from Thread, so this key matches what getThread builds
          // from the same code; a later thread with the same key replaces the earlier one in the
          // map.
          threadMap.put(thread.getBatchCd() + "::" + thread.getThreadNumber(), thread);
          if (!registrar.isRegistered(thread))
          {
            registrar.registerMBean(thread);
          }
        }
      }
    }
  }

  private void unRegisterMembers(Service service)
  {
    if (service.areMembersAvailable())
    {
      List<Member> members = service.getMembers();

      for (Iterator<Member> memberIterator = members.iterator(); memberIterator.hasNext();)
      {
        Member member = memberIterator.next();

        unRegisterThreads(member);

        ManagementRegistrar.getInstance().unregisterMBean(member);
      }
    }
  }

  private void unRegisterThreads(Member member)
  {
    if (member.areThreadsRunning())
    {
      Collection<List<Thread>> threadListCollection = member.getThreads();
      for (Iterator<List<Thread>> listIterator = threadListCollection.iterator(); listIterator.hasNext();)
      {
        List<Thread> threadList = listIterator.next();
        for (Iterator<Thread> threadIterator = threadList.iterator(); threadIterator.hasNext();)
        {
          Thread thread = threadIterator.next();

          ManagementRegistrar.getInstance().unregisterMBean(thread);
        }
      }
    }
  }

  /**
   * Returns all the services.
   *
   * @return the services in the cluster.
   */
  public Collection<Service> services()
  {
    // Depends on registerClusterMBeans having run, since services is null before it; the same
    // holds for the lookup and control methods below.
    return this.services.values();
  }

  /**
   * Shutdown the given cluster member.
   * 
   * @param memberId the number of the member to shutdown
   */
  public void shutdownMember(Integer memberId)
  {
    for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
    {
      Service service = servicesIterator.next();

      if (service.areMembersAvailable())
      {
        List<Member> members = service.getMembers();

        for (Iterator<Member> memberIterator = members.iterator(); memberIterator.hasNext();)
        {
          Member member = memberIterator.next();

          // Only the first member with this id, across services in map order, is stopped; the
          // rebuild then re-reads the cache so the registered beans follow the change.
          if (member.getMemberId() == memberId.intValue())
          {
            member.stopNode();
            this.registerClusterMBeans();
            return;
          }
        }
      }
    }
  }

  /**
   * Cancel threads which have the given batch code and thread number. If the given thread number is ZERO then all
   * threads of the given batch code are terminated.
   * 
   * @param batchCode the batch code of the threads to cancel
   * @param threadNumber the thread number of the thread to cancel (ZERO means all threads)
   */
  public void cancelThread(String batchCode, BigInteger threadNumber)
  {
    for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
    {
      Service service = servicesIterator.next();

      if (service.areMembersAvailable())
      {
        List<Member> members = service.getMembers();

        for (Iterator<Member> memberIterator = members.iterator(); memberIterator.hasNext();)
        {
          Member member = memberIterator.next();

          Collection<List<Thread>> threadListCollection = member.getThreads();
          for (Iterator<List<Thread>> listIterator = threadListCollection.iterator(); listIterator.hasNext();)
          {
            List<Thread> threadList = listIterator.next();
            for (Iterator<Thread> threadIterator = threadList.iterator(); threadIterator.hasNext();)
            {
              Thread thread = threadIterator.next();

              // Batch codes match without regard to case, e.g. "abc" matches a thread whose code
              // is "ABC".
              if (thread.getBatchCd().equalsIgnoreCase(batchCode))
              {
                // ZERO selects every thread of the matching code on every member; any other value
                // selects only threads whose number equals it.
                if (BigInteger.ZERO.equals(threadNumber) || threadNumber.intValue() == thread.getThreadNumber())
                {
                  thread.cancelThread();
                }

                // On an exact number match the search ends after one cancellation. With ZERO it
                // ends here only if some thread of that code is itself numbered 0.
                if (threadNumber.intValue() == thread.getThreadNumber())
                {
                  this.registerClusterMBeans();
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached when no exact number matched, including the usual ZERO case; the tree is rebuilt so
    // thread beans are re-read from the cluster.
    this.registerClusterMBeans();
  }

  /**
   * Ask every member of every service to flush its caches.
   */
  public void flushAllCaches()
  {
    for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
    {
      Service service = servicesIterator.next();

      if (service.areMembersAvailable())
      {
        List<Member> members = service.getMembers();

        for (Iterator<Member> memberIterator = members.iterator(); memberIterator.hasNext();)
        {
          Member member = memberIterator.next();
          // A member whose node cannot be reached does nothing here and raises no error, so the
          // loop continues.
          member.flushAllCaches();
        }
      }
    }
  }

  /**
   * Return the Service which has the given name.
   * 
   * @param serviceName the name of the Service to return
   * @return the Service (may be null)
   */
  public Service getService(String serviceName)
  {
    for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
    {
      Service service = servicesIterator.next();

      // A linear scan comparing each Service's own name; null when none matches, including when
      // the map is empty.
      if (service.getName().equals(serviceName))
      {
        return service;
      }
    }

    return null;
  }

  /**
   * Return the Thread which has the given batch code and thread number combination.
   * 
   * @param batchCode the batch code of the thread to return
   * @param threadNumber the thread number of the thread to return
   * @return the Thread (may be null)
   */
  public Thread getThread(String batchCode, BigInteger threadNumber)
  {
    // The key uses BigInteger's decimal text, which equals the int text used when threadMap was
    // filled, e.g. code "ABC" and 3 look up "ABC::3". The lookup is case-sensitive, unlike
    // cancelThread's match, and returns null before any registration.
    return threadMap == null ? null : threadMap.get(batchCode + "::" + threadNumber);
  }

  /**
   * Return the Member which has the given member id.
   * 
   * @param memberId the ID of the Member to return
   * @return the Member (may be null)
   */
  public Member getMember(int memberId)
  {
    for (Iterator<Service> servicesIterator = services.values().iterator(); servicesIterator.hasNext();)
    {
      Service service = servicesIterator.next();

      // Services are asked in map order and the first non-null member is returned.
      Member member = service.getMember(memberId);

      if (member != null)
      {
        return member;
      }
    }

    return null;
  }

  /**
   * @see com.norritec.base.support.batch.management.cluster.ClusterMBean#getClusterAsString()
   */
  public String getClusterAsString()
  {
    XStream xstream = new XStream();
    // XStream serializes this object's fields, including the services and threadMap trees, to XML;
    // a new XStream is built on every call.
    return xstream.toXML(this);
  }

}
