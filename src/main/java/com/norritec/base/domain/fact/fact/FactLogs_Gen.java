/*
 * Set-backed list of a fact's log entries. add and remove go through safeAdd and safeRemove, and
 * the dto and id overloads first turn their argument into a FactLog.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * FactLog list of a Fact.
 */
public class FactLogs_Gen extends AbstractEntityList<FactLog> implements FactLogs {

  public FactLogs_Gen(BusinessEntity owner, Set<FactLog> theSet) {
    super(owner, theSet);
  }

  @Override
  public Fact getOwner() {
    return (Fact) getAbstractOwner();
  }

  @Override
  public FactLog add(DataTransferObject dto) {
    FactLog child = (FactLog) dto.newEntity();
    add(child);
    return child;
  }

  @Override
  public boolean add(FactLog child) {
    return safeAdd(child);
  }

  @Override
  public boolean remove(FactLog child) {
    return safeRemove(child);
  }

  @Override
  public boolean remove(EntityId anId) {
    // Loads the entity through the id before removing it; the cast throws ClassCastException if
    // that entity is not a FactLog.
    return remove((FactLog) anId.getEntity());
  }
}
