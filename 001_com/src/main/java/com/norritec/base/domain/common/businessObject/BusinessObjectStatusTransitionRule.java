package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A transition allowed from a business object status to a next status.
 */
public interface BusinessObjectStatusTransitionRule extends CompositeKeyedBusinessEntity<BusinessObjectStatusTransitionRule>, OwnedChildEntity<BusinessObjectStatusTransitionRule>, SystemData, Versioned, LocaleDependentBusinessEntity<BusinessObjectStatusTransitionRule> {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public BusinessObjectStatusTransitionRule_Id getId();

	public BusinessObjectStatus fetchIdBusinessObjectStatus();

	public String fetchIdNextStatus();

	public BusinessObjectStatusTransitionRoleLookup getRole();

	public BusinessObjectStatusTransitionConditionLookup getTransitionCondition();

	/**
	 * Whether the transition is the default one out of its status.
	 */
	public Bool getUseAsDefault();

	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The label of the transition to the next status, in the active language.
	 */
	public String fetchLanguageBoNextStatusLbl();

	/**
	 * The set of properties that any entity managed by BusinessObjectStatusTransitionRule contains.
	 */
	public static class EntityProperties extends PropertyHolder<BusinessObjectStatusTransitionRule> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BusinessObjectStatusTransitionRule> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectStatusTransitionRule";
		}

		@Override
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		public final IdProperty<BusinessObjectStatusTransitionRule> id = new IdProperty<BusinessObjectStatusTransitionRule>(this, "F1_BUS_OBJ_STATUS_RULE        ", "F1C106P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS_RULE        ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { id, version };
	}
}
