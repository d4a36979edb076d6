/*
 * Declares a business component that returns a URL string for a redirection target flag, portal
 * and return URL. Factory.newInstance gets the implementation from the current session through
 * SessionHolder.
 */
package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;
import com.norritec.base.support.context.SessionHolder;

public interface GetURLAndGrantCodeForTarget
    extends BusinessComponent
{
    public String getURLFor(F1RedirectionTargetFlagLookup flag, String portal, String returnUrl);

    static class Factory
    {
        public static GetURLAndGrantCodeForTarget newInstance()
        {
            return SessionHolder.getSession().getBusinessComponent(GetURLAndGrantCodeForTarget.class);
        }
    
        public Factory()
        {
        }
    }
}
