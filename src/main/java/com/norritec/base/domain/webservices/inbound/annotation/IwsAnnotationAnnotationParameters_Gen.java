/*
 * Implements the parameter list on AbstractEntityList, over a Set given with the owner. Additions
 * and removals go through safeAdd and safeRemove. The DTO and id overloads first turn their
 * argument into an entity and then reuse add and remove.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class IwsAnnotationAnnotationParameters_Gen extends AbstractEntityList<IwsAnnotationParameter> implements IwsAnnotationAnnotationParameters {

  public IwsAnnotationAnnotationParameters_Gen(BusinessEntity owner, Set<IwsAnnotationParameter> theSet) {
    super(owner, theSet);
  }

  public IwsAnnotation getOwner() {
    // The cast holds only if the owner given to the constructor is an IwsAnnotation.
    return (IwsAnnotation) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public IwsAnnotationParameter add(DataTransferObject dto) {
    IwsAnnotationParameter child = (IwsAnnotationParameter) dto.newEntity();
    // The boolean from add is not passed on; the caller gets the entity created from the DTO.
    add(child);
    return child;
  }

  public boolean add(IwsAnnotationParameter child) {
    return safeAdd(child);
  }

  public boolean remove(IwsAnnotationParameter child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Looks up the entity for the id and removes it. The cast throws ClassCastException if the id
    // names another kind of entity.
    return remove((IwsAnnotationParameter) anId.getEntity());
  }
}
