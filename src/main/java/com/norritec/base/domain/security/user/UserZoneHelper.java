package com.norritec.base.domain.security.user;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.util.Collection;

/**
 * Gathers, per portal, the zones a user sees on the dashboard and whether the user may open each.
 */
public interface UserZoneHelper extends BusinessComponent {

    /**
     * The displayable zones the user has access to, taken from the portals profile user when the
     * user has one.
     */
    public Collection<UserPortalDetail> getActiveUserZones(User user);

    /**
     * All zones of the portals of overrideUser (or of user when there is no override user), the
     * ones user may not open included.
     */
    public Collection<UserPortalDetail> getAllUserZones(User user, User overrideUser);

    public static class Factory {
        public static UserZoneHelper newInstance() {
            return SessionHolder.getSession().getBusinessComponent(UserZoneHelper.class);
        }
    }
}
