/*
 * Declares an algorithm-type parameter entity together with its static property metadata. The
 * nested EntityProperties holder describes each persistent property through a field, and
 * getAllProperties returns them as one array. lookOnParentAlgorithmType builds the parent type's
 * holder, so a property path can run from a parameter to its algorithm type.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A soft parameter of an algorithm type: its sequence, whether it is required and its label.
 */
public interface AlgorithmTypeParameter extends CompositeKeyedBusinessEntity<AlgorithmTypeParameter>, OwnedChildEntity<AlgorithmTypeParameter>, LocaleDependentBusinessEntity<AlgorithmTypeParameter>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public AlgorithmTypeParameter_Id getId();

	public AlgorithmType fetchIdAlgorithmType();

	/**
	 * The missing-required-parameter message adds this value as a BigInteger next to the
	 * parameter's label.
	 */
	public BigInteger fetchIdSequence();

	public Bool getIsParameterRequired();

	public CustomizationOwnerLookup getCustomizationOwner();

	public AlgorithmTypeParameter_DTO getDTO();

	public AlgorithmTypeParameter_Language fetchLanguageEntity();

	/**
	 * The label of the parameter in the active language.
	 */
	public String fetchLanguageParameterLabel();

	/**
	 * The set of properties that any entity managed by AlgorithmTypeParameter contains.
	 */
	public static class EntityProperties extends PropertyHolder<AlgorithmTypeParameter> {

		/**
		 * Private, so outside this interface a holder can only be built through the public
		 * constructor, with a referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AlgorithmTypeParameter> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "algorithmTypeParameter";
		}

		@Override
		public final Property[] getAllProperties() {
			// The array is cloned, so callers get their own copy and cannot reorder or replace
			// entries in the shared ALL_PROPERTIES.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each call builds a new parent holder whose referencing property is this holder's
		 * algorithmTypeId.
		 */
		public final AlgorithmType.EntityProperties lookOnParentAlgorithmType() {
			return new AlgorithmType.EntityProperties(algorithmTypeId);
		}

		public final BooleanProperty isParameterRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isParameterRequired", "CI_ALG_TYPE_PRM               ", "PARM_REQ_SW                   ", false, 1, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ALG_TYPE_PRM               ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * This property names a different table from the other properties and passes one extra
		 * boolean argument. fetchLanguageParameterLabel exposes its value for the active language.
		 */
		public final StringProperty languageParameterLabel = new StringProperty(new SinglePropertyStaticMetadata(this, "languageParameterLabel", "CI_ALG_TYPE_PRM_L             ", "PARM_LABEL                    ", false, 100, 0, true));
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ALG_TYPE_PRM               ", "SEQNO                         ", true, 5, 0));
		/**
		 * The reference to the owning algorithm type is declared through the parent's
		 * ReferenceProperty type, so it is what lookOnParentAlgorithmType passes on.
		 */
		public final AlgorithmType.EntityProperties.ReferenceProperty algorithmTypeId = new AlgorithmType.EntityProperties.ReferenceProperty(this, "algorithmTypeId", "CI_ALG_TYPE_PRM               ", "CI_C0047938 ", "F1  ", true, false);
		/**
		 * The identifier property and the version property below take the table name only, with no
		 * column metadata of their own.
		 */
		public final IdProperty<AlgorithmTypeParameter> id = new IdProperty<AlgorithmTypeParameter>(this, "CI_ALG_TYPE_PRM               ", "CI_CXC308P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_ALG_TYPE_PRM               ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { isParameterRequired, customizationOwner, languageParameterLabel, sequence, algorithmTypeId, id, version };
	}
}
