/*
 * The message list owned by one feature configuration, with removal by either the child or the
 * child's id.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface FeatureConfigurationMessages extends SimpleEntityList<FeatureConfigurationMessage> {

  public FeatureConfiguration getOwner();

  public boolean add(FeatureConfigurationMessage child);

  public boolean remove(FeatureConfigurationMessage child);

  public boolean remove(FeatureConfigurationMessage_Id childId);
}
