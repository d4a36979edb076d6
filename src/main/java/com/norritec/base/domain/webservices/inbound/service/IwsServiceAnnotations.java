package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation_Id;

public interface IwsServiceAnnotations extends SimpleEntityList<IwsServiceAnnotation> {

  public IwsService getOwner();

  public IwsServiceAnnotation_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public IwsServiceAnnotation add(IwsServiceAnnotation_DTO dto, IwsAnnotation_Id annotationCodeId);

  public boolean add(IwsServiceAnnotation child);

  public boolean remove(IwsServiceAnnotation child);

  public boolean remove(IwsServiceAnnotation_Id childId);
}
