/*
 * Wraps the option set of one portal page as a typed list. Options are added from a DTO, with the
 * key built from the owner's id, or as entities; removals accept an entity, a typed id or any
 * EntityId, and ids are resolved to entities through getEntity first.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * List of the options of one portal page. Adds and removes go through the base list's safeAdd and
 * safeRemove.
 */
public class PortalPageOptions_Gen extends AbstractEntityList<PortalOption> implements PortalPageOptions {

  public PortalPageOptions_Gen(BusinessEntity owner, Set<PortalOption> theSet) {
    super(owner, theSet);
  }

  public PortalPage getOwner() {
    return (PortalPage) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced by the owner's id plus the given type and sequence.
   */
  public PortalOption add(PortalOption_DTO childDTO, PortalOptionTypeLookup portalOptionType, BigInteger sequence) {
    // The owner must be a PortalPage with an id; for example, type T and sequence 1 on page P give
    // the key (P's id, T, 1).
    PortalOption_Id childId = new PortalOption_Id(getOwner().getId(), portalOptionType, sequence);
    childDTO.setId(childId);
    // The entity is created only after its id is set, then goes through safeAdd; the boolean
    // result is dropped and the child is returned anyway.
    PortalOption child = childDTO.newEntity();
    add(child);
    return child;
  }

  @Override
  public PortalOption add(DataTransferObject dto) {
    PortalOption_DTO childDTO = (PortalOption_DTO) dto;
    PortalOption_Id passedChildId = childDTO.getId();
    // A DTO with no id gets a key with a null type and sequence, which PortalOption_Id stores as
    // null.
    if (passedChildId == null) {
      return add(childDTO, null, null);
    }
    return add(childDTO, passedChildId.getPortalOptionType(), passedChildId.getSequence());
  }

  public boolean add(PortalOption child) {
    return safeAdd(child);
  }

  public boolean remove(PortalOption child) {
    return safeRemove(child);
  }

  public boolean remove(PortalOption_Id childId) {
    // The id is resolved to its entity before removal.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((PortalOption) anId.getEntity());
  }

  public PortalOption_DTO newChildDTO() {
    // The session builds the DTO from the entity interface, and the result is cast to
    // PortalOption_DTO.
    return (PortalOption_DTO) SessionHolder.getSession().createDTO(PortalOption.class);
  }
}
