/*
 * Implements the installation's message list over a set given by the caller, leaving storage to
 * AbstractEntityList's safeAdd and safeRemove. Every add from a DTO rebuilds the child's id from
 * the owning installation's id plus message type and sequence before the entity is created, so a
 * child always carries its owner's key. Removal by id loads the entity and then removes that
 * object.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InstallationMessageTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * This represents a list.
 */
public class InstallationMessages_Gen extends AbstractEntityList<InstallationMessage> implements InstallationMessages {

  public InstallationMessages_Gen(BusinessEntity owner, Set<InstallationMessage> theSet) {
    super(owner, theSet);
  }

  public Installation getOwner() {
    // The cast holds only when the owner given to the constructor is an Installation.
    return (Installation) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public InstallationMessage add(InstallationMessage_DTO childDTO, InstallationMessageTypeLookup installationMessageType, BigInteger sequence) {
    // For an owner with id A, type T and sequence 10, the child id becomes (A, T, 10); a null type
    // or sequence is passed on unchanged.
    InstallationMessage_Id childId = new InstallationMessage_Id(getOwner().getId(), installationMessageType, sequence);
    childDTO.setId(childId);
    // The entity is made only after setId, so it is created with the new key.
    InstallationMessage child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public InstallationMessage add(DataTransferObject dto) {
    InstallationMessage_DTO childDTO = (InstallationMessage_DTO) dto;
    InstallationMessage_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getInstallationMessageType(),
        passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(InstallationMessage child) {
    return safeAdd(child);
  }

  public boolean remove(InstallationMessage child) {
    return this.safeRemove(child);
  }

  public boolean remove(InstallationMessage_Id childId) {
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((InstallationMessage) anId.getEntity());
  }

  public InstallationMessage_DTO newChildDTO() {
    return (InstallationMessage_DTO) SessionHolder.getSession().createDTO(InstallationMessage.class);
  }
}
