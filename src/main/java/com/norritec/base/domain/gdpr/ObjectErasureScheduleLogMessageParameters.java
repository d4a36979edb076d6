/*
 * Contract for a log entry's message parameter collection, with typed add and remove overloads and
 * a factory for blank child DTOs.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.SimpleEntityList;

public interface ObjectErasureScheduleLogMessageParameters extends SimpleEntityList<ObjectErasureScheduleLogParameter>
{
  public ObjectErasureScheduleLog getOwner();
  /**
   * Builds the child from the DTO with a key made of the owner's id plus the given sequence.
   */
  public ObjectErasureScheduleLogParameter add(ObjectErasureScheduleLogParameter_DTO childDTO, java.math.BigInteger messageParameterSequence);
  public boolean add(ObjectErasureScheduleLogParameter child);
  public boolean remove(ObjectErasureScheduleLogParameter child);
  public boolean remove(ObjectErasureScheduleLogParameter_Id entityId);
  public ObjectErasureScheduleLogParameter_DTO newChildDTO();
}
