/*
 * Declares the businessObjectStatusTransitionRule entity: one allowed move from a
 * BusinessObjectStatus to a next status, keyed by that status and the next status code. Besides
 * the key it carries a role, a transition condition, a use-as-default flag, a customization owner
 * and a label that depends on the active language. The nested EntityProperties binds each of
 * these, plus id and version, to a change-handling property that names its table and column.
 * BusinessObjectStatusTransitionRule_Gen adds language rows for the label through
 * addLanguageEntity.
 */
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

	/**
	 * Composite key; fetchIdBusinessObjectStatus and fetchIdNextStatus expose its two parts.
	 */
	public BusinessObjectStatusTransitionRule_Id getId();

	public BusinessObjectStatus fetchIdBusinessObjectStatus();

	/**
	 * The next status as a plain string code, not as an entity or a lookup.
	 */
	public String fetchIdNextStatus();

	public BusinessObjectStatusTransitionRoleLookup getRole();

	/**
	 * A lookup value of the same type that the auto-transition algorithm spot reports through
	 * getNextStatusCondition.
	 */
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

		/**
		 * Nests the holder under a referencing property; the shared properties constant uses the
		 * private no-argument form instead.
		 */
		public EntityProperties(Property<BusinessObjectStatusTransitionRule> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "businessObjectStatusTransitionRule";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or overwrite the shared array.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_BUS_OBJ_STATUS_RULE        ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Role and transition condition use the same lookup-property form as the customization
		 * owner above.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup> role = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitionRoleLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "role", "F1_BUS_OBJ_STATUS_RULE        ", "BO_TR_ROLE_FLG                ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup> transitionCondition = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "transitionCondition", "F1_BUS_OBJ_STATUS_RULE        ", "BO_TR_COND_FLG                ", false, 4, 0));
		public final com.norritec.base.api.changehandling.BooleanProperty useAsDefault = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "useAsDefault", "F1_BUS_OBJ_STATUS_RULE        ", "USE_AS_DEFAULT_SW             ", false, 1, 0));
		/**
		 * This is the only property whose table argument differs from the others and whose
		 * metadata takes an extra true argument; it backs the label that addLanguageEntity stores
		 * in separate language rows.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageBoNextStatusLbl = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageBoNextStatusLbl", "F1_BUS_OBJ_STATUS_RULE_L      ", "BO_NEXT_STATUS_LBL            ", false, 60, 0, true));
		/**
		 * The next status code is part of the key, yet it is declared here as an ordinary string
		 * property, and it comes first in ALL_PROPERTIES.
		 */
		public final com.norritec.base.api.changehandling.StringProperty nextStatus = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "nextStatus", "F1_BUS_OBJ_STATUS_RULE        ", "BO_NEXT_STATUS_CD             ", true, 12, 0));
		public final IdProperty<BusinessObjectStatusTransitionRule> id = new IdProperty<BusinessObjectStatusTransitionRule>(this, "F1_BUS_OBJ_STATUS_RULE        ", "F1C106P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_BUS_OBJ_STATUS_RULE        ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { nextStatus, customizationOwner, role, transitionCondition, useAsDefault, languageBoNextStatusLbl, id, version };
	}
}
