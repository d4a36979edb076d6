package com.norritec.base.domain.common.function;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Function: a service called by an application with a set of named parameters.
 */
public interface Function extends SimpleKeyedBusinessEntity<Function>, SessionManagedEntity, LocaleDependentBusinessEntity<Function>, SystemData, Versioned {

	/**
	 * Shared root holder, built with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Function_Id getId();

	public CustomizationOwnerLookup getCustomizationOwner();

	public String fetchLanguageDescription();

	/**
	 * The set of properties that any entity managed by Function contains.
	 */
	public static class EntityProperties extends PropertyHolder<Function> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Function> referencingProperty) {
			super(referencingProperty);
		}

		@Override
		public String getEntityName() {
			return "function";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final IdProperty<Function> id = new IdProperty<Function>(this, "CI_FUNC                       ", "CI_CXC113P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_FUNC                       ");

		/**
		 * Must stay below every property field, since field initializers run in textual order.
		 */
		private final Property[] ALL_PROPERTIES = { id, version };
	}
}
