/*
 * Describes a value of a lookup field and the properties it is stored under. Its composite id
 * joins the owning lookup field to the value's code; LookupFieldLookups_Gen builds that id from
 * the owner's id, and LookupField_Impl reads the code back trimmed. Descriptions come from a
 * language entity, and the nested holder lists the persisted properties of the value table and its
 * language table.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A value of a lookup field: its code, its name in code, whether it is active, and its descriptions.
 */
public interface LookupValue extends CompositeKeyedBusinessEntity<LookupValue>, OwnedChildEntity<LookupValue>, LocaleDependentBusinessEntity<LookupValue>, SystemData, Versioned {

	/**
	 * The shared holder, made through the private constructor with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public LookupValue_Id getId();

	/**
	 * The owning lookup field, the first part of the composite id.
	 */
	public LookupField fetchIdFieldName();

	/**
	 * The value's code, the second part of the id; it may carry padding, so callers such as
	 * LookupField_Impl trim it.
	 */
	public String fetchIdFieldValue();

	/**
	 * The name by which code refers to the value.
	 */
	public String getValueName();

	/**
	 * LookupField_Impl.getActiveRawValues keeps only values whose status equals
	 * EffectiveStatusLookup ACTIVE.
	 */
	public EffectiveStatusLookup getEffectiveStatus();

	public CustomizationOwnerLookup getCustomizationOwner();

	public LookupValue_DTO getDTO();

	public LookupValue_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageLongDescription();

	/**
	 * LookupValue_Impl.getEffectiveDescription returns this when it is not blank, else
	 * fetchLanguageDescription.
	 */
	public String fetchLanguageOverRideDescription();

	/**
	 * The description shown for the value: its override description when it has one, else its
	 * description.
	 */
	public String getEffectiveDescription();

	/**
	 * The set of properties that any entity managed by LookupValue contains.
	 */
	public static class EntityProperties extends PropertyHolder<LookupValue> {

		private EntityProperties() {
			super(null);
		}

		/**
		 * Used for holders reached through another entity's property, which is passed to
		 * PropertyHolder.
		 */
		public EntityProperties(Property<LookupValue> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "lookupValue";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or replace entries of the shared array.
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty valueName = new StringProperty(new SinglePropertyStaticMetadata(this, "valueName", "CI_LOOKUP_VAL                 ", "VALUE_NAME                    ", false, 60, 0));
		public final LookupProperty<EffectiveStatusLookup> effectiveStatus = new LookupProperty<EffectiveStatusLookup>(new SinglePropertyStaticMetadata(this, "effectiveStatus", "CI_LOOKUP_VAL                 ", "EFF_STATUS                    ", false, 1, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_LOOKUP_VAL                 ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * The only property here stored in the language table CI_LOOKUP_VAL_L; the others name
		 * CI_LOOKUP_VAL.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_LOOKUP_VAL_L               ", "DESCR                         ", false, 60, 0, true));
		/**
		 * The reference to the owning lookup field that fetchIdFieldName reads.
		 */
		public final LookupField.EntityProperties.ReferenceProperty fieldNameId = new LookupField.EntityProperties.ReferenceProperty(this, "fieldNameId", "CI_LOOKUP_VAL                 ", "CI_C0049580 ", "F1  ", true, false);
		public final IdProperty<LookupValue> id = new IdProperty<LookupValue>(this, "CI_LOOKUP_VAL                 ", "CI_CXC353P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_LOOKUP_VAL                 ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { valueName, effectiveStatus, customizationOwner, languageDescription, fieldNameId, id, version };
	}
}
