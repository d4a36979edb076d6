/*
 * Set-backed list of a fact's characteristics; its add and remove calls go through safeAdd and
 * safeRemove of AbstractEntityList.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * FactCharacteristic list of a Fact.
 */
public class FactCharacteristics_Gen extends AbstractEntityList<FactCharacteristic> implements FactCharacteristics {

  public FactCharacteristics_Gen(BusinessEntity owner, Set<FactCharacteristic> theSet) {
    super(owner, theSet);
  }

  @Override
  public Fact getOwner() {
    // The owner passed to the constructor must be a Fact, or this cast throws ClassCastException.
    return (Fact) getAbstractOwner();
  }

  @Override
  public FactCharacteristic add(DataTransferObject dto) {
    FactCharacteristic child = (FactCharacteristic) dto.newEntity();
    // The boolean result is dropped, so the new child is returned even when add reports false.
    add(child);
    return child;
  }

  @Override
  public boolean add(FactCharacteristic child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(FactCharacteristic child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((FactCharacteristic) anId.getEntity());
  }
}
