/*
 * Entity list of the portal zone rows that belong to one zone, backed by the set given to the base
 * list. Children are built from DTOs whose key is forced to the owner's id plus a portal, then
 * added through safeAdd. Removals by id first resolve the id to its entity and then go through
 * safeRemove. getOwner casts the base list's owner, so the list must be built with a ContentZone
 * owner.
 */
package com.norritec.base.domain.portal.contentZone;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.portal.portalPage.PortalPage_Id;
import com.norritec.base.domain.portal.portalPage.PortalZone;
import com.norritec.base.domain.portal.portalPage.PortalZone_DTO;
import com.norritec.base.domain.portal.portalPage.PortalZone_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the portal zone rows of one zone. Adds and removes go through the base list's safeAdd
 * and safeRemove.
 */
public class ContentZonePortals_Gen extends AbstractEntityList<PortalZone> implements ContentZonePortals {

  public ContentZonePortals_Gen(BusinessEntity owner, Set<PortalZone> theSet) {
    super(owner, theSet);
  }

  public ContentZone getOwner() {
    return (ContentZone) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced by the owner's id plus the given portal.
   */
  public PortalZone add(PortalZone_DTO childDTO, PortalPage_Id portal) {
    PortalZone_Id childId = new PortalZone_Id(getOwner().getId(), portal);
    childDTO.setId(childId);
    PortalZone child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Generic entry point: it keeps only the portal part of any id already on the DTO, so a DTO
   * carrying another zone's id is still added under this list's owner. With no id, the portal
   * passed on is null.
   */
  @Override
  public PortalZone add(DataTransferObject dto) {
    PortalZone_DTO childDTO = (PortalZone_DTO) dto;
    PortalZone_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getPortalId());
  }

  public boolean add(PortalZone child) {
    return safeAdd(child);
  }

  public boolean remove(PortalZone child) {
    return safeRemove(child);
  }

  /**
   * Resolves the id to its entity, then removes that entity.
   */
  public boolean remove(PortalZone_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((PortalZone) anId.getEntity());
  }

  public PortalZone_DTO newChildDTO() {
    // The new DTO comes from the current session, so a session must be active.
    return (PortalZone_DTO) SessionHolder.getSession().createDTO(PortalZone.class);
  }
}
