/*
 * Declares the product list of an installation: its owner, a fresh product DTO, adding a child
 * from a DTO keyed by customization owner, and adding or removing a child by entity or by id.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;

/**
 * This represents a list.
 */
public interface InstallationProducts extends SimpleEntityList<InstallationProduct> {

  public Installation getOwner();

  public InstallationProduct_DTO newChildDTO();

  public InstallationProduct add(InstallationProduct_DTO childDTO, CustomizationOwnerLookup customizationOwner);

  public boolean add(InstallationProduct child);

  public boolean remove(InstallationProduct child);

  public boolean remove(InstallationProduct_Id childId);
}
