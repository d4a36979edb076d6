package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;

/**
 * The zones placed on one portal page.
 */
public interface PortalPageZones extends SimpleEntityList<PortalZone> {

  PortalPage getOwner();

  PortalZone_DTO newChildDTO();

  /**
   * The child key is built from the given zone and the owner's id.
   */
  PortalZone add(PortalZone_DTO childDTO, ContentZone_Id zone);

  boolean add(PortalZone child);

  boolean remove(PortalZone child);

  boolean remove(PortalZone_Id childId);
}
