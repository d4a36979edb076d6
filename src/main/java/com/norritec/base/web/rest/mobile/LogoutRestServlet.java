/*
 * A GET logout endpoint ends the caller's session. It expires any JSESSIONID cookie, logs the user
 * id, invalidates the session and returns a fixed JSON success body.
 */
package com.norritec.base.web.rest.mobile;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.rest.AbstractEJBRestServlet;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

@Path("/services")
@Produces(MediaType.APPLICATION_JSON)
public class LogoutRestServlet extends AbstractEJBRestServlet {

  private static final Logger logger = LoggerFactory.getLogger(LogoutRestServlet.class);

  @Path("logout")
  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public Object logout(@Context UriInfo uriInfo, @Context HttpHeaders headers,
      @HeaderParam(HttpHeaders.ACCEPT) String acceptableOutputMedia,
      @Context HttpServletRequest request, @Context HttpServletResponse response) {
    // getSession() creates a session if none exists, so the invalidate call below always has a
    // session to act on.
    HttpSession session = request.getSession();

    Cookie[] cookies = request.getCookies();
    if (cookies != null) {
      for (Cookie each : cookies) {
        if ("JSESSIONID".equals(each.getName())) {
          // Max age zero with path "/" tells the client to delete the cookie at that path.
          each.setMaxAge(0);
          each.setPath("/");
          response.addCookie(each);
        }
      }
    }

    IRequestContext requestContext = ServletHelper.getRequestContext(request);
    // The user id is read and logged before the session is invalidated.
    logger.info("Invalidating session for user " + requestContext.getUserId());
    session.invalidate();
    // "true" is sent as a JSON string, not a boolean.
    return "{ \"success\": \"true\" }";
  }
}
