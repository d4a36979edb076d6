package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.base.domain.portal.portalPage.PortalZone;
import com.norritec.base.domain.portal.portalPage.PortalZone_DTO;
import com.norritec.base.domain.portal.portalPage.PortalZone_Id;

/**
 * The portal zone rows that place one zone on portal pages.
 */
public interface ContentZonePortals extends SimpleEntityList<PortalZone> {

  ContentZone getOwner();

  PortalZone_DTO newChildDTO();

  /**
   * The child key is built from the owner's id and the given portal.
   */
  PortalZone add(PortalZone_DTO childDTO, PortalPage_Id portal);

  boolean add(PortalZone child);

  boolean remove(PortalZone child);

  boolean remove(PortalZone_Id childId);
}
