/*
 * Options list of a feature configuration, built on the framework's entity list over a set of
 * options. The DTO-based adds build the child's id from the owner's id plus option type and
 * sequence, create the entity from the DTO and add it through safeAdd; removals by id load the
 * entity first and then remove it.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

/**
 * This represents a list.
 */
public class FeatureConfigurationOptions_Gen extends AbstractEntityList<FeatureConfigurationOption> implements FeatureConfigurationOptions {

  public FeatureConfigurationOptions_Gen(BusinessEntity owner, Set<FeatureConfigurationOption> theSet) {
    super(owner, theSet);
  }

  public FeatureConfiguration getOwner() {
    return (FeatureConfiguration) this.getAbstractOwner();
  }

  /**
   * Replaces any id already on the DTO with one built from the owner's id and the given key.
   */
  public FeatureConfigurationOption add(FeatureConfigurationOption_DTO childDTO, String optionType, BigInteger sequence) {
    // Example: owner id W, option type T and sequence 3 give the child id (W, T, 3).
    FeatureConfigurationOption_Id childId = new FeatureConfigurationOption_Id(getOwner().getId(), optionType, sequence);
    childDTO.setId(childId);
    FeatureConfigurationOption child = childDTO.newEntity();
    add(child);
    return child;
  }

  @SuppressWarnings({"rawtypes"})
  public FeatureConfigurationOption add(DataTransferObject dto) {
    // Throws ClassCastException for a DTO of any other entity.
    FeatureConfigurationOption_DTO childDTO = (FeatureConfigurationOption_DTO) dto;
    FeatureConfigurationOption_Id passedChildId = childDTO.getId();
    // Only the child's own key part is reused; the owner part always comes from this list's owner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getOptionType(),
        passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(FeatureConfigurationOption child) {
    return safeAdd(child);
  }

  public boolean remove(FeatureConfigurationOption child) {
    return this.safeRemove(child);
  }

  public boolean remove(FeatureConfigurationOption_Id childId) {
    // The id's entity is loaded first, and removal then goes through the entity overload.
    return remove(childId.getEntity());
  }

  @Override
  public boolean remove(EntityId anId) {
    return remove((FeatureConfigurationOption) anId.getEntity());
  }

  public FeatureConfigurationOption_DTO newChildDTO() {
    // The new DTO is created by the current session.
    return (FeatureConfigurationOption_DTO) SessionHolder.getSession().createDTO(FeatureConfigurationOption.class);
  }
}
