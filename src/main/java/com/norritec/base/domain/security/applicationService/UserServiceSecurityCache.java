/*
 * Caches two kinds of per-user service access answers for a short time, backed by HQL queries on
 * access-control rows. The first kind is the set of allowed services among a requested list, keyed
 * by user. The second is a yes/no access answer, keyed by user, service and access mode. The
 * single instance is created when the class loads and registers itself with the context, which can
 * clear both maps through flush. Both maps are ConcurrentHashMaps. Two threads that miss together
 * may both run the query, and the last put wins.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.Immutable;

public final class UserServiceSecurityCache
  implements ApplicationCache
{
  private static final Logger logger = LoggerFactory.getLogger(UserServiceSecurityCache.class);
  
  private static final UserServiceSecurityCache INSTANCE = new UserServiceSecurityCache();
  
  private static final int ENTRY_LIFETIME_SECS = 60;
  
  /**
   * This map holds one entry per user id. The entry keeps the allowed services together with the
   * request list and access mode that produced them, plus the time at which the entry expires.
   */
  private final Map<String, ServicesByDateTime> securityServicesByUserCache = new ConcurrentHashMap();
  /**
   * Only granted access is stored here, as the expiry time for the user, service and access-mode
   * key. A missing key means "not known", never "denied".
   */
  private final Map<UserServiceSecurityDescriptor, DateTime> userServiceSecurityCache = new ConcurrentHashMap();

  private UserServiceSecurityCache()
  {
    // Registration happens once, while the static INSTANCE is being initialised, so a context must
    // already be available when this class is first loaded.
    ContextHolder.getContext().registerCache(this);
  }
  
  public static List<ApplicationService_Id> getAllowedServicesForAccessMode(User_Id userId, List<ApplicationService_Id> applicationServices, AccessModeLookup accessMode, DateTime dateTime)
  {
    return INSTANCE.privateGetAllowedServicesForAccessMode(userId, applicationServices, accessMode, dateTime);
  }
  
  public static boolean doesUserHaveAccess(User_Id userId, ApplicationService_Id serviceId, AccessModeLookup accessMode, DateTime dateTime)
  {
    return INSTANCE.privateDoesUserHaveAccess(userId, serviceId, accessMode, dateTime);
  }
  
  /**
   * This empties both maps, so the next check of either kind goes to the database.
   */
  public void flush()
  {
    this.userServiceSecurityCache.clear();
    this.securityServicesByUserCache.clear();
  }
  
  public String getName()
  {
    return "UserServiceSecurityCache";
  }
  
  private List<ApplicationService_Id> privateGetAllowedServicesForAccessMode(User_Id userId, List<ApplicationService_Id> applicationServices, AccessModeLookup accessMode, DateTime requestDateTime)
  {
    String key = userId.getIdValue();
    
    ServicesByDateTime servicesByDateTime = this.securityServicesByUserCache.get(key);
    // Because the key is the user alone, an entry built for a different service list or access
    // mode is treated as a miss. It is then overwritten, so alternating requests from one user
    // keep replacing each other's entry.
    if ((servicesByDateTime != null) && (!servicesByDateTime.matches(applicationServices, accessMode))) {
      servicesByDateTime = null;
    }
    DateTime expiration = null;
    List<ApplicationService_Id> allowedServices = null;
    if (servicesByDateTime != null)
    {
      expiration = servicesByDateTime.getDateTime();
      allowedServices = servicesByDateTime.getServices();
    }
    // An entry expires only when the request is strictly after its expiry time. A request at
    // exactly the expiry instant is still served from the cache.
    boolean expired = (expiration != null) && (requestDateTime.isAfter(expiration));
    if (expired) {
      this.securityServicesByUserCache.remove(userId.getIdValue());
    }
    if ((expiration == null) || (expired))
    {
      Date requestDate = requestDateTime.getDate();
      allowedServices = findAllowedServices(userId, applicationServices, accessMode, requestDate);
      if (allowedServices == null) {
        return null;
      }
      // entries live for a minute, but never past the end of the request day
      DateTime newExpiration = requestDateTime.addSeconds(60);
      // For example, a request at 10:00:00 gets an expiry of 10:01:00. A request at 23:59:30 would
      // get 00:00:30 on the next day, so the expiry is capped at the end of the request day
      // instead.
      if (newExpiration.getDate().isAfter(requestDate)) {
        newExpiration = requestDate.endOfDay();
      }
      // The requested list is copied, so a caller that later changes its own list cannot alter
      // what matches() compares against.
      ServicesByDateTime newServicesByDateTime = new ServicesByDateTime(newExpiration, allowedServices, new ArrayList<ApplicationService_Id>(applicationServices), accessMode);
      this.securityServicesByUserCache.put(key, newServicesByDateTime);
    }
    return allowedServices;
  }
  
  private boolean privateDoesUserHaveAccess(User_Id userId, ApplicationService_Id serviceId, AccessModeLookup accessMode, DateTime requestDateTime)
  {
    UserServiceSecurityDescriptor key = new UserServiceSecurityDescriptor(userId, serviceId, accessMode);
    DateTime expiration = this.userServiceSecurityCache.get(key);
    boolean expired = (expiration != null) && (requestDateTime.isAfter(expiration));
    if (expired) {
      this.userServiceSecurityCache.remove(key);
    }
    if ((expiration == null) || (expired))
    {
      Date requestDate = requestDateTime.getDate();
      boolean hasAccess = fetchUserAccess(userId, serviceId, accessMode, requestDate);
      // A denial returns at once and is not stored, so each denied check runs the query again.
      // Only grants are cached, using the same one-minute, end-of-day expiry rule.
      if (!hasAccess) {
        return false;
      }
      DateTime newExpiration = requestDateTime.addSeconds(60);
      if (newExpiration.getDate().isAfter(requestDate)) {
        newExpiration = requestDate.endOfDay();
      }
      this.userServiceSecurityCache.put(key, newExpiration);
    }
    return true;
  }
  
  private boolean fetchUserAccess(User_Id userId, ApplicationService_Id serviceId, AccessModeLookup accessMode, Date date)
  {
    // Access requires an access-control row for this service and access mode, in a group profile
    // that is unexpired on the date. The user must also be an enabled member of that group, and
    // the membership must be unexpired on the date. The count alone decides the result.
    String hqlQueryString = "from AccessControl ac where (ac.id.userGroupProfile.expirationDate is null or ac.id.userGroupProfile.expirationDate >= :currentDate) and ac.id.userGroupProfile.id.applicationService = :appServiceId and ac.id.accessMode = :accessMode and ac.id.userGroupProfile.id.userGroup in (select ugu.id.userGroup from UserGroupUser ugu where ugu.id.user = :userId and ugu.id.user.userEnable = :enable and (ugu.expirationDate is null or ugu.expirationDate >= :currentDate))";
    
    Query query = 
      SessionHolder.getSession().createQuery(hqlQueryString, getClass().getSimpleName());
    
    query.bindId("userId", userId);
    query.bindDate("currentDate", date);
    query.bindId("appServiceId", serviceId);
    query.bindLookup("accessMode", accessMode);
    query.bindLookup("enable", UserEnableLookup.constants.ENABLE_USER);
    return query.listSize() != 0L;
  }
  
  private List<ApplicationService_Id> findAllowedServices(User_Id userId, List<ApplicationService_Id> services, AccessModeLookup accessMode, Date date)
  {
    // The IN clause and the bindings use the same index names. For three services the clause is
    // "(:serviceId0, :serviceId1, :serviceId2)", and bindParameterList binds serviceId0 to
    // serviceId2 to the list entries in the same order. The two must stay in step.
    String inClause = buildInClause(services);
    
    String hqlQueryString = "from AccessControl ac where (ac.id.userGroupProfile.expirationDate is null or ac.id.userGroupProfile.expirationDate >= :currentDate) and ac.id.userGroupProfile.id.applicationService in " + inClause + " and ac.id.accessMode = :accessMode" + " and ac.id.userGroupProfile.id.userGroup in" + " (select ugu.id.userGroup from UserGroupUser ugu where ugu.id.user = :userId and ugu.id.user.userEnable = :enable" + " and (ugu.expirationDate is null or ugu.expirationDate >= :currentDate))";
    

    Query<ApplicationService> query = 
      SessionHolder.getSession().createQuery(hqlQueryString, getClass().getSimpleName());
    
    query.bindId("userId", userId);
    query.bindDate("currentDate", date);
    bindParameterList(query, services);
    query.bindLookup("accessMode", accessMode);
    query.bindLookup("enable", UserEnableLookup.constants.ENABLE_USER);
    
    // Projecting the profile's application service makes list() yield ApplicationService entities,
    // and the loop below keeps only their ids.
    query.addResult("applicationService", "ac.id.userGroupProfile.id.applicationService");
    List<ApplicationService_Id> allowedServices = new ArrayList();
    for (ApplicationService each : query.list()) {
      allowedServices.add(each.getId());
    }
    return allowedServices;
  }
  
  void bindParameterList(Query query, List<ApplicationService_Id> services)
  {
    for (int i = 0; i < services.size(); i++) {
      query.bindId("serviceId" + i, services.get(i));
    }
  }
  
  private String buildInClause(List services)
  {
    StringBuilder inClause = new StringBuilder("(");
    for (int i = 0; i < services.size(); i++)
    {
      inClause.append(":serviceId" + i);
      if (i < services.size() - 1) {
        inClause.append(", ");
      }
    }
    return inClause.append(')').toString();
  }
  
  @Immutable
  private static class ServicesByDateTime
  {
    private final DateTime dateTime;
    private final List<ApplicationService_Id> services;
    private final List<ApplicationService_Id> requestedServices;
    private final AccessModeLookup accessMode;
    
    public ServicesByDateTime(DateTime dateTime, List<ApplicationService_Id> services)
    {
      this(dateTime, services, null, null);
    }
    
    private ServicesByDateTime(DateTime dateTime, List<ApplicationService_Id> services, List<ApplicationService_Id> requestedServices, AccessModeLookup accessMode)
    {
      this.dateTime = dateTime;
      this.services = services;
      this.requestedServices = requestedServices;
      this.accessMode = accessMode;
    }
    
    /**
     * Both comparisons use Objects.equals. The list comparison is order-sensitive, so the same
     * services requested in a different order do not match.
     */
    private boolean matches(List<ApplicationService_Id> otherServices, AccessModeLookup otherAccessMode)
    {
      return Objects.equals(this.requestedServices, otherServices) && Objects.equals(this.accessMode, otherAccessMode);
    }
    
    public DateTime getDateTime()
    {
      return this.dateTime;
    }
    
    public List<ApplicationService_Id> getServices()
    {
      return this.services;
    }
  }
}
