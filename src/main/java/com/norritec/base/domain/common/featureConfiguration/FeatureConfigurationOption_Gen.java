/*
 * Abstract base of the feature configuration option entity. Every accessor, both setDTO overloads,
 * getOwningLists and delete throw UnsupportedOperationException, so a subclass must override each
 * method it relies on. thisEntity is the one method that works here. It casts this object to the
 * entity interface, which works only for a subclass that implements FeatureConfigurationOption.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Base of the feature configuration option entity: every accessor throws UnsupportedOperationException until FeatureConfigurationOption_Per, the
 * persistent class, overrides it.
 */
public abstract class FeatureConfigurationOption_Gen extends AbstractBusinessEntity<FeatureConfigurationOption> {

	/**
	 * Throws ClassCastException unless the concrete subclass implements
	 * FeatureConfigurationOption.
	 */
	protected FeatureConfigurationOption thisEntity() {
		return (FeatureConfigurationOption) this;
	}

	public FeatureConfigurationOption_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfiguration fetchIdWorkforceManagementSystem() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchIdOptionType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger fetchIdSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FeatureConfigurationOption_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload, taking the option's own DTO class.
	 */
	public void setDTO(FeatureConfigurationOption_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Generic overload for any DTO of this entity type.
	 */
	public void setDTO(DataTransferObject<FeatureConfigurationOption> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gives the lists that hold this option as a child; not available until overridden.
	 */
	public List<SimpleEntityList<FeatureConfigurationOption>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Deleting also throws here, so a subclass has to supply removal.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
