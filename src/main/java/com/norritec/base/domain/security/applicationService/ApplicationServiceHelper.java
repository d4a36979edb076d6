/*
 * Declares the business-component contract for service access checks: allowed services for an
 * access mode, single-service access, and authorization at a security level. Callers get the
 * implementation through Factory.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.domain.security.securityType.SecurityAuthorizationLevel_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

public abstract interface ApplicationServiceHelper
  extends BusinessComponent
{
  public abstract List getAllowedServicesForAccessMode(User_Id userId, List<ApplicationService_Id> applicationServices, AccessModeLookup accessMode);
  
  public abstract boolean doesUserHaveAccess(ApplicationService_Id serviceId, User_Id userId, AccessModeLookup accessMode);
  
  public abstract boolean isUserAuthorizedFor(ApplicationService_Id serviceId, User_Id userId, SecurityAuthorizationLevel_Id authorizationLevel);
  
  public static class Factory
  {
    public static ApplicationServiceHelper newInstance()
    {
      // The implementation is resolved from the current thread's session, so a session must
      // already be bound when newInstance is called.
      return SessionHolder.getSession().getBusinessComponent(ApplicationServiceHelper.class);
    }
  }
}
