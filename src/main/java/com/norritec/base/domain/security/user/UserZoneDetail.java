package com.norritec.base.domain.security.user;

import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.portalPage.PortalPage;

import java.math.BigInteger;

/**
 * One zone of a user portal as the dashboard shows it: the user's own placement and refresh
 * period next to the portal's defaults, and whether the user may open the zone.
 */
public class UserZoneDetail {

    private PortalPage portal;
    private ContentZone zone;
    private String zoneDescription;
    private boolean hasAccess;
    private boolean isNewZone;
    private boolean isInitiallyCollapsed;
    private int sortSequence;
    private int sortZoneSequence;
    private int sortZoneSequenceOvrd;
    private BigInteger refreshPeriod;
    private BigInteger defaultRefreshPeriod;
    private BigInteger portalZoneRefreshPeriod;

    public static class Factory {
        public static UserZoneDetail newInstance() {
            return new UserZoneDetail();
        }
    }

    public PortalPage getPortal() {
        return portal;
    }

    public void setPortal(PortalPage portal) {
        this.portal = portal;
    }

    public ContentZone getZone() {
        return zone;
    }

    public void setZone(ContentZone zone) {
        this.zone = zone;
    }

    public String getZoneDescription() {
        return zoneDescription;
    }

    public void setZoneDescription(String zoneDescription) {
        this.zoneDescription = zoneDescription;
    }

    public boolean getHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    /**
     * True for a zone of the portal that the user has not placed yet.
     */
    public boolean getIsNewZone() {
        return isNewZone;
    }

    public void setIsNewZone(boolean isNewZone) {
        this.isNewZone = isNewZone;
    }

    public boolean getIsInitiallyCollapsed() {
        return isInitiallyCollapsed;
    }

    public void setIsInitiallyCollapsed(boolean isInitiallyCollapsed) {
        this.isInitiallyCollapsed = isInitiallyCollapsed;
    }

    /**
     * The user's own sort sequence of the zone; zero when the user has not placed it.
     */
    public int getSortSequence() {
        return sortSequence;
    }

    public void setSortSequence(int sortSequence) {
        this.sortSequence = sortSequence;
    }

    /**
     * The portal's sort sequence of the zone.
     */
    public int getSortZoneSequence() {
        return sortZoneSequence;
    }

    public void setSortZoneSequence(int sortZoneSequence) {
        this.sortZoneSequence = sortZoneSequence;
    }

    /**
     * The installation's override of the portal's sort sequence; zero when there is none.
     */
    public int getSortZoneSequenceOvrd() {
        return sortZoneSequenceOvrd;
    }

    public void setSortZoneSequenceOvrd(int sortZoneSequenceOvrd) {
        this.sortZoneSequenceOvrd = sortZoneSequenceOvrd;
    }

    public BigInteger getRefreshPeriod() {
        return refreshPeriod;
    }

    public void setRefreshPeriod(BigInteger refreshPeriod) {
        this.refreshPeriod = refreshPeriod;
    }

    public BigInteger getDefaultRefreshPeriod() {
        return defaultRefreshPeriod;
    }

    public void setDefaultRefreshPeriod(BigInteger defaultRefreshPeriod) {
        this.defaultRefreshPeriod = defaultRefreshPeriod;
    }

    /**
     * The refresh period in force: the user's own, or the portal's default when the user's is zero.
     */
    public BigInteger getPortalZoneRefreshPeriod() {
        return portalZoneRefreshPeriod;
    }

    public void setPortalZoneRefreshPeriod(BigInteger portalZoneRefreshPeriod) {
        this.portalZoneRefreshPeriod = portalZoneRefreshPeriod;
    }
}
