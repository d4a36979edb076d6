/*
 * Declares the algorithm entity contract along with its static property metadata. The interface
 * exposes the customization owner, the algorithm type, the child versions, a DTO, the language
 * rows and a typed component lookup. The nested EntityProperties holder maps each persisted
 * property to its table and column. The single static properties instance is the root holder, and
 * AlgorithmVersion reaches it through Algorithm.EntityProperties.ReferenceProperty.
 * ReferenceProperty and ReferencePropertyValue let another holder point at an algorithm and build
 * equality or change conditions over that reference.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings({ "rawtypes" })
public interface Algorithm extends SimpleKeyedBusinessEntity<Algorithm>, SessionManagedEntity, LocaleDependentBusinessEntity<Algorithm>, SystemData, Versioned {
	Algorithm_Id getId();
	
	public CustomizationOwnerLookup getCustomizationOwner();

	public AlgorithmType getAlgorithmType();
	
	public AlgorithmVersions getVersions();

	public Algorithm_DTO getDTO();

	public Algorithm_Language fetchLanguageEntity();

	/**
	 * The language rows of this algorithm (Algorithm_Language), one a language.
	 */
	public java.util.Set getLanguageEntities();
	
	public String fetchLanguageDescription();
	
	// Both overloads return the algorithm's component typed as the requested spot class; the
	// second also takes a business object id.
	public <S extends AlgorithmSpot> S getAlgorithmComponent(Class<S> component);
	
	public <S extends AlgorithmSpot> S getAlgorithmComponent(
			Class<S> component, BusinessObject_Id businessObjectId);
	
	public static class EntityProperties extends PropertyHolder<Algorithm> {
		/**
		 * Builds a holder reached through another entity's property, as lookOnParentAlgorithm in
		 * AlgorithmVersion does with its algorithmId reference.
		 */
		public EntityProperties(Property<Algorithm> referencingProperty) { super(referencingProperty); }
		/**
		 * Passes a null referencing property; the static root instance at the bottom of the
		 * interface is built with it.
		 */
		private EntityProperties() { super(null); }

		@Override
		public String getEntityName() { return "algorithm"; }
		@Override
		public final Property[] getAllProperties() { return ALL_PROPERTIES.clone(); }

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ALG                        ", "OWNER_FLG                     ", false, 4, 0));
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			/**
			 * Lazily builds and then reuses a plain ReferencePropertyValue with the same holder,
			 * name, table, column, owner and key and optional flags, which stands for the
			 * reference's prior value.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}
			/**
			 * Yields the negation of an equality condition between the current reference and
			 * getOldValue, so it holds only when the reference differs from its prior value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			/**
			 * Fixed answers: this property always reads as the new side of a change and never as
			 * the old side.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}
			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Algorithm> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads build the condition through privateEqualTo, one against another
			 * reference value and one against a fixed Algorithm_Id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(Algorithm_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Names the referenced entity's table, not the table holding the foreign key; for
			 * AlgorithmVersion.algorithmId the key sits in CI_ALG_VER while this returns CI_ALG.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_ALG";
			}
		}

		/**
		 * Reference from the algorithm row to its algorithm type, stored in CI_ALG; the two false
		 * flags mark it as outside the key and not optional.
		 */
		public final AlgorithmType.EntityProperties.ReferenceProperty algorithmTypeId = new AlgorithmType.EntityProperties.ReferenceProperty(this, "algorithmTypeId", "CI_ALG                        ", "CI_C0047924 ", "F1  ", false, false);
		/**
		 * Each call returns a new AlgorithmType holder rooted at algorithmTypeId, for conditions
		 * on the referenced type.
		 */
		public final AlgorithmType.EntityProperties lookOnAlgorithmType() { return new AlgorithmType.EntityProperties(algorithmTypeId); }
		/**
		 * The description column sits in the language table CI_ALG_L rather than in CI_ALG.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_ALG_L                      ", "DESCR50                       ", false, 100, 0, true));
		/**
		 * Child collection of versions in CI_ALG_VER; its child metadata is the static
		 * AlgorithmVersion.properties root, returned both typed and through the untyped override.
		 */
		public static class Versions extends ChildCollectionProperty {
			Versions(PropertyHolder holder, String propertyName, String tableName) { super(holder, propertyName, tableName); }

			public AlgorithmVersion.EntityProperties childProperties(){ return AlgorithmVersion.properties; }
			@Override
			public PropertyHolder getAbstractChildProperties(){ return childProperties(); } 

		}

		public final Versions versions = new Versions(this, "versions", "CI_ALG_VER                    ");
		public final IdProperty<Algorithm> id = new IdProperty<Algorithm>(this, "CI_ALG                        ", "CI_CXC305P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_ALG                        ");

		/**
		 * Must stay below the fields it lists: instance fields initialize in textual order, so
		 * declaring it earlier would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES = {customizationOwner, algorithmTypeId, languageDescription, versions, id, version, };
	}

  	// Shared root holder, built once with no referencing property.
  	public static final EntityProperties properties = new EntityProperties();
}
