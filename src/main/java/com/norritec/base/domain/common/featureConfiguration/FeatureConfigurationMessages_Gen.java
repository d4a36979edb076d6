/*
 * Typed wrapper over the set handed to the base list, owned by a feature configuration. Adds and
 * removes go through the base class's safeAdd and safeRemove. Removal by id first resolves the id
 * to its entity.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

/**
 * This represents a list.
 */
public class FeatureConfigurationMessages_Gen extends AbstractEntityList<FeatureConfigurationMessage> implements
		FeatureConfigurationMessages {

	public FeatureConfigurationMessages_Gen(BusinessEntity owner, Set<FeatureConfigurationMessage> theSet) {
		super(owner, theSet);
	}

	public FeatureConfiguration getOwner() {
		// Throws ClassCastException if the owner given to the constructor is not a
		// FeatureConfiguration.
		return (FeatureConfiguration) this.getAbstractOwner();
	}

	/**
	 * Builds the child from the DTO, keyed as the DTO's id says, and adds it.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public FeatureConfigurationMessage add(DataTransferObject dto) {
		// The DTO's newEntity result is cast to a message, so a DTO of another entity type throws
		// ClassCastException here. The result of add is ignored, and the built child is returned
		// either way.
		FeatureConfigurationMessage child = (FeatureConfigurationMessage) dto.newEntity();
		add(child);
		return child;
	}

	public boolean add(FeatureConfigurationMessage child) {
		return safeAdd(child);
	}

	public boolean remove(FeatureConfigurationMessage child) {
		return this.safeRemove(child);
	}

	public boolean remove(FeatureConfigurationMessage_Id childId) {
		// The id is turned into its entity through getEntity, then removed like any child.
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((FeatureConfigurationMessage) anId.getEntity());
	}
}
