package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * List of the zones of one portal page. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class PortalPageZones_Gen extends AbstractEntityList<PortalZone> implements PortalPageZones {

  public PortalPageZones_Gen(BusinessEntity owner, Set<PortalZone> theSet) {
    super(owner, theSet);
  }

  public PortalPage getOwner() {
    return (PortalPage) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced by the given zone plus the owner's id.
   */
  public PortalZone add(PortalZone_DTO childDTO, ContentZone_Id zone) {
    PortalZone_Id childId = new PortalZone_Id(zone, getOwner().getId());
    childDTO.setId(childId);
    PortalZone child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public PortalZone add(DataTransferObject dto) {
    PortalZone_DTO childDTO = (PortalZone_DTO) dto;
    PortalZone_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getZoneId());
  }

  public boolean add(PortalZone child) {
    return safeAdd(child);
  }

  public boolean remove(PortalZone child) {
    return safeRemove(child);
  }

  public boolean remove(PortalZone_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((PortalZone) anId.getEntity());
  }

  public PortalZone_DTO newChildDTO() {
    return (PortalZone_DTO) SessionHolder.getSession().createDTO(PortalZone.class);
  }
}
