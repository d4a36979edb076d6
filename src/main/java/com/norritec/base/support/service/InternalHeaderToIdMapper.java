package com.norritec.base.support.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;

import java.util.Collections;

/**
 * Builds the id of the entity a page header names, from the header's key fields.
 */
public final class InternalHeaderToIdMapper {

  private InternalHeaderToIdMapper() {
  }

  /**
   * @return the id, or null when the header has none of the entity's key fields
   */
  public static <E extends BusinessEntity> EntityId<E> buildId(PageHeader header, String entityName) {
    ContainerRegisteredEntityData<?> data = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    return BodyToIdMapper.buildId(header, entityName, data.getDtoInfo().getRootElement().element("id"),
        Collections.<String, Object>emptyMap());
  }
}
