/*
 * Keeps a bundle's characteristic children in the set passed to the constructor, with adds and
 * removes going through the base class's safeAdd and safeRemove. Removing by id resolves the
 * entity and then uses the child overload, and the DTO add builds the entity first and then adds
 * it.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * BundleCharacteristic list of a Bundle.
 */
public class BundleCharacteristics_Gen extends AbstractEntityList<BundleCharacteristic> implements BundleCharacteristics {

  public BundleCharacteristics_Gen(BusinessEntity owner, Set<BundleCharacteristic> theSet) {
    super(owner, theSet);
  }

  @Override
  public Bundle getOwner() {
    return (Bundle) getAbstractOwner();
  }

  @Override
  public BundleCharacteristic add(DataTransferObject dto) {
    // The new entity is returned whatever add reports, since its boolean result is not used.
    BundleCharacteristic child = (BundleCharacteristic) dto.newEntity();
    add(child);
    return child;
  }

  @Override
  public boolean add(BundleCharacteristic child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(BundleCharacteristic child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((BundleCharacteristic) anId.getEntity());
  }
}
