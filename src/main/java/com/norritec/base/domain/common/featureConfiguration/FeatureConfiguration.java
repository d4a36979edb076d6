package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * Feature Configuration: the options that configure one feature of the system.
 */
public interface FeatureConfiguration extends SimpleKeyedBusinessEntity<FeatureConfiguration>, SessionManagedEntity, LocaleDependentBusinessEntity<FeatureConfiguration>, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public FeatureConfiguration_Id getId();

	/**
	 * The kind of feature configured, which also tells the lookup field of the option types.
	 */
	public ExternalSystemTypeLookup getFeatureType();

	public FeatureConfigurationOptions getOptions();

	public FeatureConfigurationMessages getMessages();

	public FeatureConfiguration_DTO getDTO();

	public FeatureConfiguration_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	/**
	 * The option of the given type, when the configuration has exactly one; null when it has
	 * none. With several, the one of the highest sequence.
	 */
	public FeatureConfigurationOption getSingleOption(Lookup optionType);

	/**
	 * The options of the given type, in sequence order.
	 */
	public List<FeatureConfigurationOption> getOptions(Lookup optionType);

	/**
	 * The set of properties that any entity managed by FeatureConfiguration contains.
	 */
	public static class EntityProperties extends PropertyHolder<FeatureConfiguration> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FeatureConfiguration> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "featureConfiguration";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a FeatureConfiguration. It stands for the current
		 * value and keeps a separate, lazily built old value for change checks.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<FeatureConfiguration> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(FeatureConfiguration_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_WFM";
			}
		}

		public final LookupProperty<ExternalSystemTypeLookup> featureType = new LookupProperty<ExternalSystemTypeLookup>(new SinglePropertyStaticMetadata(this, "featureType", "CI_WFM                        ", "EXT_SYS_TYP_FLG               ", false, 4, 0));
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_WFM_L                      ", "DESCR                         ", false, 60, 0, true));
		public final IdProperty<FeatureConfiguration> id = new IdProperty<FeatureConfiguration>(this, "CI_WFM                        ", "CI_CXC460P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_WFM                        ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { featureType, languageDescription, id, version };
	}
}
