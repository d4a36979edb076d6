/*
 * Defines the business-object-algorithm entity: an algorithm attached to a business object's
 * system event at a given sequence. The composite id holds the business object, the system event,
 * the sequence and the algorithm, and each fetchId method reads one of those parts back. The
 * customization owner is the only plain value besides the version. The nested EntityProperties
 * class describes these properties, with their table and column names, for the change-handling
 * framework.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An algorithm plugged into a businessObject system event, in sequence.
 */
public interface BusinessObjectAlgorithm extends CompositeKeyedBusinessEntity<BusinessObjectAlgorithm>, OwnedChildEntity<BusinessObjectAlgorithm>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * The composite key; every fetchId method below reads one of its parts.
	 */
	public BusinessObjectAlgorithm_Id getId();

	/**
	 * In BusinessObjectAlgorithm_Per this goes through the id, which loads the business object on
	 * first use and caches it.
	 */
	public BusinessObject fetchIdBusinessObject();

	public BusinessObjectSystemEventLookup fetchIdBusinessObjectSystemEvent();

	public BigInteger fetchIdSequence();

	public Algorithm fetchIdAlgorithm();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The set of properties that any entity managed by BusinessObjectAlgorithm contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectAlgorithm> {

		/**
		 * Used only by the shared properties field, so that root holder has no referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Lets a holder sit under another entity's property, passed as the referencing property.
		 */
		public EntityProperties(Property<BusinessObjectAlgorithm> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectAlgorithm";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller that writes into the array cannot change the list that
			// other callers get.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Maps customizationOwner to column OWNER_FLG of table F1_BUS_OBJ_ALG.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ_ALG                ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Declares the composite id property of the same table.
		 */
		public final IdProperty<BusinessObjectAlgorithm> id = new IdProperty<BusinessObjectAlgorithm>(this, "F1_BUS_OBJ_ALG                ", "F1C103P0    ", "F1  ");
		/**
		 * Version property used for the Versioned contract on this table.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_ALG                ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { customizationOwner, id, version };
	}
}
