/*
 * Describes a geographic type entity: its identifier, an optional reference to the algorithm that
 * formats geographic values, its DTO, its language-dependent description and a check of a value
 * against the type. The nested EntityProperties holder exposes each persisted property as a
 * metadata object, so callers can build change-handling Conditions instead of reading raw values.
 * The static properties instance is the root holder with no referencing property. Other holders
 * reach this entity through ReferenceProperty, which pairs the current reference with a lazily
 * created old value so that wasChanged can compare the two.
 */
package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface GeographicType extends SimpleKeyedBusinessEntity<GeographicType>, SessionManagedEntity, LocaleDependentBusinessEntity<GeographicType>, Versioned {

	public static final EntityProperties properties = new EntityProperties();
	
	public GeographicType_Id getId();
	
	
	public Algorithm_Id getGeographicValueFormatAlgorithmId();
	public Algorithm fetchGeographicValueFormatAlgorithm();
	
	
	public GeographicType_DTO getDTO();
	
	
	public GeographicType_Language fetchLanguageEntity();
	
	
	public String fetchLanguageDescription();
	
	
	public void validateGeographicTypeValue(String geographicTypeValue, SingleValueProperty property);

	/**
	 * Property holder for this entity; its property fields must be declared before ALL_PROPERTIES,
	 * because instance initializers run in textual order and a field declared later would still be
	 * null when the array is filled.
	 */
	public static class EntityProperties extends PropertyHolder<GeographicType> {
		
		/**
		 * Used when navigating from another entity, so the referencing property links this holder
		 * to the property that points here.
		 */
		public EntityProperties(Property<GeographicType> referencingProperty) {
			super(referencingProperty);
		}
		
		/**
		 * Root holder with no referencing property, used only for the static properties constant.
		 */
		private EntityProperties() {
			super(null);
		}
		
		public String getEntityName() {
			return "geographicType";
		}
		
		/**
		 * Returns a copy of the array, so callers can reorder or overwrite entries without
		 * changing the holder; the Property objects themselves are shared.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		public final Algorithm.EntityProperties.ReferenceProperty geographicValueFormatAlgorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "geographicValueFormatAlgorithmId", "CI_GEO_TYPE                   ", "CI_C0048413 ", "F1  ", false, true);
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_GEO_TYPE_L                 ", "DESCR                         ", false, 60, 0, true));
		
		
		public final IdProperty<GeographicType> id = new IdProperty<GeographicType>(this, "CI_GEO_TYPE                   ", "CI_CXC116P0 ", "F1  ");
		
		
		public final VersionProperty version = new VersionProperty(this, "CI_GEO_TYPE                   ");

		
		/**
		 * Builds the Algorithm holder tied to the format-algorithm reference, so that conditions
		 * on algorithm properties are expressed through this entity.
		 */
		public final Algorithm.EntityProperties lookOnGeographicValueFormatAlgorithm() {
			return new Algorithm.EntityProperties(geographicValueFormatAlgorithmId);
		}
		
		
		private final Property[] ALL_PROPERTIES = {languageDescription, geographicValueFormatAlgorithmId, id, version};
		
		/**
		 * Reference from another entity to a geographic type that acts as the new value and keeps
		 * a matching old value for change detection.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Created on first call from this property's own metadata and cached, so each later
			 * call returns the same old-value object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;			
			}
			
			/**
			 * True when the current reference differs from the old value returned by getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
			public boolean isOldVersion() {
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}
		
		/**
		 * Reference value that can be compared with another reference or with a concrete
		 * geographic type id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<GeographicType> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			
			/**
			 * Both overloads delegate to privateEqualTo, which builds the resulting Condition.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(GeographicType_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Same table name as the one given to the id and version properties, without their
			 * trailing padding.
			 */
			public String getReferencedTableName() {
				return "CI_GEO_TYPE";
			}
			
		}
	}
}
