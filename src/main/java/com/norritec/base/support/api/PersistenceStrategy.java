package com.norritec.base.support.api;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.context.ContainerRegisteredEntityData;

/**
 * How an entity's changes reach the database: by the Java entity itself (the session writes it,
 * see {@link JavaPersistenceStrategy}) or by the entity's COBOL row program (see
 * {@link CobolPersistenceStrategy}).
 *
 * @param <T> the business interface of the entity
 */
public abstract class PersistenceStrategy<T extends BusinessEntity> {

  /**
   * The strategy of the registered entity: COBOL persistence for entities registered as such,
   * Java persistence otherwise.
   */
  @SuppressWarnings("unchecked")
  public static <E extends BusinessEntity> PersistenceStrategy<E> createFor(ContainerRegisteredEntityData<E> entityData) {
    if (entityData.isCobolPersistence()) {
      return new CobolPersistenceStrategy(entityData.getEntityName());
    }
    return JavaPersistenceStrategy.INSTANCE;
  }

  /**
   * True when setDTO copies the DTO's values into the entity; false when the backend writes them
   * and the entity is read back.
   */
  public abstract boolean shouldSetInternalValuesFromSetDto();

  /**
   * Writes a change of an existing entity.
   */
  public abstract void updatePersistentBackendForChange(DataTransferObject<T> dto);

  /**
   * Adds the entity described by the DTO and returns it; the DTO gets the new entity's key.
   */
  public abstract T updatePersistentBackendForAdd(DataTransferObject<T> dto);

  /**
   * Validation run by the backend when the changes are saved.
   */
  public abstract void validateForSave(DataTransferObject<T> dto);
}
