package com.norritec.base.domain.security.user;

import com.norritec.base.domain.portal.portalPage.PortalPage;

import java.util.ArrayList;
import java.util.List;

/**
 * A portal together with the details of the zones a user has on it, in display order.
 */
public class UserPortalDetail {

    private PortalPage portal;
    private List<UserZoneDetail> userZoneDetails = new ArrayList<UserZoneDetail>();

    public static class Factory {
        public static UserPortalDetail newInstance() {
            return new UserPortalDetail();
        }
    }

    public PortalPage getPortal() {
        return portal;
    }

    public void setPortal(PortalPage portal) {
        this.portal = portal;
    }

    /**
     * The list itself, not a copy: callers sort it in place.
     */
    public List<UserZoneDetail> getUserZoneDetails() {
        return userZoneDetails;
    }

    public void setUserZoneDetails(List<UserZoneDetail> userZoneDetails) {
        this.userZoneDetails = userZoneDetails;
    }
}
