/*
 * Declares the businessObjectStatusOption entity, a child of a BusinessObjectStatus keyed by that
 * status, an option type and a sequence number, with an option value and a customization owner as
 * its other data. The fetchId methods read the key parts, and BusinessObjectStatusOption_Per
 * answers them from its BusinessObjectStatusOption_Id. The nested EntityProperties holds one
 * change-handling property object per persisted column, each tied to its table and column name,
 * and collects them in ALL_PROPERTIES for getAllProperties.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An option of a business object status.
 */
public interface BusinessObjectStatusOption extends CompositeKeyedBusinessEntity<BusinessObjectStatusOption>, OwnedChildEntity<BusinessObjectStatusOption>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Returns the composite key; each of the three fetchId methods below reads one of its parts.
	 */
	public BusinessObjectStatusOption_Id getId();

	public BusinessObjectStatus fetchIdBusinessObjectStatus();

	public BusinessObjectStatusOptionTypeLookup fetchIdBusinessObjectStatusOptionType();

	public BigInteger fetchIdSequence();

	/**
	 * Backed by the property named value, not by a property with this method's name.
	 */
	public String getBusinessObjectStatusOptionValue();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The set of properties that any entity managed by BusinessObjectStatusOption contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectStatusOption> {

		private EntityProperties() {
			super(null);
		}

		/**
		 * Nests the holder under the given referencing property; the shared properties constant
		 * uses the private constructor instead, passing null.
		 */
		public EntityProperties(Property<BusinessObjectStatusOption> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectStatusOption";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that changes the array cannot alter the array shared by
			// every call.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ_STATUS_OPT         ", "OWNER_FLG                     ", false, 4, 0));
		public final IdProperty<BusinessObjectStatusOption> id = new IdProperty<BusinessObjectStatusOption>(this, "F1_BUS_OBJ_STATUS_OPT         ", "F1C105P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS_OPT         ");
		public final StringProperty value = new StringProperty(new SinglePropertyStaticMetadata(this, "value", "F1_BUS_OBJ_STATUS_OPT         ", "BO_OPT_VAL                    ", false, 254, 0));

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, id, version, value };
	}
}
