/*
 * Implements the parameter list over a set that the owning algorithm type hands in. Adding from a
 * DTO builds the child id from the owner's id and a sequence, creates the entity with newEntity
 * and passes it to safeAdd. Removing by id first loads the entity and then goes through
 * safeRemove, the same path as removing by entity.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * Parameter list of an AlgorithmType. Every child key is built from the owner's id.
 */
public class AlgorithmTypeParameters_Gen extends AbstractEntityList<AlgorithmTypeParameter>
    implements AlgorithmTypeParameters {

  public AlgorithmTypeParameters_Gen(BusinessEntity owner, Set<AlgorithmTypeParameter> theSet) {
    super(owner, theSet);
  }

  public AlgorithmType getOwner() {
    return (AlgorithmType) getAbstractOwner();
  }

  public AlgorithmTypeParameter add(AlgorithmTypeParameter_DTO childDTO, BigInteger sequence) {
    // The new id comes from the owner's id and the passed sequence, replacing any id on the DTO.
    AlgorithmTypeParameter_Id childId = new AlgorithmTypeParameter_Id(getOwner().getId(), sequence);
    // Any id already on the DTO is overwritten, so the owner always supplies the type part of the
    // key.
    childDTO.setId(childId);
    AlgorithmTypeParameter child = childDTO.newEntity();
    add(child);
    return child;
  }

  public AlgorithmTypeParameter add(DataTransferObject dto) {
    AlgorithmTypeParameter_DTO childDTO = (AlgorithmTypeParameter_DTO) dto;
    AlgorithmTypeParameter_Id passedChildId = (AlgorithmTypeParameter_Id) childDTO.getId();
    // A DTO without an id gives a null sequence; for example, an id for type X with sequence 30
    // keeps 30 but is moved under this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(AlgorithmTypeParameter child) {
    return safeAdd(child);
  }

  public boolean remove(AlgorithmTypeParameter child) {
    return safeRemove(child);
  }

  public boolean remove(AlgorithmTypeParameter_Id childId) {
    // The entity is loaded from the id before removal, so removal by id and by entity take the
    // same safeRemove path.
    return remove((AlgorithmTypeParameter) childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((AlgorithmTypeParameter) anId.getEntity());
  }

  public AlgorithmTypeParameter_DTO newChildDTO() {
    // The new DTO comes from the session held by SessionHolder rather than from a direct
    // constructor call.
    return (AlgorithmTypeParameter_DTO) SessionHolder.getSession().createDTO(AlgorithmTypeParameter.class);
  }
}
