package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface IwsServiceLogs extends SimpleEntityList<IwsServiceLog> {

  public IwsService getOwner();

  public IwsServiceLog_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public IwsServiceLog add(IwsServiceLog_DTO dto, BigInteger sequence);

  public boolean add(IwsServiceLog child);

  public boolean remove(IwsServiceLog child);

  public boolean remove(IwsServiceLog_Id childId);
}
