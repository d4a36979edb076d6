/*
 * Manages the set of annotations owned by one inbound service. It turns a DTO plus an annotation
 * id into a child whose key joins the owner's id. Each add and remove goes through safeAdd and
 * safeRemove of AbstractEntityList.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

public class IwsServiceAnnotations_Gen extends AbstractEntityList<IwsServiceAnnotation> implements IwsServiceAnnotations {

  public IwsServiceAnnotations_Gen(BusinessEntity owner, Set<IwsServiceAnnotation> theSet) {
    super(owner, theSet);
  }

  public IwsService getOwner() {
    return (IwsService) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public IwsServiceAnnotation add(IwsServiceAnnotation_DTO childDTO, IwsAnnotation_Id annotationCodeId) {
    // The id is set before newEntity so the DTO carries the owner's key when the entity is built;
    // the boolean from add(child) is dropped, and the child is returned either way.
    IwsServiceAnnotation_Id childId = new IwsServiceAnnotation_Id(getOwner().getId(), annotationCodeId);
    childDTO.setId(childId);
    IwsServiceAnnotation child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public IwsServiceAnnotation add(DataTransferObject dto) {
    IwsServiceAnnotation_DTO childDTO = (IwsServiceAnnotation_DTO) dto;
    IwsServiceAnnotation_Id passedChildId = childDTO.getId();
    // A DTO of any other type fails the cast; with no id on the DTO, the annotation part passed on
    // is null.
    return add(childDTO, passedChildId == null ? null : passedChildId.getAnnotationCodeId());
  }

  public boolean add(IwsServiceAnnotation child) {
    return safeAdd(child);
  }

  public boolean remove(IwsServiceAnnotation child) {
    return safeRemove(child);
  }

  public boolean remove(IwsServiceAnnotation_Id childId) {
    // Loads the child through its id first, then removes that entity.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((IwsServiceAnnotation) anId.getEntity());
  }

  public IwsServiceAnnotation_DTO newChildDTO() {
    return (IwsServiceAnnotation_DTO) SessionHolder.getSession().createDTO(IwsServiceAnnotation.class);
  }
}
