package com.norritec.base.api;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.ContainerRegisteredEntityData;

/**
 * A detached copy of an entity's values, used to add and change entities: the entity takes all
 * its values from the DTO in setDTO.
 *
 * @param <E> the business interface of the entity
 */
public interface DataTransferObject<E extends BusinessEntity> {

  /**
   * The registered name of the entity, e.g. "colorOption".
   */
  String entityName();

  EntityId<E> getId();

  void setId(EntityId<E> id);

  /**
   * The registration data of the entity.
   */
  ContainerRegisteredEntityData<E> metaInfo();

  /**
   * Adds a new entity with the values of this DTO to the session.
   */
  E newEntity();

  /**
   * The existing entity with this DTO's key, or null.
   */
  E getEntity();

  /**
   * A value that has no DTO property but was passed from a COBOL copybook, or null.
   */
  Object getExtraTCopybookFieldValue(String fieldName);
}
