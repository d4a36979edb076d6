/*
 * Defines the business-object-option entity: an option on a business object, keyed by the business
 * object, the option type and the sequence. The fetchId methods read these key parts, and
 * fetchIdBusinessObjectOptionValue returns the option value. The option value, customization owner
 * and version are plain properties. EntityProperties describes them, with their table and column
 * names, for the change-handling framework; a single shared root instance is kept in properties.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An option of a business object: its type, sequence and value.
 */
public interface BusinessObjectOption extends CompositeKeyedBusinessEntity<BusinessObjectOption>, OwnedChildEntity<BusinessObjectOption>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * The composite key: business object, option type and sequence.
	 */
	public BusinessObjectOption_Id getId();

	/**
	 * Read through the id, which loads the business object on first use.
	 */
	public BusinessObject fetchIdBusinessObject();

	public BusinessObjectOptionLookup fetchIdBusinessObjectOptionType();

	public BigInteger fetchIdSequence();

	/**
	 * The option value is a column of its own, BUS_OBJ_OPT_VAL, not a part of
	 * BusinessObjectOption_Id.
	 */
	public String fetchIdBusinessObjectOptionValue();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The set of properties that any entity managed by BusinessObjectOption contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectOption> {

		/**
		 * Used only by the shared properties field, so that root holder has no referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Lets a holder sit under another entity's property.
		 */
		public EntityProperties(Property<BusinessObjectOption> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectOption";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that writes into the array cannot change the list other
			// callers get.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Maps the option value to column BUS_OBJ_OPT_VAL of table F1_BUS_OBJ_OPT.
		 */
		public final StringProperty businessObjectOptionValue = new StringProperty(new SinglePropertyStaticMetadata(this, "businessObjectOptionValue", "F1_BUS_OBJ_OPT                ", "BUS_OBJ_OPT_VAL               ", false, 254, 0));
		/**
		 * Maps customizationOwner to column OWNER_FLG of the same table.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ_OPT                ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Composite id property of the option table.
		 */
		public final IdProperty<BusinessObjectOption> id = new IdProperty<BusinessObjectOption>(this, "F1_BUS_OBJ_OPT                ", "F1C104P0    ", "F1  ");
		/**
		 * Version property for the Versioned contract.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_OPT                ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, businessObjectOptionValue, id, version };
	}
}
