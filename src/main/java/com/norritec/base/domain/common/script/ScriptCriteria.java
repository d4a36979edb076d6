/*
 * Declares a criterion that belongs to a script criteria group, exposing its comparison settings,
 * its lookup flags and optional references to a characteristic entity and two algorithms, plus
 * getComparisonResult to evaluate it against a global context. The nested EntityProperties holds
 * one static property object per column of CI_SCR_CRT. Queries use the shared root instance in
 * properties, while the lookOn methods build holders rooted at a reference property to reach a
 * related entity's columns. ReferenceProperty and ReferencePropertyValue let other entities point
 * at a criterion and test whether that reference changed.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CriteriaIfFalseLookup;
import com.norritec.base.api.lookup.CriteriaIfTrueLookup;
import com.norritec.base.api.lookup.CriteriaOperatorLookup;
import com.norritec.base.api.lookup.CriteriaTrueInsufficientDataLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ScCriteriaFieldTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity_Id;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Identity is composite: fetchIdScriptCriteriaGroup and fetchIdSequence expose its two parts. They
 * line up with the scriptCriteriaGroupId reference, which is passed isInPK true, and the sequence
 * property below.
 */
public interface ScriptCriteria extends
	CompositeKeyedBusinessEntity<ScriptCriteria>, OwnedChildEntity<ScriptCriteria>, SystemData,
	Versioned {

	ScriptCriteria_Id getId();

    ScriptCriteriaGroup fetchIdScriptCriteriaGroup();

    BigInteger fetchIdSequence();

    BigInteger getSortSequence();

    ScCriteriaFieldTypeLookup getCriteriaFieldType();

    CriteriaOperatorLookup getCriteriaOperator();

    CriteriaIfTrueLookup getCriteriaIfTrue();

    CriteriaIfFalseLookup getCriteriaIfFalse();

    CriteriaTrueInsufficientDataLookup getCriteriaInsufficientData();

    String getCriteriaComparisonValue();

    @Override
    CustomizationOwnerLookup getCustomizationOwner();

    CharacteristicEntity_Id getCharacteristicEntityId();

    CharacteristicEntity fetchCharacteristicEntity();

    Algorithm_Id getCriteriaFieldAlgorithmId();

    Algorithm fetchCriteriaFieldAlgorithm();

    Algorithm_Id getCriteriaComparisonAlgorithmId();

    Algorithm fetchCriteriaComparisonAlgorithm();

	@Override
	ScriptCriteria_DTO getDTO();

    /**
     * Evaluates this criterion in the given context; how the operator, comparison value and
     * algorithms combine into the result is left to the implementing class.
     */
    ScriptComparisonResult getComparisonResult(GlobalContext context);

	/**
	 * Root metadata holder, built with the private constructor so its reference property is null;
	 * as an interface field it is implicitly static and final and shared by every caller.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Static metadata class for the set of static properties used to access data for this
	 * entity. Many, if not all, of these properties can be used in a database query to select
	 * entity instances.
	 */
	public static class EntityProperties extends PropertyHolder<ScriptCriteria> {
		/**
		* Properties used in cases in which this entity is a referenced part of another entity, referenceProperty is the reference property which refers to this entity.
		*
		* @param referenceProperty The reference property.
		*/
		public EntityProperties(Property<ScriptCriteria> referenceProperty) {
			// Takes the reference property that leads from another entity to a criterion; each
			// holder built this way is separate from the shared root in properties.
			super(referenceProperty);
		}

		/**
		 * Reachable only within ScriptCriteria, so the instance in properties is the only
		 * null-rooted holder.
		 */
		private EntityProperties() {
			super(null);
		}
		
		@Override
	    public String getEntityName() {
	        return "scriptCriteria";
	    }
	    
		/**
		 * Table and column names are passed padded with trailing spaces, unlike the unpadded name
		 * that getReferencedTableName returns.
		 */
		public final IntegerProperty sortSequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "sortSequence", "CI_SCR_CRT                    ", "SORT_SEQ5                     ", false, 5, 0));
			
		public final LookupProperty<ScCriteriaFieldTypeLookup> criteriaFieldType = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "criteriaFieldType", "CI_SCR_CRT                    ", "SCCRT_FLD_TYPE_FLG            ", false, 4, 0));
			
		public final LookupProperty<CriteriaOperatorLookup> criteriaOperator = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "criteriaOperator", "CI_SCR_CRT                    ", "CRT_OPR_FLG                   ", false, 4, 0));
			
		public final LookupProperty<CriteriaIfTrueLookup> criteriaIfTrue = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "criteriaIfTrue", "CI_SCR_CRT                    ", "CRT_TRUE_INSTR_FLG            ", false, 4, 0));
			
		public final LookupProperty<CriteriaIfFalseLookup> criteriaIfFalse = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "criteriaIfFalse", "CI_SCR_CRT                    ", "CRT_FALS_INSTR_FLG            ", false, 4, 0));
			
		public final LookupProperty<CriteriaTrueInsufficientDataLookup> criteriaInsufficientData = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "criteriaInsufficientData", "CI_SCR_CRT                    ", "CRT_INSF_INSTR_FLG            ", false, 4, 0));
			
		public final StringProperty criteriaComparisonValue = new StringProperty(
			new SinglePropertyStaticMetadata(this, "criteriaComparisonValue", "CI_SCR_CRT                    ", "CRT_COMP_VAL                  ", false, 254, 0));
			
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_SCR_CRT                    ", "OWNER_FLG                     ", false, 4, 0));
			
		/**
		 * Optional reference (isInPK false, isOptional true) to a characteristic entity; both
		 * algorithm references below use the same flag pair.
		 */
		public final CharacteristicEntity.EntityProperties.ReferenceProperty characteristicEntityId =
			new CharacteristicEntity.EntityProperties.ReferenceProperty(
				this, "characteristicEntityId", "CI_SCR_CRT                    ", "CI_C1506702 ", "F1  ", false, true);

		/**
		 * Returns a new holder rooted at characteristicEntityId on every call, so characteristic
		 * entity columns can be addressed as seen from a criterion.
		 */
		public final CharacteristicEntity.EntityProperties lookOnCharacteristicEntity() {
			return new CharacteristicEntity.EntityProperties(characteristicEntityId );
		}

		public final Algorithm.EntityProperties.ReferenceProperty criteriaFieldAlgorithmId =
			new Algorithm.EntityProperties.ReferenceProperty(
				this, "criteriaFieldAlgorithmId", "CI_SCR_CRT                    ", "CI_C1506602 ", "F1  ", false, true);

		public final Algorithm.EntityProperties lookOnCriteriaFieldAlgorithm() {
			return new Algorithm.EntityProperties(criteriaFieldAlgorithmId );
		}

		public final Algorithm.EntityProperties.ReferenceProperty criteriaComparisonAlgorithmId =
			new Algorithm.EntityProperties.ReferenceProperty(
				this, "criteriaComparisonAlgorithmId", "CI_SCR_CRT                    ", "CI_C1506601 ", "F1  ", false, true);

		public final Algorithm.EntityProperties lookOnCriteriaComparisonAlgorithm() {
			return new Algorithm.EntityProperties(criteriaComparisonAlgorithmId );
		}

		/**
		 * Id property for the criterion as a whole, alongside the two key parts sequence and
		 * scriptCriteriaGroupId.
		 */
		public final IdProperty<ScriptCriteria> id = new IdProperty<>(this, "CI_SCR_CRT                    ", "CI_CXC441P0 ", "F1  ");

			
		/**
		 * The only plain property here with its boolean argument set to true, as
		 * scriptCriteriaGroupId has isInPK true.
		 */
		public final IntegerProperty sequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "sequence", "CI_SCR_CRT                    ", "SEQ_NUM                       ", true, 3, 0));
			
		/**
		 * Mandatory reference to the owning group (isInPK true, isOptional false); it is the
		 * reverse direction of ScriptCriteriaGroup's scriptCriterias collection.
		 */
		public final ScriptCriteriaGroup.EntityProperties.ReferenceProperty scriptCriteriaGroupId =
			new ScriptCriteriaGroup.EntityProperties.ReferenceProperty(
				this, "scriptCriteriaGroupId", "CI_SCR_CRT                    ", "CI_C1506604 ", "F1  ", true, false);

		public final ScriptCriteriaGroup.EntityProperties lookOnParentScriptCriteriaGroup() {
			return new ScriptCriteriaGroup.EntityProperties(scriptCriteriaGroupId );
		}

		public final VersionProperty version = new VersionProperty(this, "CI_SCR_CRT                    ");

		/**
		 * Reference type other entities use to point at a criterion; it reports itself as the new
		 * version, and getOldValue supplies the old side.
		 */
		public static class ReferenceProperty
			extends ReferencePropertyValue {
			
			/**
			 * Created on the first getOldValue call and reused for every later call on this
			 * instance.
			 */
			private ReferencePropertyValue oldValue;


			public  ReferenceProperty (
					PropertyHolder holder,
					String propertyName, 
					String tableName,
					String dbName,
					String owner,
					boolean isInPK, boolean isOptional
				) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,isOptional);
			}
			
			public ReferencePropertyValue getOldValue() {
				// Built from this property's own holder, name, table, column, owner and flags, so
				// it addresses the same foreign key but as a plain ReferencePropertyValue.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * Builds a condition that is true when the current reference differs from the cached
			 * old value, by negating isEqualTo.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			
			/**
			 * Fixed to false here, with isNewVersion fixed to true; these overrides set this class
			 * apart from the value that getOldValue returns.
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

		/**
		 * Many-to-one reference value typed to ScriptCriteria; both isEqualTo overloads delegate
		 * to privateEqualTo, one taking another reference and one taking a concrete id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ScriptCriteria> {
			
			public ReferencePropertyValue(
				PropertyHolder holder,
				String propertyName, 
				String tableName,
				String dbName,
				String owner,
				boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/** 
			 * Used to test if this property refers to the same entity as another reference property value.
			 * 
			 * @param other The reference property value to which this property is to be compared.
			*/
			public Condition isEqualTo(ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			/** 
			 * Used to test if this property refers to the referencedEntity.
			 * 
			 * @param referencedEntity The reference to which this property is to be compared.
			 */
			public Condition isEqualTo(ScriptCriteria_Id referencedEntity) {
				return super.privateEqualTo(referencedEntity);
			}

			/**
			 * Returned without the space padding used by the table names in the metadata above.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_SCR_CRT";
			}
		}

		/**
		 * Lists all fifteen property fields, so a new property must be added here for
		 * getAllProperties to return it. The array must stay below every field it names, because
		 * Java rejects forward references by simple name in field initializers.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			sortSequence,
			criteriaFieldType,
			criteriaOperator,
			criteriaIfTrue,
			criteriaIfFalse,
			criteriaInsufficientData,
			criteriaComparisonValue,
			customizationOwner,
			characteristicEntityId,
			criteriaFieldAlgorithmId,
			criteriaComparisonAlgorithmId,
			
			
			
			sequence,
			scriptCriteriaGroupId,
			 
			
			id,
			version
		};
		
		/**
		 * Returns a copy of the array, so callers that reorder or overwrite entries leave
		 * ALL_PROPERTIES intact; each call allocates a new array.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
	}
}
