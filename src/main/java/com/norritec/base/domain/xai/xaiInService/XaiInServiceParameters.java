package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.SimpleEntityList;

public interface XaiInServiceParameters extends SimpleEntityList<XaiServiceParameter> {

  public XaiInService getOwner();

  public XaiServiceParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public XaiServiceParameter add(XaiServiceParameter_DTO dto, String parameter);

  public boolean add(XaiServiceParameter child);

  public boolean remove(XaiServiceParameter child);

  public boolean remove(XaiServiceParameter_Id childId);
}
