/*
 * Implements the installation algorithm list on top of AbstractEntityList, where adds and removes
 * go through safeAdd and safeRemove. A child added from a DTO is first given a key made from the
 * owner's id plus its entity type and sequence, then created with newEntity and added. Removal by
 * id loads the entity and removes that entity.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * This represents a list.
 */
public class InstallationAlgorithms_Gen extends AbstractEntityList<InstallationAlgorithm> implements InstallationAlgorithms {

  public InstallationAlgorithms_Gen(BusinessEntity owner, Set<InstallationAlgorithm> theSet) {
    super(owner, theSet);
  }

  public Installation getOwner() {
    return (Installation) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public InstallationAlgorithm add(InstallationAlgorithm_DTO childDTO, InstallationAlgorithmEntityTypeLookup installationAlgorithmEntityType, BigInteger sequence) {
    // The owner's id always forms the first key part, whatever id the DTO carried before.
    InstallationAlgorithm_Id childId = new InstallationAlgorithm_Id(getOwner().getId(), installationAlgorithmEntityType, sequence);
    childDTO.setId(childId);
    // The entity is created before it joins the list, and the boolean result of add(child) is not
    // passed on.
    InstallationAlgorithm child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public InstallationAlgorithm add(DataTransferObject dto) {
    InstallationAlgorithm_DTO childDTO = (InstallationAlgorithm_DTO) dto;
    // For example, a DTO keyed to another option still becomes a child of this owner, because only
    // the type and sequence carry over; with no id on the DTO, both are null in the new key.
    InstallationAlgorithm_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getInstallationAlgorithmEntityType(),
        passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(InstallationAlgorithm child) {
    return safeAdd(child);
  }

  public boolean remove(InstallationAlgorithm child) {
    return this.safeRemove(child);
  }

  public boolean remove(InstallationAlgorithm_Id childId) {
    // Loads the entity for the id, then removes it as an entity.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((InstallationAlgorithm) anId.getEntity());
  }

  public InstallationAlgorithm_DTO newChildDTO() {
    // Creates an empty DTO through the current session, ready to be passed to add.
    return (InstallationAlgorithm_DTO) SessionHolder.getSession().createDTO(InstallationAlgorithm.class);
  }
}
