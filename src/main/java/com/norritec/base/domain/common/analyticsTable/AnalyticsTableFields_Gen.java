/*
 * Typed field list for an analytics table, built on AbstractEntityList. DTO-based adds give the
 * child a key made of the owner's id and a sequence, create the entity from the DTO, and add it
 * through safeAdd. Removal by key first loads the entity, then removes it through safeRemove.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * This represents a list.
 */
public class AnalyticsTableFields_Gen extends AbstractEntityList<AnalyticsTableField> implements AnalyticsTableFields {

  public AnalyticsTableFields_Gen(BusinessEntity owner, Set<AnalyticsTableField> theSet) {
    super(owner, theSet);
  }

  public AnalyticsTable getOwner() {
    return (AnalyticsTable)this.getAbstractOwner();
  }

  public AnalyticsTableField add(AnalyticsTableField_DTO childDTO, java.math.BigInteger sequence) {
    // With owner id T and sequence 3 the child key is (T, 3); any id already on the DTO is
    // replaced.
    AnalyticsTableField_Id childId =
        new AnalyticsTableField_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    // The entity is created from the DTO only after the key is set on it.
    AnalyticsTableField child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public AnalyticsTableField add(DataTransferObject dto) {
    AnalyticsTableField_DTO childDTO = (AnalyticsTableField_DTO)dto;
    AnalyticsTableField_Id passedChildId = childDTO.getId();
    // Reuses the sequence from the DTO's own id; a DTO with no id gives a null sequence.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  /**
   * Adds a single child to the list.
   */
  public boolean add(AnalyticsTableField child) {
    return safeAdd(child);
  }

  /**
   * Removes a single child from the list.
   */
  public boolean remove(AnalyticsTableField child) {
    return this.safeRemove(child);
  }

  /**
   * Removes a single child from the list based on the id.
   */
  public boolean remove(AnalyticsTableField_Id childId) {
    // Loads the entity from the key, then removes it like an entity argument.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((AnalyticsTableField)anId.getEntity());
  }

  public AnalyticsTableField_DTO newChildDTO() {
    // Creates a new child DTO from the current session.
    return (AnalyticsTableField_DTO)SessionHolder.getSession().createDTO(AnalyticsTableField.class);
  }

}
