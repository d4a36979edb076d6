package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An option of a feature configuration: a value of one option type, in sequence.
 */
public interface FeatureConfigurationOption extends CompositeKeyedBusinessEntity<FeatureConfigurationOption>, OwnedChildEntity<FeatureConfigurationOption>, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public FeatureConfigurationOption_Id getId();

	public FeatureConfiguration fetchIdWorkforceManagementSystem();

	/**
	 * The option type, as the code of a value of the feature type's option type lookup.
	 */
	public String fetchIdOptionType();

	public BigInteger fetchIdSequence();

	/**
	 * The option type as a value of the option type lookup of the configuration's feature type.
	 */
	public Lookup fetchOptionTypeLookup();

	/**
	 * The lookup value of the option type, which holds its descriptions.
	 */
	public LookupValue fetchOptionTypeLookupValue();

	public String getValue();

	public CustomizationOwnerLookup getCustomizationOwner();

	public FeatureConfigurationOption_DTO getDTO();

	/**
	 * The set of properties that any entity managed by FeatureConfigurationOption contains.
	 */
	public static class EntityProperties extends PropertyHolder<FeatureConfigurationOption> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FeatureConfigurationOption> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "featureConfigurationOption";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty optionType = new StringProperty(new SinglePropertyStaticMetadata(this, "optionType", "CI_WFM_OPT                    ", "EXT_OPT_TYPE                  ", true, 4, 0));
		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CI_WFM_OPT                    ", "WFM_OPT_VAL                   ", false, 254, 0));
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_WFM_OPT                    ", "SEQ_NUM                       ", true, 3, 0));
		public final FeatureConfiguration.EntityProperties.ReferenceProperty workforceManagementSystemId = new FeatureConfiguration.EntityProperties.ReferenceProperty(this, "workforceManagementSystemId", "CI_WFM_OPT                    ", "CI_C0049536 ", "F1  ", true, false);
		public final IdProperty<FeatureConfigurationOption> id = new IdProperty<FeatureConfigurationOption>(this, "CI_WFM_OPT                    ", "CI_CXC461P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_WFM_OPT                    ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { optionType, value, sequence, workforceManagementSystemId, id, version };
	}
}
