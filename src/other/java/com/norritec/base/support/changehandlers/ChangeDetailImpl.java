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
 * A change detail is an object for all changes related to an object.
 */
public class ChangeDetailImpl<T extends BusinessEntity> implements ChangeDetail, ConditionChangeDetail {

  private final EntityId<T> entityId;

  private final ChangeType originalChangeType;

  private ChangeType changeType;

  private final DataTransferObject<T> prechangeDTO;

  private final ContainerRegisteredEntityData<T> containerRegisteredEntityData;

  private Map<Class<? extends EntityList>, EntityListChange> entityListChanges = new HashMap<Class<? extends EntityList>, EntityListChange>();

  private Set<Change> otherChanges = new HashSet<Change>();

  /**
   * At least one of entity and oldDTO must be non-null, otherwise metaInfo() is called on null. A
   * null oldDTO means ADD. A missing entity, or one being deleted, means DELETE. Anything else is
   * CHANGE.
   */
  public ChangeDetailImpl(T entity, DataTransferObject<T> oldDTO) {
    this.prechangeDTO = oldDTO;
    if (entity != null) {
      containerRegisteredEntityData = (ContainerRegisteredEntityData<T>) entity.metaInfo();
      entityId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);
    } else {
      containerRegisteredEntityData = (ContainerRegisteredEntityData<T>) oldDTO.metaInfo();
      entityId = oldDTO.getId();
    }

    if (oldDTO == null) {
      changeType = ChangeType.ADD;
    } else {
      changeType = entity == null || entity.isBeingDeleted() ? ChangeType.DELETE : ChangeType.CHANGE;
    }
    originalChangeType = changeType;
  }

  /**
   * A detail made here has no change type and no prechange DTO, so hasDTOChanged() returns false
   * and getChangeType() returns null.
   */
  ChangeDetailImpl(T entity, Change change) {
    containerRegisteredEntityData = (ContainerRegisteredEntityData<T>) entity.metaInfo();
    entityId = (EntityId<T>) IdHelper.getEntityIdFrom(entity);

    changeType = null;
    originalChangeType = null;
    prechangeDTO = null;

    addChange(change);
  }

  private void addChange(Change change) {
    if (change instanceof EntityListChange) {
      EntityListChange entityListChange = (EntityListChange) change;
      // Keyed by list class, so a later change for the same class replaces the earlier one.
      entityListChanges.put(entityListChange.getEntityListClass(), entityListChange);
    } else {
      otherChanges.add(change);
    }
  }

  public boolean hasDTOChanged() {
    return changeType == ChangeType.CHANGE;
  }

  /**
   * Returns the DTO before any changes.
   */
  public DataTransferObject<T> getPrechangeDTO() {
    return prechangeDTO;
  }

  public EntityListChange getChangeToList(Class<? extends SimpleEntityList> entityListClass) {
    if (entityListChanges.isEmpty())
      return null;

    // Matching is by assignability over a HashMap, so if several stored classes match, which one
    // is returned is unspecified.
    Iterator<EntityListChange> iter = this.entityListChanges.values().iterator();
    while (iter.hasNext()) {
      EntityListChange candidateChange = iter.next();
      if (entityListClass.isAssignableFrom(candidateChange.getEntityListClass())) {
        return candidateChange;
      }
    }
    return null;
  }

  Map<Class<? extends EntityList>, EntityListChange> getEntityListChanges() {
    return entityListChanges;
  }

  public Collection<Change> getOtherChanges() {
    return otherChanges;
  }

  /**
   * Returns the DTO class of the entity.
   */
  public Class<? extends DataTransferObject<T>> getDTOClass() {
    return containerRegisteredEntityData.getDtoClass();
  }

  /**
   * Returns the entity for this changeDetail.
   */
  public T getBusinessEntity() {
    return entityId.<T> getEntity();
  }

  /**
   * Returns the type of change based on the DTO and if it has been deleted or if it might have changed.
   */
  public ChangeType getChangeType() {
    return changeType;
  }

  /**
   * Updates change type based on whether the entity exists (again) or whether it was deleted. Returns true if the
   * change associated with this updated change detail should be carried through.
   * <p>
   * A return value of true doesn't indicate that we should make updates to the database.
   */
  public boolean updateChangeTypeForSaveProcessing() {

    // A null originalChangeType, from the change-only constructor, falls through to the checks
    // below.
    if (originalChangeType == ChangeType.DELETE) {
      // Simple delete, so let it run.
      // We won't re-check if it really exists at this point
      return true;
    }

    BusinessEntity entity = entityId.getEntity();

    boolean entityDeleted = wasEntityDeleted(entity);

    if (entityDeleted) {
      changeType = ChangeType.DELETE;
      // If an entity added in this transaction is gone again, there is nothing to carry through.
      if (originalChangeType == ChangeType.ADD) {
        // If it was just added, then the delete removes any add operation
        return false;
      } else if (originalChangeType == ChangeType.CHANGE) {
        // If the entity itself wasn't just deleted, then run the delete logic
        return true;
      }
    }

    // At this point, assume we're not a delete
    return true;
  }

  /**
   * Returns true if the entity no longer exists or is being deleted.
   */
  private boolean wasEntityDeleted(BusinessEntity entity) {
    boolean entityDeleted = false;

    if (entity == null) {
      entityDeleted = true;
    } else {
      entity.getDTO();
      if (entity.isBeingDeleted()) {
        // Entity is deleted
        return true;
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

}
