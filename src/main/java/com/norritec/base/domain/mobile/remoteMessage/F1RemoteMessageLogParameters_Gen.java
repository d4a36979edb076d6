/*
 * Holds the parameter children of one remote message log as an owned set. Adding from a DTO stamps
 * the child with a composite id built from the owning log's id and a sequence, turns the DTO into
 * an entity, and passes it through safeAdd. The generic DTO overload only pulls the sequence out
 * of any id already on the DTO, then follows that same path. Removal by id first resolves the
 * entity and then goes through safeRemove. Blank child DTOs come from the current session.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class F1RemoteMessageLogParameters_Gen
    extends AbstractEntityList<F1RemoteMessageLogParameter>
 implements F1RemoteMessageLogParameters {

  public F1RemoteMessageLogParameters_Gen(BusinessEntity owner, Set<F1RemoteMessageLogParameter> theSet) {

    super(owner, theSet);
    
  }

  public F1RemoteMessageLog getOwner() {

    return (F1RemoteMessageLog)getAbstractOwner();

  }

  /**
   * The owner part of the id always comes from getOwner(), so any id already on the DTO is
   * overwritten, including one naming a different log; only the sequence argument survives.
   */
  public F1RemoteMessageLogParameter add(F1RemoteMessageLogParameter_DTO childDTO, BigInteger messageParameterSequence) {

    
    F1RemoteMessageLogParameter_Id childId = new F1RemoteMessageLogParameter_Id(getOwner().getId(), messageParameterSequence);
    childDTO.setId(childId);
    F1RemoteMessageLogParameter child = childDTO.newEntity();
    add(child);
    return child;
    
  }

  public F1RemoteMessageLogParameter add(DataTransferObject dto) {

    
    // The cast fails with ClassCastException for any DTO of another entity type.
    F1RemoteMessageLogParameter_DTO childDTO = (F1RemoteMessageLogParameter_DTO)dto;
    F1RemoteMessageLogParameter_Id passedChildId = childDTO.getId();
    // A DTO without an id yields a null sequence, so the child id is built as (owner id, null).
    return add(childDTO, passedChildId == null ? null : passedChildId.getMessageParameterSequence());
  }

  public boolean add(F1RemoteMessageLogParameter child) {

    
    return safeAdd(child);
    
  }

  public boolean remove(F1RemoteMessageLogParameter child) {

    
    return safeRemove(child);
    
  }

  public boolean remove(F1RemoteMessageLogParameter_Id anId) {

    
    // The id is resolved to its entity first, so removal compares entities, not ids.
    return remove(anId.getEntity());
    
  }

  public boolean remove(EntityId anId) {

    
    // The resolved entity must be a parameter entity, or the cast throws.
    return remove((F1RemoteMessageLogParameter)anId.getEntity());
    
  }

  public F1RemoteMessageLogParameter_DTO newChildDTO() {

    

    return (F1RemoteMessageLogParameter_DTO)SessionHolder.getSession().createDTO(F1RemoteMessageLogParameter.class);

  }

}
