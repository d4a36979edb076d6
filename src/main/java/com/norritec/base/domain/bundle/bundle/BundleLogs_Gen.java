/*
 * Keeps a bundle's log children in the set passed to the constructor, with adds and removes going
 * through safeAdd and safeRemove. The DTO and id overloads first produce a BundleLog and then call
 * the child overloads.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * BundleLog list of a Bundle.
 */
public class BundleLogs_Gen extends AbstractEntityList<BundleLog> implements BundleLogs {

  public BundleLogs_Gen(BusinessEntity owner, Set<BundleLog> theSet) {
    super(owner, theSet);
  }

  @Override
  public Bundle getOwner() {
    // The owner passed to the constructor must be a Bundle, or this cast throws
    // ClassCastException.
    return (Bundle) getAbstractOwner();
  }

  @Override
  public BundleLog add(DataTransferObject dto) {
    BundleLog child = (BundleLog) dto.newEntity();
    add(child);
    return child;
  }

  @Override
  public boolean add(BundleLog child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(BundleLog child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((BundleLog) anId.getEntity());
  }
}
