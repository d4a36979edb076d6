/*
 * Typed list of a log entry's parameter rows, wrapped around a set supplied by the caller, with
 * the owner kept by AbstractEntityList. Adds take either a ready entity or a DTO; for a DTO, the
 * child key is made from the owner's id plus a parameter sequence. Removals accept an entity or
 * its id, and both resolve to safeRemove.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

public class ObjectErasureScheduleLogMessageParameters_Gen extends AbstractEntityList<ObjectErasureScheduleLogParameter> implements ObjectErasureScheduleLogMessageParameters
{
  public ObjectErasureScheduleLogMessageParameters_Gen(BusinessEntity owner, java.util.Set<ObjectErasureScheduleLogParameter> theSet)
  {
    super(owner, theSet);
  }
  public ObjectErasureScheduleLog getOwner()
  {
    return (ObjectErasureScheduleLog)super.getAbstractOwner();
  }
  public ObjectErasureScheduleLogParameter add(com.norritec.base.domain.gdpr.ObjectErasureScheduleLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence)
  {
    // Combines the owning log's id with the given sequence; a null sequence, as the DTO overload
    // passes when the DTO has no id, is passed on unchanged.
    ObjectErasureScheduleLogParameter_Id childId = new ObjectErasureScheduleLogParameter_Id(this.getOwner().getId(), messageParameterSequence);
    // The id must be on the DTO before newEntity, so the new entity carries the owner-based key.
    childDTO.setId(childId);
    ObjectErasureScheduleLogParameter child = childDTO.newEntity();
    add(child);
    return child;
  }
  public ObjectErasureScheduleLogParameter add(DataTransferObject dtoToAdd)
  {
    ObjectErasureScheduleLogParameter_DTO child = (ObjectErasureScheduleLogParameter_DTO)dtoToAdd;
    ObjectErasureScheduleLogParameter_Id passedChildId = child.getId();
    // Keeps only the sequence of any id already on the DTO; the owner part is always replaced by
    // this list's owner.
    return add(child, passedChildId == null ? null : passedChildId.getMessageParameterSequence());
  }
  public boolean add(ObjectErasureScheduleLogParameter child)
  {
    return safeAdd(child);
  }
  public boolean remove(ObjectErasureScheduleLogParameter child)
  {
    return safeRemove(child);
  }
  public boolean remove(ObjectErasureScheduleLogParameter_Id entityId)
  {
    // Resolves the id to its entity first, then removes through safeRemove.
    return remove(entityId.getEntity());
  }
  public boolean remove(EntityId entityId)
  {
    // The cast means an id resolving to another entity type throws ClassCastException.
    return remove((ObjectErasureScheduleLogParameter)entityId.getEntity());
  }
  public ObjectErasureScheduleLogParameter_DTO newChildDTO()
  {
    // Asks the current session for a fresh DTO of the parameter type.
    return (ObjectErasureScheduleLogParameter_DTO)SessionHolder.getSession().createDTO(ObjectErasureScheduleLogParameter.class);
  }
}
