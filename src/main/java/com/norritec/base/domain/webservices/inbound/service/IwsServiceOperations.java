package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;

public interface IwsServiceOperations extends SimpleEntityList<IwsServiceOperation> {

  public IwsService getOwner();

  public IwsServiceOperation_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public IwsServiceOperation add(IwsServiceOperation_DTO dto, String operationName);

  public boolean add(IwsServiceOperation child);

  public boolean remove(IwsServiceOperation child);

  public boolean remove(IwsServiceOperation_Id childId);
}
