/*
 * Service maintenance for the per-user zone data area stored on UserZone records. read lists the
 * zones of one portal with their data area turned into JSON by UserZonePreferencesHelper. change
 * overwrites the data area of an existing UserZone. add creates the UserPortal when missing and a
 * UserZone seeded from the PortalZone defaults.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.base.domain.portal.portalPage.PortalZone;
import com.norritec.base.domain.portal.portalPage.PortalZone_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Reads, updates and adds the zone preferences (zone data area) of the
 * UserZones for a UserPortal.
 */

public class UserZonePreferencesMaintenance extends UserZonePreferencesMaintenance_Gen {

	// Debugger Logger
	private static Logger logger = LoggerFactory.getLogger(UserZonePreferencesMaintenance.class);

	/**
	 * Reads the zone preferences of a user portal.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The list under root receives one element per UserZone row; with no rows it stays empty.
		DataElement root = new DataElement();

		ItemList<DataElement> itemList = root.newList(STRUCTURE.list_USER_ZONE_PREFERENCES_LIST.name);

		// Initialize to incoming User
		User_Id userId = new User_Id(header.getString("USER_ID"));
		User sourceUser = userId.getEntity();

		// Non-template users read the preferences of their portals profile user when one exists;
		// template users always read their own.
		if (!sourceUser.getUserType().isTemplateUser()) {

			// Use the portals profile user, if one exists.
			User overrideUser = userId.getEntity().fetchPortalsProfileUser();
			if (overrideUser != null) {
				userId = overrideUser.getId();
			}
		}

		// Initialize to incoming Portal
		PortalPage_Id portalId = new PortalPage_Id(header.get(STRUCTURE.HEADER.PORTAL_CD));

		// Only zones with a UserZone row for this user and portal are returned, not every zone on
		// the portal.
		String queryStr = " from UserZone uz where uz.id.userPortal.id.user = :userId and uz.id.userPortal.id.portal = :portalCode";
		Query<QueryResultRow> query = createQuery(queryStr, getClass().getSimpleName());

		query.bindId("userId", userId);
		query.bindId("portalCode", portalId);

		query.addResult("zoneCd", "uz.id.zone");
		query.addResult("userZoneDataArea", "uz.userZoneDataArea");

		List<QueryResultRow> zonePreferencesList = query.list();

		Iterator<? extends QueryResultRow> iter = zonePreferencesList.iterator();
		while (iter.hasNext()) {

			DataElement element = itemList.newDataElement();
			QueryResultRow qr = iter.next();

			String zoneCd = qr.getString("zoneCd");
			String userPrefXML = qr.getString("userZoneDataArea");
			String userPreferencesJson = "";
			// A null or blank data area yields an empty JSON string without calling the helper.
			if (StringUtils.isNotBlank(userPrefXML)) {
				userPreferencesJson = UserZonePreferencesHelper.getUserZonePreferences(zoneCd, userPrefXML);
			}

			element.put(STRUCTURE.list_USER_ZONE_PREFERENCES_LIST.ZONE_CD, zoneCd);
			element.put(STRUCTURE.list_USER_ZONE_PREFERENCES_LIST.F1_ZONE_DATA_AREA_JSON, userPreferencesJson);
		}
		return root;
	}

	/**
	 * Logic to update the User Zone prefs
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {

		// The key is taken from USER_ID as given; unlike read, no profile user substitution is
		// made.
		User_Id userId = new User_Id(item.get(STRUCTURE.USER_ID));
		PortalPage_Id portalId = new PortalPage_Id(item.get(STRUCTURE.PORTAL_CD));

		UserPortal_Id userPortalId = new UserPortal_Id(userId, portalId);

		UserZone_Id userZoneId = new UserZone_Id(userPortalId, item.get(STRUCTURE.ZONE_CD));

		// The UserZone must already exist; its DTO is copied, the data area replaced, and the DTO
		// written back.
		UserZone userZoneEntity = userZoneId.getEntity();

		UserZone_DTO userZoneDTO = userZoneEntity.getDTO();

		userZoneDTO.setUserZoneDataArea(item.get(STRUCTURE.ZONE_DATA_AREA));

		userZoneEntity.setDTO(userZoneDTO);

	}

	/**
	 * Logic to add the User Zone prefs
	 */
	@Override
	protected PageHeader add(DataElement item) throws ApplicationError {

		User_Id userId = new User_Id(item.get(STRUCTURE.USER_ID));
		User sourceUser = userId.getEntity();
		PortalPage_Id portalId = new PortalPage_Id(item.get(STRUCTURE.PORTAL_CD));
		ContentZone_Id zoneId = new ContentZone_Id(item.get(STRUCTURE.ZONE_CD));

		PortalZone_Id portalZoneId = new PortalZone_Id(zoneId, portalId);

		UserPortal_Id userPortalId = new UserPortal_Id(sourceUser.getId(), portalId);

		UserPortal userPortal = userPortalId.getEntity();

		// With no UserPortal for this user and portal, one is created with the same key so the
		// UserZone has a parent.
		if (userPortal == null) {
			// Get a new userPortal dto
			UserPortal_DTO updto = (UserPortal_DTO) createDTO(UserPortal.class);

			UserPortal_Id userPortalId1 = new UserPortal_Id(sourceUser.getId(), portalId);

			updto.setId(userPortalId1);

			// create new userPortal entity
			userPortal = updto.newEntity();
		}

		// Get a new userZone dto
		UserZone_DTO uzdto = (UserZone_DTO) createDTO(UserZone.class);

		// The zone id is built from the UserPortal entity, so a portal created just above is used.
		UserZone_Id userZoneId = new UserZone_Id(userPortal, item.get(STRUCTURE.ZONE_CD));

		PortalZone portalZoneEntity = portalZoneId.getEntity();

		uzdto.setId(userZoneId);

		// Display flag, sort sequence, collapsed state and refresh period are copied from the
		// PortalZone, which must exist for this zone and portal.
		uzdto.setCanDisplay(portalZoneEntity.getCanDisplay());
		uzdto.setSortSequence(portalZoneEntity.getSortSequence());
		uzdto.setIsZoneInitiallyCollapsed(portalZoneEntity.getIsZoneInitiallyCollapsed());
		uzdto.setZoneRefreshPeriod(portalZoneEntity.getZoneRefreshPeriod());

		uzdto.setUserZoneDataArea(item.get(STRUCTURE.ZONE_DATA_AREA));

		UserZone userZoneEntity = uzdto.newEntity();

		// fill in id blocks corresponding to each field
		PageHeader header = new PageHeader();
		// The returned header repeats the key fields and the stored data area.
		header.put("ZONE_DATA_AREA", userZoneEntity.getUserZoneDataArea());
		header.put("USER_ID", item.get(STRUCTURE.USER_ID));
		header.put("PORTAL_CD", item.get(STRUCTURE.PORTAL_CD));
		header.put("ZONE_CD", item.get(STRUCTURE.ZONE_CD));

		return header;
	}
}
