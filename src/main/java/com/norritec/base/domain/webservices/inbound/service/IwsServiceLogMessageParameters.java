/*
 * Declares the list of message parameters owned by one service log. Its add takes only a sequence
 * because the log's id supplies the IN_SVC_NAME and SEQNO parts of the key.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface IwsServiceLogMessageParameters extends SimpleEntityList<IwsServiceLogMessageParameter> {

  public IwsServiceLog getOwner();

  public IwsServiceLogMessageParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public IwsServiceLogMessageParameter add(IwsServiceLogMessageParameter_DTO dto, BigInteger messageParameterSequence);

  public boolean add(IwsServiceLogMessageParameter child);

  public boolean remove(IwsServiceLogMessageParameter child);

  public boolean remove(IwsServiceLogMessageParameter_Id childId);
}
