/*
 * Declares the dated version of an algorithm, identified by its parent algorithm and an effective
 * date, which owns the parameter rows in CI_ALG_PARM. Besides key and owner access, it returns two
 * lists of algorithm type parameters and the parameter at a given sequence.
 * AlgorithmVersion_CHandler's required-parameter rule relies on
 * getUnspecifiedAlgorithmTypeParameters. EntityProperties maps the version onto CI_ALG_VER, links
 * to Algorithm through algorithmId and exposes parameters as a child collection described by
 * AlgorithmParameter.properties.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface AlgorithmVersion extends CompositeKeyedBusinessEntity<AlgorithmVersion>, OwnedChildEntity<AlgorithmVersion>, SystemData, Versioned {
	AlgorithmVersion_Id getId();

	public Algorithm fetchIdAlgorithm();


	public Date fetchIdEffectiveDate();

	public CustomizationOwnerLookup getCustomizationOwner();

	public AlgorithmVersionParameters getParameters();


	public AlgorithmVersion_DTO getDTO();

	/**
	 * Both lists hold algorithm type parameters; ParameterValueRequired reports the first entry of
	 * the unspecified list.
	 */
	public List<AlgorithmTypeParameter> getNonexistentAlgorithmTypeParameters();

	public List<AlgorithmTypeParameter> getUnspecifiedAlgorithmTypeParameters();
	
	public AlgorithmParameter getParameterAt(int sequence);
	
	public static class EntityProperties extends PropertyHolder<AlgorithmVersion> {
		public EntityProperties(Property<AlgorithmVersion> referencingProperty) { super(referencingProperty); }
		/**
		 * Null referencing property marks the root instance created at the bottom of the
		 * interface.
		 */
		private EntityProperties() { super(null); }

		@Override
		public String getEntityName() { return "algorithmVersion"; }
		@Override
		public final Property[] getAllProperties() { return ALL_PROPERTIES.clone(); }


		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ALG_VER                    ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Child collection over CI_ALG_PARM; both accessors return the static
		 * AlgorithmParameter.properties root.
		 */
		public static class Parameters extends ChildCollectionProperty {
			Parameters(PropertyHolder holder, String propertyName, String tableName) { super(holder, propertyName, tableName); }

			public AlgorithmParameter.EntityProperties childProperties(){ return AlgorithmParameter.properties; }
			@Override
			public PropertyHolder getAbstractChildProperties(){ return childProperties(); } 

		}

		/**
		 * SoftParameterValidation does not use this collection, while ParameterValueRequired
		 * attaches its error to it.
		 */
		public final Parameters parameters = new Parameters(this, "parameters", "CI_ALG_PARM                   ");
		public final IdProperty<AlgorithmVersion> id = new IdProperty<AlgorithmVersion>(this, "CI_ALG_VER                    ", "CI_CXC309P0 ", "F1  ");
		/**
		 * SoftParameterValidation attaches component errors to this property.
		 */
		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_ALG_VER                    ", "EFFDT                         ", true, 10, 0));

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			/**
			 * Built on first use and then reused, with this property's holder, names, owner and
			 * flags.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}
			/**
			 * Holds when the current reference is not equal to the cached prior value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			/**
			 * Constant flags: this property is always the new side of a change.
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<AlgorithmVersion> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo, comparing either with another reference
			 * value or with a fixed AlgorithmVersion_Id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(AlgorithmVersion_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returns CI_ALG_VER even when the referencing column lives in CI_ALG_PARM, as with
			 * AlgorithmParameter.algorithmVersionId.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_ALG_VER";
			}
		}

		/**
		 * The first true flag makes the parent algorithm part of the version's key; false marks it
		 * as required.
		 */
		public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId", "CI_ALG_VER                    ", "CI_C0047933 ", "F1  ", true, false);
		/**
		 * Each call gives a new Algorithm holder rooted at algorithmId, for conditions on the
		 * parent algorithm.
		 */
		public final Algorithm.EntityProperties lookOnParentAlgorithm() { return new Algorithm.EntityProperties(algorithmId); }
		public final VersionProperty version = new VersionProperty(this, "CI_ALG_VER                    ");

		/**
		 * Placed after all listed fields, because instance fields initialize top to bottom.
		 */
		private final Property[] ALL_PROPERTIES = {customizationOwner, parameters, effectiveDate, algorithmId, id, version, };
	}

  	public static final EntityProperties properties = new EntityProperties();
}
