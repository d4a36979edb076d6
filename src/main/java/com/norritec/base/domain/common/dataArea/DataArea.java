package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.Collection;
import java.util.List;

/**
 * Data Area: a named schema fragment that other schemas include.
 */
public interface DataArea extends SimpleKeyedBusinessEntity<DataArea>, SessionManagedEntity, LocaleDependentBusinessEntity<DataArea>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public DataArea_Id getId();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The data area this one extends, if any.
	 */
	public DataArea_Id getExtendedDataAreaId();

	public DataArea fetchExtendedDataArea();

	public DataArea_DTO getDTO();

	public DataArea_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageLongDescription();

	/**
	 * The data area's schema: the schema of type data area with the data area's code.
	 */
	public Schema getSchema();

	/**
	 * The data areas that extend this one.
	 */
	public List<DataArea> getExtendingDataAreas();

	/**
	 * The schemas read with the data area: its own schema, when there is one.
	 */
	public Collection<Schema> getListOfF1_SCHEMAforBORead();

	/**
	 * The set of properties that any entity managed by DataArea contains.
	 */
	public static class EntityProperties extends PropertyHolder<DataArea> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DataArea> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "dataArea";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Property type other entities use to refer to a DataArea. It stands for the current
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<DataArea> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(DataArea_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_DATA_AREA";
			}
		}

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_DATA_AREA                  ", "OWNER_FLG                     ", false, 4, 0));
		public final ReferenceProperty extendedDataAreaId = new ReferenceProperty(this, "extendedDataAreaId", "F1_DATA_AREA                  ", "F1C116R01   ", "F1  ", false, true);
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_DATA_AREA_L                ", "DESCR                         ", false, 60, 0, true));
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_DATA_AREA_L                ", "DESCRLONG                     ", false, 4000, 0, true));
		public final IdProperty<DataArea> id = new IdProperty<DataArea>(this, "F1_DATA_AREA                  ", "F1C116P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_DATA_AREA                  ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, extendedDataAreaId, languageDescription, languageLongDescription, id, version };
	}
}
