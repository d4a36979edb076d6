/*
 * Implements the service-access contract. The two access-mode checks delegate to
 * UserServiceSecurityCache with the system date-time, so their results can be served from that
 * cache for up to a minute. The authorization-level check is not cached. It runs a fresh query on
 * every call, dated by the processing date.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.user.User_Id;

import java.util.List;

public class ApplicationServiceHelper_Impl
  extends GenericBusinessComponent
  implements ApplicationServiceHelper
{
  public List getAllowedServicesForAccessMode(User_Id userId, List<ApplicationService_Id> applicationServices, AccessModeLookup accessMode)
  {
    return UserServiceSecurityCache.getAllowedServicesForAccessMode(userId, applicationServices, accessMode, getSystemDateTime());
  }
  
  public boolean doesUserHaveAccess(ApplicationService_Id serviceId, User_Id userId, AccessModeLookup accessMode)
  {
    return UserServiceSecurityCache.doesUserHaveAccess(userId, serviceId, accessMode, getSystemDateTime());
  }
  
  public boolean isUserAuthorizedFor(ApplicationService_Id serviceId, User_Id userId, SecurityAuthorizationLevel_Id authorizationLevel)
  {
    // A match needs a security row for the given security type whose level is at least the
    // requested level. The row must belong to a group profile for this application service whose
    // group contains the user, and both the profile and the membership must be unexpired on the
    // bound date. An expiration date equal to that date still counts.
    Query<QueryResultRow> query = createQuery("from UserGroupSecurity authorization join authorization.id.userGroupProfile as userGroupProfile,     UserGroupUser userGroupUser where authorization.authorizationLevel >= :authLevel and authorization.id.securityType = :securityType and userGroupProfile.id.applicationService.id = :appServiceId and userGroupProfile.id.userGroup = userGroupUser.id.userGroup and userGroupUser.id.user.id = :userId and (userGroupProfile.expirationDate is null or userGroupProfile.expirationDate >= :date)  and (userGroupUser.expirationDate is null or userGroupUser.expirationDate >= :date)", 
    
      getClass().getSimpleName());
    
    query.bindId("userId", userId);
    query.bindId("appServiceId", serviceId);
    query.bindEntity("securityType", authorizationLevel.getSecurityType());
    query.bindStringProperty("authLevel", SecurityAuthorizationLevel.properties.authorizationLevel, 
      authorizationLevel.getAuthorizationLevel());
    query.bindDate("date", getProcessDateTime().getDate());
    
    // A single matching row is enough to authorize. Only the row count is read, so no rows are
    // loaded.
    return query.listSize() > 0L;
  }
}
