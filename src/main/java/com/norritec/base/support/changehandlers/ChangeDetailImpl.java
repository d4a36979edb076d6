/*
 * Carries one entity's pending change to a change handler: the entity or its id, the DTO as it was
 * before the change, and a change type. The public constructor derives ADD, CHANGE or DELETE from
 * which of the entity and old DTO are present. The package-private constructors build a registered
 * change with no type and file the supplied Change by entity list class or among other changes.
 * updateChangeTypeForSaveProcessing can later rewrite the type to DELETE, judged against the type
 * fixed at construction.
 */
package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.Change;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.ConditionChangeDetail;
import com.norritec.base.api.changehandling.EntityListChange;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.context.ContainerRegisteredEntityData;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This implementation of ChangeDetail is used to pass change detail from
 * the framework to an implementation of the ChangeHandler.
 */
public class ChangeDetailImpl<T extends BusinessEntity>
implements ChangeDetail, ConditionChangeDetail {

  private final EntityId<T> entityId;
  private final T entity;
  /**
   * Type as classified at construction and never reassigned, so save processing can still see it
   * after changeType has been rewritten.
   */
  private final ChangeType originalChangeType;
  /**
   * Null for registered changes, which makes hasDTOChanged false for them.
   */
  private ChangeType changeType;
  // can be null if the entity is being added.
  private final DataTransferObject<T> prechangeDTO;
  private final ContainerRegisteredEntityData<T> containerRegisteredEntityData;

  /**
   * One change per list class: a second change for the same class replaces the first.
   */
  private Map<Class<? extends EntityList>, EntityListChange> entityListChanges =
      new HashMap<Class<? extends EntityList>, EntityListChange>();
  private Set<Change> otherChanges = new HashSet<Change>();
  private Boolean isOriginatedfromChildEntity = false;

  public ChangeDetailImpl(final T entity, final DataTransferObject<T> oldDTO) {
    this.prechangeDTO = oldDTO;
    this.entity = entity;
    // At least one of entity and oldDTO must be non-null; with no entity, the metadata and id come
    // from the old DTO.
    if (entity != null) {
      this.containerRegisteredEntityData = entity.metaInfo();
      this.entityId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);
    } else {
      this.containerRegisteredEntityData = oldDTO.metaInfo();
      this.entityId = oldDTO.getId();
    }

    // No old DTO gives ADD even if the entity is being deleted; an old DTO with a null entity, or
    // with an entity being deleted, gives DELETE; otherwise CHANGE.
    if (oldDTO == null) {
      changeType = ChangeType.ADD;
    } else {
      changeType =
          (entity == null) || entity.isBeingDeleted() ? ChangeType.DELETE : ChangeType.CHANGE;
    }
    originalChangeType = changeType;
  }

  // Registered change without a prechange DTO; the change type stays null.
  ChangeDetailImpl(final T entity, final Change change) {
    // The entity is dereferenced at once, so it must be non-null for a registered change.
    this.containerRegisteredEntityData = entity.metaInfo();
    this.entityId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);
    this.entity = entity;

    changeType = null;
    originalChangeType = null;
    prechangeDTO = null;

    addChange(change);
  }

  // As above, additionally recording whether the change originated from a child entity.
  ChangeDetailImpl(final T entity, final Change change, final Boolean isOriginatedFromChild) {
    this.containerRegisteredEntityData = entity.metaInfo();
    this.entityId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);
    this.entity = entity;

    changeType = null;
    originalChangeType = null;
    prechangeDTO = null;
    isOriginatedfromChildEntity = isOriginatedFromChild;

    addChange(change);
  }

  private void addChange(final Change change) {
    if (change instanceof EntityListChange) {
      EntityListChange entityListChange = (EntityListChange) change;
      entityListChanges.put(entityListChange.getEntityListClass(), entityListChange);
    } else {
      otherChanges.add(change);
    }
  }

  @Override
  public boolean hasDTOChanged() {
    return changeType == ChangeType.CHANGE;
  }

  @Override
  public DataTransferObject<T> getPrechangeDTO() {
    return prechangeDTO;
  }

  @Override
  public EntityListChange getChangeToList(Class<? extends SimpleEntityList> entityListClass) {
    if (entityListChanges.isEmpty()) {
      return null;
    }

    // entity list subclasses do not work with containsKey
    Iterator<EntityListChange> iter = entityListChanges.values().iterator();
    while (iter.hasNext()) {
      EntityListChange candidateChange = iter.next();
      // Returns the first stored change whose list class is the requested class or a subclass of
      // it; when several qualify, HashMap iteration order decides which.
      if (entityListClass.isAssignableFrom(candidateChange.getEntityListClass())) {
        return candidateChange;
      }
    }
    return null;
  }

  /**
   * Returns the live map, so changes made through it are seen by getChangeToList.
   */
  Map<Class<? extends EntityList>, EntityListChange> getEntityListChanges() {
    return entityListChanges;
  }

  @Override
  public Collection<Change> getOtherChanges() {
    return otherChanges;
  }

  public Class<? extends DataTransferObject<T>> getDTOClass() {
    return containerRegisteredEntityData.getDtoClass();
  }

  @Override
  public T getBusinessEntity() {
    // With no entity held, e.g. a delete built from the old DTO alone, the entity is resolved
    // through the stored id.
    if (entity != null) {
      return entity;
    }
    return entityId.getEntity();
  }

  public ChangeType getChangeType() {
    return changeType;
  }

  /**
   * Returns whether the change still needs handling at save. Traces: original DELETE returns true
   * without checking; original ADD whose entity is now gone becomes DELETE and returns false;
   * original CHANGE, or a registered change, whose entity is gone becomes DELETE and returns true;
   * an entity still present leaves the type alone and returns true.
   */
  public boolean updateChangeTypeForSaveProcessing() {
    // DELETE Wins over anything.
    if (this.originalChangeType == ChangeType.DELETE) {
      return true;
    }
    BusinessEntity entity = getBusinessEntity();
    final boolean entityDeleted = wasEntityDeleted(entity);
    if (entityDeleted) {
      changeType = ChangeType.DELETE;
      // If you are adding and the dto has been deleted, then not a change at all.
      if (originalChangeType == ChangeType.ADD) {
        return false;
      }
      // A changed entity that has since been deleted is still handled, as a delete.
      if (originalChangeType == ChangeType.CHANGE) {
        return true;
      }
    }
    return true;
  }

  /**
   * A null entity counts as deleted; otherwise the entity's own being-deleted flag decides.
   */
  private boolean wasEntityDeleted(BusinessEntity entity) {
    boolean entityDeleted = false;
    if (entity == null) {
      entityDeleted = true;
    } else {
      // result unused; the call is made for its side effects
      entity.getDTO();
      if (entity.isBeingDeleted()) {
        entityDeleted = true;
      }
    }
    return entityDeleted;
  }

  public ContainerRegisteredEntityData<T> getContainerRegisteredEntityData() {
    return containerRegisteredEntityData;
  }

  public EntityId<T> getEntityId() {
    return entityId;
  }

  public Boolean getIsOriginatedfromChildEntity() {
    return isOriginatedfromChildEntity;
  }
}
