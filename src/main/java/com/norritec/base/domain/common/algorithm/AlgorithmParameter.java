/*
 * Declares the algorithm parameter entity. It is a child row of an algorithm version, identified
 * by that version plus a sequence, and it carries a string value and a customization owner.
 * EntityProperties maps these onto CI_ALG_PARM, where algorithmVersionId links back to the parent
 * version as part of the key. fetchAlgorithmTypeParameter ties a stored value to the algorithm
 * type's parameter definition, and the nested reference classes let other holders point at a
 * parameter row and compare it.
 */
package com.norritec.base.domain.common.algorithm;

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
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

@SuppressWarnings({ "rawtypes" })
public interface AlgorithmParameter extends CompositeKeyedBusinessEntity<AlgorithmParameter>, OwnedChildEntity<AlgorithmParameter>, SystemData, Versioned {
	AlgorithmParameter_Id getId();

	public AlgorithmVersion fetchIdAlgorithmVersion();


	public BigInteger fetchIdSequence();

	public CustomizationOwnerLookup getCustomizationOwner();


	public String getValue();

	public AlgorithmParameter_DTO getDTO();

	// Implemented in AlgorithmParameter_Impl by matching this row's sequence against the type's
	// parameters; yields null when none matches.
	public AlgorithmTypeParameter fetchAlgorithmTypeParameter();

	public static class EntityProperties extends PropertyHolder<AlgorithmParameter> {
		public EntityProperties(Property<AlgorithmParameter> referencingProperty) { super(referencingProperty); }
		private EntityProperties() { super(null); }

		@Override
		public String getEntityName() { return "algorithmParameter"; }
		@Override
		public final Property[] getAllProperties() { return ALL_PROPERTIES.clone(); }


		/**
		 * 32767 here matches the figure the DTO passes to modifyVarCharString when setting the
		 * value.
		 */
		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "CI_ALG_PARM                   ", "ALG_PARM_VAL                  ", false, 32767, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ALG_PARM                   ", "OWNER_FLG                     ", false, 4, 0));
		public final IdProperty<AlgorithmParameter> id = new IdProperty<AlgorithmParameter>(this, "CI_ALG_PARM                   ", "CI_CXC306P0 ", "F1  ");
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ALG_PARM                   ", "SEQNO                         ", true, 5, 0));

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			/**
			 * Caches one ReferencePropertyValue, built from this property's own metadata, as the
			 * prior value.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}
			/**
			 * Negates the equality between the current reference and the cached prior value.
			 */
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

		/**
		 * Carries the equality overloads and the referenced table name that ReferenceProperty
		 * inherits.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<AlgorithmParameter> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(AlgorithmParameter_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returns the bare table of the referenced parameter row, not the table of the
			 * referencing column.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_ALG_PARM";
			}
		}

		/**
		 * The true flag puts the parent version reference into this row's key, so a parameter
		 * belongs to one version; false marks it as not optional.
		 */
		public final AlgorithmVersion.EntityProperties.ReferenceProperty algorithmVersionId = new AlgorithmVersion.EntityProperties.ReferenceProperty(this, "algorithmVersionId", "CI_ALG_PARM                   ", "CI_C0047927 ", "F1  ", true, false);
		/**
		 * Gives a fresh AlgorithmVersion holder rooted at algorithmVersionId, for conditions on
		 * the parent version.
		 */
		public final AlgorithmVersion.EntityProperties lookOnParentAlgorithmVersion() { return new AlgorithmVersion.EntityProperties(algorithmVersionId); }
		public final VersionProperty version = new VersionProperty(this, "CI_ALG_PARM                   ");

		/**
		 * Declared after every listed field so none of them is still null when the array is built.
		 */
		private final Property[] ALL_PROPERTIES = {value, customizationOwner, sequence, algorithmVersionId, id, version, };
	}

  	// Root holder for parameter metadata; AlgorithmVersion.Parameters returns it as its child
  	// properties.
  	public static final EntityProperties properties = new EntityProperties();
}
