/*
 * List of one feature configuration's options, returned by its owner. Children join either as
 * entities or built from a DTO with an option type and sequence, and leave either by entity or by
 * id.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface FeatureConfigurationOptions extends SimpleEntityList<FeatureConfigurationOption> {

  public FeatureConfiguration getOwner();

  public FeatureConfigurationOption_DTO newChildDTO();

  public FeatureConfigurationOption add(FeatureConfigurationOption_DTO childDTO, String optionType, BigInteger sequence);

  public boolean add(FeatureConfigurationOption child);

  public boolean remove(FeatureConfigurationOption child);

  public boolean remove(FeatureConfigurationOption_Id childId);
}
