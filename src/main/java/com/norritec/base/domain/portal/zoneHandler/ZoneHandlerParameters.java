package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.SimpleEntityList;

/**
 * The parameters of one zone type. A parameter's id is the owner's id plus the parameter name.
 */
public interface ZoneHandlerParameters extends SimpleEntityList<ZoneHandlerParameter> {

  ZoneHandler getOwner();

  ZoneHandlerParameter_DTO newChildDTO();

  ZoneHandlerParameter add(ZoneHandlerParameter_DTO dto, String parameterName);

  boolean add(ZoneHandlerParameter entity);

  boolean remove(ZoneHandlerParameter entity);

  boolean remove(ZoneHandlerParameter_Id anId);
}
