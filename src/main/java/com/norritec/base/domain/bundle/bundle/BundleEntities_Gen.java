/*
 * Keeps a bundle's entity children in the set passed to the constructor, routing adds through
 * safeAdd and removes through safeRemove. The DTO and id overloads first turn their argument into
 * a BundleEntity and then use the child overloads.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * BundleEntity list of a Bundle.
 */
public class BundleEntities_Gen extends AbstractEntityList<BundleEntity> implements BundleEntities {

  public BundleEntities_Gen(BusinessEntity owner, Set<BundleEntity> theSet) {
    super(owner, theSet);
  }

  @Override
  public Bundle getOwner() {
    return (Bundle) getAbstractOwner();
  }

  @Override
  public BundleEntity add(DataTransferObject dto) {
    BundleEntity child = (BundleEntity) dto.newEntity();
    add(child);
    return child;
  }

  @Override
  public boolean add(BundleEntity child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(BundleEntity child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(EntityId anId) {
    // The entity behind anId must be a BundleEntity, or the cast throws ClassCastException before
    // anything is removed.
    return remove((BundleEntity) anId.getEntity());
  }
}
