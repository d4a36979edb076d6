/*
 * Contract for producing a signed, serialized JWT from a security context and a target; Factory
 * obtains the implementation from the current session.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface JwtHelper extends BusinessComponent {

  String getSignedSerializedJWT(RedirectionSecurityContext context, Target
      redirectionTarget);

  class Factory {
    public static JwtHelper newInstance()
    {
      return SessionHolder.getSession().getBusinessComponent(JwtHelper.class);
    }
  }
}
