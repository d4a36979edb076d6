package com.norritec.base.web.services;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import javax.servlet.http.HttpServletRequest;

/**  This class provides access to services that can be used for security. */
public final class WebSecurityHelper {

  /**
   * Only static helpers; there are no instances.
   */
  private WebSecurityHelper() {
  }

  /**
   * Returns true if the page user can access the report redirect JSP page.
   *
   * @param request
   * @return canAccess
   */
  public static boolean canAccessReportRedirectJSP(HttpServletRequest request) {

    // Either application service grants access in its own mode; the second call is made only when
    // the first one denies.
    return (hasRights(request, "CILZRPTP", "C") || hasRights(request, "CILZRPHP", "R"));

  }

  /**
   * Returns true if the page user has the specified rights.
   *
   * @param request
   * @param appServiceCode
   * @param accessMode
   *
   * @return hasRights
   */
  public static boolean hasRights(HttpServletRequest request, String appServiceCode,
      String accessMode) {
    // The user ID comes from the incoming request, while the service call below uses a fresh
    // RequestContext.
    String userID = ServletHelper.getRequestContext(request).getUserId();
    PageHeader header = new PageHeader();
    header.put("USER_ID", userID);
    header.put("APP_SVC_ID", appServiceCode);
    header.put("ACCESS_MODE", accessMode);

    try {
      IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
      RequestContext requestContext = new RequestContext();

      PageBody result = dispatcher.read("FWLASVCP", header, requestContext, false);
      boolean hasRights = result.getBoolean("ACCESS_SW");

      return hasRights;

    } catch (ApplicationError e) {
      ServerMessage msg = e.getServerMessage();
      // Only message category 11001 number 401 counts as a denial; any other application error
      // propagates to the caller.
      if (msg.getCategory().intValue() == 11001 && msg.getNumber().intValue() == 401) {
        return false;
      } else {
        throw e;
      }
    }
  }
}
