/*
 * Builds, for one user, the dashboard's portals with their zones, and marks each zone by whether
 * the user may inquire on its application service. Two queries are joined in a union: one for
 * zones the user already has a UserZone row for, one for portal zones with no such row, flagged as
 * new. The merged rows are grouped into one UserPortalDetail per portal in a LinkedHashMap, so
 * portals keep the union's order. Access is resolved in a single call for all service ids in the
 * rows. Each portal's zone list is then sorted in place with UserZoneDetailComparator.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.UnionQuery;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.PortalTypeLookup;
import com.norritec.base.api.lookup.UserConfigurationFlgLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.portalPage.PortalPage;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This BUS Object is responsible to get the information related to UserPortal
 * and UserZone which is used to show and control the portals-zones on
 * dashboard.
 * 
 */
public class UserZoneHelper_Impl extends GenericBusinessComponent implements UserZoneHelper {

    private final static Logger logger = LoggerFactory.getLogger(UserZoneHelper_Impl.class);

    /**
     * Zone configuration and language come from the portals profile user when one exists, but the
     * access check still uses the given user; only displayable zones are read, and zones without
     * inquire access are dropped.
     */
    @Override
    public Collection<UserPortalDetail> getActiveUserZones(User user) {

        // If a cloned profile exists then use it's Portals information
        // if it exists.
        User portalUser = user.fetchPortalsProfileUser();
        // A null profile user means the user's own UserZone rows are used.
        if (portalUser == null) {
            portalUser = user;
        }

        return this.getAllUserZones(portalUser, user, false, true);
    }

    /**
     * Reads the configuration of overrideUser, or of user when it is null, and checks access for
     * user; zones without access are kept with hasAccess false, and no canDisplay filter is
     * applied.
     */
    @Override
    public Collection<UserPortalDetail> getAllUserZones(User user, User overrideUser) {
        User otherUser = overrideUser;

        if (otherUser == null) {
            otherUser = user;
        }

        return getAllUserZones(otherUser, user, true, false);

    }

    /**
     * portalUser supplies userId1 and the description language, user2 supplies userId2 and the
     * access check; limitToDisplayable adds a canDisplay filter to both halves of the union, and
     * includeUnaccessible keeps rows the access check rejects.
     */
    private Collection<UserPortalDetail> getAllUserZones(User portalUser, User user2,
            boolean includeUnaccessible, boolean limitToDisplayable) {

        Query<QueryResultRow> query1 = createUsersZonesQuery(limitToDisplayable);
        Query<QueryResultRow> query2 = createAvailableZonesQuery(limitToDisplayable);
        // Insertion order is the first row seen for each portal, and the union is ordered by
        // portal description first, so the map's values come out in that order.
        Map<PortalPage, UserPortalDetail> portalDetailsMap = new LinkedHashMap<PortalPage, UserPortalDetail>();
        List<QueryResultRow> userZoneQueryResults = privateMergeUserZoneQueries(portalUser, user2, query1, query2);
        conditionallyAddUserZoneDetail(user2, includeUnaccessible, portalDetailsMap, userZoneQueryResults);
        Collection<UserPortalDetail> portalDetails = portalDetailsMap.values();

        // The returned collection is the map's values view, so the in-place sort of each zone list
        // is what the caller sees.
        sortPortalsZones(portalDetails);
        return portalDetails;
    }

    /**
     * Example: rows A/zone1 (allowed), A/zone2 (no service id) and B/zone3 (allowed) with
     * includeUnaccessible false give A with [zone1] and B with [zone3]; zone2 fails the access
     * check because its service id is null.
     */
    private void conditionallyAddUserZoneDetail(User user, boolean includeUnaccessible,
            Map<PortalPage, UserPortalDetail> portalDetailsMap, List<QueryResultRow> userZoneQueryResults) {

        // Access is resolved once for every row's service, not once per row.
        List<ApplicationService_Id> allowedServices = this.getAllowedServices(user, userZoneQueryResults);

        for (QueryResultRow row : userZoneQueryResults) {

            ApplicationService_Id serviceId = (ApplicationService_Id) row.get("serviceId"); //$NON-NLS-1$
            // A row with no service id never counts as accessible.
            boolean hasAccess = checkSecurityAccess(serviceId, allowedServices);

            if (hasAccess || includeUnaccessible) {

                PortalPage portal = row.getEntity("portal", PortalPage.class); //$NON-NLS-1$

                // Determine if portal detail already exists in the map being built.
                UserPortalDetail portalDetail = portalDetailsMap.get(portal);
                List<UserZoneDetail> resultantUserZoneDetails;

                // The first row for a portal creates its detail and an empty zone list; later rows
                // for the same portal append to that list.
                if (portalDetail == null) {

                    portalDetail = UserPortalDetail.Factory.newInstance();
                    portalDetailsMap.put(portal, portalDetail);

                    // - Add Portal.
                    portalDetail.setPortal(portal);

                    // - Add new User Zone Detail List to UserPortalDetail.
                    resultantUserZoneDetails = new ArrayList<UserZoneDetail>();
                    portalDetail.setUserZoneDetails(resultantUserZoneDetails);
                } else {
                    resultantUserZoneDetails = portalDetail.getUserZoneDetails();
                }

                // Final step, add current security result
                UserZoneDetail detail = createUserZoneDetail(row, hasAccess, portal);
                resultantUserZoneDetails.add(detail);
            }
        } // end for
    }

    private UserZoneDetail createUserZoneDetail(QueryResultRow row, boolean hasAccess, PortalPage portal) {
        UserZoneDetail detail = UserZoneDetail.Factory.newInstance();

        detail.setPortal(portal);
        detail.setZone(row.getEntity("zone", ContentZone.class)); //$NON-NLS-1$
        detail.setZoneDescription(row.getString("zoneDescr")); //$NON-NLS-1$
        detail.setHasAccess(hasAccess);
        // newZone is a constant, false from the user zones query and true from the available zones
        // query.
        detail.setIsNewZone(row.getBoolean("newZone").value()); //$NON-NLS-1$
        detail.setIsInitiallyCollapsed(row.getBoolean("collapsed").value()); //$NON-NLS-1$
        detail.setSortSequence(row.getInteger("sortSeq").intValue()); //$NON-NLS-1$
        detail.setSortZoneSequence(row.getInteger("zoneSortSeq").intValue()); //$NON-NLS-1$
        detail.setSortZoneSequenceOvrd(row.getInteger("zoneSortSeqOvrd").intValue()); //$NON-NLS-1$

        // Determine if zone is using User Zone Refresh or Portal Zone Refresh
        detail.setRefreshPeriod(row.getInteger("refreshPeriod")); //$NON-NLS-1$
        detail.setDefaultRefreshPeriod(row.getInteger("defaultRefreshPeriod")); //$NON-NLS-1$
        BigInteger zoneRefreshPeriod = row.getInteger("refreshPeriod"); //$NON-NLS-1$
        // A user zone period of 0 falls back to the portal zone's period, e.g. user 0 and portal
        // 60 give 60, while user 30 gives 30; new zones always carry 0, so they always use the
        // portal zone period.
        if (zoneRefreshPeriod.intValue() == 0) {
            zoneRefreshPeriod = row.getInteger("defaultRefreshPeriod"); //$NON-NLS-1$
        }
        detail.setPortalZoneRefreshPeriod(zoneRefreshPeriod);

        return detail;
    }

    private void sortPortalsZones(Collection<UserPortalDetail> portalDetails) {
        // Sort Zones within Portals.
        Comparator<UserZoneDetail> comparator = new UserZoneDetailComparator();
        for (UserPortalDetail detail : portalDetails) {
            Collections.sort(detail.getUserZoneDetails(), comparator);
        }
    }

    /**
     * Linear scan that returns true on the first id equal to serviceId.
     */
    private boolean checkSecurityAccess(ApplicationService_Id serviceId, List<ApplicationService_Id> allowedServices) {

        if (serviceId == null) {
            return false;
        }

        for (int i = 0; i < allowedServices.size(); i++) {
            ApplicationService_Id servId = allowedServices.get(i);
            if (servId.equals(serviceId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Service ids may repeat when several zones share a service; null ids are skipped, and the
     * helper returns those the user may access in INQUIRE mode.
     */
    private List<ApplicationService_Id> getAllowedServices(User user, List<QueryResultRow> userZoneQueryResults) {

        ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();

        List<ApplicationService_Id> applicationServiceIds = new ArrayList<ApplicationService_Id>();
        for (QueryResultRow row : userZoneQueryResults) {
            ApplicationService_Id serviceId = (ApplicationService_Id) row.get("serviceId");
            if(serviceId!=null)
            	applicationServiceIds.add(serviceId);
        }

        return helper.getAllowedServicesForAccessMode(user.getId(), applicationServiceIds,
                AccessModeLookup.constants.INQUIRE);
    }

    /**
     * Selects the zones the user has UserZone rows for on portals whose userConfig is YES, joined
     * to PortalZone for default values and to the language tables for descriptions in languageId.
     */
    private Query<QueryResultRow> createUsersZonesQuery(boolean limitToDisplayable) {

        String queryString = "from UserZone userZone, PortalPage_Language portalLanguage join" //$NON-NLS-1$
                + " portalLanguage.id.parent as portal, ContentZone_Language zoneLanguage" //$NON-NLS-1$
                + " join zoneLanguage.id.parent as zone, PortalZone portalZone where" //$NON-NLS-1$
                + " userZone.id.userPortal.id.portal = portal and userZone.id.zone = zone " //$NON-NLS-1$
                + " and portalZone.id.zone = zone and" //$NON-NLS-1$
                + " userZone.id.userPortal.id.portal = portalZone.id.portal and" //$NON-NLS-1$
                + " userZone.id.zone = portalZone.id.zone and" //$NON-NLS-1$
                + " portal.userConfig = :userConfig and portalLanguage.id.language.id = :languageId and zoneLanguage.id.language.id=:languageId " //$NON-NLS-1$
                + " and userZone.id.userPortal.id.user.id = :userId1 "; //$NON-NLS-1$

        // The text before this ends with a space, so appending needs no leading one.
        if (limitToDisplayable) {
            queryString += "and userZone.canDisplay = true  "; //$NON-NLS-1$
        }
        Query<QueryResultRow> query = createQuery(queryString, getClass().getSimpleName());

        query.bindLookup("userConfig", UserConfigurationFlgLookup.constants.YES); //$NON-NLS-1$

        // Rows from this half are existing user zones, so they are never flagged new.
        query.addResultConstant("newZone", Bool.FALSE); //$NON-NLS-1$
        query.addResult("collapsed", "userZone.isZoneInitiallyCollapsed"); //$NON-NLS-1$ //$NON-NLS-2$
        query.addResult("sortSeq", "userZone.sortSequence"); //$NON-NLS-1$ //$NON-NLS-2$
        query.addResult("refreshPeriod", "userZone.zoneRefreshPeriod"); //$NON-NLS-1$ //$NON-NLS-2$
        query.addResult("defaultRefreshPeriod", "portalZone.zoneRefreshPeriod"); //$NON-NLS-1$ //$NON-NLS-2$
        query.addResult("zoneHandler", "zone.zoneHandler"); //$NON-NLS-1$ //$NON-NLS-2$

        // Each result name must also be defined in the other query, since the union reads the same
        // columns from both.
        query.addResult("zoneSortSeq", "portalZone.sortSequence");
        query.addResult("zoneSortSeqOvrd", "portalZone.sortSequenceOvrd");
        return query;
    }

    /**
     * Selects portal zones with no UserZone row for userId1. The not-exists check also requires
     * userConfig to be YES, so a portal whose userConfig is not YES lists all its zones here.
     * Portals must be dashboards or portal pages, or tabs whose program component is reached
     * through a service in an unexpired group profile of an unexpired group membership of userId2.
     */
    private Query<QueryResultRow> createAvailableZonesQuery(boolean limitToDisplayable) {

        String queryString = "from PortalZone portalZone, PortalPage_Language portalLanguage"
                + " join portalLanguage.id.parent as portal, "
                + " ContentZone_Language zoneLanguage join zoneLanguage.id.parent as zone"
                + " where portalZone.id.zone = zone and portalZone.id.portal = portal and"
                + " portalLanguage.id.language.id = :languageId and zoneLanguage.id.language.id=:languageId "
                + " and not exists ( from UserZone userZone where"
                + " userZone.id.userPortal.id.portal = portal and userZone.id.zone = zone "
                + " and userZone.id.userPortal.id.user.id = :userId1"
				+ " and portal.userConfig = :userConfig)"
				// Ignore tabs and dashboards not available to the user
                + " and (portal.portalType = :dashboardPortalType or portal.portalType = :pagePortalType"
				+ " or exists (from UserGroupUser userGroupUser, AccessControl accessControl join accessControl.id.userGroupProfile as userGroupProfile," 
                + " TabMetaData tmd join tmd.navigationKey as navKey, MetaDataServiceProgram serviceProgram where userGroupUser.id.user = :userId2"
                + " and (userGroupUser.expirationDate is null or userGroupUser.expirationDate >= :currentDate)"
                + " and (userGroupProfile.expirationDate is null or userGroupProfile.expirationDate >= :currentDate)"
				+ " and userGroupProfile.id.userGroup =  userGroupUser.id.userGroup"
				+ " and serviceProgram.id.serviceName = accessControl.id.userGroupProfile.id.applicationService"
				+ " and tmd.id.programComponent = serviceProgram.id.programComponent"
				+ " and tmd.id.programComponent.id = portal.programComponentId ))";

        // The filter uses the portal zone's canDisplay, as these zones have no user row.
        if (limitToDisplayable) {
            queryString += "and portalZone.canDisplay = true  "; //$NON-NLS-1$
        }

        Query<QueryResultRow> query = createQuery(queryString, getClass().getSimpleName());

        query.bindLookup("userConfig", UserConfigurationFlgLookup.constants.YES); //$NON-NLS-1$
        query.addResultConstant("newZone", Bool.TRUE); //$NON-NLS-1$
        query.addResult("collapsed", "portalZone.isZoneInitiallyCollapsed"); //$NON-NLS-1$ //$NON-NLS-2$
        // Constant zero sort and refresh values stand in for the user settings these zones do not
        // have yet.
        query.addResultConstant("sortSeq", BigInteger.ZERO); //$NON-NLS-1$
        query.addResultConstant("refreshPeriod", BigInteger.ZERO); //$NON-NLS-1$
        query.addResult("defaultRefreshPeriod", "portalZone.zoneRefreshPeriod"); //$NON-NLS-1$ //$NON-NLS-2$
        query.addResult("zoneHandler", "zone.zoneHandler"); //$NON-NLS-1$ //$NON-NLS-2$

        query.addResult("zoneSortSeq", "portalZone.sortSequence");
        query.addResult("zoneSortSeqOvrd", "portalZone.sortSequenceOvrd");
        return query;
    }

    /**
     * Shared result columns and every parameter are set on the union, so both queries get the same
     * columns and bindings.
     */
    private List<QueryResultRow> privateMergeUserZoneQueries(User portalUser, User user2,
            Query<QueryResultRow> query1, Query<QueryResultRow> query2) {

        UnionQuery<QueryResultRow> unionQuery = query1.unionWith(query2);

        unionQuery.addResult("portal", "portal"); //$NON-NLS-1$ //$NON-NLS-2$
        unionQuery.addResult("portalDescr", "portalLanguage.description"); //$NON-NLS-1$ //$NON-NLS-2$
        unionQuery.addResult("zone", "zone"); //$NON-NLS-1$ //$NON-NLS-2$
        unionQuery.addResult("zoneDescr", "zoneLanguage.description"); //$NON-NLS-1$  //$NON-NLS-2$
        unionQuery.addResult("zoneId", "zone.id"); //$NON-NLS-1$  //$NON-NLS-2$
        unionQuery.addResult("serviceId", "zone.applicationService.id");  //$NON-NLS-2$

        // userId1 and the language come from portalUser, while userId2 and the current date drive
        // the tab access check for user2.
        unionQuery.bindId("userId1", portalUser.getId()); //$NON-NLS-1$
        unionQuery.bindId("userId2", user2.getId()); //$NON-NLS-1$
        unionQuery.bindId("languageId", portalUser.getLanguage().getId()); //$NON-NLS-1$
		unionQuery.bindDate("currentDate", getSystemDateTime().getDate());
		unionQuery.bindLookup("dashboardPortalType", PortalTypeLookup.constants.DASHBOARD);
        unionQuery.bindLookup("pagePortalType", PortalTypeLookup.constants.PORTAL_PAGE);

        // Sort keys in order: portal description, which fixes the portal order in the map, then
        // the user sort sequence, zone description, portal zone sequence and its override, with
        // zone id as the final tie-break.
        unionQuery.orderBy("portalDescr"); //$NON-NLS-1$
        unionQuery.orderBy("sortSeq"); //$NON-NLS-1$
        unionQuery.orderBy("zoneDescr"); //$NON-NLS-1$

        unionQuery.orderBy("zoneSortSeq");
        unionQuery.orderBy("zoneSortSeqOvrd");
        unionQuery.orderBy("zoneId"); //$NON-NLS-1$


        // The combined query runs here, and each row carries both halves' shared result names.
        return unionQuery.list();
    }

}
