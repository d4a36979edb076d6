package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A message of a feature configuration: a system message mapped to a message code of the feature.
 */
public interface FeatureConfigurationMessage extends CompositeKeyedBusinessEntity<FeatureConfigurationMessage>, OwnedChildEntity<FeatureConfigurationMessage>, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public FeatureConfigurationMessage_Id getId();

	public FeatureConfiguration fetchIdWorkforceManagementSystem();

	public BigInteger fetchIdMessageCategory();

	public BigInteger fetchIdMessageNumber();

	/**
	 * The code of the feature's own message that the system message stands for.
	 */
	public String getExternalMessageCode();

	/**
	 * The set of properties that any entity managed by FeatureConfigurationMessage contains.
	 */
	public static class EntityProperties extends PropertyHolder<FeatureConfigurationMessage> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FeatureConfigurationMessage> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "featureConfigurationMessage";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final IdProperty<FeatureConfigurationMessage> id = new IdProperty<FeatureConfigurationMessage>(this, "CI_WFM_MSG                    ", "CI_CXC462P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_WFM_MSG                    ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { id, version };
	}
}
