/*
 * Implements the installation's product list over a set given by the caller, leaving storage to
 * AbstractEntityList's safeAdd and safeRemove. Each add from a DTO rebuilds the id from the owning
 * installation's id and a customization owner, the product's only key part of its own, so
 * Installation_Impl.findProduct can find a product by that owner alone.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * This represents a list.
 */
public class InstallationProducts_Gen extends AbstractEntityList<InstallationProduct> implements InstallationProducts {

  public InstallationProducts_Gen(BusinessEntity owner, Set<InstallationProduct> theSet) {
    super(owner, theSet);
  }

  public Installation getOwner() {
    // Fails with ClassCastException unless the constructor was given an Installation as owner.
    return (Installation) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public InstallationProduct add(InstallationProduct_DTO childDTO, CustomizationOwnerLookup customizationOwner) {
    // For an owner with id A and customization owner C, the child id is (A, C); a null
    // customization owner is passed on unchanged.
    InstallationProduct_Id childId = new InstallationProduct_Id(getOwner().getId(), customizationOwner);
    childDTO.setId(childId);
    InstallationProduct child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public InstallationProduct add(DataTransferObject dto) {
    InstallationProduct_DTO childDTO = (InstallationProduct_DTO) dto;
    InstallationProduct_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCustomizationOwner());
  }

  public boolean add(InstallationProduct child) {
    return safeAdd(child);
  }

  public boolean remove(InstallationProduct child) {
    return this.safeRemove(child);
  }

  public boolean remove(InstallationProduct_Id childId) {
    // The entity is loaded from the id first, then removed as an object.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((InstallationProduct) anId.getEntity());
  }

  public InstallationProduct_DTO newChildDTO() {
    return (InstallationProduct_DTO) SessionHolder.getSession().createDTO(InstallationProduct.class);
  }
}
